/*
 * Holds one option's settings as plain properties: an ID, a content text, an in-use flag, a
 * selection flag and several int day and hour values. Each accessor reads or writes its own field,
 * except that getMaintenanceContentId and setMaintenanceContentId share the ID field with getID
 * and setID. When unset, the int fields are 0 and beselect is false, while IsUsing is a Boolean
 * that starts as null.
 */
package com.soltebex.genset.bean;

public class TOption {

    private boolean beselect;
    private String ID;
    private Boolean IsUsing;
    private int DefaultHourSetting;
    private int DefaultHourSettingOfNewGenerator;
    private int DefaultDaySetting;
    private int DefaultDaySettingOfNewGenerator;
    private String Content;
    private int DefaultRemindHourAhead;
    private int DefaultRemindDayAhead;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getDefaultRemindHourAhead() {
        return DefaultRemindHourAhead;
    }

    public void setDefaultRemindHourAhead(int defaultRemindHourAhead) {
        DefaultRemindHourAhead = defaultRemindHourAhead;
    }

    public int getDefaultRemindDayAhead() {
        return DefaultRemindDayAhead;
    }

    public void setDefaultRemindDayAhead(int defaultRemindDayAhead) {
        DefaultRemindDayAhead = defaultRemindDayAhead;
    }

    public boolean isBeselect() {
        return beselect;
    }

    public void setBeselect(boolean beselect) {
        this.beselect = beselect;
    }

    /**
     * Returns a boxed Boolean that is null until setIsUsing is called. Using the result directly
     * in an if statement, or assigning it to a boolean, then throws a NullPointerException.
     */
    public Boolean getIsUsing() {
        return IsUsing;
    }

    public int getDefaultHourSettingOfNewGenerator() {
        return DefaultHourSettingOfNewGenerator;
    }

    public int getDefaultHourSetting() {
        return DefaultHourSetting;
    }

    public int getDefaultDaySettingOfNewGenerator() {
        return DefaultDaySettingOfNewGenerator;
    }

    public int getDefaultDaySetting() {
        return DefaultDaySetting;
    }

    public void setIsUsing(Boolean isUsing) {
        IsUsing = isUsing;
    }

    public void setDefaultHourSettingOfNewGenerator(int defaultHourSettingOfNewGenerator) {
        DefaultHourSettingOfNewGenerator = defaultHourSettingOfNewGenerator;
    }

    public void setDefaultHourSetting(int defaultHourSetting) {
        DefaultHourSetting = defaultHourSetting;
    }

    public void setDefaultDaySettingOfNewGenerator(int defaultDaySettingOfNewGenerator) {
        DefaultDaySettingOfNewGenerator = defaultDaySettingOfNewGenerator;
    }

    public void setDefaultDaySetting(int defaultDaySetting) {
        DefaultDaySetting = defaultDaySetting;
    }

    // Same value as ID
    public String getMaintenanceContentId() {
        return ID;
    }

    /**
     * Writes the same ID field that setID writes, so whichever of the two setters runs last wins,
     * and getID then returns that value.
     */
    public void setMaintenanceContentId(String maintenanceContentId) {
        this.ID = maintenanceContentId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
