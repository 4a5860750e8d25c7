/*
 * Holds one record of Serializable string fields and also acts as a Comparator that orders records
 * by LastDate. compare reduces each LastDate to its digits and compares the resulting strings
 * lexicographically, so any Shenpi instance can be passed to a sort as the comparator. The
 * comparator reads no state of its own, only the two records it is given.
 */
package com.soltebex.oa.bean;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 保养申批
 */
public class Shenpi implements Serializable,Comparator<Shenpi> {

    /**
     * {
     * "Address" : "5015",
     * "OperatorURL" : "",
     * "CustomerURL" : "aa",
     * "Operator" : "",
     * "State" : "1123",
     * "LastDate" : "2017-01-01 00:00",
     * "MaintenanceContent" : "",
     * "Now" : "",
     * "GeneratorSerialNumber" : "L0252000103",
     * "LastHour" : "1320.4",
     * "DaySetting" : "3",
     * "HourSetting" : "3000",
     * "MaintenanceContentId" : "1",
     * "Remark" : "Log",
     * "FolderURL" : "",
     * "Files" : "",
     * "Suggestion" : "aa",
     * "Week" : "",
     * "Deadline" : "",
     * "NowHour" : "",
     * "WeekZh" : "周二",
     * "MillisLastDate" : 1483200000000,
     * "MillisWeek" : 1484755995568,
     * "MillisDay" : 0,
     * "MillisNow" : 0
     * }
     */

    private String Address;
    /**
     * Every field is a String, including values that look numeric such as LastHour or HourSetting,
     * so any arithmetic on them needs parsing by the caller.
     */
    private String OperatorURL;
    private String CustomerURL;
    private String Operator;
    private String State;
    /**
     * LastDate is the only field compare reads, and it must be non-null for every record being
     * sorted, because getDate calls length() on it.
     */
    private String LastDate;
    private String MaintenanceContent;
    private String MaintenanceRecordId;
    private String GeneratorSerialNumber;
    private String LastHour;
    private String DaySetting;
    private String HourSetting;
    private String MaintenanceContentId;
    private String Remark;
    private String FolderURL;
    private String Files;
    private String Suggestion;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getOperatorURL() {
        return OperatorURL;
    }

    public void setOperatorURL(String operatorURL) {
        OperatorURL = operatorURL;
    }

    public String getCustomerURL() {
        return CustomerURL;
    }

    public void setCustomerURL(String customerURL) {
        CustomerURL = customerURL;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String lastDate) {
        LastDate = lastDate;
    }

    public String getMaintenanceContent() {
        return MaintenanceContent;
    }

    public void setMaintenanceContent(String maintenanceContent) {
        MaintenanceContent = maintenanceContent;
    }

    public String getMaintenanceRecordId() {
        return MaintenanceRecordId;
    }

    public void setMaintenanceRecordId(String maintenanceRecordId) {
        MaintenanceRecordId = maintenanceRecordId;
    }

    public String getGeneratorSerialNumber() {
        return GeneratorSerialNumber;
    }

    public void setGeneratorSerialNumber(String generatorSerialNumber) {
        GeneratorSerialNumber = generatorSerialNumber;
    }

    public String getLastHour() {
        return LastHour;
    }

    public void setLastHour(String lastHour) {
        LastHour = lastHour;
    }

    public String getDaySetting() {
        return DaySetting;
    }

    public void setDaySetting(String daySetting) {
        DaySetting = daySetting;
    }

    public String getHourSetting() {
        return HourSetting;
    }

    public void setHourSetting(String hourSetting) {
        HourSetting = hourSetting;
    }

    public String getMaintenanceContentId() {
        return MaintenanceContentId;
    }

    public void setMaintenanceContentId(String maintenanceContentId) {
        MaintenanceContentId = maintenanceContentId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getFolderURL() {
        return FolderURL;
    }

    public void setFolderURL(String folderURL) {
        FolderURL = folderURL;
    }

    public String getFiles() {
        return Files;
    }

    public void setFiles(String files) {
        Files = files;
    }

    public String getSuggestion() {
        return Suggestion;
    }

    public void setSuggestion(String suggestion) {
        Suggestion = suggestion;
    }

    /**
     * Example: "2017-01-01 00:00" becomes "201701010000" and "2017-01-02 08:30" becomes
     * "201701020830", so the first sorts earlier. String comparison matches date order only when
     * both dates use the same layout and field widths; "2017-1-9" yields "201719", which sorts
     * after "201701100000" because '1' is greater than '0' at the fifth character.
     */
    @Override
    public int compare(Shenpi o1, Shenpi o2) {
        return getDate(o1.getLastDate()).compareTo(getDate(o2.getLastDate()));
    }

    /**
     * Keeps only the characters '0' to '9' in their original order, dropping separators, spaces
     * and letters. A string with no digits yields "", which sorts before any non-empty result.
     */
    private String getDate(String str){
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0;i < str.length();i++) {
          if (str.charAt(i) >= '0' && str.charAt(i) <= '9')
              sBuffer.append(str.charAt(i));
        }
        return sBuffer.toString();
    }
}
