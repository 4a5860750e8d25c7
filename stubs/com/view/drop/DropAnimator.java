// Stand-in for the drop-badge library's animator (not served): how long a released drop stays on its cover.
package com.view.drop;

class DropAnimator {
    private static int duration = 300;

    static void setDuration(int millis) {
        duration = millis;
    }

    static int getDuration() {
        return duration;
    }
}
