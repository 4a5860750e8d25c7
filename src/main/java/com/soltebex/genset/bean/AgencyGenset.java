/*
 * Carries one office or dealer entry with its name, a customer id and a status, and lets Android
 * pass it between components as a Parcelable. Identity rests only on the office id: equals and
 * hashCode ignore the other three fields. Writing and reading a parcel go through writeToParcel
 * and the Parcel constructor, which must handle the fields in the same order.
 */
package com.soltebex.genset.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能：代理和机组实体类
 */

public class AgencyGenset implements Parcelable {
    private Long GeneratorSetOfficeId;//公司经销商序号/公司序号
    private String GeneratorSetOfficeName;//公司经销商名称
    private int CustomerId;//客户序号
    private int Status;//状态
    public Long getGeneratorSetOfficeId() {
        return GeneratorSetOfficeId;
    }

    public String getGeneratorSetOfficeName() {
        return GeneratorSetOfficeName;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public int getStatus() {
        return Status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AgencyGenset that = (AgencyGenset) o;

        // Two entries with the same office id are equal even if their name, customer or status
        // differ, and two entries with null ids are equal too.
        return GeneratorSetOfficeId != null ? GeneratorSetOfficeId.equals(that.GeneratorSetOfficeId) : that.GeneratorSetOfficeId == null;

    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal entries always share a hash; a null id
        // hashes to 0.
        return GeneratorSetOfficeId != null ? GeneratorSetOfficeId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long so that a null id survives the trip. The Parcel
        // constructor must read it back first with readValue, before the string and the two ints.
        dest.writeValue(this.GeneratorSetOfficeId);
        dest.writeString(this.GeneratorSetOfficeName);
        dest.writeInt(this.CustomerId);
        dest.writeInt(this.Status);
    }

    public void setGeneratorSetOfficeId(Long generatorSetOfficeId) {
        GeneratorSetOfficeId = generatorSetOfficeId;
    }

    public void setGeneratorSetOfficeName(String generatorSetOfficeName) {
        GeneratorSetOfficeName = generatorSetOfficeName;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public AgencyGenset() {
    }

    protected AgencyGenset(Parcel in) {
        this.GeneratorSetOfficeId = (Long) in.readValue(Long.class.getClassLoader());
        this.GeneratorSetOfficeName = in.readString();
        this.CustomerId = in.readInt();
        this.Status = in.readInt();
    }

    public static final Parcelable.Creator<AgencyGenset> CREATOR = new Parcelable.Creator<AgencyGenset>() {
        @Override
        public AgencyGenset createFromParcel(Parcel source) {
            return new AgencyGenset(source);
        }

        @Override
        public AgencyGenset[] newArray(int size) {
            return new AgencyGenset[size];
        }
    };

    public AgencyGenset(Long generatorSetOfficeId, String generatorSetOfficeName, int customerId, int status) {
        GeneratorSetOfficeId = generatorSetOfficeId;
        GeneratorSetOfficeName = generatorSetOfficeName;
        CustomerId = customerId;
        Status = status;
    }
}
