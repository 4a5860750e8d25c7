// Stand-in for the Ezviz SDK bean SquareVideoInfo: plain fields, no SDK logic.
package com.videogo.openapi.bean.resp;

public class SquareVideoInfo {
    private String squareId;
    private String title;
    private String playUrl;
    private String coverUrl;
    private String address;
    private String latitude;
    private String longitude;
    private String likeCount;
    private String favoriteCount;
    private String commentCount;
    private String viewedCount;
    private String favoriteId;

    public String getSquareId() {
        return squareId;
    }

    public void setSquareId(String squareId) {
        this.squareId = squareId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getViewedCount() {
        return viewedCount;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }
}
