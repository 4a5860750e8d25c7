/*
 * Counts down a "resend code" button. On each tick the TextView is made unclickable and shows the
 * remaining seconds, with the number colored orange. When the timer finishes, the "获取验证码" label
 * returns, the view becomes clickable again, and the optional listener is called. Types 1 and 2
 * produce identical ticks and finishes. Call setListener before the timer ends so the callback is
 * delivered.
 */
package com.soltebex.common.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.soltebex.myApplication;

public class SendCodeTimer extends CountDownTimer {
    private TextView textView;
    private TimerListener listener;
    /**
     * Selects the display style in onTick and onFinish; only the values 1 and 2 are handled.
     */
    private int type;

    public SendCodeTimer(TextView textView, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.type=type;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        SpannableString spannableString = null;
        switch (type) {
            case 1:
            case 2:
                textView.setClickable(false);
                // Integer division truncates, so 59,400 ms remaining shows 59.
                textView.setText("重新发送( " + millisUntilFinished / 1000 + " )");
                // The color comes from the picture library's R class, while the background comes
                // from the app's own R class.
                textView.setTextColor(myApplication.getInstance().getResources().getColor(R.color.black));
                textView.setBackgroundResource(com.soltebex.A8.dherss.R.drawable.shape_login_transluent_radio_8);
                //设置倒计时数字的颜色
                spannableString = new SpannableString(textView.getText().toString().trim());
                // "重新发送( " is six characters long, so indices 6 to 8 cover a two-digit count. With
                // one digit, the span covers the digit and the space after it.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9900")),6,8,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
        }
        textView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        switch (type) {
            case 1:
                textView.setText("获取验证码");
                textView.setClickable(true);
                textView.setTextColor(myApplication.getInstance().getResources().getColor(R.color.black));
                textView.setBackgroundResource(com.soltebex.A8.dherss.R.drawable.shape_login_transluent_radio_8);
                break;
            case 2:
                textView.setText("获取验证码");
                textView.setClickable(true);
                textView.setTextColor(myApplication.getInstance().getResources().getColor(R.color.black));
                textView.setBackgroundResource(com.soltebex.A8.dherss.R.drawable.shape_login_transluent_radio_8);
                break;
        }
        // The listener is optional; without setListener the timer only resets the view.
        if (listener != null) {
            listener.onTimerFinished();
        }
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public interface TimerListener {
        void onTimerFinished();
    }
}
