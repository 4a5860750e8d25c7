/*
 * Holds one record tying a generator set, by its id, to a pair of max and min values, a status
 * code, a remark and a creation date kept as plain text. It only stores and returns what it is
 * given.
 */
package com.soltebex.genset.bean;

public class AdcStatusParamsBean {
    private int Id;
    private int GeneratorSetId;
    private String Create_Date;
    /**
     * Setters store any pair as given and nothing keeps MinValue at or below MaxValue, so readers
     * must not assume that order.
     */
    private double MaxValue;
    private double MinValue;
    private String Remark;
    private int Status;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getGeneratorSetId() {
        return GeneratorSetId;
    }

    public void setGeneratorSetId(int generatorSetId) {
        GeneratorSetId = generatorSetId;
    }

    public String getCreate_Date() {
        return Create_Date;
    }

    public void setCreate_Date(String create_Date) {
        Create_Date = create_Date;
    }

    public double getMaxValue() {
        return MaxValue;
    }

    public void setMaxValue(double maxValue) {
        MaxValue = maxValue;
    }

    public double getMinValue() {
        return MinValue;
    }

    public void setMinValue(double minValue) {
        MinValue = minValue;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
