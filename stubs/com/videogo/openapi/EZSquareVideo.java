// Stand-in for the Ezviz SDK bean EZSquareVideo: plain fields, no SDK logic.
package com.videogo.openapi;

public class EZSquareVideo {
    private String squareId;
    private String squareTitle;
    private String squarePlayUrl;
    private String squareCoverUrl;
    private String squareAddress;
    private double squareLatitude;
    private double squareLongitude;
    private String squareLikeCount;
    private int squareFavoriteCount;
    private String squareCommentCount;
    private String squareViewedCount;

    public String getSquareId() {
        return squareId;
    }

    public void setSquareId(String squareId) {
        this.squareId = squareId;
    }

    public String getSquareTitle() {
        return squareTitle;
    }

    public void setSquareTitle(String squareTitle) {
        this.squareTitle = squareTitle;
    }

    public String getSquarePlayUrl() {
        return squarePlayUrl;
    }

    public void setSquarePlayUrl(String squarePlayUrl) {
        this.squarePlayUrl = squarePlayUrl;
    }

    public String getSquareCoverUrl() {
        return squareCoverUrl;
    }

    public void setSquareCoverUrl(String squareCoverUrl) {
        this.squareCoverUrl = squareCoverUrl;
    }

    public String getSquareAddress() {
        return squareAddress;
    }

    public void setSquareAddress(String squareAddress) {
        this.squareAddress = squareAddress;
    }

    public double getSquareLatitude() {
        return squareLatitude;
    }

    public void setSquareLatitude(double squareLatitude) {
        this.squareLatitude = squareLatitude;
    }

    public double getSquareLongitude() {
        return squareLongitude;
    }

    public void setSquareLongitude(double squareLongitude) {
        this.squareLongitude = squareLongitude;
    }

    public String getSquareLikeCount() {
        return squareLikeCount;
    }

    public void setSquareLikeCount(String squareLikeCount) {
        this.squareLikeCount = squareLikeCount;
    }

    public int getSquareFavoriteCount() {
        return squareFavoriteCount;
    }

    public void setSquareFavoriteCount(int squareFavoriteCount) {
        this.squareFavoriteCount = squareFavoriteCount;
    }

    public String getSquareCommentCount() {
        return squareCommentCount;
    }

    public void setSquareCommentCount(String squareCommentCount) {
        this.squareCommentCount = squareCommentCount;
    }

    public String getSquareViewedCount() {
        return squareViewedCount;
    }

    public void setSquareViewedCount(String squareViewedCount) {
        this.squareViewedCount = squareViewedCount;
    }

}
