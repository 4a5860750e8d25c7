/*
 * Holds one collector configuration record: its id and name, brand, model type, version, token,
 * creation time, owning user id and name, and serial-link settings (baud rate, bus address and
 * function code). Fields are read and written through plain accessors with no checks. Every field
 * is a String or int, so the class can be written with Java serialization as declared.
 */
package com.soltebex.genset.bean;

import java.io.Serializable;

public class GensentContonlTypeBean implements Serializable {

    private int CollectorConfigId;
    private String CollectorConfigName;
    private String Brand;
    private String ModelType;
    private String Version;
    private String Token;
    private String CreateTime;
    private int UserId;
    private String UserName;
    /**
     * Baudrate and FunctionCode are ints, while ModelBusAddress is kept as a string, so a caller
     * that needs a numeric address must parse it.
     */
    private int Baudrate;
    private String ModelBusAddress;
    private int FunctionCode;

    public int getCollectorConfigId() {
        return CollectorConfigId;
    }

    /**
     * Each setter's parameter has the same name as its field, so the this. prefix is what makes
     * the assignment reach the field. Without it the parameter would be assigned to itself and the
     * field would keep its old value.
     */
    public void setCollectorConfigId(int CollectorConfigId) {
        this.CollectorConfigId = CollectorConfigId;
    }

    public String getCollectorConfigName() {
        return CollectorConfigName;
    }

    public void setCollectorConfigName(String CollectorConfigName) {
        this.CollectorConfigName = CollectorConfigName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getBaudrate() {
        return Baudrate;
    }

    public void setBaudrate(int Baudrate) {
        this.Baudrate = Baudrate;
    }

    public String getModelBusAddress() {
        return ModelBusAddress;
    }

    public void setModelBusAddress(String ModelBusAddress) {
        this.ModelBusAddress = ModelBusAddress;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public String getModelType() {
        return ModelType;
    }

    public void setModelType(String ModelType) {
        this.ModelType = ModelType;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public int getFunctionCode() {
        return FunctionCode;
    }

    public void setFunctionCode(int FunctionCode) {
        this.FunctionCode = FunctionCode;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
