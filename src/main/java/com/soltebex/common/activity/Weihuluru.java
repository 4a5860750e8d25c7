/*
 * Shows the weihuluru layout with its views bound by ButterKnife, and inherits login, lock-screen
 * and broadcast handling from its base activity.
 */
package com.soltebex.common.activity;

import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;

/**
 * 维护录入
 */
public class Weihuluru extends AutoLoginAppCompatAty{

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Keeps the soft keyboard hidden when this screen opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.weihuluru);
    ButterKnife.bind(this);
  }
}
