package com.soltebex.genset.bean;

import java.util.List;

/**
 * The camera platform's answer to a camera query: result.data is the camera list.
 */
public class CameraDataResultWrap {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String code;
        private List<CameraData> data;

        public String getCode() {
            return code;
        }

        public List<CameraData> getData() {
            return data;
        }
    }
}
