package com.soltebex.common.bean;

/**
 * Reply data of a login: the session id that signs the later requests.
 */
public class AppToken {
    private String SessionId;

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }
}
