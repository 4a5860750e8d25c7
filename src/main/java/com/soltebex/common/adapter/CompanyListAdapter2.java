/*
 * Shows two company lists in one ListView, each under a header row that appears only when its list
 * has entries. getCount decides which headers exist and stores that in the header flags and
 * positions, and getView reads those fields, so it depends on getCount having run for the current
 * list sizes; the ListView calls getCount before it asks for rows. getItem works out the same
 * layout on its own and returns the Company for a row, or null for a header. Both lists must be
 * non-null, because every method calls size() on them.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.company.Company;

import java.util.List;

public class CompanyListAdapter2 extends BaseAdapter {
	
	public List<Company> myCompanies = null;
	public List<Company> otherCompanies = null;
	
	public LayoutInflater inflater = null;
	
	/**
	 * Written only by getCount and read by getView; myHeaderPosition stays 0 in every layout.
	 */
	public boolean showMyHeader = false;
	public int myHeaderPosition = 0;
	
	public boolean showOtherHeader = false;
	public int otherHeaderPosition = 0;
	public Context context;

	public CompanyListAdapter2(List<Company> my, List<Company> other, Context context) {
		this.myCompanies = my;
		this.otherCompanies = other;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		if (myCompanies.size() == 0 || otherCompanies.size() == 0) {
			if (myCompanies.size() == 0 && otherCompanies.size() == 0) {
				showOtherHeader = false;
				showMyHeader = false;
				return 0;
				
			} else if (myCompanies.size() == 0) {
				// Only one list has entries, so a single header at position 0 comes before its
				// rows.
				showMyHeader = false;
				showOtherHeader = true;
				return myCompanies.size() + otherCompanies.size() + 1;
				
			} else {
				showOtherHeader = false;
				showMyHeader = true;
				return myCompanies.size() + otherCompanies.size() + 1;
			}
			
		} else {
			showMyHeader = true;
			showOtherHeader = true;
			myHeaderPosition = 0;
			// Example: with 2 own and 3 other companies the other header sits at 3 and the count
			// is 7, laid out as header 0, own rows 1-2, header 3, other rows 4-6.
			otherHeaderPosition = myCompanies.size() + 1;
			return myCompanies.size() + otherCompanies.size() + 2;
		}
	}

	@Override
	public Object getItem(int position) {
		// Header rows carry no company and return null.
		if (myCompanies.size() > 0) {
			if (position == 0) {
				return null;
			}
			if (position <= myCompanies.size()) {
				return myCompanies.get(position - 1);
			}
			// Skips past the own header and rows; in the example of 2 and 3, position 4 becomes 1
			// and maps to otherCompanies.get(0).
			position -= myCompanies.size() + 1;
		}
		if (otherCompanies.size() > 0 && position > 0) {
			return otherCompanies.get(position - 1);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompanyViewHolder holder = null;
		if (convertView == null) {
			holder = new CompanyViewHolder();
			// A row is inflated only when no recycled view is given; the holder in the view's tag
			// keeps the name TextView, so recycled rows skip the lookup.
			convertView = inflater.inflate(R.layout.itemcompany, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (CompanyViewHolder) convertView.getTag();
		}
		holder.nameView.setVisibility(View.VISIBLE);
		if (showMyHeader && showOtherHeader) {
			if (position == otherHeaderPosition) {
				holder.nameView.setText(R.string.other_company);
				holder.nameView.setBackgroundResource(R.color.gray026);
				return convertView;
				
			} else if (position == myHeaderPosition) {
				holder.nameView.setText(R.string.my_company);
				holder.nameView.setBackgroundResource(R.color.gray026);
				return convertView;
				
			} else if (position < otherHeaderPosition) {
				// Own rows start right after the header at 0, so row 1 reads myCompanies.get(0).
				holder.nameView.setText(myCompanies.get(position - 1)
						.getCompanyName());
			} else if (position > otherHeaderPosition) {
				// Rows after the second header: with that header at 3, position 4 reads
				// otherCompanies.get(0).
				holder.nameView
						.setText(otherCompanies.get(
								position - 1 - otherHeaderPosition)
								.getCompanyName());
			} else {
				return convertView;
			}
			// Header rows set a gray background, so company rows reset it to transparent;
			// otherwise a recycled header view would keep the gray.
			holder.nameView.setBackgroundResource(R.color.transparent);
			
		} else if (showMyHeader) {
			if (position == 0) {
				holder.nameView.setText(R.string.my_company);
				holder.nameView.setBackgroundResource(R.color.gray026);
				return convertView;
			} else {
				holder.nameView.setText(myCompanies.get(position - 1)
						.getCompanyName());
			}
			holder.nameView.setBackgroundResource(R.color.transparent);
		} else if (showOtherHeader) {
			if (position == 0) {
				holder.nameView.setText(R.string.other_company);
				holder.nameView.setBackgroundResource(R.color.gray026);
				return convertView;
			} else {
				holder.nameView.setText(otherCompanies.get(position - 1)
						.getCompanyName());
			}
			holder.nameView.setBackgroundResource(R.color.transparent);
		}
		return convertView;
	}

	class CompanyViewHolder {
		public TextView nameView;
	}
}
