/*
 * Shows an editable list whose rows each wrap a caller-supplied layout with a numbered label, an
 * optional hint and a delete button, with an add button below. Label texts come from styled
 * attributes at construction, and the view stays hidden until setData runs. setData builds the
 * adapter that renders the rows and wires the add and delete actions. Adding creates a new element
 * by reflection and appends it; deleting asks for confirmation, notifies the delete listener, then
 * removes the row. The text setters and getDatas only reach the rows through the adapter that
 * setData creates.
 */
package com.soltebex.common.view;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.StyleableIds;
import com.soltebex.common.adapter.AbstractListAdapter;
import com.soltebex.common.adapter.base.BaseListAdapter;

import java.util.List;

public class CUDListView extends LinearLayout {
	/**
	 * Each may be null when its attribute is absent; getView then falls back to string resources
	 * for the two button texts and hides the hint.
	 */
	private String btnText, itemHint,rightText;
	/**
	 * 序号
	 */
	private String title="序号";
	private Context context;
	private LayoutInflater inflater;

	MylistView listView;
	TextView addTextView;
	/**
	 * Null until setData runs; refreshAdapter checks for that, but getDatas uses it directly.
	 */
	private AbstractListAdapter adapter;
	private Activity activity;

	public interface ItemBinder<T> {
		void bindItem(int pos, View itemView, List<T> items);
	}

	public interface OnItemDeleteListener<T> {
		void onItemDeleted(int pos, T item);
	}

	public interface OnItemAddListener<T>{
		void onItemAdded(T item,int pos);
	}
	public CUDListView(Context context) {
		this(context, null);
	}

