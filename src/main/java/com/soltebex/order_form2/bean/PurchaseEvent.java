package com.soltebex.order_form2.bean;

/**
 * Posted when a purchase was saved, so that the purchase list reloads.
 */
public class PurchaseEvent {
}
