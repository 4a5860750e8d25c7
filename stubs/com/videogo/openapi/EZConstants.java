// Stand-in for the Ezviz SDK's EZConstants: the enums the app passes to the SDK (only the values it names).
package com.videogo.openapi;

public class EZConstants {
    /** Stream quality; the level number is what the camera record keeps (0 fluent, 1 balanced, 2 HD). */
    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET(0), VIDEO_LEVEL_BALANCED(1), VIDEO_LEVEL_HD(2);

        private final int videoLevel;

        EZVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }

        public int getVideoLevel() {
            return videoLevel;
        }
    }

    public enum EZPTZCommand {
        EZPTZCommandUp, EZPTZCommandDown, EZPTZCommandLeft, EZPTZCommandRight
    }

    public enum EZPTZAction {
        EZPTZActionSTART, EZPTZActionSTOP
    }

    public enum EZPTZDisplayCommand {
    }

    public enum EZAlarmStatus {
    }

    public enum EZSMSType {
    }

    public enum EZMessageType {
    }

    public enum EZMessageStatus {
    }

    public enum EZNotificationDataType {
    }
}