	public CUDListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CUDListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs, defStyle);
	}

	private void initAttributes(AttributeSet attrs, int defStyle) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.Styleables.CUDListView,
				defStyle, 0);
		btnText = typedArray.getString(0);
		itemHint = typedArray.getString(1);
		rightText = typedArray.getString(2);
		// This can replace the "序号" default with null; getView treats null or empty as "序号".
		title = typedArray.getString(3);
		typedArray.recycle();
		setOrientation(VERTICAL);
		context = getContext();
		inflater = LayoutInflater.from(context);
		LinearLayout cud_content = (LinearLayout) inflater.inflate(R.layout.cud_content, null);
		listView = cud_content.findViewById(R.id.lv_cud);
		addTextView = cud_content.findViewById(R.id.tv_add);
		addView(cud_content);
		setVisibility(GONE);
	}

	public void setAddText(String text) {
		addTextView.setText(text);
	}

	public void setTextVisible(int visible){
		addTextView.setVisibility(visible);
	}

	public <T> void setData(final List<T> datas, Class<T> clazz, final int itemLayout, Activity context, final ItemBinder binder, OnItemDeleteListener listener) {
		setData(datas,clazz,itemLayout,context,binder,listener,null);
	}

	/**
	 * 通过数据列表、item布局等初始化view
	 */
	public <T> void setData(final List<T> datas, Class<T> clazz, final int itemLayout, Activity context, final ItemBinder binder, OnItemDeleteListener listener, OnItemAddListener<T> addItemListener) {
		setVisibility(VISIBLE);
		this.activity=context;
		adapter = new AbstractListAdapter<T>(datas, this.context) {

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {

				// Each call inflates a fresh row and ignores convertView, so the binder always
				// gets a new item view.
				final LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.item_del, null);

				LinearLayout ll_item_content = (LinearLayout) itemView.findViewById(R.id.ll_item_content);
				View contentView = inflater.inflate(itemLayout, null);
				ll_item_content.addView(contentView);
				final TextView tv_number = (TextView) itemView.findViewById(R.id.tv_number);
				final TextView tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
				TextView tv_item_hint = (TextView) itemView.findViewById(R.id.tv_item_hint);
				// While only one element remains its delete button is hidden, so the rows can
				// never empty the list; with two elements both rows show it.
				if (getItems().size() > 1) {
					tv_delete.setVisibility(VISIBLE);
				} else {
					tv_delete.setVisibility(GONE);
				}
				// The label is the title plus the one-based position: title "A" at position 0
				// gives "A(1)", and a null title gives "序号(1)".
				tv_number.setText((TextUtils.isEmpty(title)?"序号":title+"") + "(" + (position + 1) + ")");
				if (TextUtils.isEmpty(rightText)){
					tv_delete.setText(R.string.delete);
				}else {
					tv_delete.setText(rightText);
				}
				if (TextUtils.isEmpty(itemHint)){
					tv_item_hint.setVisibility(GONE);
				}else {
					tv_item_hint.setVisibility(VISIBLE);
					tv_item_hint.setText(itemHint);
				}
				// The add button text is reapplied on every row render, so setBtnText shows only
				// after the list redraws.
				if (TextUtils.isEmpty(btnText)){
					addTextView.setText(R.string.add_a_content);
				}else {
					addTextView.setText(btnText);
				}
				// The binder is skipped for null elements, and it receives the whole list rather
				// than only the row's element.
				if (binder != null && getItems().get(position) != null) {
					binder.bindItem(position, itemView, getItems());
				}

				// The element is looked up when the button is clicked, using the position from
				// when the row was rendered.
				tv_delete.setOnClickListener(v -> {
					showDeleteDialog(tv_number,listener,getItems().get(position),position);
				});
				return itemView;
			}
		};
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// createInstance has already appended the new element, so datas.size()-1 is its index: two
		// elements grow to three and pos is 2.
		addTextView.setOnClickListener(v -> {
			T instance = createInstance(datas, clazz);
			if(addItemListener!=null){
				addItemListener.onItemAdded(instance,datas.size()-1);
			}
			adapter.notifyDataSetChanged();
		});
	}

	/**
	 * 展示删除弹出框
	 */
	protected <T> void showDeleteDialog(TextView tv_number, OnItemDeleteListener listener, T item, int position) {
		// The message ends with the row's label, such as "A(2)". The listener runs before the
		// removal, so the element is still in the list when it is notified.
		new AlertDialog.Builder(activity).setMessage(getContext().getString(R.string.sure_delete) + tv_number.getText())
				.setNegativeButton(R.string.cancel, (dialog, which) -> {}).setPositiveButton(R.string.ok, (dialog, which) -> {
					if (listener != null) {
						listener.onItemDeleted(position,item);
					}
					getDatas().remove(position);
					adapter.notifyDataSetChanged();
				}).create().show();

	}

	/**
	 * 反射创建类对象
	 */
	private <T> T createInstance(List<T> datas, Class<T> clazz) {
		T instance = null;
		try {
			// This needs an accessible no-argument constructor on clazz; on any of the three
			// reflection failures the stack trace is printed, nothing is appended and null is
			// returned.
			instance = (T) Class.forName(clazz.getName()).newInstance();
			datas.add(instance);
		} catch (ClassNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (InstantiationException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (IllegalAccessException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return instance;
	}

	public MylistView getLvCud() {
		return listView;
	}

	public void setLvCud(MylistView lvCud) {
		this.listView = lvCud;
	}


	public TextView getTvAdd() {
		return addTextView;
	}

	public void setTvAdd(TextView tvAdd) {
		this.addTextView = tvAdd;
	}

	public String getRightText() {
		return rightText;
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
		refreshAdapter();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		refreshAdapter();
	}

	public String getBtnText() {
		return btnText;
	}

	public void setBtnText(String btnText) {
		this.btnText = btnText;
        refreshAdapter();
	}

	/**
	 * The text setters call this; before setData there is no adapter, so the new value is only
	 * stored until the first render.
	 */
	protected void refreshAdapter() {
		if (adapter!=null) {
			adapter.notifyDataSetChanged();
		}
	}

	public String getItemHint() {
		return itemHint;
	}

	public void setItemHint(String itemHint) {
		this.itemHint = itemHint;
		refreshAdapter();
	}

	public <T> List<T> getDatas() {
		// The cast is unchecked, and a call before setData throws NullPointerException because
		// adapter is still null.
		return (List<T>) adapter.getItems();
	}

	public BaseListAdapter getAdapter() {
		return adapter;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
