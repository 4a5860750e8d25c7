/*
 * Shows a non-cancelable dialog at the bottom of the screen, where a ViewPager with tabs lets the
 * user pick a province and city. The constructor builds the views and the adapter, setProvinces
 * hands data to that adapter, and a pick reported by the adapter is passed to the
 * OnCitySelectedListener before the dialog closes itself.
 */
package com.soltebex.order_service.picker;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_service.adapter.ViewPagerAdapter;
import com.soltebex.order_service.bean.Province;
import com.soltebex.order_service.widget.SlidingTabLayout;

import java.util.ArrayList;

public class AddressDialog extends Dialog {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ImageView closeButton;

    private ViewPagerAdapter pagerAdapter;
    protected Activity activity;
    private OnCitySelectedListener listener;

    public AddressDialog(Activity activity) {
        this(activity, R.style.customerDialog);
    }

    /**
     * initView runs here, so the views and pagerAdapter already exist before setProvinces or any
     * other setter can be called.
     */
    public AddressDialog(Activity activity, int themId) {
        super(activity, themId);
        this.activity = activity;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_choose_address);

        viewPager = (ViewPager) findViewById(R.id.vp_address);
        tabLayout = (SlidingTabLayout) findViewById(R.id.st_city);
        closeButton = (ImageView) findViewById(R.id.iv_close);

        closeButton.setOnClickListener((View v) -> dismiss());

        pagerAdapter = new ViewPagerAdapter(activity, viewPager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive instead of destroying them
        // during swipes.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setViewPager(viewPager);

        pagerAdapter.setOnAddressPickedListener(new ViewPagerAdapter.OnAddressPickedListener() {
            @Override
            public void onAddressPicked(String province, String city) {
                if (listener != null) listener.onCitySelected(province, city);
                // Dismissal is posted on the pager with a 100 millisecond delay, so it runs after
                // the listener call and after the current callback has returned.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 100);
            }
        });

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Height is 56% of the screen height, cut to a whole number by the cast. On a display
            // 1920 pixels tall that is 1075.2, which gives 1075. The width spans the full screen.
            lp.height = (int) (getScreenHeight() * 0.56);
            lp.width = getScreenWidth();
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        }
        // The back key and taps outside do not close the dialog. Only the close button or a
        // completed pick dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setProvinces(ArrayList<Province> provinces) {
        pagerAdapter.setProvinces(provinces);
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    public int getScreenWidth(){
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int  getScreenHeight(){
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public interface OnCitySelectedListener {
        void onCitySelected(String provinceName, String cityName);
    }
}
