/*
 * Text field that switches between an editable look and a read-only display look through setType,
 * which stores the mode and restyles via applyStyle. The auto-link mask is read from the view's
 * attributes once, in the constructor. It decides whether display mode shows clickable
 * link-coloured text or grey text. Each style pass lays an underline-free colour span over the
 * whole current text.
 */
package com.soltebex.common.view.linkedit;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Spannable;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;

public class LinkEditText extends AppCompatEditText{
    public Context context;
    /**
     * Captured before applyStyle first runs; applyStyle tests this field, not the view's current
     * mask.
     */
    private int autoLinkMask = 0;
    /**
     * Defaults to edit mode, so the constructor's applyStyle call gives a new view the editable
     * style and requests focus.
     */
    public int type = TYPE_EDIT;

    private static final String TAG = "CopyEditext";

    public static final int TYPE_DISPLAY = 0;
    public static final int TYPE_EDIT = 1;

    public LinkEditText(Context context) {
        this(context, null);
    }

    public LinkEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be read before applyStyle, which tests it in display mode.
        autoLinkMask = getAutoLinkMask();
        this.context = context;
        applyStyle();
    }

    /**
     *
     * 通过type来标记editext的状态
     * 当type = TYPE_DISPLAY时，作为显示使用
     * 当type = TYPE_EDIT时，作为编辑使用
     * 更改type的同时更改editext的显示模式
     */
    public void applyStyle() {
        LogUtils.infoWithTag(TAG,"initActionBar: mask " + autoLinkMask);
        switch(type) {
            case TYPE_DISPLAY:
                // Display mode starts disabled and unfocusable; with a non-zero mask it is
                // re-enabled so links can be tapped and text selected.
                this.setEnabled(false);
                this.setHint("");
                setFocusable(false);
                setBackgroundResource(R.drawable.oa_editext_show_shape);
                UnderlineSpan span;
                if(autoLinkMask != 0) {
                    setEnabled(true);
                    //提供自动生成超链接的功能，目前只判断mask不为0
                    this.setAutoLinkMask(autoLinkMask);
                    //焦点可用
                    this.setFocusableInTouchMode(true);
                    this.setTextIsSelectable(true);
                    this.setLinksClickable(true);
                    span = new NoUnderlineBlueSpan();
                    if (getText() instanceof Spannable) {
                        Spannable s = (Spannable) getText();
                        // SPAN_INCLUSIVE_EXCLUSIVE covers the text present now: text typed at its
                        // start joins the span, while text appended at its end does not.
                        s.setSpan(span, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }else{
                    span = new NoUnderlineGreySpan();
                    if (getText() instanceof Spannable) {
                        Spannable s = (Spannable) getText();
                        s.setSpan(span, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
            case TYPE_EDIT:
                this.setLinksClickable(false);
                setEnabled(true);
                this.setFocusable(true);
                this.setFocusableInTouchMode(true);
                this.requestFocus();
                this.requestFocusFromTouch();
                setBackgroundResource(R.drawable.oa_editext_edit_shape);
                //向原文本中添加无下划线的黑色字体
                span = new NoUnderlineSpan();
                // 获得文本
                if (getText() instanceof Spannable) {
                    Spannable s = (Spannable) getText();
                    s.setSpan(span, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Restyles at once. A value other than the two constants changes nothing but the stored type
     * and the log line.
     */
    public void setType(int type) {
        this.type = type;
        applyStyle();
    }

    public int getType() {
        return type;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.setEnabled(true);
        super.setOnClickListener(l);
    }

}
