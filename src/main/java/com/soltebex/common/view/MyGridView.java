/*
 * A GridView that measures its height against an AT_MOST limit far above any screen, so it sizes
 * itself to all its rows instead of scrolling within a bounded height. The limit is
 * Integer.MAX_VALUE shifted right by two because a measure spec keeps its mode in the top two bits
 * and its size in the remaining bits.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 *  自定义GridView 使得能够在ScrollView中显示
 */

public class MyGridView extends GridView{
    public MyGridView(Context context) {
        super(context);
    }
    public MyGridView(Context context,AttributeSet attributeSet){
    super(context,attributeSet);
    }
    public MyGridView(Context context, AttributeSet attributeSet, int defstyle){
    super(context,attributeSet,defstyle);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大的AT_MOST高度测量，使其展开显示全部条目
        int expandSpec=View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,expandSpec);
    }
}
