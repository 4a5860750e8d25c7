/*
 * Shows a titled signature row that, when enabled, opens a SignatureDialog and then shows the
 * signed bitmap in place of the title. Construction reads the title and the enabled flag from XML
 * attributes, inflates the row and wires its click. setup must supply the save path,
 * FragmentManager and listener before a tap can open the dialog; otherwise showSignatureDialog
 * only logs a warning. The listener receives the saved file path once the dialog reports a
 * signature.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.StyleableIds;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.view.dialog.SignatureDialog;

import java.util.Date;

/**
 * 签名控件
 * Usage:
 * 1、通过 setup() 给 fm、OnSignatureClickListener 赋值
 */
public class SignatureView extends LinearLayout {
    private static final String TAG = "SignatureView";
    private View rootView;

    // 是否允许点击签名
    private boolean show = true;
    // 签名区域标题
    private String title;
    // 签名存放位置
    private String prefix;
    // 分割符
    private String separator = ";";
    // 时间戳
    private String timeStamp = ""+new Date().getTime();
    private FragmentManager fm;
    private OnSignatureClickListener listener;

    ViewHolder holder;

    /**
     * 解析自定义属性,初始化View
     */
    public SignatureView(Context context) {
        super(context);
        loadAttributes(null, 0);
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, defStyleAttr);
    }

    /**
     * 初始化数据
     * @param attrs  参数
     * @param defStyleAttr 样式
     */
    private void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // Attribute index 0 is the title and index 1 the clickable flag. The flag defaults to
        // false, so the field's initial true is always overwritten, and the row stays inert unless
        // the XML enables it.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.Styleables.SignatureView, defStyleAttr, 0);
        title = typedArray.getString(0);
        show = typedArray.getBoolean(1,false);
        typedArray.recycle();
        // Inflation must come first, because refreshView returns early while holder is null.
        inflateView();
        refreshView();
    }


    /**
     * 更新单项特征显示（如title）
     */
    private void refreshView() {
        if(holder ==null ){
            return;
        }
        holder.tvSignature.setText(title);
        // When disabled, the row is only made non-clickable. Enabling it later sets the click
        // listener, which makes it clickable again.
        if(!show){
            holder.llSignature.setClickable(false);
            return;
        }
        holder.llSignature.setOnClickListener(v ->  showSignatureDialog());
    }

    /**
     * Needs both fm and listener, from setup or the setters. timeStamp, fixed when the view was
     * created, and prefix are passed to the dialog each time it opens.
     */
    public void showSignatureDialog() {
        SignatureDialog signatureDialog = new SignatureDialog();
        if (fm != null && listener != null) {
            signatureDialog.showDialog(fm, timeStamp, prefix, new SignatureDialog.OnSignatureListener() {
                @Override
                public void onClick(Bitmap bitmap, String filePath) {
                    // On a signature, the bitmap replaces the title text in the row before the
                    // listener gets the file path.
                    holder.ivSignature.setImageBitmap(bitmap);
                    holder.ivSignature.setVisibility(VISIBLE);
                    holder.tvSignature.setVisibility(GONE);
                    listener.onClick(filePath);
                }

                @Override
                public void onCancel() {

                }
            });
        }else {
            Log.w(TAG,"fm --- null or listener --- null\nplease initValue() ");
        }
    }

    private void inflateView() {
        // Inflates into this LinearLayout itself, so rootView is this view and the holder binds
        // from it.
        rootView = inflate(getContext(), R.layout.signature_item, this);
        holder = new ViewHolder(rootView);
    }

    /**
     * 初始化组件
     * @param path              文件保存路径
     * @param fm                activity fragmentManager
     * @param signatureClickListener     点击事件
     */
    public void setup(String path, FragmentManager fm, OnSignatureClickListener signatureClickListener) {
        // Only stores the values and does not refresh the row; it may be called at any time before
        // the first tap.
        this.prefix = path;
        this.fm = fm;
        this.listener = signatureClickListener;
    }

    /**
     * 返回签名是否显示
     * @return ture/false
     */
    public boolean isShow() {
        return show;
    }

    /**
     * 设置签名是否显示
     * @param show ture/false
     */
    public void setShow(boolean show) {
        // Applies the new click state at once through refreshView.
        this.show = show;
        refreshView();
    }

    /**
     * 设置签名图片
     * 网络url
     * @param url 路径
     */
    public void setImageUrl(String url){
        if (holder != null) {
            // Loads the image at the URL into the signature ImageView; the visibility of the title
            // and the image is left as it is.
            ImageViewUtils.loadImageWithErrorIcon(url, holder.ivSignature);
        }
    }

    /**
     * 设置签名图片
     * 文件路径
     * @param file 路径
     */
    public void setImageFile(String file){
        if (holder != null) {
            ImageViewUtils.loadFileImage(file, holder.ivSignature);
        }
    }

    /**
     * 返回签名文件保存路径
     * @return 路径
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * 设置签名文件保存路径
     * @param prefix 路径
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * 返回 activity 持有的fragmentManager
     * @return 对象
     */
    public FragmentManager getFm() {
        return fm;
    }

    /**
     * 设置 activity 持有的fragmentManager
     * @param fm 对象
     */
    public void setFm(FragmentManager fm) {
        this.fm = fm;
    }



    /**
     * 给带签名view设置点击事件
     */
    public interface OnSignatureClickListener {
        /**
         * 签名选择点击事件
         * @param str 签名文件路径
         */
        void onClick(String str);
    }

    /**
     * Holds the row's title text, signature image and clickable container, which ButterKnife binds
     * when the holder is constructed from the inflated row.
     */
    static class ViewHolder {
        // 签名展示框
        @BindView(R.id.tv_signature)
        TextView tvSignature;
        // 签名
        @BindView(R.id.iv_signature)
        ImageView ivSignature;
        // 签名选择框
        @BindView(R.id.ll_signature)
        LinearLayout llSignature;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
