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

    public void setSquareTitle(String squareTitle) {
        this.squareTitle = squareTitle;
    }

    public void setSquarePlayUrl(String squarePlayUrl) {
        this.squarePlayUrl = squarePlayUrl;
    }

    public void setSquareCoverUrl(String squareCoverUrl) {
        this.squareCoverUrl = squareCoverUrl;
    }

    public void setSquareAddress(String squareAddress) {
        this.squareAddress = squareAddress;
    }

    public void setSquareLatitude(double squareLatitude) {
        this.squareLatitude = squareLatitude;
    }

    public void setSquareLongitude(double squareLongitude) {
        this.squareLongitude = squareLongitude;
    }

    public void setSquareLikeCount(String squareLikeCount) {
        this.squareLikeCount = squareLikeCount;
    }

    public void setSquareFavoriteCount(int squareFavoriteCount) {
        this.squareFavoriteCount = squareFavoriteCount;
    }

    public void setSquareCommentCount(String squareCommentCount) {
        this.squareCommentCount = squareCommentCount;
    }

    public void setSquareViewedCount(String squareViewedCount) {
        this.squareViewedCount = squareViewedCount;
    }
}
