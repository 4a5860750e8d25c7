package com.soltebex.genset.bean;

import java.util.List;

/**
 * History values of one genset over a time range: one DatasBean per requested item (TitleKey,
 * Describe), each holding timed values.
 */
public class GensetThistoryData {
    public String StartTime;
    public String EndTime;
    private List<DatasBean> Datas;

    public List<DatasBean> getDatas() {
        return Datas;
    }

    public static class DatasBean {
        private String No;
        private String TitleKey;
        private String Describe;
        private List<DataBean> Data;

        public String getNo() {
            return No;
        }

        public String getTitleKey() {
            return TitleKey;
        }

        public String getDescribe() {
            return Describe;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public static class DataBean {
            private int Id;
            private String Value;
            private String Unit;
            private long StartTimeLong;
            private long EndTimeLong;

            public int getId() {
                return Id;
            }

            public String getValue() {
                return Value;
            }

            /** The value as a number; 0 when it is empty or not a number. */
            public float getFloatValue() {
                try {
                    return Float.parseFloat(Value);
                } catch (Exception e) {
                    return 0f;
                }
            }

            public String getUnit() {
                return Unit;
            }

            public long getStartTimeLong() {
                return StartTimeLong;
            }

            public long getEndTimeLong() {
                return EndTimeLong;
            }
        }
    }
}
