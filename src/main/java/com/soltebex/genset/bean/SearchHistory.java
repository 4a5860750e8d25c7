/*
 * A greenDAO table row for a saved search keyword, tagged with the user's id and a search type.
 */
package com.soltebex.genset.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 功能：机组搜索历史（按用户保存的搜索关键字）
 */
@Entity
public class SearchHistory {

    /**
     * Long rather than long, so a new row can carry null and the database assigns the next id on
     * insert.
     */
    @Id(autoincrement = true)
    private Long id;

    private long userid;

    /**
     * Keeps the histories of different search kinds apart; the values are set by callers.
     */
    private int type;

    private String keywrod;

    public SearchHistory(Long id, long userid, int type, String keywrod) {
        this.id = id;
        this.userid = userid;
        this.type = type;
        this.keywrod = keywrod;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeywrod() {
        return keywrod;
    }

    public void setKeywrod(String keywrod) {
        this.keywrod = keywrod;
    }
}
