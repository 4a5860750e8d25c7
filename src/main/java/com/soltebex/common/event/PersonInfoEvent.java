package com.soltebex.common.event;

/**
 * Posted when the user's own profile was changed on the server.
 */
public class PersonInfoEvent {
    private boolean isChanged;

    public PersonInfoEvent(boolean isChanged) {
        this.isChanged = isChanged;
    }

    public boolean isChanged() {
        return isChanged;
    }
}
