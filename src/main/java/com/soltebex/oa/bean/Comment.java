/*
 * Models a comment on a work diary entry: content, a time string, the diary id, and ids and names
 * for writer and receiver. Identity rests only on the boxed ID: equals and hashCode both read it
 * through Objects, so two comments with the same ID match whatever their content, and two with
 * null IDs also match. Instances are built either empty and filled through setters, or through one
 * of the two all-field constructors.
 */
package com.soltebex.oa.bean;

import java.util.Objects;

public class Comment {
    /**
     * Boxed so it can stay null before an id is assigned; equals and hashCode pass it to Objects
     * rather than dereferencing it.
     */
    private Long ID;
    private String Content;
    private String Time;
    private int OAWorkDiaryId;
    private int ReceiverId;
    private int UserId;
    private String WriterName;
    private String ReceiverName;

    public Comment() {
    }

    /**
     * Takes a primitive long and autoboxes it into ID, so this path never leaves ID null; a long
     * or int argument selects this overload, while a Long object selects the next one without
     * unboxing.
     */
    public Comment(long ID, String content, String time, int OAWorkDiaryId, int receiverId, int userId, String writerName, String receiverName) {
        this.ID = ID;
        Content = content;
        Time = time;
        this.OAWorkDiaryId = OAWorkDiaryId;
        ReceiverId = receiverId;
        UserId = userId;
        WriterName = writerName;
        ReceiverName = receiverName;
    }

    public Comment(Long ID, String content, String time, int OAWorkDiaryId, int receiverId, int userId, String writerName, String receiverName) {
        this.ID = ID;
        Content = content;
        Time = time;
        this.OAWorkDiaryId = OAWorkDiaryId;
        ReceiverId = receiverId;
        UserId = userId;
        WriterName = writerName;
        ReceiverName = receiverName;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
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

    public int getOAWorkDiaryId() {
        return OAWorkDiaryId;
    }

    public void setOAWorkDiaryId(int OAWorkDiaryId) {
        this.OAWorkDiaryId = OAWorkDiaryId;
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
        return "Comment{" +
                "ID=" + ID +
                ", Content='" + Content + '\'' +
                ", Time='" + Time + '\'' +
                ", OAWorkDiaryId=" + OAWorkDiaryId +
                ", ReceiverId=" + ReceiverId +
                ", UserId=" + UserId +
                ", WriterName='" + WriterName + '\'' +
                ", ReceiverName='" + ReceiverName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses and is false for null, so equals(null) returns false
        // without a separate check.
        if (o instanceof Comment) {
            return Objects.equals(ID, ((Comment) o).getID());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null ID, which keeps the contract with equals, where two
        // null IDs are equal.
        return Objects.hashCode(ID);
    }
}
