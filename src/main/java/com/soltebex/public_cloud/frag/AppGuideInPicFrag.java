/*
 * Fragment that inflates the frag_app_guide_in_pic layout once and reuses that root view each time
 * its view is created again. It loads no data and only logs the two integer arguments it reads in
 * onCreate.
 */
package com.soltebex.public_cloud.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.fragment.OriginalFragment;

/**
 * @Description 闪图片Frag
 */

public class AppGuideInPicFrag extends OriginalFragment {

    private static final String TASK_TYPE_KEY = "task_type";
    private static final String USER_TYPE_KEY = "user_type";
    private static final String TAG = "AppGuideInPicFrag";

    public static AppGuideInPicFrag newInstance() {
        AppGuideInPicFrag frag = new AppGuideInPicFrag();
        Bundle bundle = new Bundle();
        frag.setArguments(bundle);
        return frag;
    }

    Unbinder unbinder;
    View rootView;
    @Override
    protected void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance puts neither key in the bundle, so both reads fall back to 0 unless a caller
        // adds them.
        if (getArguments() != null) {
            int intType = getArguments().getInt(TASK_TYPE_KEY);
            int typeUser = getArguments().getInt(USER_TYPE_KEY);
            LogUtils.infoWithTag(TAG, "====intType=====" + intType + "===typeUser==" + typeUser);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_app_guide_in_pic, container, false);
        }

        // The cached root may still be attached to an earlier container. A View can have only one
        // parent, so it is detached here before being returned for reattachment.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
