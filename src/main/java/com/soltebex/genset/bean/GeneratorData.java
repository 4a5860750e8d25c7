/*
 * Holds one snapshot of a generator set's state: an id, collector and server timestamps kept as
 * plain strings, an int interval, four status strings, a nested RunningData value, an alarm-count
 * summary and two alarm lists. No parsing or checking happens here, so each getter returns exactly
 * what its setter last stored. Unset object fields stay null and ints stay 0. RemindBean wraps an
 * AlarmBean, which carries three counters that are set independently.
 */
package com.soltebex.genset.bean;

import java.util.List;

public class GeneratorData {
    private int GeneratorSetID;
    private String CollectorTime;
    private String ServerTime;
    private int Interval;

    /**
     * The four status values are plain strings, and this class fixes no set of allowed values for
     * them. They are not part of toString, so log text built from it will not show them.
     */
    private String ControllerStatus;
    private String GeneratorStatus;
    private String MainsStatus;
    private String SwitchStatus;

    /**
     * RunningData, RemindBean and both lists are stored by reference and returned as-is. A change
     * a caller makes to a returned object or list is seen by every later reader of this instance.
     */
    private RunningData NowData;
    private RemindBean Remind;
    /**
     * Warnings and shutdown alarms share the element type ShutDownAlarm, so which list an entry
     * sits in is the only thing here that tells them apart.
     */
    private List<ShutDownAlarm> WarnAlarms;
    private List<ShutDownAlarm> ShutDownAlarms;

    /**
     * Reads and writes the ControllerStatus field. The accessor names end in Statu, so anything
     * that finds properties by getter and setter names sees this one under that spelling.
     */
    public String getControllerStatu() {
        return ControllerStatus;
    }

    public void setControllerStatu(String controllerStatu) {
        this.ControllerStatus = controllerStatu;
    }

    public String getGeneratorStatus() {
        return GeneratorStatus;
    }

    public void setGeneratorStatus(String generatorStatus) {
        GeneratorStatus = generatorStatus;
    }

    public String getMainsStatus() {
        return MainsStatus;
    }

    public void setMainsStatus(String mainsStatus) {
        MainsStatus = mainsStatus;
    }

    public String getSwitchStatus() {
        return SwitchStatus;
    }

    public void setSwitchStatus(String switchStatus) {
        SwitchStatus = switchStatus;
    }

    public RunningData getNowData() {
        return NowData;
    }

    public void setNowData(RunningData nowData) {
        NowData = nowData;
    }

    public int getGeneratorSetID() {
        return GeneratorSetID;
    }

    public void setGeneratorSetID(int generatorSetID) {
        GeneratorSetID = generatorSetID;
    }

    public String getCollectorTime() {
        return CollectorTime;
    }

    public void setCollectorTime(String collectorTime) {
        CollectorTime = collectorTime;
    }

    public String getServerTime() {
        return ServerTime;
    }

    public void setServerTime(String serverTime) {
        ServerTime = serverTime;
    }

    public int getInterval() {
        return Interval;
    }

    public void setInterval(int interval) {
        Interval = interval;
    }

    public RemindBean getRemind() {
        return Remind;
    }

    public void setRemind(RemindBean remind) {
        Remind = remind;
    }

    public List<ShutDownAlarm> getWarnAlarms() {
        return WarnAlarms;
    }

    public void setWarnAlarms(List<ShutDownAlarm> warnAlarms) {
        WarnAlarms = warnAlarms;
    }

    public List<ShutDownAlarm> getShutDownAlarms() {
        return ShutDownAlarms;
    }

    public void setShutDownAlarms(List<ShutDownAlarm> shutDownAlarms) {
        ShutDownAlarms = shutDownAlarms;
    }

    @Override
    public String toString() {
        return "GeneratorRealtimeBean{" +
                "GeneratorSetID=" + GeneratorSetID +
                ", CollectorTime='" + CollectorTime + '\'' +
                ", ServerTime='" + ServerTime + '\'' +
                ", Interval=" + Interval +
                ", NowData=" + NowData +
                ", Remind=" + Remind +
                ", WarnAlarms=" + WarnAlarms +
                ", ShutDownAlarms=" + ShutDownAlarms +
                '}';
    }

    public static class RemindBean {

        private AlarmBean alarm;

        public AlarmBean getAlarm() {
            return alarm;
        }

        public void setAlarm(AlarmBean alarm) {
            this.alarm = alarm;
        }

        @Override
        public String toString() {
            return "RemindBean{" +
                    "alarm=" + alarm +
                    '}';
        }

        /**
         * The three counters are set one by one. Nothing here keeps total equal to warn plus
         * shutdown, so a reader should not rely on that sum unless the producer of the data
         * ensures it.
         */
        public static class AlarmBean {

            private int total;
            private int warn;
            private int shutdown;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getWarn() {
                return warn;
            }

            public void setWarn(int warn) {
                this.warn = warn;
            }

            public int getShutdown() {
                return shutdown;
            }

            public void setShutdown(int shutdown) {
                this.shutdown = shutdown;
            }
        }
    }
}
