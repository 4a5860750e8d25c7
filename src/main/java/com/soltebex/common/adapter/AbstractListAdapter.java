package com.soltebex.common.adapter;

import android.content.Context;

import com.soltebex.common.adapter.base.BaseListAdapter;

import java.util.List;

/**
 * Keeps the raw list type, so subclasses cast items themselves.
 */
public abstract class AbstractListAdapter extends BaseListAdapter {

	public AbstractListAdapter(List list,Context context){
		super(list,context);
	}
}
