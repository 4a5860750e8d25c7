/*
 * Base for configurable dialog fragments: a subclass supplies the layout id and fills the inflated
 * views through a NiceViewHolder, while callers chain setters for margin, size, dimming, bottom
 * placement, outside-cancel and animation before show. onCreate fixes the no-title style and
 * layout id, onCreateView inflates the layout and hands it to convertView, and onStart writes the
 * settings into the window attributes. The settings and layout id are saved in onSaveInstanceState
 * and read back in onCreate, so a recreated dialog keeps its look.
 */
package com.soltebex.oa.weight;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.soltebex.A8.dherss.R;
import com.soltebex.oa.util.DensityUtil;
import a8.soltebex.com.precommon.util.DensityUtils;

public abstract class BaseNiceDialog extends DialogFragment {
    private static final String KEY_MARGIN = "margin";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_DIM_AMOUNT = "dim_amount";
    private static final String KEY_SHOW_BOTTOM = "show_bottom";
    private static final String KEY_OUT_CANCEL = "out_cancel";
    private static final String KEY_ANIM_STYLE = "anim_style";
    private static final String KEY_LAYOUT_ID = "layout_id";

    /**
     * Set from getLayoutId in onCreate, then overwritten by the saved value when the dialog is
     * recreated.
     */
    @LayoutRes
    protected int layoutId;

    private int margin;
    private int width;
    private int height;
    /**
     * Without setter calls the background is half dimmed and the dialog is cancelable.
     */
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private boolean outCancel = true;
    @StyleRes
    private int animStyle;

    public abstract int getLayoutId();

    public abstract void convertView(NiceViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog);
        // Read before the saved state, so on recreation the saved layout id wins.
        layoutId = getLayoutId();
        if (null != savedInstanceState) {
            margin = savedInstanceState.getInt(KEY_MARGIN);
            width = savedInstanceState.getInt(KEY_WIDTH);
            height = savedInstanceState.getInt(KEY_HEIGHT);
            dimAmount = savedInstanceState.getFloat(KEY_DIM_AMOUNT);
            showBottom = savedInstanceState.getBoolean(KEY_SHOW_BOTTOM);
            outCancel = savedInstanceState.getBoolean(KEY_OUT_CANCEL);
            animStyle = savedInstanceState.getInt(KEY_ANIM_STYLE);
            layoutId = savedInstanceState.getInt(KEY_LAYOUT_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, parent, false);
        // convertView runs once for each view created, right after inflation.
        convertView(NiceViewHolder.of(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the fields are read again each time the dialog starts.
        applyWindowAttributes();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_MARGIN, margin);
        outState.putInt(KEY_WIDTH, width);
        outState.putInt(KEY_HEIGHT, height);
        outState.putFloat(KEY_DIM_AMOUNT, dimAmount);
        outState.putBoolean(KEY_SHOW_BOTTOM, showBottom);
        outState.putBoolean(KEY_OUT_CANCEL, outCancel);
        outState.putInt(KEY_ANIM_STYLE, animStyle);
        outState.putInt(KEY_LAYOUT_ID, layoutId);
    }

    private void applyWindowAttributes() {
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            // Bottom placement also picks DefaultAnimation unless an animation was set; the field
            // itself changes, so the choice is saved with the state.
            if (showBottom) {
                params.gravity = Gravity.BOTTOM;
                if (animStyle == 0) {
                    animStyle = R.style.DefaultAnimation;
                }
            }
            // Width 0 means screen width less the margin on both sides; e.g. a screen 1080 pixels
            // wide and a margin that dp2px turns into 48 gives 984. A nonzero width goes through
            // dp2px.
            if (width == 0) {
                params.width = DensityUtils.getScreenWidth(getContext()) - 2 * DensityUtil.dp2px(getContext(), margin);
            } else {
                params.width = DensityUtil.dp2px(getContext(), width);
            }

            // Height 0 wraps the content; other values are written as given, without the dp
            // conversion the width gets.
            if (height == 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = height;
            }
            window.setWindowAnimations(animStyle);
            window.setAttributes(params);
        }
        // Runs even when the window is null.
        setCancelable(outCancel);
    }

    /**
     * Setters return this for chaining; onStart reads the values, so they take effect the next
     * time the dialog starts.
     */
    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseNiceDialog show(FragmentManager fragmentManager) {
        // The tag is the current time in milliseconds, so each call adds the dialog under a new
        // tag instead of finding an earlier one.
        super.show(fragmentManager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
