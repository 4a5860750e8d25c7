/*
 * Holds an engineer's id, name, phone, avatar and a list of PathsBean points. Each point carries a
 * repair service id, an engineer id, a time string, and a longitude and latitude as doubles. The
 * class has only getters and setters and no serializer, so it is filled from outside. The field
 * names match the keys in the doc comment above, so renaming a field breaks that match.
 * AppealAndEngineerPathBean carries a list of these inside a Result.
 */
package com.soltebex.order_service.bean;

import java.util.List;

public class EngineerPathBean {

    /**
     * Paths : [{"EngineerId":0,"Time":"string","Longitude":0.0,"Latitude":0.0}]
     * EngineerId : 0
     * EngineerName : string
     * EngineerPhone : string
     * EngineerAvatar : string
     */


    private int EngineerId;
    private String EngineerName;
    private String EngineerPhone;
    private String EngineerAvatar;
    /**
     * Paths stays null until setPaths is called or a value is assigned from outside, so code that
     * loops over getPaths must allow for null.
     */
    private List<PathsBean> Paths;

    public int getEngineerId() {
        return EngineerId;
    }

    public void setEngineerId(int engineerId) {
        EngineerId = engineerId;
    }

    public String getEngineerName() {
        return EngineerName;
    }

    public void setEngineerName(String engineerName) {
        EngineerName = engineerName;
    }

    public String getEngineerPhone() {
        return EngineerPhone;
    }

    public void setEngineerPhone(String engineerPhone) {
        EngineerPhone = engineerPhone;
    }

    public String getEngineerAvatar() {
        return EngineerAvatar;
    }

    public void setEngineerAvatar(String engineerAvatar) {
        EngineerAvatar = engineerAvatar;
    }

    public List<PathsBean> getPaths() {
        return Paths;
    }

    public void setPaths(List<PathsBean> paths) {
        Paths = paths;
    }

    /**
     * Static, so instances need no enclosing EngineerPathBean. Coordinates are doubles here, while
     * DataBean in this package carries them as strings.
     */
    public static class PathsBean {
        /**
         * RepairServiceId : 0
         * EngineerId : 0
         * Time : string
         * Longitude : 0.0
         * Latitude : 0.0
         */

        private int RepairServiceId;
        private int EngineerId;
        private String Time;
        private double Longitude;
        private double Latitude;

        public int getRepairServiceId() {
            return RepairServiceId;
        }

        public void setRepairServiceId(int repairServiceId) {
            RepairServiceId = repairServiceId;
        }

        public int getEngineerId() {
            return EngineerId;
        }

        public void setEngineerId(int engineerId) {
            EngineerId = engineerId;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double longitude) {
            Longitude = longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double latitude) {
            Latitude = latitude;
        }
    }

}
