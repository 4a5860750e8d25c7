package com.soltebex.organiation_structure.bean;

import java.util.List;

/**
 * Result wrapper of the staff location route.
 */
public class PersonalLocationResultBean {
    private int Code;
    private List<PersonalLocationInfoBean> Date;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        this.Code = code;
    }

    public List<PersonalLocationInfoBean> getDate() {
        return Date;
    }

    public void setDate(List<PersonalLocationInfoBean> date) {
        this.Date = date;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        this.Success = success;
    }
}
