/*
 * Shows each product item as one plain text row, using the platform's one-line list layout, which
 * displays the item's toString.
 */
package com.pelrivan.vpe;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class Adapter_product_list_items extends ArrayAdapter<Product_Item_Model> {
    public Adapter_product_list_items(Context context, Activity activity, ArrayList<Product_Item_Model> items) {
        super(activity, android.R.layout.simple_list_item_1, items);
    }
}
