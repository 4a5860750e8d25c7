/*
 * Wraps a single app version record in the appVersion field. The nested AppVersionBean holds its
 * id, platform, version string, description and download URL.
 */
package com.soltebex.common.bean;

public class Appversionbean {

    private AppVersionBean appVersion;

    public AppVersionBean getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionBean appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Declared static, so it can be created without an enclosing Appversionbean instance.
     */
    public static class AppVersionBean {

        private int Id;
        private String Platform;
        private String Version;
        private String Describe;
        private String DownloadUrl;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getPlatform() {
            return Platform;
        }

        public void setPlatform(String Platform) {
            this.Platform = Platform;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getDownloadUrl() {
            return DownloadUrl;
        }

        public void setDownloadUrl(String DownloadUrl) {
            this.DownloadUrl = DownloadUrl;
        }

        public String getDescribe() {
            return Describe;
        }

        /**
         * Unlike the other setters here, the parameter is lower-case, so the assignment reaches
         * the field without this.
         */
        public void setDescribe(String describe) {
            Describe = describe;
        }
    }
}
