package com.pelrivan.vpe;

/**
 * Declares no fields; one instance is added per fully parsed entry.
 */
public class Product_Item_Model {
}
