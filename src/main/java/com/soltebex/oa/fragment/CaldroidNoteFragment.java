/*
 * Makes the Caldroid calendar draw each month's grid with DiaryCalendarAdapter, built for that
 * month and year with the fragment's caldroid data and extraData.
 */
package com.soltebex.oa.fragment;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.soltebex.oa.adapter.DiaryCalendarAdapter;

public class CaldroidNoteFragment extends CaldroidFragment {

    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new DiaryCalendarAdapter(getActivity(), month, year,
                getCaldroidData(), extraData);
    }
}
