package com.soltebex.oa.bean;

/**
 * The saved contact that the add-contact route sends back (Gson target).
 */
public class WrapContact {
    private Contact contact;

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }
}
