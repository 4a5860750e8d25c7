/*
 * Wraps an Android PopupWindow that is configured once from a builder's view, size, focus and
 * outside-touch settings. Callers chain the builder setters, call create, show the window at an
 * anchor or location and later dismiss it.
 */
package com.soltebex.after_sale.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a content view, made through {@link PopupWindowBuilder}. Touches outside
 * close it unless the builder turned that off.
 */
public class CustomPopWindow {
    private final PopupWindow popupWindow;
    private final View contentView;

    private CustomPopWindow(PopupWindowBuilder builder) {
        contentView = builder.view;
        // setView must be called before create, because the content view is measured right after
        // the window is built.
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        if (builder.outsideTouchable) {
            // A background is needed for touches outside to close the window.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Measuring with no limits gives a height even before the window is shown, and getHeight
        // falls back on it.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public int getHeight() {
        // With the default WRAP_CONTENT size the window height is -2, which is not above 0, so the
        // measured content height is returned; after size(w, 300) it returns 300.
        return popupWindow.getHeight() > 0 ? popupWindow.getHeight() : contentView.getMeasuredHeight();
    }

    public static class PopupWindowBuilder {
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private boolean outsideTouchable = true;

        /**
         * The context is neither kept nor used.
         */
        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /** Whether a touch outside the popup closes it. */
        public PopupWindowBuilder enableOutsideTouchableDismiss(boolean dismiss) {
            // Writes the same field as setOutsideTouchable, so whichever of the two is called last
            // wins.
            this.outsideTouchable = dismiss;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
