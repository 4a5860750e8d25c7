/*
 * Abstract list adapter that adds nothing of its own and only passes its item list and context up
 * to BaseListAdapter.
 */
package com.soltebex.common.adapter;

import android.content.Context;

import com.soltebex.common.adapter.base.BaseListAdapter;

import java.util.List;

public abstract class AbstractListAdapter<T> extends BaseListAdapter<T> {

	public AbstractListAdapter(List<T> list,Context context){
		super(list,context);
	}
}
