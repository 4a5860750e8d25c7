// Stand-in for the Ezviz SDK's LocalInfo: the SDK's in-memory local settings (screen, sound, flow, paths).
package com.videogo.util;

import android.content.Context;
import android.provider.Settings;

import java.io.File;

public class LocalInfo {
    private static final LocalInfo INSTANCE = new LocalInfo();
    private Context context;
    private String servAddr = "";
    private boolean soundOpen = true;
    private int ptzPromptCount;
    private int screenWidth;
    private int screenHeight;
    private int navigationBarHeight;
    private String date = "";
    private long curFlow;
    private long todayFlow;
    private long monthFlow;
    private long totleFlow;

    public static LocalInfo getInstance() {
        return INSTANCE;
    }

    /** Called by EzvizAPI.init with the application and the API address. */
    public static void init(Context context, String servAddr) {
        INSTANCE.context = context.getApplicationContext();
        if (servAddr != null) {
            INSTANCE.servAddr = servAddr;
        }
    }

    public String getHardwareCode() {
        return context == null ? "" : String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }

    public String getAppName() {
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** Folder for captures and recordings (the app's external files folder), null before init. */
    public String getFilePath() {
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir("EZOpenSDK");
        return (dir != null ? dir : new File(context.getFilesDir(), "EZOpenSDK")).getPath();
    }

    /** The access token the SDK holds (null before one is set). */
    public String getAccessToken() {
        return com.videogo.openapi.EzvizAPI.getInstance() == null ? null : com.videogo.openapi.EzvizAPI.getInstance().getAccessToken();
    }

    public String getServAddr() {
        return servAddr;
    }

    public boolean isSoundOpen() {
        return soundOpen;
    }

    public void setSoundOpen(boolean soundOpen) {
        this.soundOpen = soundOpen;
    }

    public int getPtzPromptCount() {
        return ptzPromptCount;
    }

    public void setPtzPromptCount(int ptzPromptCount) {
        this.ptzPromptCount = ptzPromptCount;
    }

    public void setScreenWidthHeight(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCurFlow(long curFlow) {
        this.curFlow = curFlow;
    }

    public long getTodayFlow() {
        return todayFlow;
    }

    public void setTodayFlow(long todayFlow) {
        this.todayFlow = todayFlow;
    }

    public long getMonthFlow() {
        return monthFlow;
    }

    public void setMonthFlow(long monthFlow) {
        this.monthFlow = monthFlow;
    }

    public long getTotleFlow() {
        return totleFlow;
    }

    public void setTotleFlow(long totleFlow) {
        this.totleFlow = totleFlow;
    }
}
