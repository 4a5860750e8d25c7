/*
 * Binds maintenance-history records to list rows and sends row taps to a screen chosen by record
 * type. getView reuses a holder stored as the row view's tag, fills in the date, content, status
 * and type name, and picks a number label by type. The click handler opens a detail screen for
 * types 0 to 2, an inspection screen for type 4 and a repair screen for type 5. Type 3 and any
 * other value do nothing. Types 4 and 5 both need an inspection card and show an error toast when
 * it is missing.
 */
package com.soltebex.genset.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import a8.soltebex.com.precommon.util.DateUtils;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.InspectionOptionActivity;
import com.soltebex.after_sale.activity.zings.ShowRepairContentActivity;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.activity.Maintcontent;
import com.soltebex.genset.bean.Thistory;

import java.util.List;

public class MaintenanceHistoryAdapter extends BaseListAdapter<Thistory> {

	public MaintenanceHistoryAdapter(Context context, List<Thistory> items) {
		super(items, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MaintenanceViewHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.whdtory_itim, null);
			holder = new MaintenanceViewHolder();
			holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.wh_story);
			holder.dateView = (TextView) convertView.findViewById(R.id.whdtroy_LastDate);
			holder.maintContentView = (TextView) convertView.findViewById(R.id.whdtroy_MaintenanceContent);
			holder.stateView = (TextView) convertView.findViewById(R.id.whdtroy_State);
			holder.operatorView = (TextView) convertView.findViewById(R.id.whdtroy_Operator);
			holder.numberView = (TextView) convertView.findViewById(R.id.tv_content);
			holder.typeNameView = (TextView) convertView.findViewById(R.id.tv_type_name);
			// Saves the label's text as first inflated, so rows of other types can restore it
			// after a recycled view showed an inspection or repair label.
			holder.numberText = holder.numberView.getText();
			convertView.setTag(holder);
		} else {
			holder = (MaintenanceViewHolder) convertView.getTag();
		}
		
		final Thistory maintenanceHistory = getItem(position);
		String s = maintenanceHistory.getDate();
		
		// The date is shown only if it contains at least one ASCII digit. For example, "x" yields
		// "" and a blank date, while any string with a digit is passed whole to
		// DateUtils.normalizeToDate.
		String t = s == null ? "" : extractDigits(s);
		if("".equals(t) || t == null || "null".equals(t)) {
			holder.dateView.setText("");
		} else {
			holder.dateView.setText(DateUtils.normalizeToDate(maintenanceHistory.getDate()));
		}
		holder.maintContentView.setText(maintenanceHistory.getContents());
		// Status and type name fall back to empty text, so a recycled row never keeps the previous
		// record's values.
		if(MiscUtils.isValidString(maintenanceHistory.getStatusName())) {
			holder.stateView.setText(maintenanceHistory.getStatusName());
		} else {
			holder.stateView.setText("");
		}
		if(MiscUtils.isValidString(maintenanceHistory.getTypeName())) {
			holder.typeNameView.setText(maintenanceHistory.getTypeName());
		} else {
			holder.typeNameView.setText("");
		}
		switch (maintenanceHistory.getType()) {
			case 4: // inspection
				holder.numberView.setText(R.string.inspection_number_1);
				break;

			case 5: // repair
				holder.numberView.setText(R.string.repair_number_1);
				break;

			default:
				holder.numberView.setText(holder.numberText);
				break;
		}

		// A new listener is set on every bind, replacing the one left by the row view's previous
		// record.
		holder.containerLayout.setOnClickListener(v -> {
			Intent intent;
			switch (maintenanceHistory.getType()) {
				case 0:
				case 1:
				case 2:
					intent = new Intent(context, Maintcontent.class);
					intent.putExtra("thistory", maintenanceHistory);
					context.startActivity(intent);
					break;

				case 3:
					break;

				case 4: // inspection
					// This branch and the repair branch both return right after the toast, so no
					// activity starts without an inspection card.
					if(maintenanceHistory.getInspectionCard() == null) {
						Toast.makeText(context, R.string.content_error, Toast.LENGTH_SHORT).show();
						return;
					}
					intent = new Intent(context, InspectionOptionActivity.class);
					intent.putExtra("data", maintenanceHistory.getInspectionCard());
					intent.putExtra("genset_id", maintenanceHistory.getGeneratorSetID());
					intent.putExtra("gensetName", maintenanceHistory.getGeneratorSetName());
					intent.putExtra("approve", false);
					intent.putExtra("is_maintenance", true);
					// Numeric ids are sent as strings by joining them to an empty string.
					intent.putExtra("maintenance_record_id", "" + maintenanceHistory.getID());
					context.startActivity(intent);
					break;

				case 5: // repair
					if(maintenanceHistory.getInspectionCard() == null) {
						Toast.makeText(context, R.string.content_error, Toast.LENGTH_SHORT).show();
						return;
					}
					intent = new Intent(context, ShowRepairContentActivity.class);
					// The repair screen receives the inspection card's id, not the record's own
					// id; the record's id is sent separately as maintenance_record_id.
					intent.putExtra("id", "" + maintenanceHistory.getInspectionCard().getInspectionCardId());
					intent.putExtra("genset_name", maintenanceHistory.getGeneratorSetName());
					intent.putExtra("approve", false);
					intent.putExtra("maintenance_record_id", "" + maintenanceHistory.getID());
					context.startActivity(intent);
					break;
			}
		});
		
		return convertView;
	}

	/**
	 * Keeps only the characters '0' to '9' (0x30 to 0x39), in their original order. For example,
	 * "a1b2" gives "12", and a string with no digits gives "".
	 */
	private String extractDigits(String s) {
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < s.length(); i ++) {
			if(s.charAt(i) >= 0x30 && s.charAt(i) <= 0x39) {
				sb.append(s.charAt(i));
			}
		}
		return sb.toString();
	}
	
	/**
	 * Holds the child views of one row and the number label's original text, and is stored as the
	 * row view's tag.
	 */
	static class MaintenanceViewHolder {
		public TextView dateView;
		public TextView maintContentView;
		public TextView stateView;
		public TextView operatorView;
		public LinearLayout containerLayout;
		public TextView numberView;
		public TextView typeNameView;
		public CharSequence numberText;
	}

}
