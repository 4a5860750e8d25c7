/*
 * A GridView that measures its width against an AT_MOST limit of Integer.MAX_VALUE shifted right
 * by two, the largest size a measure spec's size bits can hold. Its width therefore follows its
 * content instead of the parent's bound, while the height spec passes through unchanged.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyHorizontalGridView extends GridView {
    public MyHorizontalGridView(Context context) {
        super(context);
    }
    public MyHorizontalGridView(Context context,AttributeSet attributeSet){
    super(context,attributeSet);
    }
    public MyHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大的AT_MOST宽度测量，使其横向展开
        int expandSpec=View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(expandSpec,heightMeasureSpec);
    }

}
