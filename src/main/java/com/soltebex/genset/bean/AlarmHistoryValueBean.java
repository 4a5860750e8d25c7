/*
 * Holds one history row: a title with its displayed content value, plus a key, its description and
 * a list of codes. All are plain strings with no logic.
 */
package com.soltebex.genset.bean;

public class AlarmHistoryValueBean {

    /**
     * titleKey : 启动管理:
     * contentValue : OffGrid
     * Key : WEC054
     * Describe : PM模块类型
     * Nos : Y10001,Y10002,Y10003,Y10004,Y10006,Y10007,Y10008,Y10010,Y10012,Y10013,Y10014,Y10015,Y10017,Y10018,Y10100,Y10101,Y10102,Y10103,Y10104,Y10105,Y10106
     */

    private String titleKey;
    private String contentValue;
    private String Key;
    private String Describe;
    /**
     * Holds many codes joined by commas in one string, as the sample shows. Callers must split it
     * themselves, since no method here does.
     */
    private String Nos;

    public String getTitleKey() {
        return titleKey;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public String getContentValue() {
        return contentValue;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public String getNos() {
        return Nos;
    }

    public void setNos(String Nos) {
        this.Nos = Nos;
    }
}
