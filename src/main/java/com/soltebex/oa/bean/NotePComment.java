/*
 * Holds a comment on a project work diary entry: its own comment id, the project diary id, content
 * and time strings, and ids and names for writer and receiver. It offers only get/set pairs and a
 * toString, with no equals or hashCode override, so instances compare by identity, unlike Comment,
 * which matches on its ID.
 */
package com.soltebex.oa.bean;

public class NotePComment {
    /**
     * A primitive int that defaults to 0, so nothing here tells an unset id apart from an id of 0.
     */
    private int OAWorkDiaryForProjectCommentId;
    private String Content;
    private String Time;
    /**
     * Also a primitive int defaulting to 0; it links the comment to its project diary entry only
     * through this stored value.
     */
    private int OAWorkDiaryProjectId;
    private int ReceiverId;
    private int UserId;
    private String WriterName;
    private String ReceiverName;

    public int getOAWorkDiaryForProjectCommentId() {
        return OAWorkDiaryForProjectCommentId;
    }

    public void setOAWorkDiaryForProjectCommentId(int OAWorkDiaryForProjectCommentId) {
        this.OAWorkDiaryForProjectCommentId = OAWorkDiaryForProjectCommentId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public int getOAWorkDiaryProjectId() {
        return OAWorkDiaryProjectId;
    }

    public void setOAWorkDiaryProjectId(int OAWorkDiaryProjectId) {
        this.OAWorkDiaryProjectId = OAWorkDiaryProjectId;
    }

    public int getReceiverId() {
        return ReceiverId;
    }

    public void setReceiverId(int receiverId) {
        ReceiverId = receiverId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getWriterName() {
        return WriterName;
    }

    public void setWriterName(String writerName) {
        WriterName = writerName;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    @Override
    public String toString() {
        // Concatenation prints "null" for unset strings and 0 for unset ids, so an empty instance
        // still yields a full listing of every field.
        return "NotePComment{" +
                "OAWorkDiaryForProjectCommentId=" + OAWorkDiaryForProjectCommentId +
                ", Content='" + Content + '\'' +
                ", Time='" + Time + '\'' +
                ", OAWorkDiaryProjectId=" + OAWorkDiaryProjectId +
                ", ReceiverId=" + ReceiverId +
                ", UserId=" + UserId +
                ", WriterName='" + WriterName + '\'' +
                ", ReceiverName='" + ReceiverName + '\'' +
                '}';
    }
}
