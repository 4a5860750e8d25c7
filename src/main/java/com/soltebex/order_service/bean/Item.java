package com.soltebex.order_service.bean;

/**
 * One row of the two-level picker (a part or a phenomenon): its name and whether it is chosen.
 */
public class Item {
    public String itemName;
    public boolean isChoose;

    public Item(String itemName) {
        this.itemName = itemName;
    }
}
