/*
 * Holds one record for a generator set with a status, a time interval, a push count and a creation
 * time kept as text. It only stores and returns the values it is given.
 */
package com.soltebex.genset.bean;

public class FromLastGenerationStatusBean {
    private int Id;
    private int GeneratorSetId;
    private int Status;
    /**
     * Both are plain ints that default to 0 and carry no unit or limit here, so any value,
     * including a negative one, is accepted.
     */
    private int TimeInterval;
    private int PushTimes;
    private String Create_Time;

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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getTimeInterval() {
        return TimeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        TimeInterval = timeInterval;
    }

    public int getPushTimes() {
        return PushTimes;
    }

    public void setPushTimes(int pushTimes) {
        PushTimes = pushTimes;
    }

    public String getCreate_Time() {
        return Create_Time;
    }

    public void setCreate_Time(String create_Time) {
        Create_Time = create_Time;
    }
}
