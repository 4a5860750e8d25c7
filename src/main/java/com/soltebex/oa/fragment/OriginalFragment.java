/*
 * Base fragment that stores the host activity as context in onCreate, hands view creation to
 * createView and calls loadData once the activity is created. Because onCreateView runs before
 * onActivityCreated, loadData in a subclass can use the views that createView set up.
 */
package com.soltebex.oa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类
 */
public abstract class OriginalFragment extends Fragment {
  public Context context;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // context is null before onCreate and is not cleared here afterward.
    context = getActivity();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = createView(inflater, container, savedInstanceState);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    loadData();
  }

  protected abstract void loadData();
  public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
  /*
   * 创建一个空Fragment, 参数不为空时设置给它
   */
  public static Fragment createFragment(Bundle args) {
    // Arguments are set only when args is non-null, so a null Bundle gives a plain Fragment
    // without arguments.
    Fragment fragment = new Fragment();
    if (args != null) {
      fragment.setArguments(args);
    }
    return fragment;
  }
}
