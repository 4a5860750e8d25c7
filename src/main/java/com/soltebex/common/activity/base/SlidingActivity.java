/*
 * Wraps each activity in a SlidingLayout during onCreate unless isSlidingEnabled returns false. It
 * builds on an Rx lifecycle-aware AppCompat activity.
 */
package com.soltebex.common.activity.base;

import android.os.Bundle;

import com.soltebex.common.view.SlidingLayout;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class SlidingActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSlidingEnabled()) {
            SlidingLayout rootView = new SlidingLayout(this);
            rootView.attachToActivity(this);
        }
  }

  /**
   * Subclasses override this to return false when they should skip the SlidingLayout.
   */
  protected boolean isSlidingEnabled() {
    return true;
  }
}
