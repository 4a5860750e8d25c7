/*
 * Builds the sub-order track list's filter screen by handing FilterViewFragment a
 * SubOrderFilterBtnFragment for the filter buttons, a SearchOrderFragment built from two string
 * resources, and a SubOrderBriefListFragment for results.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.v4.app.FragmentManager;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.FilterView;

public class SubOrderTrackListFilterFragment extends FilterViewFragment {

  public static SubOrderTrackListFilterFragment newInstance() {
    return new SubOrderTrackListFilterFragment();
  }

  @Override
  public FilterView.BtnFilterFragment getBtnFilterFragment() {
    return SubOrderFilterBtnFragment.newInstance();
  }

  @Override
  public FilterView.SearchFragment createSearchFragment() {
    return SearchOrderFragment.newInstance(getString(R.string.please_input_content), getString(R.string.sub_order_search_text));
  }

  @Override
  public FilterView.ResultFragment createResultFragment() {
    return SubOrderBriefListFragment.newInstance(-1, "");
  }

  @Override
  public FragmentManager createFragmentManager() {
    // Child fragment manager, so the nested fragments follow this fragment's lifecycle.
    return getChildFragmentManager();
  }
}
