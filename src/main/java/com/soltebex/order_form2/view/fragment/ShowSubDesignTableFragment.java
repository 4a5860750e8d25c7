/*
 * Shows SubDesign items as a table, with an optional price display chosen at creation.
 * onActivityCreated builds a BomTableAdapter over the fragment's own list and refreshes it once.
 * setSubDesigns replaces the list contents in place and asks the adapter to refresh if it already
 * exists. The list can therefore be filled before or after the view is set up.
 */
package com.soltebex.order_form2.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.tabview.TableView;
import com.soltebex.order_form2.adapter.BomTableAdapter;
import com.soltebex.order_form2.bean.SubDesign;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShowSubDesignTableFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShowSubDesignTableFragment extends Fragment {
  public static final String ARG_SHOW_PRICE = "show_price";
  Unbinder unbinder;
  @BindView(R.id.tab) TableView tab;
  
  private BomTableAdapter tableAdapter;
  /**
   * Read from the arguments in onCreate and passed to the adapter; it defaults to false when there
   * are no arguments.
   */
  private boolean showPrice;
  private int subOrderId = 0;
  private int designId = 0;
  /**
   * The adapter keeps this same list object, so updates clear and refill it rather than replace
   * it.
   */
  private List<SubDesign> subDesigns = new ArrayList<>();

  public static ShowSubDesignTableFragment newInstance(int subOrderId, int designId, boolean showPrice) {
    ShowSubDesignTableFragment fragment = new ShowSubDesignTableFragment();
    Bundle args = new Bundle();
    args.putInt("sub_order_id", subOrderId);
    args.putInt("design_id", designId);
    args.putBoolean(ARG_SHOW_PRICE, showPrice);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      subOrderId = getArguments().getInt("sub_order_id");
      designId = getArguments().getInt("design_id");
      showPrice = getArguments().getBoolean(ARG_SHOW_PRICE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_show_tab_sub_design, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupTable();
  }

  /**
   * A null argument results in an empty table after the next refresh.
   */
  public void setSubDesigns(List<SubDesign> designs) {
    subDesigns.clear();
    if(designs != null) {
      subDesigns.addAll(designs);
    }
    if(tableAdapter != null) {
      // The table redraws through refresh(), which here plays the role of notifyDataSetChanged in
      // the list-based fragments.
      tableAdapter.refresh();
    }
  }

  private void setupTable() {
    tableAdapter = new BomTableAdapter(tab, subDesigns, getContext(), showPrice);
    tab.setAdapter(tableAdapter);
    // The initial refresh shows any designs that were set before the adapter existed.
    tableAdapter.refresh();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
