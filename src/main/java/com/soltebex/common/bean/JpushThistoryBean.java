/*
 * One entry in a list of past push notifications: id, generator set id and name, title, content
 * text, type name, time and a Parameter string. Time and Parameter are kept as plain strings; the
 * sample shows Parameter holding a JSON object whose keys match the fields of JPushBean, but
 * nothing here parses it, so a caller has to decode it separately.
 */
package com.soltebex.common.bean;

public class JpushThistoryBean {

    /**
     * ID : 24
     * GeneratorSetId : 2
     * Content : 您于今天12:27:00收到了维修单指派，快去查看RS2017121501吧！
     * TypeName : 操作通知
     * GeneratorSetName : 日常维修二
     * Time : 2017-12-15  12:27:00
     * Parameter : {"GeneratorSetName":"RS2017121501","GeneratorSetId":2,"UserId":7,"Type":10,"ID":13,"RepairSheetId":14,"HeadImgUrl":"","OrderFormId":0}
     */

    private int ID;
    private int GeneratorSetId;
    /**
     * Not among the sample keys above; it stays null when the source carries no title.
     */
    private String Title;
    private String Content;
    private String TypeName;
    private String GeneratorSetName;
    /**
     * Stored as text exactly as received; no parsing or time zone handling happens here.
     */
    private String Time;
    private String Parameter;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getGeneratorSetId() {
        return GeneratorSetId;
    }

    public void setGeneratorSetId(int GeneratorSetId) {
        this.GeneratorSetId = GeneratorSetId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getGeneratorSetName() {
        return GeneratorSetName;
    }

    public void setGeneratorSetName(String GeneratorSetName) {
        this.GeneratorSetName = GeneratorSetName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getParameter() {
        return Parameter;
    }

    public void setParameter(String Parameter) {
        this.Parameter = Parameter;
    }
}
