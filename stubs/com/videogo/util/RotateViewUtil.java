// Stand-in for the Ezviz SDK's RotateViewUtil: flips between two buttons of a container with a rotation.
package com.videogo.util;

import android.view.View;
import android.widget.ImageButton;

public class RotateViewUtil {
    /** Turns the container from start to end degrees (0 to 90 or back) and shows the second button in place of the first. */
    public void applyRotation(final View container, final ImageButton from, final ImageButton to, int start, int end) {
        container.setRotationY(start);
        container.animate().rotationY(end).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                from.setVisibility(View.GONE);
                to.setVisibility(View.VISIBLE);
                container.setRotationY(0);
            }
        }).start();
    }
}
