/*
 * Read-only shape of the token answer. The token sits two levels down, and nothing here fills a
 * level the reply left out, so readers check result and data for null before calling
 * getAccessToken.
 */
package com.soltebex.genset.bean;

/**
 * The camera platform's answer to GetaccessToken: result.data.accessToken.
 */
public class GetaccessTokenResult {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String code;
        private DataBean data;

        public String getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean {
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
