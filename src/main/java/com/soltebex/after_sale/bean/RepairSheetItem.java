/*
 * Plain bean for one named, timestamped entry with an in-use flag, plus a toString that prints all
 * four fields.
 */
package com.soltebex.after_sale.bean;

public class RepairSheetItem {
    private int ID;
    private String Name;
    private boolean IsUsing;
    private String Time;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * The accessors for IsUsing are named isUsing and setUsing, not after the field.
     */
    public boolean isUsing() {
        return IsUsing;
    }

    public void setUsing(boolean using) {
        IsUsing = using;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    @Override
    public String toString() {
        // For example, ID 3, Name "A", not in use and no time prints RepairSheetItem{ID=3,
        // Name='A', IsUsing=false, Time='null'}.
        return "RepairSheetItem{" +
                "ID=" + ID +
                ", Name='" + Name + '\'' +
                ", IsUsing=" + IsUsing +
                ", Time='" + Time + '\'' +
                '}';
    }
}
