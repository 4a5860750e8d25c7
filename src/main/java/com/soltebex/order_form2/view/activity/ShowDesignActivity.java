/*
 * Shows one design of an order in two fragments and offers a resubmit action when the launching
 * intent marks it editable. The intent supplies the ids. onCreate reads them, creates or restores
 * the detail fragment and the sub-design table fragment, and then fetches the design through
 * DesignRepository. The subscriber pushes a successful result into both fragments, so the
 * fragments must exist before any load starts. A new intent to the running activity re-reads the
 * ids and fetches again. A pending request is cancelled when a newer load starts or when the
 * activity is destroyed.
 */
package com.soltebex.order_form2.view.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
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
import com.soltebex.order_form2.repository.DesignRepository;
import com.soltebex.order_form2.bean.Design;
import com.soltebex.order_form2.view.fragment.ShowDesignFragment;
import com.soltebex.order_form2.view.fragment.ShowSubDesignTableFragment;

import rx.Subscriber;
import rx.Subscription;

public class ShowDesignActivity extends AutoLoginAppCompatAty {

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
    @BindView(R.id.btn_edit)
    TextView btnEdit;

    /**
     * Ids come from the launching intent and are 0 when an extra is absent; designId selects what
     * loadDesign fetches.
     */
    private int designId;
    private int subOrderId;
    private int orderId;

    /**
     * Decides whether onCreateOptionsMenu inflates the menu that holds the resubmit action.
     */
    private boolean editable;

    private ShowDesignFragment designFragment;
    private ShowSubDesignTableFragment subDesignTableFragment;

    /**
     * Keeps the in-flight design request so a newer load or onDestroy can cancel it.
     */
    private Subscription designSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_design);
        // Binding must come before setupToolbar, which uses the bound toolbar field.
        ButterKnife.bind(this);
        // Extras are read before initFragments because new fragments are built with subOrderId and
        // designId.
        loadIntentExtras(getIntent());
        setupToolbar();
        initFragments();
        // Loading comes last because a successful result is handed straight to both fragment
        // fields.
        loadDesign();
    }

    private void loadIntentExtras(Intent intent) {
        this.designId = intent.getIntExtra("design_id", 0);
        this.subOrderId = intent.getIntExtra("sub_order_id", 0);
        this.orderId = intent.getIntExtra("order_id", 0);
        this.editable = intent.getBooleanExtra("editable", false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fragments keep the ids they were created with; only their content is replaced by the
        // new result.
        loadIntentExtras(intent);
        loadDesign();
    }

    private void loadDesign() {
        showProgress(false, getString(R.string.loading));
        // Cancelling the earlier request stops a slower, older response from overwriting the
        // result for the new ids.
        if (designSubscription != null) {
            designSubscription.unsubscribe();
        }
        designSubscription = DesignRepository.getDesign(designId).subscribe(new Subscriber<Result<Design>>() {
            @Override
            public void onNext(Result<Design> result) {
                handleResult(result);
            }

            @Override
            public void onCompleted() {
                ShowDesignActivity.this.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                ShowDesignActivity.this.hideProgress();
                ThrowableExtension.printStackTrace(e);
            }

            private void handleResult(Result<Design> result) {
                ShowDesignActivity.this.hideProgress();
                // Code 1 is taken as success. For example, Code 1 fills both fragments, while any
                // other code shows Message in a short toast and leaves the fragments unchanged.
                if (result.Code == 1) {
                    designFragment.setDesign(result.Data);
                    // The table fragment gets only the design's sub-design list, not the whole
                    // design.
                    subDesignTableFragment.setSubDesigns(result.Data.getOrderForDepartmentForDesignLists());
                } else {
                    Toast.makeText(ShowDesignActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing here stops callbacks from reaching fragments and progress views after the
        // activity is gone.
        if (designSubscription != null) {
            designSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initFragments() {
        // A recreated activity gets both fragments back from the fragment manager.
        designFragment = (ShowDesignFragment) getSupportFragmentManager().findFragmentById(R.id.fl_design_detail);
        subDesignTableFragment = (ShowSubDesignTableFragment) getSupportFragmentManager().findFragmentById(R.id.fl_sub_design);
        // Restored fragments are reused only when both are found; if either is missing, both are
        // created and added again.
        if (designFragment != null && subDesignTableFragment != null) {
            return;
        }
        designFragment = ShowDesignFragment.newInstance(subOrderId, designId);
        subDesignTableFragment = ShowSubDesignTableFragment.newInstance(subOrderId, designId, false);
        FragmentHelper.add(getSupportFragmentManager(), designFragment, R.id.fl_design_detail);
        FragmentHelper.add(getSupportFragmentManager(), subDesignTableFragment, R.id.fl_sub_design);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_activity_show_design));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With editable false, the default menu handling applies and the resubmit item never
        // appears.
        if (editable) {
            getMenuInflater().inflate(R.menu.menu_order_design, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Resubmitting opens AddDesignActivity with the same three ids this activity was
            // started with.
            case R.id.action_submit_again:
                Intent intent = new Intent(this, AddDesignActivity.class);
                intent.putExtra("design_id", designId);
                intent.putExtra("sub_order_id", subOrderId);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Every branch, including the handled ones, still falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both buttons reach this method through the binding class, which passes the clicked view so
     * its id picks the case.
     */
    @OnClick({R.id.btn_comment, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_comment:
                break;
            case R.id.btn_edit:
                break;
        }
    }
}
