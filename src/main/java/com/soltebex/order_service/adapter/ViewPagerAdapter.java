/*
 * setProvinces fills the first list with the names of the first level and resets to a single page.
 * Picking a row there remembers that entry, fills the second list from its sub-names, adds a
 * second page and moves to it. Picking a row on the second page reports the remembered name and
 * the picked name to the listener. The two row adapters live as long as this pager adapter, while
 * the page views are rebuilt each time the data changes.
 */
package com.soltebex.order_service.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.order_service.bean.Item;
import com.soltebex.order_service.bean.Province;

import java.util.ArrayList;

/**
 * Pages of the two-level picker: page 0 lists the provinces (first level), page 1 the cities of
 * the province picked there. Picking a city reports both names.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private static final String PROMPT = "请选择";
    private final Activity activity;
    private final ViewPager viewPager;
    private ArrayList<Province> provinces = new ArrayList<>();
    private final ArrayList<Item> provinceItems = new ArrayList<>();
    private final ArrayList<Item> cityItems = new ArrayList<>();
    private final AddressAdapter provinceAdapter;
    private final AddressAdapter cityAdapter;
    /**
     * Null means nothing is picked on the first page yet, so the pager shows only that page.
     */
    private Province picked;
    private OnAddressPickedListener listener;

    public ViewPagerAdapter(Activity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
        provinceAdapter = new AddressAdapter(activity, provinceItems);
        cityAdapter = new AddressAdapter(activity, cityItems);
        provinceAdapter.setOnAddressSelectedListener((name, position) -> {
            // The position indexes provinces directly, because provinceItems is built from
            // provinces in the same order in setProvinces.
            picked = provinces.get(position);
            cityItems.clear();
            // A province whose city list is null gets an empty second page rather than a crash.
            if (picked.city != null) {
                for (String city : picked.city) {
                    cityItems.add(new Item(city));
                }
            }
            cityAdapter.notifyDataSetChanged();
            // Because getItemPosition returns POSITION_NONE, this call rebuilds both pages; the
            // count goes from 1 to 2, so the second page exists before the move below.
            notifyDataSetChanged();
            viewPager.setCurrentItem(1);
        });
        cityAdapter.setOnAddressSelectedListener((name, position) -> {
            if (listener != null) listener.onAddressPicked(picked.name, name);
        });
    }

    public void setProvinces(ArrayList<Province> provinces) {
        // A null list is turned into an empty one, leaving a single page with no rows.
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
        provinceItems.clear();
        for (Province province : this.provinces) {
            provinceItems.add(new Item(province.name));
        }
        picked = null;
        cityItems.clear();
        provinceAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Example: before any pick, getCount is 1; after picking the third province it is 2 until
        // setProvinces runs again and resets picked.
        return picked == null ? 1 : 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page 0 shows the picked name once there is one and the prompt before that; page 1 always
        // shows the prompt.
        return position == 0 && picked != null ? picked.name : PROMPT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(position == 0 ? provinceAdapter : cityAdapter);
        container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on each notifyDataSetChanged,
        // which is how titles and the page count refresh.
        return POSITION_NONE;
    }

    public interface OnAddressPickedListener {
        void onAddressPicked(String province, String city);
    }
}
