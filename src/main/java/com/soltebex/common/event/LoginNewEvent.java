/*
 * Carries a single login-finished flag, false until setLoginFinish changes it.
 */
package com.soltebex.common.event;

public class LoginNewEvent {

   private boolean isLoginFinish;



    public boolean isLoginFinish() {
        return isLoginFinish;
    }

    public void setLoginFinish(boolean loginFinish) {
        isLoginFinish = loginFinish;
    }
}
