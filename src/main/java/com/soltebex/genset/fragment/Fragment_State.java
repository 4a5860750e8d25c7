/*
 * Shows the running state of a generator set: mains and generator status texts, icons and
 * connection-line colours, all drawn from GeneratorData. onCreateView binds the views and picks
 * one of two layout blocks from the moduleType argument. The data is pulled from the host activity
 * when it implements GensetDataHolder, once the activity is created and again on each visibility
 * change, and it can also be pushed in through the Callback interface. onResult draws only after
 * the views are bound and setUserVisibleHint has marked the page visible, so the order of those
 * calls decides whether anything shows. Unbinding in onDestroyView nulls the views, so any later
 * result returns early.
 */
package com.soltebex.genset.fragment;

import a8.soltebex.com.precommon.callback.Callback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.bean.GeneratorData;
import com.soltebex.genset.bean.GensetDataHolder;
import com.soltebex.genset.bean.Runinifoledinfo;
import com.soltebex.genset.bean.Runinifobean;
import com.soltebex.genset.bean.RunningData;

public class Fragment_State extends Fragment implements Callback<GeneratorData> {

    Unbinder unbinder;
    @BindView(R.id.iv_contor_fadians)
    ImageView ivContorFadians;
    @BindView(R.id.iv_contor_shidians)
    ImageView ivContorShidians;
    @BindView(R.id.iv_power_generation)
    ImageView ivPowerGeneration;
    @BindView(R.id.iv_fadians)
    ImageView ivFadians;
    @BindView(R.id.iv_mainss)
    ImageView ivMainss;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.iv_mains)
    ImageView ivMains;
    @BindView(R.id.iv_power_generations)
    ImageView ivPowerGenerations;
    @BindView(R.id.iv_shidian)
    ImageView ivShidian;
    @BindView(R.id.tv_shidianxian)
    TextView tvShidianxian;
    @BindView(R.id.tv_shidian)
    TextView tvShidian;
    @BindView(R.id.iv_contor_shidian)
    ImageView ivContorShidian;
    @BindView(R.id.iv_fadian)
    ImageView ivFadian;
    @BindView(R.id.tv_fadianxian)
    TextView tvFadianxian;
    @BindView(R.id.tv_fadian)
    TextView tvFadian;
    @BindView(R.id.iv_contor_fadian)
    ImageView ivContorFadian;
    @BindView(R.id.tv_xian)
    TextView tvXian;

    @BindView(R.id.includes)
    LinearLayout includes;
    @BindView(R.id.tv_boomshidian)
    TextView tvBoomshidian;
    @BindView(R.id.llout_shidian)
    LinearLayout lloutShidian;
    @BindView(R.id.tv_boomfadian)
    TextView tvBoomfadian;
    @BindView(R.id.llout_fadian)
    LinearLayout lloutFadian;
    @BindView(R.id.tv_boomkaiguan)
    TextView tvBoomkaiguan;
    @BindView(R.id.tv_boomkongzhiqi)
    TextView tvBoomkongzhiqi;
    private int refreshInterval = 3 * 1000;

    private Runinifoledinfo ledInfo;
    private Runinifobean runIniInfo;
    RunningData runningData;
    /**
     * Selects the layout block in showModuleView and stays 0 when the argument is absent or empty.
     */
    private int moduleType=0;
    private String statusFlag = "false";
    /**
     * Only setUserVisibleHint changes this; while it is false onResult draws nothing, so a page
     * never made visible keeps its layout defaults.
     */
    private boolean userVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root is not attached here; the fragment manager adds it
        // after this returns.
        View root = inflater.inflate(R.layout.fragment_state, null);
        unbinder = ButterKnife.bind(this, root);
        // getArguments() must be non-null, and a present value must be a String of digits: another
        // type fails the cast and non-numeric text throws NumberFormatException.
        if (getArguments().get("moduleType")!=null && !"".equals(getArguments().get("moduleType"))){
            moduleType = Integer.parseInt((String) getArguments().get("moduleType"));
        }
        // All four control icons are hidden first and showModuleView never shows them again, so
        // they stay gone for every module type.
        hideControlIcons();
        showModuleView(moduleType);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views exist by now, but the first draw happens here only if setUserVisibleHint(true)
        // came earlier.
        dispatchGensetData();
    }

    private void dispatchGensetData() {
        // A hint can arrive while the fragment is detached; with no activity there is nothing to
        // ask for data.
        if(getActivity() == null) {
            return;
        }
        // A host that does not implement GensetDataHolder supplies nothing here, and data then
        // arrives only through direct onResult calls.
        if(getActivity() instanceof GensetDataHolder) {
            onResult(((GensetDataHolder)getActivity()).getGensetData());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before dispatching so onResult sees the new value; with false the dispatch still
        // reaches onResult but stops at its visibility check.
        this.userVisible = isVisibleToUser;
        dispatchGensetData();
    }

    private void hideControlIcons(){
        ivContorFadians.setVisibility(View.GONE);
        ivContorShidians.setVisibility(View.GONE);
        ivContorShidian.setVisibility(View.GONE);
        ivContorFadian.setVisibility(View.GONE);
    }

    /**
     * Cases 0, 3 and 4 show the includes block, and cases 1, 2 and 5 show the include block; 4 and
     * 5 also swap in the bus drawable. Any other value shows neither block and leaves the layout's
     * own visibility.
     */
    private void showModuleView(int moduleType){
        switch (moduleType){
        case  0:
            includes.setVisibility(View.VISIBLE);
            break;
        case  1:
            include.setVisibility(View.VISIBLE);
            ivContorShidians.setVisibility(View.GONE);
            ivContorFadians.setVisibility(View.GONE);
            break;
        case  2:
            include.setVisibility(View.VISIBLE);
            break;
        case  3:
            includes.setVisibility(View.VISIBLE);
            break;
        case  4:
            includes.setVisibility(View.VISIBLE);
            ivPowerGenerations.setImageResource(R.drawable.bus);
            break;
        case  5:
            include.setVisibility(View.VISIBLE);
            ivPowerGeneration.setImageResource(R.drawable.bus);
            ivMainss.setImageResource(R.drawable.bus);
            break;
        default:
            break;
        }
    }
    @Override
    public void onResult(GeneratorData data) {
        // The checks run in order: no data, no current RunningData, views not bound (before
        // onCreateView or after unbind), page not visible; each one returns without touching any
        // view.
        if (data == null) {
            return;
        }
        runningData = data.getNowData();
        if (runningData==null || tvBoomshidian == null) {
            return;
        }
        if(!userVisible) {
            return;
        }


//市电状态
        if (MiscUtils.isValidString(data.getMainsStatus())) {
            // Each status text is replaced only by a valid string, so an invalid value keeps
            // whatever the view showed before.
            tvBoomshidian.setText(data.getMainsStatus());
        }
        if (MiscUtils.isValidString(data.getControllerStatu())) {
            tvBoomkongzhiqi.setText(data.getControllerStatu());
        }
        if (MiscUtils.isValidString(data.getGeneratorStatus())) {
            tvBoomfadian.setText(data.getGeneratorStatus());
        }
        if (MiscUtils.isValidString(data.getSwitchStatus())) {
            tvBoomkaiguan.setText(data.getSwitchStatus());
        }


        //市电状态显示
        if (runningData != null && runningData.getA_43_00() != null) {
            // If A_43_00 is present the image is mainsexist with black lines, and A_43_01 then
            // upgrades it to mainsswithon with yellow lines. Without A_43_00 the image is corner
            // when A_43_01 is set, else conntrooff, and the lines stay black.
            ivShidian.setImageResource(R.drawable.mainsexist);
            tvShidianxian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            tvShidian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            tvXian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            if (runningData != null && runningData.getA_43_01() != null) {
                ivShidian.setImageResource(R.drawable.mainsswithon);
                tvShidianxian.setBackgroundResource(R.color.yellow01);
                tvShidian.setBackgroundResource(R.color.yellow01);
                tvXian.setBackgroundResource(R.color.yellow01);
            }
        } else {
            if (runningData != null && runningData.getA_43_01() != null) {
                // For example, A_43_00 null and A_43_01 set gives the corner image and three black
                // lines.
                ivShidian.setImageResource(R.drawable.corner);
            } else {
                ivShidian.setImageResource(R.drawable.conntrooff);
            }
            tvShidianxian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            tvXian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            tvShidian.setBackgroundResource(com.luck.picture.lib.R.color.black);
        }
        //发电状态显示
        if (runningData != null && runningData.getA_43_02() != null) {
            // Same scheme as the mains branch but driven by A_43_02 and A_43_03 with red instead
            // of yellow; ivFadian and ivFadians always receive the same drawable.
            ivFadian.setImageResource(R.drawable.controlexist);
            ivFadians.setImageResource(R.drawable.controlexist);
            // Resetting tvXian here overwrites the yellow the mains branch may have set.
            tvXian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            tvFadianxian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            tvFadian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            if (runningData != null && runningData.getA_43_03() != null) {
                ivFadian.setImageResource(R.drawable.generon);
                ivFadians.setImageResource(R.drawable.generon);
                tvFadianxian.setBackgroundResource(R.color.red);
                tvXian.setBackgroundResource(R.color.red);
                tvFadian.setBackgroundResource(R.color.red);
            }
        } else {
            tvXian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            tvFadianxian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            tvFadian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            if (runningData != null && runningData.getA_43_03() != null) {
                ivFadian.setImageResource(R.drawable.corner);
                ivFadians.setImageResource(R.drawable.corner);
            } else {
                ivFadian.setImageResource(R.drawable.conntrooff);
                ivFadians.setImageResource(R.drawable.conntrooff);
            }
        }

        // The generator block above resets tvXian to black when A_43_02 is
        // present. This reapplies yellow afterwards. When both sides are on, tvXian ends yellow
        // even though the generator block set it red.
        if (runningData != null && runningData.getA_43_00() != null && runningData.getA_43_01() != null) {
            // With all four flags set the final colours are tvShidian and tvShidianxian yellow,
            // and tvFadian and tvFadianxian red.
            tvXian.setBackgroundResource(R.color.yellow01);
            tvShidianxian.setBackgroundResource(R.color.yellow01);
        }
        if (runningData != null && runningData.getA_43_02() != null && runningData.getA_43_03() != null) {
            tvFadianxian.setBackgroundResource(R.color.red);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; a second call throws, and later onResult calls stop at the
        // tvBoomshidian null check.
        unbinder.unbind();
    }
}
