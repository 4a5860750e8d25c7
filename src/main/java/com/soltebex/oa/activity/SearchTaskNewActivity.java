/*
 * Task search screen that collects a keyword and an optional start and stop date. It posts them as
 * one TaskSearchEventBean on the default EventBus and then closes. ButterKnife binds the views and
 * the click handler in onCreate, and the returned Unbinder is kept so onDestroy can release them.
 * The date fields sit in an advanced panel that toggleHighSearch shows or hides.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.oa.bean.TaskSearchEventBean;

import org.greenrobot.eventbus.EventBus;

public class SearchTaskNewActivity extends AutoLoginAppCompatAty {
    /**
     * Set in onCreate and checked for null in onDestroy.
     */
    private Unbinder unbinder;

    @BindView(R.id.iv_task_new_search)
    ImageView ivTaskNewSearch;
    @BindView(R.id.et_serch_task_new)
    EditText etSerchTaskNew;
    @BindView(R.id.tv_task_cancle_new)
    TextView tvTaskCancleNew;
    @BindView(R.id.tv_task_search_high)
    TextView tvTaskSearchHigh;
    @BindView(R.id.iv_task_search_high)
    ImageView ivTaskSearchHigh;
    @BindView(R.id.rl_task_high_search_show)
    RelativeLayout rlTaskHighSearchShow;
    @BindView(R.id.ll_task_high_search_layout)
    LinearLayout llTaskHighSearchLayout;
    @BindView(R.id.tv_task_search_start_time)
    TextView tvTaskSearchStartTime;
    @BindView(R.id.ll_task_search_start_time)
    LinearLayout llTaskSearchStartTime;
    @BindView(R.id.tv_task_search_stop_time)
    TextView tvTaskSearchStopTime;
    @BindView(R.id.ll_task_search_stop_time)
    LinearLayout llTaskSearchStopTime;
    @BindView(R.id.tv_bt_task_search_cancle)
    TextView tvBtTaskSearchCancle;
    @BindView(R.id.tv_bt_task_search_certern)
    TextView tvBtTaskSearchCertern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_task_new);
        unbinder = ButterKnife.bind(this);
    }

    // 点击事件
    @OnClick({R.id.iv_task_new_search, R.id.tv_task_cancle_new, R.id.rl_task_high_search_show, R.id.ll_task_search_start_time, R.id.ll_task_search_stop_time, R.id.tv_bt_task_search_cancle, R.id.tv_bt_task_search_certern})
    public void onViewClicked(View view) {
        // One handler serves all seven clickable ids. The magnifier and the confirm button both
        // run the same search.
        switch (view.getId()) {
            case R.id.iv_task_new_search:
                search();
                break;
            case R.id.tv_task_cancle_new:
                finish();
                break;
            case R.id.rl_task_high_search_show:
                toggleHighSearch();
                break;
            case R.id.ll_task_search_start_time:
                // Each date row passes its own label to DatePickerUtils, so the two dates never
                // share a target.
                DatePickerUtils.showDatePicker(this, tvTaskSearchStartTime);
                break;
            case R.id.ll_task_search_stop_time:
                DatePickerUtils.showDatePicker(this, tvTaskSearchStopTime);
                break;
            case R.id.tv_bt_task_search_cancle:
                // Reset clears only the two dates. The keyword and the panel state stay, and the
                // screen remains open.
                tvTaskSearchStartTime.setText("");
                tvTaskSearchStopTime.setText("");
                break;
            case R.id.tv_bt_task_search_certern:
                search();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    // 展开或收起高级搜索
    private void toggleHighSearch() {
        // The arrow's selected state serves as the expanded flag, so the panel visibility always
        // follows the arrow.
        if (ivTaskSearchHigh.isSelected()) {
            ivTaskSearchHigh.setSelected(false);
            llTaskHighSearchLayout.setVisibility(View.GONE);
        } else {
            ivTaskSearchHigh.setSelected(true);
            llTaskHighSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    // 搜索
    private void search() {
        String startTime = TextViewUtils.getText(tvTaskSearchStartTime);
        String stopTime = TextViewUtils.getText(tvTaskSearchStopTime);
        // The cast only selects the TextView overload, since an EditText is already a TextView.
        String keyWords = TextViewUtils.getText((TextView) etSerchTaskNew);
        TaskSearchEventBean bean = new TaskSearchEventBean();
        bean.setTaskSearchKeyWords(keyWords);
        bean.setTaskSearchStartTime(startTime);
        bean.setTaskSearchStopTime(stopTime);
        // Dates are sent even while the panel is collapsed, so dates picked earlier still go into
        // the search until they are reset.
        EventBus.getDefault().post(bean);
        finish();
    }
}
