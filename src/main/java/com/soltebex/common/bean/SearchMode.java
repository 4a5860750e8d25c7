/*
 * Holds the page number, page size and the two date strings of one search; the constructor sets
 * all four once and only getters read them, so asking for another page needs a new SearchMode.
 */
package com.soltebex.common.bean;

/**
 * A page of a search between two dates.
 */
public class SearchMode {
    private int page;
    private int pageSize;
    private String startDate;
    private String endDate;

    public SearchMode(int page, int pageSize, String startDate, String endDate) {
        this.page = page;
        this.pageSize = pageSize;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
