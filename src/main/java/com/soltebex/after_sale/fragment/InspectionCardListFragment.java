/*
 * Shows the inspection cards of one genset in a list and opens InspectionOptionActivity for a
 * tapped card. newInstance stores the genset id and name as arguments, and onCreate reads them
 * back. onActivityCreated creates the card list, asks GensetInfoRepository for the genset's
 * inspection card number and passes the list and the handler to InspectionNet.loadInspectionCards.
 * It then attaches the adapter to the ListView. The handler refreshes the adapter when a message
 * arrives, and onResume requests the cards again.
 */
package com.soltebex.after_sale.fragment;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.activity.zings.InspectionOptionActivity;
import com.soltebex.after_sale.adapter.zings.InspectionCardAdapter;
import com.soltebex.after_sale.bean.InspectionCard;
import com.soltebex.common.view.EmptyView;
import com.soltebex.genset.api.GensetInfoRepository;
import com.soltebex.genset.bean.GensetInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectionCardListFragment extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_ID = "id";
    private static final String ARG_GENSET_NAME = "genset_name";
    @BindView(R.id.lv_inspection)
    ListView lv_inpection;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, where unbinding sets the
     * bound view fields to null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_genset_name)
    TextView tv_genset_name;
    @BindView(R.id.tv_genset_number)
    TextView tv_genset_number;
    @BindView(R.id.ll_genset_number)
    LinearLayout ll_genset_number;
    /**
     * Stays 0 when no arguments were given; loadCards then sends no request.
     */
    private int gensetId;
    private String gensetName;
    private InspectionCardAdapter adapter;
    /**
     * Created in onActivityCreated; the same list object goes to the adapter and to
     * loadInspectionCards, so assigning a new list later would leave the adapter showing the old
     * one.
     */
    private List<InspectionCard> cards;
    private GensetInfo gensetInfo;

    /**
     * A Handler built without a Looper uses the looper of the constructing thread, here the main
     * thread, so handleMessage can touch the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value are ignored.
            switch (msg.what) {
                // sent once the card list has been filled
                case 65537:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Use this instead of the constructor: values kept in the arguments Bundle survive recreation
     * of the fragment.
     */
    public static InspectionCardListFragment newInstance(int id,String gensetName) {
        InspectionCardListFragment fragment = new InspectionCardListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putString(ARG_GENSET_NAME, gensetName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, gensetId stays 0 and gensetName stays null.
        if (getArguments() != null) {
            gensetId = getArguments().getInt(ARG_ID);
            gensetName = getArguments().getString(ARG_GENSET_NAME);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first onActivityCreated, so the first display calls
        // loadCards twice; later resumes, such as returning from InspectionOptionActivity, reload
        // the cards.
        loadCards();
    }

    private void initCardList() {
        cards = new ArrayList<>();
    }

    private void setupList() {
        adapter = new InspectionCardAdapter(cards, getActivity());
        new EmptyView(getActivity()).attachTo(lv_inpection);
        lv_inpection.setAdapter(adapter);
        // The receiving activity reads the extras under the keys "data", "genset_id" and
        // "gensetName", so these spellings must stay in step with it.
        lv_inpection.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), InspectionOptionActivity.class);
            intent.putExtra("data", adapter.getItem(position));
            intent.putExtra("genset_id", gensetId);
            intent.putExtra("gensetName", gensetName);
            startActivity(intent);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_inspection_card_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null or empty name keeps whatever text the layout gives.
        if(!TextUtils.isEmpty(gensetName))
            tv_genset_name.setText(gensetName);
        // cards must exist before loadCards and setupList pass it on; otherwise both would receive
        // null.
        initCardList();
        loadGensetInfo();
        loadCards();
        setupList();
    }

    private void loadGensetInfo() {
        // A Code of 1 counts as success; any other code shows the server Message as a toast, and
        // request errors are only printed.
        GensetInfoRepository.getGensetInfo(gensetId)
                            .subscribe(result -> {
                                // The view may have been unbound while the request was running.
                                if (tv_genset_number == null) {
                                    return;
                                }
                                if(result.Code == 1){
                                    this.gensetInfo = result.Data;
                                    // If Data is null, the number row keeps the visibility the
                                    // layout gives it.
                                    if(gensetInfo != null) {
                                        ll_genset_number.setVisibility(View.VISIBLE);
                                        tv_genset_number.setText(gensetInfo.getInspectionCardNumber());
                                    }
                                }else{
                                    Toast.makeText(getContext(), result.Message, Toast.LENGTH_SHORT).show();
                                }
                            }, throwable -> ThrowableExtension.printStackTrace(throwable));
    }

    private void loadCards() {
        // A gensetId of 0 means no genset was given.
        if (gensetId != 0) {
            Map<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("Type", "1");
            InspectionNet.loadInspectionCards(gensetId, paramsMap, handler, cards);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the check in loadGensetInfo relies on;
        // calling it a second time throws IllegalStateException.
        unbinder.unbind();
    }
}
