// Stand-in for the Ezviz SDK bean EZFavoriteSquareVideo: plain fields, no SDK logic.
package com.videogo.openapi;

public class EZFavoriteSquareVideo {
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
    private String favoriteId;
    private String favoriteTime;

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

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getFavoriteTime() {
        return favoriteTime;
    }

    public void setFavoriteTime(String favoriteTime) {
        this.favoriteTime = favoriteTime;
    }

}
