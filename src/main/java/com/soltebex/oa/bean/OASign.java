/*
 * Holds sign-in statistics (the number of days counted, the sign-ins within those days, today's
 * sign-ins and the current user's most recent SignIn), which it only stores and prints.
 */
package com.soltebex.oa.bean;

public class OASign {
    private int Days;    //统计天数
    private int SingInCount;//——统计内签到数量
    private int TodayCount;//——今日签到数量
    private SignIn LastOaSignIn;    //——本人最后一次签到

    public int getDays() {
        return Days;
    }

    public void setDays(int days) {
        Days = days;
    }

    public int getSingInCount() {
        return SingInCount;
    }

    public void setSingInCount(int singInCount) {
        SingInCount = singInCount;
    }

    public int getTodayCount() {
        return TodayCount;
    }

    public void setTodayCount(int todayCount) {
        TodayCount = todayCount;
    }

    public SignIn getLastOaSignIn() {
        return LastOaSignIn;
    }

    public void setLastOaSignIn(SignIn lastOaSignIn) {
        LastOaSignIn = lastOaSignIn;
    }

    @Override
    public String toString() {
        // LastOaSignIn is printed through its own toString, or as null when unset.
        return "OASign{" +
                "Days=" + Days +
                ", SingInCount=" + SingInCount +
                ", TodayCount=" + TodayCount +
                ", LastOaSignIn=" + LastOaSignIn +
                '}';
    }
}
