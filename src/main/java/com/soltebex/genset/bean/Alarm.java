package com.soltebex.genset.bean;

/**
 * Holds one alarm reading from a generator set: its code, description, unit, type, value and start
 * and end times, all as text except the int type. Two alarms count as the same when their code
 * matches, which lets collections find or drop an alarm by code.
 */
public class Alarm {

    /**
     * No : Y10050
     * Describe : 主闸阀状态
     * Unit : string
     * Type : 1
     * TypeName : string
     * Value : string
     */

    private String StartTime;
    private String EndTime;
    private String No;
    private String Describe;
    private String Unit;
    private int Type;
    private String TypeName;
    private String Value;

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    /**
     * Lists every field in declaration order, with string values quoted, for logging.
     */
    @Override
    public String toString() {
        return "Alarm{" +
                "StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", No='" + No + '\'' +
                ", Describe='" + Describe + '\'' +
                ", Unit='" + Unit + '\'' +
                ", Type=" + Type +
                ", TypeName='" + TypeName + '\'' +
                ", Value='" + Value + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts subclasses of Alarm.
        if(obj instanceof Alarm) {
            Alarm alarm = (Alarm) obj;
            // Only No is compared, so an alarm with code Y10050 that started at one time equals
            // another Y10050 with a different time or value.
            return No.equals(alarm.getNo());
        } else
            return false;
    }

    @Override
    public int hashCode() {
        // Derived from No alone to match equals; a null code gives 0.
        return No != null ? No.hashCode() : 0;
    }
}
