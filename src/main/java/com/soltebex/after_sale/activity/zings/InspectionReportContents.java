/*
 * Lists the inspection cards of one genset, with its number in the header. A tap on a card opens
 * its repair content, and the right title-bar button opens the add-repair screen. The cards list
 * is created first and that same instance goes to both the load request and the adapter. handler2
 * refreshes the adapter on message 65537, so the list the adapter shows is the one the request was
 * handed. onCreate therefore reads extras, creates the list, sets the title, starts the load,
 * builds the list view and fills the header, in that order.
 */
package com.soltebex.after_sale.activity.zings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.adapter.zings.InspectionCardAdapter;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.bean.InspectionCard;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectionReportContents extends AutoLoginAppCompatAty {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    @BindView(R.id.lv_inspection)
    ListView lv_inpection;
    @BindView(R.id.tv_genset_number)
    TextView tv_genset_number;
    @BindView(R.id.tv_genset_name)
    TextView tv_genset_name;
    /**
     * Created once in initCardList and never replaced, so the request, the adapter and the item
     * click handler all see the same list.
     */
    private List<InspectionCard> cards;
    private InspectionCardAdapter cardAdapter;
    /**
     * 0 means no id arrived in the intent; loadReports then skips the request.
     */
    private int gensetId;
    String gensetNumber;
    public static final String EXTRA_GENSET_ID = "gensetId";
    public static final String EXTRA_GENSET_NUMBER = "genset_number";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_report_contents);
        ButterKnife.bind(this);
        readIntentExtras();
        initCardList();
        initTitleBar();
        loadReports();
        initListView();
        showGensetInfo();


    }

    private void showGensetInfo() {
        tv_genset_number.setText(gensetNumber);
        tv_genset_name.setText("shiui");
    }

    private void initTitleBar() {
        tv_title_bar.setText(R.string.inspectionreportcontnts);
        // Shown here because it opens the add-repair screen for this genset.
        tv_right.setVisibility(View.VISIBLE);
    }


    private void readGensetId() {
        gensetId = getIntent().getIntExtra("genset_id", 0);
    }

    private void initListView() {
        cardAdapter = new InspectionCardAdapter(cards, getBaseContext());
        EmptyView emptyView = new EmptyView(getBaseContext());
        emptyView.attachTo(lv_inpection);
        lv_inpection.setAdapter(cardAdapter);
        lv_inpection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes cards directly, because the list view holds no header rows.
                InspectionCard cad = cards.get(position);
                LogUtils.infoWithTag("123==", "=====" + cad.getInspectionCardId() + "");
                Intent intent = new Intent(getBaseContext(), ShowRepairContentActivity.class);
                // The card id is passed as a string under the "id" key.
                intent.putExtra("id", "" + cad.getInspectionCardId());
                startActivity(intent);
            }
        });
    }

    private void initCardList() {
        cards = new ArrayList<>();
        ButterKnife.bind(this);
    }

    private void loadReports() {
        // Without a genset id no request is made and the list stays empty.
        if (gensetId != 0) {
            Map<String, String> query = new HashMap<>();
            // The request carries Type=2 as a query parameter.
            query.put("Type", "2");
            InspectionNet.loadInspectionCards(gensetId, query, handler2, cards);
        }
    }

    // Refreshes the list when the request reports message code 65537
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Any other message code is ignored.
            switch (message.what) {
                case 65537:
                    cardAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(getBaseContext(), AddRepairActivity.class);
                intent.putExtra("genset_id", gensetId);
                // The add-repair screen receives the genset number under its genset_name key.
                intent.putExtra("genset_name", gensetNumber);
                startActivity(intent);
                break;


        }
    }

    private void readIntentExtras() {
        // Prefers EXTRA_GENSET_ID and falls back to "genset_id", then 0. Example: an intent with
        // only genset_id=7 gives 7; one with both keys uses the gensetId value.
        gensetId = getIntent().getIntExtra(EXTRA_GENSET_ID, getIntent().getIntExtra("genset_id", 0));
        // Callers put the id under EXTRA_GENSET_ID or "genset_id", and the number under "genset_number".
        gensetNumber = getIntent().getStringExtra("genset_number");
    }
}
