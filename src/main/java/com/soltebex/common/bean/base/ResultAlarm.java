package com.soltebex.common.bean.base;

/**
 * Reply of the alarm queries: Data.Alarms holds the alarms (a list or a page).
 */
public class ResultAlarm<T> extends BaseResult {
    public AlarmData<T> Data;

    public static class AlarmData<T> {
        public T Alarms;
    }
}
