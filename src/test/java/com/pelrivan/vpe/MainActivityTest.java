/*
 * Robolectric tests that launch MainActivity and check its views, its back button, its declared
 * push permission, and how the product list is filled from the catalog. Tests that need catalog
 * data start a CatalogStub on the local port before launching; the others launch with nothing
 * listening. Because the list is filled only after the catalog request completes, tests poll with
 * await until the adapter or a log entry appears, and only then assert.
 */
package com.pelrivan.vpe;

import static org.junit.Assert.*;

import android.view.View;

import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() drives the activity through create, start and resume, so its views exist when this
     * returns.
     */
    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Waits at most 400 rounds of 50 ms, about 20 seconds, running queued main-thread work
        // each round; on timeout it just returns, so the caller's asserts report the failure.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    static Map<String, String> item() {
        Map<String, String> item = new HashMap<>();
        // Each field holds its own name as its value, which is why the expected row text below is
        // the literal "item price".
        for (String field : "id colleage_id item image category_id subCatId MRP price".split(" ")) {
            item.put(field, field);
        }
        return item;
    }

    static MainActivity listFrom(List<Map<String, String>> items) throws Exception {
        // The stub is closed once the adapter is set, so the server is down before the caller
        // asserts.
        try (CatalogStub stub = new CatalogStub(items)) {
            MainActivity activity = launch();
            await(() -> activity.list_items.getAdapter() != null);
            return activity;
        }
    }

    @Test
    public void launcherOpensScreenWithItsViews() {
        MainActivity activity = launch();
        assertEquals(MainActivity.class.getName(),
                activity.getPackageManager().getLaunchIntentForPackage("com.pelrivan.vpe").getComponent().getClassName());
        assertNotNull(activity.noimg);
        assertNotNull(activity.list_items);
    }

    @Test
    public void listsOneRowPerFullEntry() throws Exception {
        Map<String, String> noPrice = item();
        noPrice.remove("price");
        // Of three entries the middle one lacks a price, so two rows are expected, and index 1 is
        // the third entry.
        MainActivity activity = listFrom(Arrays.asList(item(), noPrice, item()));
        assertEquals(2, activity.list_items.getAdapter().getCount());
        assertEquals("item price", activity.list_items.getAdapter().getItem(1).toString());
        assertEquals(View.GONE, activity.noimg.getVisibility());
    }

    @Test
    public void emptyCatalogShowsNoItemsImage() throws Exception {
        // With no items the stub answers success "0", and the test expects an empty adapter and a
        // visible no-items image.
        MainActivity activity = listFrom(new ArrayList<>());
        assertEquals(0, activity.list_items.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.noimg.getVisibility());
    }

    @Test
    public void unreachableServiceLogsAndSetsNoList() throws Exception {
        MainActivity activity = launch();
        // Nothing listens on the port here, so the request fails and the test waits for the error
        // logged under the "info" tag.
        await(() -> !ShadowLog.getLogsForTag("info").isEmpty());
        assertEquals("Something got very very wrong", ShadowLog.getLogsForTag("info").get(0).msg);
        assertNull(activity.list_items.getAdapter());
    }

    @Test
    public void backButtonClosesScreen() {
        MainActivity activity = launch();
        activity.doctorback.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushPermissionIsDeclared() throws Exception {
        // getPermissionInfo throws when the permission is not declared, which alone fails this
        // test.
        launch().getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
    }
}
