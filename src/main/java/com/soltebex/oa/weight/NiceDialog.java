package com.soltebex.oa.weight;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

/**
 * The layout and content come from outside, through setLayoutId and a ViewConvertListener, instead
 * of from a subclass.
 */
public class NiceDialog extends BaseNiceDialog {
    private ViewConvertListener convertListener;

    public static NiceDialog newInstance() {
        return new NiceDialog();
    }

    @Override
    public int getLayoutId() {
        // Returns the field, so setLayoutId must be called before the dialog's onCreate runs.
        return layoutId;
    }

    @Override
    public void convertView(NiceViewHolder holder, BaseNiceDialog dialog) {
        if (null != convertListener) {
            convertListener.convert(holder, dialog);
        }
    }

    public NiceDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // ViewConvertListener writes no state, so the restored listener is a fresh instance
            // whose convert does nothing. The restored dialog closes rather than show views with no
            // texts or click handlers.
            convertListener = savedInstanceState.getParcelable("listener");
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("listener", convertListener);
    }
}
