/*
 * Holds one record of review data as plain fields with a getter and setter each, and has no logic:
 * an outcome flag, two int scores and seven strings of times, names and remarks. Unset values read
 * as false, 0 or null.
 */
package com.soltebex.after_sale.bean;

public class HuiFangBean {
    private int ID;
    /**
     * The accessors for this flag are isSolveProblem and setSolveProblem, which drop the Is prefix
     * of the field name.
     */
    private boolean IsSolveProblem;
    /**
     * This is an int despite the Is prefix, and no range is enforced, so any int is stored as
     * given, including 0 when it is unset.
     */
    private int IsTimeLiness;
    private int ServiceAttitude;
    private String ReviewPerson;
    /**
     * The time fields are all kept as plain strings, and no format is checked here.
     */
    private String ReviewTime;
    private String ServiceAcceptTime;
    private String PartsInPlaceTime;
    private String PersonInPlaceTime;
    private String SolveProblemTime;
    private String ReviewRemark;

    public int getID() {
        return ID;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the value
     * would be assigned to itself and ID would stay 0.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public String getReviewPerson() {
        return ReviewPerson;
    }

    public void setReviewPerson(String reviewPerson) {
        ReviewPerson = reviewPerson;
    }

    public String getReviewTime() {
        return ReviewTime;
    }

    public void setReviewTime(String reviewTime) {
        ReviewTime = reviewTime;
    }

    public String getServiceAcceptTime() {
        return ServiceAcceptTime;
    }

    public void setServiceAcceptTime(String serviceAcceptTime) {
        ServiceAcceptTime = serviceAcceptTime;
    }

    public String getPartsInPlaceTime() {
        return PartsInPlaceTime;
    }

    public void setPartsInPlaceTime(String partsInPlaceTime) {
        PartsInPlaceTime = partsInPlaceTime;
    }

    public String getPersonInPlaceTime() {
        return PersonInPlaceTime;
    }

    public void setPersonInPlaceTime(String personInPlaceTime) {
        PersonInPlaceTime = personInPlaceTime;
    }

    public String getSolveProblemTime() {
        return SolveProblemTime;
    }

    public void setSolveProblemTime(String solveProblemTime) {
        SolveProblemTime = solveProblemTime;
    }

    public boolean isSolveProblem() {
        return IsSolveProblem;
    }

    public void setSolveProblem(boolean solveProblem) {
        IsSolveProblem = solveProblem;
    }

    public int getIsTimeLiness() {
        return IsTimeLiness;
    }

    public void setIsTimeLiness(int isTimeLiness) {
        IsTimeLiness = isTimeLiness;
    }

    public int getServiceAttitude() {
        return ServiceAttitude;
    }

    public void setServiceAttitude(int serviceAttitude) {
        ServiceAttitude = serviceAttitude;
    }

    public String getReviewRemark() {
        return ReviewRemark;
    }

    public void setReviewRemark(String reviewRemark) {
        ReviewRemark = reviewRemark;
    }
}
