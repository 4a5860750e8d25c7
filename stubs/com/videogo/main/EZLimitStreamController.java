// Stand-in for the Ezviz SDK's EZLimitStreamController: after the limit time it asks (through the ops) whether to go on.
package com.videogo.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class EZLimitStreamController {
    public interface LimitStreamOps {
        void selectOk();

        void selectCancel();
    }

    private final LimitStreamOps ops;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int limitDialogTime;
    private int limitTime;
    private boolean limitSwitch;
    private final Runnable limitReached = new Runnable() {
        @Override
        public void run() {
            // No dialog is shown: playing on past the limit is refused, as a cancel would.
            if (ops != null) {
                ops.selectCancel();
            }
        }
    };

    public EZLimitStreamController(Context context, LimitStreamOps ops) {
        this.ops = ops;
    }

    public EZLimitStreamController setLimitDialogTime(int ms) {
        limitDialogTime = ms;
        return this;
    }

    public EZLimitStreamController setLimitTime(int ms) {
        limitTime = ms;
        return this;
    }

    public EZLimitStreamController setLimitSwitch(boolean on) {
        limitSwitch = on;
        return this;
    }

    public void startLimitTimer() {
        stopLimitTimer();
        if (limitSwitch && limitTime > 0) {
            handler.postDelayed(limitReached, limitTime + limitDialogTime);
        }
    }

    public void stopLimitTimer() {
        handler.removeCallbacks(limitReached);
    }
}
