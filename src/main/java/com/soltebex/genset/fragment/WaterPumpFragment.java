/*
 * Shows five readings from the current generator data as rounded numbers, each paired with an
 * image whose height or width is set from a second reading. fetchGensetData pulls the data from
 * the hosting activity, if it is a GensetDataHolder, and passes it to onResult; this happens when
 * the activity is created and whenever the page becomes visible. onResult draws only when the
 * views are bound, the page is visible and the activity, as a GensetInfoHolder, has genset info.
 * It then queues one-shot layout listeners that resize the images and fills in the texts and the
 * ratio fields those listeners read.
 */
package com.soltebex.genset.fragment;

import a8.soltebex.com.precommon.callback.Callback;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.bean.GeneratorData;
import com.soltebex.genset.bean.GensetDataHolder;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.bean.GensetInfoHolder;
import com.soltebex.genset.bean.RunningData;

public class WaterPumpFragment extends Fragment implements Callback<GeneratorData> {
    View rootView;

    Context context;
    GensetInfo gensetInfo;
    private String tag = "MainsSupplyFragment";
    public TextView h1TextView, h2TextView, h3TextView, w1TextView, w2TextView;
    public LinearLayout h1Layout, h2Layout, h3Layout;
    public RelativeLayout w1Layout, w2Layout;
    public ImageView h1Image, h2Image, h3Image, w1Image, w2Image;
    /**
     * Divisors for the ratios: heights use 100 and widths 80, so a width ratio of 80 gives 1 −
     * 80/80 = 0 and shrinks its image to zero width.
     */
    float maxHeightValue = 100f;
    float maxWidthValue = 80f;
    /**
     * Written by showRunningData and read by the layout listeners when they fire, so they hold the
     * values from the latest onResult call.
     */
    float h1Ratio = 0f, h2Ratio = 0f, h3Ratio = 0f, w1Ratio = 0f, w2Ratio = 0f;
    /**
     * Starts false, so onResult returns early every time until setUserVisibleHint(true) arrives.
     */
    private boolean userVisible = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_water_pump,container,false);
        bindViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetching here covers a visibility hint that arrived before onCreateView: that earlier
        // onResult found w1TextView null and returned, and now the views are bound.
        fetchGensetData();
    }

    private void fetchGensetData() {
        // A fragment that is not yet attached, or is already detached, has no activity to ask, so
        // nothing is fetched.
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof GensetDataHolder) {
            onResult(((GensetDataHolder) getActivity()).getGensetData());
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The flag is stored before fetching because onResult checks it and would otherwise drop
        // the data on the first visible call.
        userVisible = isVisibleToUser;

        if (isVisibleToUser) {
            fetchGensetData();
        }
    }
    private void bindViews(){
        h1TextView = (TextView) rootView.findViewById(R.id.tv_h1);
        h1Layout = (LinearLayout) rootView.findViewById(R.id.lin_h1);
        h1Image = (ImageView) rootView.findViewById(R.id.img_h1);
        h2TextView = (TextView) rootView.findViewById(R.id.tv_h2);
        h2Layout = (LinearLayout) rootView.findViewById(R.id.lin_h2);
        h2Image = (ImageView) rootView.findViewById(R.id.img_h2);
        h3TextView = (TextView) rootView.findViewById(R.id.tv_h3);
        h3Layout = (LinearLayout) rootView.findViewById(R.id.lin_h3);
        h3Image = (ImageView) rootView.findViewById(R.id.iv_h3);
        w1TextView = (TextView) rootView.findViewById(R.id.tv_w1);
        w1Layout = (RelativeLayout) rootView.findViewById(R.id.rl_w1);
        w1Image = (ImageView) rootView.findViewById(R.id.img_w1);
        w2TextView = (TextView) rootView.findViewById(R.id.tv_w2);
        w2Layout = (RelativeLayout) rootView.findViewById(R.id.rl_w2);
        w2Image = (ImageView) rootView.findViewById(R.id.img_w2);
    }
    /**
     * The listener waits for the next layout pass because the container has no measured height
     * before then. It gives the image the share of that height left after the ratio: h1Ratio 0.5
     * in a 400 px layout gives 400 × (1 − 0.5/100) = 398 px.
     */
    private void adjustH1Height(){
        h1Image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                double layoutHeight = h1Layout.getHeight();
                // The cast requires h1Image's direct parent to be a LinearLayout; any other parent
                // makes it throw ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) h1Image.getLayoutParams();
                int imageHeight = (int) (layoutHeight * (1 - h1Ratio / maxHeightValue));
                if (params.height != imageHeight) { // an unchanged size asks for no new layout, else it never settles
                    params.height = imageHeight;
                    h1Image.setLayoutParams(params);
                }
                // Removed after one run, so each onResult adds exactly one resize; if left in
                // place, it would run on every later layout pass and repeated updates would pile
                // up listeners.
                h1Image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }
    private void adjustH2Height() {
        h2Image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                double layoutHeight = h2Layout.getHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) h2Image.getLayoutParams();
                int imageHeight = (int) (layoutHeight * (1 - h2Ratio / maxHeightValue));
                if (params.height != imageHeight) {
                    params.height = imageHeight;
                    h2Image.setLayoutParams(params);
                }
                h2Image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void adjustH3Height() {
        h1Image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                double layoutHeight = h3Layout.getHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) h3Image.getLayoutParams();
                int imageHeight = (int) (layoutHeight * (1 - h3Ratio / maxHeightValue));
                if (params.height != imageHeight) {
                    params.height = imageHeight;
                    h3Image.setLayoutParams(params);
                }
                h1Image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Horizontal counterpart: the image width becomes the share of w1Layout's width left after
     * w1Ratio out of 80, so a ratio of 20 in a 400 px layout gives 400 × (1 − 20/80) = 300 px.
     */
    private void adjustW1Width() {
        w1Image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                double layoutWidth = w1Layout.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) w1Image.getLayoutParams();
                // The int cast truncates, so a computed 299.9 becomes 299.
                int imageWidth = (int) (layoutWidth * (1 - w1Ratio / maxWidthValue));
                if (params.width != imageWidth) {
                    params.width = imageWidth;
                    w1Image.setLayoutParams(params);
                }
                w1Image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void adjustW2Width() {
        w2Image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                double layoutWidth = w2Layout.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) w2Image.getLayoutParams();
                int imageWidth = (int) (layoutWidth * (1 - w2Ratio / maxWidthValue));
                if (params.width != imageWidth) {
                    params.width = imageWidth;
                    w2Image.setLayoutParams(params);
                }
                w2Image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * For each of the five displays, a primary reading sets the text and a secondary reading sets
     * the ratio. If the primary is missing or invalid, both fall back to 0 and the secondary is
     * not read.
     */
    private void showRunningData(GeneratorData data) {
        RunningData currentData = data.getNowData();

        if (currentData != null && currentData.getR_003() != null && MiscUtils.isValidString(currentData.getR_003().getValue())) {
            String pneumaticPressure=currentData.getR_041() != null ? currentData.getR_041().getValue() : null;
            // An invalid secondary reading counts as 0, and with a ratio of 0 the listener's
            // factor is 1, so the image keeps the full container size.
            float pressure=MiscUtils.isValidString(pneumaticPressure) ? Float.valueOf(pneumaticPressure) : 0f;
            // Height ratios are the reading divided by 100 and then divided again by
            // maxHeightValue in the listener, so a reading of 50 becomes 0.5 and removes 0.5
            // percent of the height.
            h1Ratio=pressure/100;
            // Adding 0.5 before the int cast rounds half up for positive values, so "12.6" shows
            // 13 and "12.4" shows 12.
            h1TextView.setText(((int) (0.5 + Double.parseDouble(currentData.getR_003().getValue()))) + "");
        } else {
            h1Ratio = 0;
            h1TextView.setText("0");
        }

        if (currentData != null && currentData.getR_004() != null && MiscUtils.isValidString(currentData.getR_004().getValue())) {
            String pneumaticPressure=currentData.getR_042() != null ? currentData.getR_042().getValue() : null;
            float pressure=MiscUtils.isValidString(pneumaticPressure) ? Float.valueOf(pneumaticPressure) : 0f;
            h2Ratio=pressure/100;
            h2TextView.setText(((int) (0.5 + Double.parseDouble(currentData.getR_004().getValue()))) + "");
        } else {
            h2Ratio = 0;
            h2TextView.setText("0");
        }

        if (currentData != null && currentData.getR_005() != null && MiscUtils.isValidString(currentData.getR_005().getValue())) {
            String pneumaticPressure=currentData.getR_043() != null ? currentData.getR_043().getValue() : null;
            float pressure=MiscUtils.isValidString(pneumaticPressure) ? Float.valueOf(pneumaticPressure) : 0f;
            h3Ratio=pressure/100;
            h3TextView.setText(((int) (0.5 + Double.parseDouble(currentData.getR_005().getValue()))) + "");
        } else {
            h3Ratio = 0;
            h3TextView.setText("0");
        }
        if (currentData != null && currentData.getR_000() != null && MiscUtils.isValidString(currentData.getR_000().getValue())) {
            String pneumaticPressure=currentData.getR_038() != null ? currentData.getR_038().getValue() : null;
            float pressure=MiscUtils.isValidString(pneumaticPressure) ? Float.valueOf(pneumaticPressure) : 0f;
            // Width ratios keep the raw reading, with no division by 100, and are scaled only by
            // maxWidthValue in the listener.
            w1Ratio=pressure;
            w1TextView.setText(((int) (0.5 + Double.parseDouble(currentData.getR_000().getValue()))) + "");
        } else {
            w1Ratio = 0;
            w1TextView.setText("0");
        }

        if (currentData != null && currentData.getR_001() != null && MiscUtils.isValidString(currentData.getR_001().getValue())) {
            String pneumaticPressure=currentData.getR_039() != null ? currentData.getR_039().getValue() : null;
            float pressure=MiscUtils.isValidString(pneumaticPressure) ? Float.valueOf(pneumaticPressure) : 0f;
            w2Ratio=pressure;
            w2TextView.setText(((int) (0.5 + Double.parseDouble(currentData.getR_001().getValue()))) + "");
        } else {
            w2Ratio = 0;
            w2TextView.setText("0");
        }
    }
    @Override
    public void onResult(GeneratorData data) {
        // A null w1TextView means bindViews has not run yet, which happens when a visibility hint
        // arrives before onCreateView.
        if (data == null || w1TextView == null){

            return;
        }

        if (!userVisible) {
            return;
        }

        // Drawing also needs the activity's genset info; without it the listeners are not queued
        // and the texts stay as they were.
        if (getActivity() instanceof GensetInfoHolder && ((GensetInfoHolder) getActivity()).getGensetInfo() != null) {
            gensetInfo = ((GensetInfoHolder)getActivity()).getGensetInfo();
            // The listeners are queued before the ratios are set. This still works because they
            // read the ratio fields only when the next layout pass runs, after this method and its
            // setText calls have finished.
            adjustH1Height();
            adjustH2Height();
            adjustH3Height();
            adjustW1Width();
            adjustW2Width();
            showRunningData(data);
        }
    }
}
