package com.soltebex.order_service.bean;

/**
 * An engineer that an order can be dispatched to (Gson target): who, how to reach, whether free
 * (Status 0) or busy, and the last sign-in, whose place goes with the dispatch.
 */
public class ServiceEngineerBean {
    private int ID;
    private String DisplayName;
    private String HeadImgUrl;
    private String Phone;
    private int Status;
    private OaSignInLastBean OaSignInLast;

    public int getID() {
        return ID;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public String getPhone() {
        return Phone;
    }

    public int getStatus() {
        return Status;
    }

    public OaSignInLastBean getOaSignInLast() {
        return OaSignInLast;
    }

    /**
     * The engineer's last sign-in.
     */
    public static class OaSignInLastBean {
        private double Latitude;
        private double Longitude;
        private String Remark;

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getRemark() {
            return Remark;
        }
    }
}
