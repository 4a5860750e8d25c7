/*
 * Base fragment that turns two separate signals, the pager's setUserVisibleHint and onViewCreated,
 * into two hooks for subclasses: onFirstVisible, called once when the view exists and the fragment
 * is shown, and onVisibleChanged, called on changes in visibility. setUserVisibleHint does nothing
 * until rootView is set, so whichever of the two callbacks arrives second makes the first call.
 * initVariable resets the flags in onCreate and again in onDestroy. The class also provides one
 * shared ProgressHUD with show and cancel helpers.
 */
package com.soltebex.order_service.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.soltebex.common.view.ProgressHUD;

public class BaseFragment extends Fragment {


    private static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * 是否可见状态为已可见
     */
    private boolean isFragmentVisible;
    /**
     * 标志位，View已经初始化完成。
     * isFirstVisible : 是否第一次可见
     * isReuseView ： 是否在ViewPager的Tab切换时复用View ，默认为复用
     */
    private boolean isReuseView;//默认复用
    /**
     * True until onFirstVisible has been delivered; only initVariable sets it back to true.
     */
    private boolean isFirstVisible;
    /**
     * 标志fragment是否已经初始化完成。
     */
    private View rootView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is stored by super only; onViewCreated checks
        // getUserVisibleHint later and makes the calls then.
        if (rootView == null) {
            return;
        }
        //如果setUserVisibleHint()在rootView创建前调用时，那么
        //就等到rootView创建完后才回调onFirstVisible()&onVisibleChanged(true)
        if (isFirstVisible && isVisibleToUser) {
            onFirstVisible();
            //让标志位失效
            isFirstVisible = false;
        }
        //fragment可见
        if (isVisibleToUser) {
            // The true callback fires every time the hint is true, even if the fragment was
            // already reported visible.
            onVisibleChanged(true);
            isFragmentVisible = true;
            return;
        }
        //fragment不可见
        //用户不可见
        if (isFragmentVisible) {
            //通过标志位，使得后续不会被调用
            isFragmentVisible = false;
            // The false callback only fires after an earlier true, so repeated hide hints produce
            // a single false.
            onVisibleChanged(false);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resetting the flags here means they are set before any view or visibility callback runs.
        initVariable();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        //fragment的根view为空
        if (rootView == null) {
            //已经初始化
            rootView = view;
            //当前fragment可见
            if (getUserVisibleHint()) {
                //当前fragment为第一次可见，onFirstVisible后
                // 第一次可见标志位设置失效
                if (isFirstVisible) {
                    onFirstVisible();
                    isFirstVisible = false;
                }
                //当前fragment可见
                onVisibleChanged(true);
                isFragmentVisible = true;
            }

        }
        // rootView is cleared only in onDestroy, not in onDestroyView, so a view recreated in the
        // same instance keeps the first view in rootView and does not trigger onFirstVisible
        // again.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();
    }

    /**
     * This also sets isReuseView back to true, so setReuseView only has an effect if it is called
     * after onCreate.
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;

    }

    protected void onFirstVisible(){
    }

    protected void onVisibleChanged(boolean isVisible) {
    }

    /**
     * 设置是否使用 view 的复用，默认开启
     */
    protected void setReuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    /**
     * 是否已可见
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }


    protected ProgressHUD progressDialog;

    public void showMyDialog(boolean cancelAble, String msg) {
        // Any HUD already on screen is dismissed first, so progressDialog always refers to the one
        // currently shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = ProgressHUD.show(getActivity(), msg, cancelAble, null);
    }

    public void cancelProgressDialog() {
        // Does nothing when no HUD has been shown or it is already gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

}
