/*
 * Holds one leg of a travel request: the place and time of departure and arrival, the transport,
 * the days of stay and two money amounts, all as strings except the two ids and the day count. It
 * is Serializable, which lets TravelExpens write its list of legs into a Parcel even though Travel
 * is not Parcelable. The two check methods read the same seven string fields through
 * MiscUtils.isValidString: one asks whether all of them pass, the other whether none do, so a
 * partly filled leg fails both.
 */
package com.soltebex.oa.bean.approval;

import com.soltebex.common.utils.MiscUtils;

import java.io.Serializable;

public class Travel implements Serializable {

    @Override
    public String toString() {
        return "Travel{" +
                "ID=" + ID +
                ", OAApprovalSheetId=" + OAApprovalSheetId +
                ", DeparturePlace='" + DeparturePlace + '\'' +
                ", Destination='" + Destination + '\'' +
                ", DepartureTime='" + DepartureTime + '\'' +
                ", ArrivalTime='" + ArrivalTime + '\'' +
                ", Transport='" + Transport + '\'' +
                ", DayOfStay=" + DayOfStay +
                '}';
    }

    /**
     * ID and OAApprovalSheetId have getters but no setters in this class, so a Travel built by
     * either constructor keeps both at 0.
     */
    private int ID;
    private int OAApprovalSheetId;
    private String DeparturePlace;
    private String Destination;
    private String DepartureTime;
    private String ArrivalTime;
    private String Transport;
    private int DayOfStay;

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getTransportMoney() {
        return TransportMoney;
    }

    public void setTransportMoney(String transportMoney) {
        TransportMoney = transportMoney;
    }

    private String Money;
    private String TransportMoney;

    public int getID() {
        return ID;
    }

    public int getOAApprovalSheetId() {
        return OAApprovalSheetId;
    }

    public String getDeparturePlace() {
        return DeparturePlace;
    }

    public String getDestination() {
        return Destination;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getTransport() {
        return Transport;
    }

    public int getDayOfStay() {
        return DayOfStay;
    }

    /**
     * Money and TransportMoney are not parameters here; they stay null until their setters run,
     * and both check methods below read them.
     */
    public Travel(String departurePlace, String destination, String departureTime,
                  String arrivalTime, String transport, int dayOfStay) {
        DeparturePlace = departurePlace;
        Destination = destination;
        DepartureTime = departureTime;
        ArrivalTime = arrivalTime;
        Transport = transport;
        DayOfStay = dayOfStay;
    }

    public Travel() {
    }

    public void setDeparturePlace(String departurePlace) {
        DeparturePlace = departurePlace;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public void setDayOfStay(int dayOfStay) {
        DayOfStay = dayOfStay;
    }
    /**
     * True only when all seven string fields pass isValidString. DayOfStay is not checked, so a
     * stay of 0 days still passes.
     */
    public  boolean checktravletable(){
        return MiscUtils.isValidString(DeparturePlace) && MiscUtils.isValidString(Destination) && MiscUtils.isValidString(DepartureTime)
                && MiscUtils.isValidString(Transport) && MiscUtils.isValidString(ArrivalTime)&&MiscUtils.isValidString(Money)&&MiscUtils.isValidString(TransportMoney);
    }
    /**
     * True only when none of the seven string fields passes isValidString. For example, a leg with
     * only Destination filled makes this false, and checktravletable is false for it as well.
     */
    public  boolean isempty(){
        return   !MiscUtils.isValidString(DeparturePlace) && !MiscUtils.isValidString(Destination) && !MiscUtils.isValidString(DepartureTime)
                && !MiscUtils.isValidString(Transport) && !MiscUtils.isValidString(ArrivalTime)&&!MiscUtils.isValidString(Money)&&!MiscUtils.isValidString(TransportMoney);
    }
}
