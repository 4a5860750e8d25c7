/*
 * Dot page indicator for the rollviewpager banner that also shows a title for each page. The pager
 * calls initView with the page count and an alignment code, which rebuilds the row as one title
 * TextView followed by one ImageView dot per page. setCurrent then moves the highlight between
 * dots and shows the matching entry from textList. Dots are 8dp shapes made from the two colors
 * passed to the constructor. currentIndex records the highlighted dot so that only that dot needs
 * resetting on the next change.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.rollviewpager.HintView;
import com.jude.rollviewpager.Util;

import java.util.List;

public class BannerHintView extends LinearLayout implements HintView {

    private static final String TAG = "BannerHintView";
    /**
     * One dot per page, reallocated on every initView; its length equals count.
     */
    private ImageView[] dots;
    /**
     * 描述：选中的Drawable
     */
    private Drawable selectedDrawable;
    /**
     * 描述：未选中的Drawable
     */
    private Drawable normalDrawable;
    /**
     * 描述：总数
     */
    private int count = 0;
    /**
     * 描述：当前选中的index
     */
    private int currentIndex = 0;
    /**
     * 描述：标题列表
     */
    private List<String> textList ;
    /**
     * Created in initView, so initView must run before setCurrent uses it.
     */
    private TextView titleView = null;
    private int selectedColor;
    private int normalColor;
    /**
     * textList may be null, in which case no titles are shown.
     */
    public BannerHintView(Context context, int selected, int normal,List<String> textList) {
        super(context);
        selectedColor = selected;
        normalColor = normal;
        this.textList = textList;
    }

    @Override
    public void initView(int size, int alien) {
        // The row is rebuilt from scratch, and currentIndex is reset so setCurrent below never
        // touches an index from a previous, larger set.
        removeAllViews();
        currentIndex = 0;
        setOrientation(HORIZONTAL);
        // Codes 0, 1 and 2 mean left, center and right; any other value leaves gravity unchanged.
        switch (alien) {
            case 0:
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 1:
                setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }
        count = size;
        dots = new ImageView[count];
        selectedDrawable = createSelectedDrawable();
        normalDrawable = createNormalDrawable();

        titleView = new TextView(getContext());
        // Width 0 with weight 1 gives the title all the space left over after the dots, which
        // pushes the dots to the end of the row.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        titleView.setLayoutParams(layoutParams);
        titleView.setGravity(Gravity.LEFT);
        addView(titleView);
        for (int i = 0; i < size; i++) {
            dots[i] = new ImageView(getContext());
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setBackgroundDrawable(normalDrawable);
            addView(dots[i]);
        }
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        // Out-of-range indexes are ignored; with count 3, only 0 to 2 get through.
        if (current < 0 || current > count - 1) return;
        // Titles are optional per page: if textList has fewer entries than there are pages, the
        // title keeps its previous text.
        if(textList != null && textList.size() > current ){
            titleView.setText(textList.get(current));
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(12f);
        }
        // The old dot is reset before the new one is highlighted, so when current equals
        // currentIndex the dot ends up selected.
        dots[currentIndex].setBackgroundDrawable(normalDrawable);
        dots[current].setBackgroundDrawable(selectedDrawable);
        currentIndex = current;
    }

    public Drawable createSelectedDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(selectedColor);
        // A 4dp radius on an 8dp square makes the dot a circle.
        drawable.setCornerRadius(Util.dip2px(getContext(), 4));
        drawable.setSize(Util.dip2px(getContext(), 8), Util.dip2px(getContext(), 8));
        return drawable;
    }

    public Drawable createNormalDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(normalColor);
        drawable.setCornerRadius(Util.dip2px(getContext(), 4));
        drawable.setSize(Util.dip2px(getContext(), 8), Util.dip2px(getContext(), 8));
        return drawable;
    }

    public List<String> getTextList() {
        return textList;
    }

    /**
     * When a list is already held, the incoming titles are appended to it instead of replacing it;
     * the dots are not rebuilt here.
     */
    public void setTextList(List<String> textList) {
        if(this.textList != null) {
            this.textList.addAll(textList);
        }else {
            this.textList = textList;
        }
    }
}
