// Stand-in for the Ezviz SDK's EZLeaveMsgController: only the leave-message data callback type.
package com.videogo.main;

public class EZLeaveMsgController {
    public interface EZLeaveMsgGetDataCb {
    }
}
