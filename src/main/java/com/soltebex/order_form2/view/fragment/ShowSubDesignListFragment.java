/*
 * Shows a list of SubDesign items in a ListView. An adapter is built in onActivityCreated over a
 * list owned by the fragment. setSubDesigns replaces that list's contents in place and notifies
 * the adapter if it already exists. Designs set before the view is ready are therefore shown once
 * the adapter is created.
 */
package com.soltebex.order_form2.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.adapter.SubDesignListAdapter;
import com.soltebex.order_form2.bean.SubDesign;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShowSubDesignListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShowSubDesignListFragment extends Fragment {


  Unbinder unbinder;
  @BindView(R.id.lv_sub_design) ListView lvSubDesign;

  private SubDesignListAdapter listAdapter;
  /**
   * Both ids default to 0 when no arguments are supplied.
   */
  private int subOrderId = 0;
  private int designId = 0;
  /**
   * The adapter holds this same list object, so it is only cleared and refilled, never reassigned.
   */
  private List<SubDesign> subDesigns = new ArrayList<>();

  public static ShowSubDesignListFragment newInstance(int subOrderId, int designId) {
    ShowSubDesignListFragment fragment = new ShowSubDesignListFragment();
    Bundle args = new Bundle();
    args.putInt("sub_order_id", subOrderId);
    args.putInt("design_id", designId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      subOrderId = getArguments().getInt("sub_order_id");
      designId = getArguments().getInt("design_id");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_show_sub_design2, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupListAdapter();
  }


  /**
   * A null argument leaves the list empty rather than keeping the old items.
   */
  public void setSubDesigns(List<SubDesign> designs) {
    subDesigns.clear();
    if(designs != null) {
      subDesigns.addAll(designs);
    }
    // Before onActivityCreated there is no adapter; the refilled list is picked up when
    // setupListAdapter builds one.
    if(listAdapter != null) {
      listAdapter.notifyDataSetChanged();
    }
  }

  private void setupListAdapter() {
    listAdapter = new SubDesignListAdapter(subDesigns, getContext());
    lvSubDesign.setAdapter(listAdapter);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

}
