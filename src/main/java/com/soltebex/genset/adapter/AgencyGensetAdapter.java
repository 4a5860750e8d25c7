/*
 * Specializes the indexed list adapter for AgencyGenset items, naming each item after its
 * generator-set office. The class stays abstract, and both constructors pass their arguments
 * unchanged to the base class.
 */
package com.soltebex.genset.adapter;

import android.content.Context;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.genset.bean.AgencyGenset;

import java.util.List;

public abstract class AgencyGensetAdapter extends BaseIndexListAdapter<AgencyGenset> {



	public AgencyGensetAdapter(ListView listView, int firstVisibleItem, int visibleItemCount) {
		super(listView, firstVisibleItem, visibleItemCount);
	}

	public AgencyGensetAdapter(Context context, List<AgencyGenset> items, SwipeMenuListView listView) {
		super(context, items, listView);
	}

	@Override
	protected String getItemName(AgencyGenset agency) {
		return agency.getGeneratorSetOfficeName();
	}

}
