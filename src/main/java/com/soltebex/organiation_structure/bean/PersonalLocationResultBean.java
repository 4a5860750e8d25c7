package com.soltebex.organiation_structure.bean;

import java.util.List;

/**
 * A staff location list in the shape of a Result (Code, Data, IsSuccess), for a JSON round trip.
 */
public class PersonalLocationResultBean {
    private int Code;
    private List<PersonalLocationInfoBean> Data;
    private boolean IsSuccess;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        this.Code = code;
    }

    public List<PersonalLocationInfoBean> getDate() {
        return Data;
    }

    public void setDate(List<PersonalLocationInfoBean> date) {
        this.Data = date;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        this.IsSuccess = success;
    }
}
