/*
 * Compound LinearLayout showing a top label, a center circle and a bottom label. Each constructor
 * reads styled attributes into fields, inflates a layout into itself, binds the children through
 * ViewHolder, then colors them and shows or hides the labels. The order matters because applyStyle
 * uses holder, which only inflateLayout sets. The color falls back to the order_blue resource, and
 * both labels default to visible.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.StyleableIds;

import de.hdodenhof.circleimageview.CircleImageView;

public class VerticalLineView extends LinearLayout {
    /**
     * Every constructor overwrites this through initAttrs, so Color.RED is not what the getter
     * returns after construction.
     */
    private int exampleColor = Color.RED;
    private float exampleDimension = 0;

    private boolean showTop = true;
    private boolean showBottom = true;

    ViewHolder holder;
    View contentView;


    public VerticalLineView(Context context) {
        super(context);
        initAttrs(null, 0);
    }

    public VerticalLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0);
    }

    public VerticalLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs, defStyle);
    }

    private void initAttrs(AttributeSet attrs, int defStyle) {
        // Load attributes (indices: 2 color, 3 dimension, 1 top visible, 0 bottom visible)
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, StyleableIds.Styleables.VerticalLineView, defStyle, 0);

        // getColor returns the second argument when the attribute at index 2 is unset.
        exampleColor = a.getColor(2,
                getResources().getColor(R.color.order_blue));
        exampleDimension = a.getDimension(3, exampleDimension);

        showTop = a.getBoolean(1, true);
        showBottom = a.getBoolean(0,true);

        // Must come after all reads, since the TypedArray cannot be used once recycled.
        a.recycle();

        // Inflate the layout and bind its views
        inflateLayout();

        // Apply the color and visibility attributes to the views
        applyStyle();
    }

    private void inflateLayout() {
        // With this as root, inflate attaches the layout's views under this view and returns this
        // view, so contentView is the VerticalLineView itself.
        contentView = inflate(getContext(), R.layout.vertical_line,this);
        holder = new ViewHolder(contentView);
    }


    private void applyStyle() {
        holder.tvTop.setTextColor(exampleColor);
        holder.tvBottom.setTextColor(exampleColor);

        ColorDrawable colorDrawable = new ColorDrawable(exampleColor);
        // The center circle is filled with a solid drawable of the same color.
        holder.tvCenter.setImageDrawable(colorDrawable);

        // INVISIBLE rather than GONE, so a hidden label keeps its space in the layout.
        holder.tvTop.setVisibility(showTop ? VISIBLE: INVISIBLE);
        holder.tvBottom.setVisibility(showBottom ? VISIBLE: INVISIBLE);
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
        @BindView(R.id.tv_center)
        CircleImageView tvCenter;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
