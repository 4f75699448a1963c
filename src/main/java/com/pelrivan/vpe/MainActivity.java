/*
 * Loads every catalog item from a web service when the screen opens and shows them in a list, or
 * an empty-state image when the service reports none. onCreate binds the views and sends an
 * asynchronous GET with request_for=get_all_item. On success, the JSON handler fills myCarts and
 * then attaches the list adapter. A failed request is only logged, so the list gets no adapter.
 */
package com.pelrivan.vpe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    ListView list_items;
    ImageView doctorback,noimg;
    /**
     * Filled only by the success callback, and fresh on each onCreate.
     */
    public ArrayList<Product_Item_Model> myCarts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
doctorback=findViewById(R.id.doctorback);
        noimg=findViewById(R.id.noimg);
// back button section
        doctorback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
list_items=findViewById(R.id.list_items);
        myCarts=new ArrayList<>();
        RequestParams params=new RequestParams();
        params.put("request_for","get_all_item");
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(getApplicationContext(),"http://catalog.example/store/AndroidClass/", params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("JSONObject res", ""+response.toString());
                try
                {
                    // A missing "success" key throws into the outer catch, which skips the loop
                    // but still reaches the adapter below with an empty list.
                    if (response.getString("success").equalsIgnoreCase("0"))
                    {
                        noimg.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        noimg.setVisibility(View.GONE);
                        // Entries are objects stored under the keys "1", "2", and so on, and the
                        // bound assumes exactly one other key besides them. For example, keys
                        // success, 1, 2 and 3 give a length of 4, so j runs from 1 to 3.
                        for(int j=1;j<response.length();j++)
                        {
                            // If any one of the eight reads is missing or not of the expected
                            // type, only this entry is skipped and the loop moves on to the next
                            // key.
                            try {
                                String id=response.getJSONObject(String.valueOf(j)).getString("id");
                                String colleage_id=response.getJSONObject(String.valueOf(j)).getString("colleage_id");
                                String item=response.getJSONObject(String.valueOf(j)).getString("item");
                                String image=response.getJSONObject(String.valueOf(j)).getString("image");
                                String category_id=response.getJSONObject(String.valueOf(j)).getString("category_id");
                                String subCatId=response.getJSONObject(String.valueOf(j)).getString("subCatId");
                                String MRP=response.getJSONObject(String.valueOf(j)).getString("MRP");
                                String price=response.getJSONObject(String.valueOf(j)).getString("price");


                                Product_Item_Model prodItem=new Product_Item_Model(id,item,image,price);
                                myCarts.add(prodItem);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after either branch and after a parse error, so whenever this callback runs
                // the list gets an adapter, which is empty when nothing parsed.
                Adapter_product_list_items adapter = new Adapter_product_list_items(getApplicationContext(), MainActivity.this, myCarts);
                list_items.setAdapter(adapter);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Only logs, leaving noimg and the list as the layout set them.
                if (errorResponse != null) {
                    Log.e("info", String.valueOf(errorResponse));
                } else {
                    Log.e("info", "Something got very very wrong");
                }
            }
        });
    }
}
