// Stand-in for the catalog web service, which can't be had here: it answers MainActivity's
// request on 127.0.0.1:80 from the items it is given.
package com.pelrivan.vpe;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CatalogStub implements AutoCloseable {
    final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);

    public CatalogStub(List<Map<String, String>> items) throws IOException {
        server.createContext("/store/AndroidClass/", exchange -> {
            Map<String, Object> body = new HashMap<>();
            body.put("success", items.isEmpty() ? "0" : "1");
            for (int i = 0; i < items.size(); i++) {
                body.put(String.valueOf(i + 1), items.get(i));
            }
            byte[] bytes = new JSONObject(body).toString().getBytes("UTF-8");
            boolean asked = "request_for=get_all_item".equals(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(asked ? 200 : 404, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
