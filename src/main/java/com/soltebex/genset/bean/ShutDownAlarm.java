/*
 * Carries one record as plain properties with the same names as RunningData.Datavalue, except that
 * Type is an int here rather than text. Each accessor reads or replaces one field, and nothing is
 * checked or converted. Unlike Datavalue, the String getters return null when a field is unset,
 * and Type reads 0 until it is set.
 */
package com.soltebex.genset.bean;

public class ShutDownAlarm {
    private String ServerTime;
    private String No;
    private String Describe;
    private String Unit;
    private String TypeName;
    private String Value;
    private int Type;

    public String getServerTime() {
        return ServerTime;
    }

    public void setServerTime(String serverTime) {
        ServerTime = serverTime;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String no) {
        No = no;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * Unset strings print as 'null' inside the quotes, and Type prints as a bare number, such as
     * Type=0 when it was never set.
     */
    @Override
    public String toString() {
        return "ShutDownAlarm{" +
                "ServerTime='" + ServerTime + '\'' +
                ", No='" + No + '\'' +
                ", Describe='" + Describe + '\'' +
                ", Unit='" + Unit + '\'' +
                ", TypeName='" + TypeName + '\'' +
                ", Value='" + Value + '\'' +
                ", Type=" + Type +
                '}';
    }


}
