package com.soltebex.genset.bean;

/**
 * A host screen with a bottom menu that its pages may show or hide.
 */
public interface MenuButtonControl {
    void showMenu();

    void hideMenu();
}
