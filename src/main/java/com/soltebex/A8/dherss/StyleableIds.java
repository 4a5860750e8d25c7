package com.soltebex.A8.dherss;

/**
 * The attribute arrays that the app's custom views pass to obtainStyledAttributes. They read the
 * values by index, in the order res/values/attrs.xml declares them.
 */
public final class StyleableIds {

    private StyleableIds() {
    }

    public static final class Styleables {
        public static final int[] CUDListView = R.styleable.CUDListView;
        public static final int[] CircleProgressView = R.styleable.CircleProgressView;
        public static final int[] DateSelectView = R.styleable.DateSelectView;
        public static final int[] OrderListTitleFilterView = R.styleable.OrderListTitleFilterView;
        public static final int[] SignatureView = R.styleable.SignatureView;
        public static final int[] TableView = R.styleable.TableView;
        public static final int[] VerticalLineView = R.styleable.VerticalLineView;
        public static final int[] VerticalLineView1 = R.styleable.VerticalLineView1;
    }
}
