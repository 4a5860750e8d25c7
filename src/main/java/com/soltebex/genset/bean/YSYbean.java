/*
 * Plain data holder for one generator set's camera setup: a phone number, an app key and secret,
 * and a list of camera entries, each with an id, a name, two URLs and a serial. It has only
 * getters and setters and does no validation or copying, so setCameras stores the caller's list
 * itself.
 */
package com.soltebex.genset.bean;

import java.util.List;

public class YSYbean {

    private int GeneratorSetId;
    private String Phone;
    private String AppKey;
    private String Secret;
    /**
     * Null until setCameras is called, so callers iterating it must check first.
     */
    private List<CamerasBean> Cameras;

    public int getGeneratorSetId() {
        return GeneratorSetId;
    }

    public void setGeneratorSetId(int GeneratorSetId) {
        this.GeneratorSetId = GeneratorSetId;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String AppKey) {
        this.AppKey = AppKey;
    }

    public String getSecret() {
        return Secret;
    }

    public void setSecret(String Secret) {
        this.Secret = Secret;
    }

    public List<CamerasBean> getCameras() {
        return Cameras;
    }

    public void setCameras(List<CamerasBean> Cameras) {
        this.Cameras = Cameras;
    }

    /**
     * One camera entry; its GeneratorSetId sits beside the outer bean's, and nothing here checks
     * that the two match.
     */
    public static class CamerasBean {

        private int ID;
        private int GeneratorSetId;
        private String Name;
        private String HLSUrl;
        private String H5Url;
        private String Serail;
        /**
         * Typed as Object, so callers must check its runtime type before treating it as text.
         */
        private Object Remark;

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

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getHLSUrl() {
            return HLSUrl;
        }

        public void setHLSUrl(String HLSUrl) {
            this.HLSUrl = HLSUrl;
        }

        public String getH5Url() {
            return H5Url;
        }

        public void setH5Url(String H5Url) {
            this.H5Url = H5Url;
        }

        public String getSerail() {
            return Serail;
        }

        public void setSerail(String Serail) {
            this.Serail = Serail;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }
    }
}
