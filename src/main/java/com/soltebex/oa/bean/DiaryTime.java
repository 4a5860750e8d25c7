/*
 * Marks one diary date with a check flag, an id and, for locally kept entries, a save time.
 * Equality has two modes: two local entries match on saveTime, and any other pair matches on ID,
 * so the constant hashCode is what keeps hashed lookups working. compareTo orders entries by the
 * number DateUtils.parseDigitsToLong derives from each Time string, which is what sorting a list
 * of DiaryTime relies on.
 */
package com.soltebex.oa.bean;

import a8.soltebex.com.precommon.util.DateUtils;

import android.support.annotation.NonNull;

/**
 * Raw Comparable, so compareTo takes Object and has to check the argument's class itself.
 */
public class DiaryTime implements Comparable {

    private String Time;
    private boolean IsCheck;
    private int ID;
    private boolean isLocal;
    private String saveTime;

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public void setCheck(boolean check) {
        IsCheck = check;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public boolean isCheck() {
        return IsCheck;
    }

    public void setIsCheck(boolean isCheck) {
        IsCheck = isCheck;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DiaryTime diaryTime = (DiaryTime) o;

        // Local entries are compared by their save time, others by ID
        if (isLocal && diaryTime.isLocal) {
            // Two local entries with null saveTime count as equal.
            return saveTime != null ? saveTime.equals(diaryTime.saveTime) : diaryTime.saveTime == null;
        }

        // Reached when at least one side is not local, so a local and a non-local entry match
        // whenever their IDs agree.
        return ID == diaryTime.ID;
    }

    @Override
    public int hashCode() {
        // Equality may rest on ID or on saveTime depending on isLocal, so no single field
        // hashes consistently with equals; a constant keeps the contract.
        return 0;
    }

    @Override
    public String toString() {
        // saveTime is left out of the printed form even though equals may depend on it.
        return "DiaryTime{" +
                "Time='" + Time + '\'' +
                ", IsCheck=" + IsCheck +
                ", ID=" + ID +
                ", isLocal=" + isLocal +
                '}';
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // A null or different-class argument returns 0, so it sorts as a tie instead of throwing.
        if (o == null || getClass() != o.getClass()) return 0;

        DiaryTime diaryTime = (DiaryTime) o;
        Long oTime=DateUtils.parseDigitsToLong(diaryTime.getTime());
        Long thisTime=DateUtils.parseDigitsToLong(Time);

        // Example: if this Time parses to 5 and the other to 3, the result is positive and this
        // entry sorts after the other.
        return thisTime.compareTo(oTime);
    }
}
