/*
 * Lets the user enter or edit the list of sub designs (parts) of a sub order, shown in an
 * AddSubDesignListFragment, and then either stores the list locally or posts it to the server.
 * onCreate reads the intent extras, picks the toolbar title by whether designId is zero, adds the
 * fragment and, when editing, fills it from DesignRepository. On submit, the fragment's list is
 * validated first. With subOrderPosition -1 it goes through DesignRepository2, and the shared
 * submitObserver opens ShowSubDesignActivity2 on success; any other position appends it to the
 * NeedAddOrder entry for that position. Both paths post a SubDesignEvent and finish.
 */
package com.soltebex.order_form2.view.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.order_form2.bean.Design;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.order_form2.bean.SubDesign;
import com.soltebex.order_form2.bean.SubDesignEvent;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.repository.DesignRepository;
import com.soltebex.order_form2.repository.DesignRepository2;
import com.soltebex.order_form2.view.fragment.AddSubDesignListFragment;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class AddSubDesignActivity2 extends AutoLoginAppCompatAty {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_design_detail)
    FrameLayout flDesignDetail;
    @BindView(R.id.fl_sub_design)
    FrameLayout flSubDesign;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.btn_comment)
    TextView btnComment;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Only passed on to ShowSubDesignActivity2 after a successful server submit.
     */
    private int orderId;
    private int subOrderId = 0;
    /**
     * Zero means a new part list, with the add title and nothing fetched. Any other value means
     * editing an existing design, which loadDesign fetches on start.
     */
    private int designId = 0;
    //接收NeedAddOrder的key
    private int subOrderPosition = 0;
    private AddSubDesignListFragment designListFragment;
    /**
     * May be null when the extra is absent. It is handed to the fragment as the starting list.
     */
    private ArrayList<SubDesign> subDesignList;

    /**
     * Reset on every submit. handleSubmitResult acts only once completedSubmitCount equals this
     * value.
     */
    int expectedSubmitCount = 0;
    int completedSubmitCount = 0;

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_design2);
        ButterKnife.bind(this);

        // Extras must be read first, because the title, the fragment arguments and the load
        // decision all depend on designId, subOrderId and subDesignList.
        readIntentExtras();
        initToolbar();
        initFragment();
        loadSubDesigns();
    }

    /**
     * 读取传入的参数
     */
    private void readIntentExtras() {
        // Missing extras fall back to 0. Because subOrderPosition also defaults to 0 here, a
        // caller must pass -1 explicitly to reach the server submit path.
        orderId = getIntent().getIntExtra("order_id", 0);
        subOrderId = getIntent().getIntExtra("sub_order_id", 0);
        designId = getIntent().getIntExtra("design_id", 0);
        subOrderPosition = getIntent().getIntExtra("subOrder_position", 0);
        subDesignList = getIntent().getParcelableArrayListExtra("sub_design_list");
    }

    /**
     * 添加部件列表碎片
     */
    private void initFragment() {
        // The fragment has to exist before loadSubDesigns runs, since loadDesign writes its result
        // into designListFragment.
        designListFragment = AddSubDesignListFragment.newInstance(subOrderId, designId, subDesignList, true, true);
        FragmentHelper.add(getSupportFragmentManager(), designListFragment, R.id.fl_sub_design);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Example: designId 0 shows add_part_info, while a design id such as 15 shows
        // edit_part_info.
        if (designId == 0) {
            getSupportActionBar().setTitle(R.string.add_part_info);
        } else {
            getSupportActionBar().setTitle(R.string.edit_part_info);
        }

    }

    /**
     * 新增时不加载，编辑时加载已有的部件
     */
    private void loadSubDesigns() {
        // With designId 0 nothing is fetched, so the fragment keeps the list it got from the
        // intent.
        if (designId == 0) {
            if (subOrderPosition == -1) return;
            NeedAddOrder.getInstance().getSubDesignListArr().size();
        } else {
            loadDesign();
        }
    }

    /**
     * 加载设计数据
     */
    public void loadDesign() {
        // The dialog is hidden in onNext, onError and onCompleted, so it closes whether the
        // request succeeds or fails.
        showProgress(false, getString(R.string.loading));

        DesignRepository.getDesign(designId).subscribe(new Subscriber<Result<Design>>() {
            @Override
            public void onCompleted() {
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(Result<Design> designResult) {
                loadDesignResult(designResult);
            }

            public void loadDesignResult(Result<Design> result) {
                hideProgress();
                // Code 1 is the success marker checked on each Result in this class. Any other
                // code shows the server's Message and leaves the fragment's list unchanged.
                if (result.Code == 1) {
                    designListFragment.setSubDesigns(result.Data.getOrderForDepartmentForDesignLists());
                } else {
                    Toast.makeText(AddSubDesignActivity2.this, result.Message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initToolbar just closes the screen without saving anything.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 校验部件中的表单
     */
    private boolean validateSubDesigns(List<SubDesign> subDesigns) {
        // A null list fails without a message. Otherwise the first part with an empty name or an
        // empty quantity stops the check with a toast naming that field: parts ("A","2"), ("B","")
        // fail on the second part with the quantity message. An empty list passes.
        if (subDesigns != null) {
            for (int i = 0; i < subDesigns.size(); i++) {

                SubDesign subDesign = subDesigns.get(i);

                if (TextUtils.isEmpty(subDesign.getOrderForDesignPartName())) {
                    Toast.makeText(this, getString(R.string.please_input) + getString(R.string.name2), Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (TextUtils.isEmpty(subDesign.getOrderForDesignPartQuantity())) {
                    Toast.makeText(this, getString(R.string.please_input) + getString(R.string.numbers), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 提交部件列表
     */
    private void submitSubDesigns() {
        List<SubDesign> rawSubDesigns = designListFragment.getSubDesigns();

        // Both counters are set before posting, so the observer compares against this submit's
        // totals.
        expectedSubmitCount = rawSubDesigns.size();
        //这里弹窗，等待结果通知取消
        showProgress(false, getString(R.string.committing));
        completedSubmitCount = 0;

        postSubDesigns(rawSubDesigns);
    }

    /**
     * 提交部件数据
     */
    private void postSubDesigns(List<SubDesign> subDesigns){
        // All parts go in one request. bindUntilEvent(DESTROY) stops delivery once the activity is
        // destroyed, so callbacks never reach a destroyed screen. Results are forwarded through
        // method references to submitObserver, a single field whose counters are shared across
        // every submit from this screen.
        DesignRepository2.addDesignsForContent(subOrderId, designId, subDesigns)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(submitObserver::onNext, submitObserver::onError, submitObserver::onCompleted);
    }

    /**
     * 提交结果的观察者
     */
    Subscriber<Result> submitObserver = new Subscriber<Result>() {
        @Override
        public void onCompleted() {
            // Completion and error both count as handled and hide the dialog, but only onNext can
            // trigger navigation.
            completedSubmitCount++;
            hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            completedSubmitCount++;
            ThrowableExtension.printStackTrace(e);
            hideProgress();
        }

        @Override
        public void onNext(Result subDesignResult) {
            handleSubmitResult(subDesignResult);
        }

        public void handleSubmitResult(Result subDesignResult) {
            // Navigation needs the counter to reach the expected count and a success code. For a
            // single part, the expected count is 1 and the first onNext raises the count to 1, so
            // a Code 1 result refreshes the sub order, shows the server message and opens the BOM
            // screen. Otherwise only the dialog is hidden.
            completedSubmitCount++;
            Log.i(logTag, "count + " + completedSubmitCount);
            hideProgress();
            if (completedSubmitCount == expectedSubmitCount &&
                    subDesignResult.Code == 1) {
                // Posted before the next screen starts, so subscribers can reload the sub order.
                // Both boolean arguments are fixed values.
                EventBus.getDefault().post(new SubOrderRefreshEvent(false, true));
                Toast.makeText(AddSubDesignActivity2.this, subDesignResult.Message, Toast.LENGTH_SHORT).show();

                // Passes on the ids this screen received, with editable and show_price always true
                // and the BOM string as the title.
                Intent intent = new Intent(getBaseContext(), ShowSubDesignActivity2.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("sub_order_id", subOrderId);
                intent.putExtra("editable", true);
                intent.putExtra("design_id", designId);
                intent.putExtra("title", getString(R.string.bom));
                intent.putExtra("show_price", true);
                startActivity(intent);
                EventBus.getDefault().post(new SubDesignEvent(true));
                finish();
            }
        }
    };

    @OnClick({R.id.btn_comment, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Validation runs on the fragment's current list before either path is taken.
                if (validateSubDesigns(designListFragment.getSubDesigns())) {
                    // -1 selects the server path. Any other position, including the default 0,
                    // merges the parts into the locally held NeedAddOrder data.
                    if (subOrderPosition == -1) {
                        submitSubDesigns();
                    } else {
                        // The list stored under this key is extended, not replaced, so parts from
                        // an earlier visit stay; a missing key starts a new empty list. The list
                        // is put back after appending so the key holds it even when it was just
                        // created.
                        ArrayList<SubDesign> subDesignList = NeedAddOrder.getInstance().getSubDesignListByKey(subOrderPosition);
                        if (subDesignList == null)
                            subDesignList = new ArrayList<>();
                        subDesignList.addAll(designListFragment.getSubDesigns());
                        NeedAddOrder.getInstance().putSubDesignListByKey(subOrderPosition, subDesignList);
                        EventBus.getDefault().post(new SubDesignEvent(true));
                        finish();
                    }
                }
                break;
        }
    }
}
