/*
 * Lists sign-in records page by page, filtered by a date range chosen in a DateSelectView.
 * onCreateView binds the views and resets the date parameters, and onActivityCreated sets up the
 * list, starts a refresh and installs the listeners. Refresh, load-more and a new date range all
 * end in loadSignList. It fetches the page held in the shared page field with the current params
 * and merges the records into signList, the list the adapter shows. Tapping a row opens the detail
 * screen for that record.
 */
package com.soltebex.oa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.DateSelectView;
import com.soltebex.oa.activity.SignDetailItemActivity;
import com.soltebex.oa.adapter.SignDetailAdapter;
import com.soltebex.oa.bean.SignIn;
import com.soltebex.oa.repository.SignInRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按日期筛选的签到记录列表
 */
public class SignForMe2ActivityFragment extends Fragment {

  private static final String TAG = "SignForMe2ActivityFragm";

  Unbinder unbinder;
  @BindView(R.id.date_select_view)
  DateSelectView dateSelectView;
  @BindView(R.id.lv_sign)
  ListView lvSign;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  private SignDetailAdapter adapter;
  /**
   * The adapter is created with this same list object, so clear and addAll followed by
   * notifyDataSetChanged update what is shown.
   */
  private List<SignIn> signList;
  //参数变量的封装
  private Map<String,String> params = new HashMap<>();
  /**
   * Page number of the request in progress; load-more increments it before loading, and a failed
   * request steps it back.
   */
  private int page = 1;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_sign_for_me2, container, false);
    unbinder = ButterKnife.bind(this, view);

    initState();

    return view;
  }

  private void initState() {
    // Both date keys start as empty strings until the date selector reports a range.
    params.put("DateStart","");
    params.put("DateEnd","");
    signList = new ArrayList<>();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    setupListView();

    refreshLayout.autoRefresh();

    setupListeners();
  }

  private void setupListView() {
    adapter = new SignDetailAdapter(signList, getActivity());
    lvSign.setAdapter(adapter);
    // position indexes signList directly; the record and its user name are passed to the detail
    // screen.
    lvSign.setOnItemClickListener((parent, view, position, id) -> {
      Intent intent = new Intent(getActivity(), SignDetailItemActivity.class);
      intent.putExtra("data",signList.get(position) );
      intent.putExtra("key_userid",signList.get(position).getUserName());
      startActivity(intent);
    });
  }

  private void loadSignList() {
    SignInRepository.fetchSignIns(page, params).subscribe(result -> {
      // 根据返回来的数据进行返回处理

      if (result.Code == 1) {
        if (page == 1)
          signList.clear();
        if (result.Data != null && result.Data.Data != null) {
          signList.addAll(result.Data.Data);
        }
        // The adapter is notified after every change to the list.
        adapter.notifyDataSetChanged();
      }
      else {
        //如果没有更多的数据，则page-1
        page --;
        Log.i(TAG, "initView: 没有更多数据");
      }

      finishRefresh();
    }, throwable -> {
      ThrowableExtension.printStackTrace(throwable);
      // On error, page is stepped back unless it is 1, so it returns to the last page number
      // requested before.
      if (page > 1)
        page --;
      finishRefresh();
    });
  }

  //注册一系列相关监听器
  private void setupListeners() {
    refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
      // Refresh resets page to 1 before loading, while load-more increments it first.
      page = 1;
      loadSignList();
    });
    refreshLayout.setOnLoadmoreListener((OnLoadmoreListener) layout -> {
      page ++;
      loadSignList();

    });
    // A new range is stored in params, and the auto refresh then reloads from page 1 with it.
    dateSelectView.setCallback((start, end) -> {
      params.put("DateStart", start);
      params.put("DateEnd", end);
      refreshLayout.autoRefresh();
    });
  }

  private void finishRefresh() {
    // Returns early because a response can arrive after unbind has cleared refreshLayout.
    if (refreshLayout == null) return;
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadmore();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
