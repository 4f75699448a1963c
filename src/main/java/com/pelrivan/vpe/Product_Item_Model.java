package com.pelrivan.vpe;

/**
 * The fields the list keeps from one fully parsed entry; a row shows its item and price.
 */
public class Product_Item_Model {
    String id,item,image,price;
    public Product_Item_Model(String id,String item,String image,String price) {
        this.id=id;
        this.item=item;
        this.image=image;
        this.price=price;
    }
    @Override
    public String toString() {
        return item+" "+price;
    }
}
