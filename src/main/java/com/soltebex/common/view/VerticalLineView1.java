/*
 * Compound LinearLayout with a top and a bottom label. Every constructor loads styled attributes,
 * inflates the vertical_title_line layout into itself, binds the two labels, and then applies
 * color and visibility. applyStyle relies on holder, so it must run after inflateLayout. Unlike
 * VerticalLineView, the color default is the field's Color.RED, and no center image is drawn.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.StyleableIds;

public class VerticalLineView1 extends LinearLayout {
    private int exampleColor = Color.RED;
    private float exampleDimension = 0;

    /**
     * Left false here, but initAttrs sets both and defaults each to true.
     */
    private boolean showTop;
    private boolean showBottom;

    ViewHolder holder;
    View contentView;


    public VerticalLineView1(Context context) {
        super(context);
        initAttrs(null, 0);
    }

    public VerticalLineView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0);
    }

    public VerticalLineView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs, defStyle);
    }

    private void initAttrs(AttributeSet attrs, int defStyle) {
        // Load attributes (indices: 2 color, 3 dimension, 1 top visible, 0 bottom visible)
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, StyleableIds.Styleables.VerticalLineView1, defStyle, 0);

        // Passing the current field as the default keeps Color.RED when index 2 is unset.
        exampleColor = a.getColor(
                2,
                exampleColor);

        // Same pattern: 0 stays when no dimension is given; only getExampleDimension reads it.
        exampleDimension = a.getDimension(
                3,
                exampleDimension);

        showTop = a.getBoolean(1, true);
        showBottom = a.getBoolean(0, true);


        // Recycled only after every read is done.
        a.recycle();

        // Inflate the layout and bind its views
        inflateLayout();

        // Apply the color and visibility attributes to the views
        applyStyle();
    }

    private void inflateLayout() {
        // inflate with this as root attaches the children here and returns this, so contentView
        // and this are the same view.
        contentView = inflate(getContext(), R.layout.vertical_title_line, this);
        holder = new ViewHolder(contentView);
    }


    private void applyStyle() {
        holder.tvTop.setTextColor(exampleColor);
        holder.tvBottom.setTextColor(exampleColor);

        holder.tvTop.setTextColor(exampleColor);
        holder.tvBottom.setTextColor(exampleColor);

        // INVISIBLE keeps a hidden label's space in the layout, unlike GONE.
        holder.tvTop.setVisibility(showTop ? VISIBLE : INVISIBLE);
        holder.tvBottom.setVisibility(showBottom ? VISIBLE : INVISIBLE);
    }

    /**
     * Gets the example color attribute value.
     *
     * @return The example color attribute value.
     */
    public int getExampleColor() {
        return exampleColor;
    }


    /**
     * Gets the example dimension attribute value.
     *
     * @return The example dimension attribute value.
     */
    public float getExampleDimension() {
        return exampleDimension;
    }

    static class ViewHolder {
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
