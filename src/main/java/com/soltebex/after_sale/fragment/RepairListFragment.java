/*
 * Shows the maintenance cards of one genset in a ListView. newInstance stores the genset id and
 * name; onActivityCreated fills the header, asks InspectionNet to load cards into the shared cards
 * list and wires the adapter over that same list. refreshHandler tells the adapter to redraw when
 * the load reports back, and tapping an item opens ShowRepairContentActivity with the card id,
 * genset name and card number. setCardNumber can be called before or after the view exists.
 */
package com.soltebex.after_sale.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.ShowRepairContentActivity;
import com.soltebex.after_sale.adapter.zings.InspectionCardAdapter;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.bean.InspectionCard;
import com.soltebex.common.view.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示当前机组的保养单列表
 *
 */
public class RepairListFragment extends Fragment {
    @BindView(R.id.lv_inspection)
    ListView lv_inpection;
    @BindView(R.id.tv_genset_name)
    TextView tv_genset_name;
    @BindView(R.id.tv_genset_number)
    TextView tv_genset_number;
    @BindView(R.id.ll_genset_number)
    LinearLayout ll_genset_number;
    /**
     * Stays 0 when no arguments were given, and loadCards then returns without a request.
     */
    private int gensetId;
    private Context context;

    /**
     * The same list object is handed both to the adapter and to loadInspectionCards, so it must
     * never be replaced by another list.
     */
    private List<InspectionCard> cards = new ArrayList<>();

    private InspectionCardAdapter adapter;

    Unbinder unbinder;

    private String gensetName;//机组名称
    private String cardNumber;
    private static final String KEY_GENSET_NAME = "genset_name";
    public static RepairListFragment newInstance(int gensetId, String gensetName) {
        RepairListFragment fragment = new RepairListFragment();
        Bundle args = new Bundle();
        args.putInt("genset_id", gensetId);
        args.putString(KEY_GENSET_NAME, gensetName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gensetId = getArguments().getInt("genset_id");
            gensetName = getArguments().getString(KEY_GENSET_NAME);
        }
    }

    private void initList() {
        context = getContext();
        adapter = new InspectionCardAdapter(cards, context);
        new EmptyView(context).attachTo(lv_inpection);
        lv_inpection.setAdapter(adapter);

        lv_inpection.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), ShowRepairContentActivity.class);
            // The card id is passed as a String by prepending "".
            intent.putExtra("id", "" + adapter.getItem(position).getInspectionCardId());
            intent.putExtra(KEY_GENSET_NAME, gensetName);
            // Carries whatever setCardNumber stored last, which may still be null.
            intent.putExtra("inspectionCardNumber", cardNumber);
            startActivity(intent);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =   inflater.inflate(R.layout.fragment_repair_card_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!TextUtils.isEmpty(gensetName)){
            tv_genset_name.setText(gensetName);
        }
        // The number row is shown even when no card number has been set yet.
        ll_genset_number.setVisibility(View.VISIBLE);
        tv_genset_number.setText(cardNumber);
        // onResume runs after this method, so the first display asks for the cards twice.
        loadCards();
        initList();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Fetches the cards again when the list comes back from adding one, as the inspection cards do.
        loadCards();
    }

    public void setCardNumber(String number){
        this.cardNumber=number;
        // The views are null until ButterKnife binds them in onCreateView; before that the number
        // is only stored and onActivityCreated applies it.
        if (ll_genset_number!=null){
            ll_genset_number.setVisibility(View.VISIBLE);
            tv_genset_number.setText(number);
        }
    }
    private void loadCards() {
        if (gensetId == 0) return;
        Map<String,String> status=new HashMap<>();
        status.put("Type","2");
        InspectionNet.loadInspectionCards(gensetId, status, refreshHandler, cards);
    }

    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //加载保养单的列表
                case 65537:
                    // The adapter reads the shared cards list directly, so a redraw is enough;
                    // this needs initList to have created the adapter already.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}
