package com.soltebex;

/**
 * Leaves the app by closing every registered activity.
 */
public class AppManager2 {
    private static AppManager2 instance;

    public static synchronized AppManager2 getInstance() {
        if (instance == null) {
            instance = new AppManager2();
        }
        return instance;
    }

    public void exitApp() {
        ActivityStack.getInstance().finishAll();
    }
}
