/*
 * Edits the design rows of one sub order, shown as a table. The order id, sub-order position and
 * sub order are read from the launch intent. The sub order's design list is shown through a
 * BomTableAdapter in edit mode. An edit made in BomItemFragmentDialog or a delete changes the
 * local list and also the NeedAddOrder singleton's list stored under the sub-order position. The
 * add action opens AddSubDesignActivity2. A SubDesignEvent with isSaved set, delivered on the main
 * thread, refills the table from that cached list. The activity is registered on the default
 * EventBus from onCreate until onDestroy.
 */
package com.soltebex.order_form2.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.tabview.TableView;
import com.soltebex.order_form2.adapter.BomTableAdapter;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.order_form2.bean.SubDesign;
import com.soltebex.order_form2.bean.SubDesignEvent;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.view.component.BomItemFragmentDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class BomSubOrderEditActivity extends AppCompatActivity {
    @BindView(R.id.table_default_bom)
    TableView tab;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;

    /**
     * If the extras are missing, orderId defaults to 0 and subOrderPosition to -1.
     * subOrderPosition is the key for every NeedAddOrder lookup below.
     */
    private int orderId, subOrderPosition;
    private SubOrder subOrder;
    /**
     * Starts as an empty list, so the adapter still gets a list when the intent has no sub order
     * or the sub order has no design list.
     */
    private ArrayList<SubDesign> subDesigns = new ArrayList<SubDesign>();



    private BomTableAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bom_sub_order_edit);
        // initData must run before initAdapter, because the adapter is built on the subDesigns
        // list that initData may replace.
        initData();
        ButterKnife.bind(this);
        initToolbar();
        initAdapter();
        // Registration comes after initAdapter, so the adapter already exists when reloadDesigns
        // runs for an event.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        orderId = this.getIntent().getIntExtra("order_id", 0);
        subOrderPosition = this.getIntent().getIntExtra("subOrder_position", -1);
        subOrder = this.getIntent().getParcelableExtra("subOrder");
        if (subOrder != null && subOrder.getOrderFormForDesignLists() != null) {
            subDesigns = this.subOrder.getOrderFormForDesignLists();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_order, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_add:
                // The new screen starts with an empty design list. Its outcome comes back through
                // a SubDesignEvent, not as an activity result.
                Intent intent = new Intent(this, AddSubDesignActivity2.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("subOrder_position", subOrderPosition);
                intent.putExtra("sub_design_list", new ArrayList<SubDesign>());
                startActivity(intent);
                break;

        }
        // Returns true for every item, including ids not handled above.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("关重件配置");

    }

    private void initAdapter() {
        // The adapter is handed the subDesigns object itself. Changes to that list show after
        // refresh(), which is why reloadDesigns refills it in place instead of assigning a new
        // list.
        adapter = new BomTableAdapter(tab, subDesigns, this, true);
        adapter.setEditMode(true);
        tab.setAdapter(adapter);
        adapter.refresh();

        adapter.setOnEditListener(new BomTableAdapter.OnEditListener() {
            @Override
            public void onClick(final int i, SubDesign bom) {
                BomItemFragmentDialog dialog = new BomItemFragmentDialog();
                dialog.setDefaultBom(true);
                dialog.setShowPrice(true);
                dialog.setPosition(i);
                dialog.setSubDesign(bom);
                dialog.setListener(new BomItemFragmentDialog.OnSubDesignChangeListener() {
                    @Override
                    public void onClick(int i, SubDesign subDesign) {
                        // i is the row index that was set on the dialog when that row was clicked.
                        subDesigns.set(i, subDesign);
                        // the contract is saved from the cache, so the row is replaced there too
                        List<SubDesign> data = NeedAddOrder.getInstance().getSubDesignListByKey(subOrderPosition);
                        // The cache may have no list for this key, or a shorter one. In that case
                        // only the table's own list changes.
                        if (data != null && i < data.size()) {
                            data.set(i, subDesign);
                        }
                        adapter.refresh();
                    }
                });
                dialog.show(getSupportFragmentManager(), "BomSubOrderEditActivity");
            }
        });

        adapter.setOnDeleteListener(new BomTableAdapter.OnDeleteListener() {
            @Override
            public void onClick(int i, SubDesign bom) {
                // Rows are removed by index, so the same index is used on the cached list below.
                subDesigns.remove(i);
                // a row the server holds is deleted there when the contract is saved
                if (bom.getOrderForDepartForDesignId() != 0) {
                    NeedAddOrder.getInstance().getDeletedDesignIds().add(bom.getOrderForDepartForDesignId());
                }
                //  同样，缓存里也要移除对象
                List<SubDesign> data = NeedAddOrder.getInstance().getSubDesignListByKey
                        (subOrderPosition);
                // Same guard as for edits: if there is no cached list, or it is shorter than i +
                // 1, only the local row is removed.
                if (data != null && i < data.size()) {
                    data.remove(i);
                }
                adapter.refresh();
            }
        });

    }

    private void reloadDesigns() {
        // Clears and refills the same list object the adapter holds. If the cache has nothing
        // under the key, the table ends up empty.
        subDesigns.clear();
        ArrayList<SubDesign> subDesignListByKey =
                NeedAddOrder.getInstance().getSubDesignListByKey(subOrderPosition);
        if (subDesignListByKey != null) {
            subDesigns.addAll(subDesignListByKey);
        }
        adapter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubDesignEvent(SubDesignEvent event) {
        // Events with isSaved false are ignored.
        if (event.isSaved) {
            reloadDesigns();
        }
    }


}
