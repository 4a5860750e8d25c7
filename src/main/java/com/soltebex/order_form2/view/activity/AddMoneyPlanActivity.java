/*
 * Edits how an order's total is split into scheduled payments: deposit, delivery (before or
 * after), on-site and after-sale, each with a percentage, an amount and a planned date. onCreate
 * reads the position and total from the intent and wires the listeners. It then copies any saved
 * Funding entries for that position from the NeedAddOrder singleton into fundingList and shows
 * them. Typing a percentage recomputes that row's amount from totalMoney, and the remaining
 * percentage across all four rows. Submitting folds the rows back into fundingList through
 * collectFundings, stores it under the same position and closes the screen.
 */
package com.soltebex.order_form2.view.activity;

import a8.soltebex.com.precommon.util.DateUtils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.Funding;
import com.soltebex.order_form2.bean.NeedAddOrder;

import java.util.ArrayList;
import java.util.Collection;

public class AddMoneyPlanActivity extends AutoLoginAppCompatAty {
    /**
     * Intent key for the order total. It is read as a double and defaults to 0, which makes every
     * computed amount 0.
     */
    public static final String EXTRA_TOTAL_MONEY = "total_money";
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_money_remain_percent)
    TextView tvTotalMoneyRemainPercent;
    @BindView(R.id.tev_deposit_per)
    TitleEditView tevDepositPer;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tev_deliver_per)
    TitleEditView tevDeliverPer;
    @BindView(R.id.tev_on_site_per)
    TitleEditView tevOnSitePer;
    @BindView(R.id.tev_after_sale_per)
    TitleEditView tevAfterSalePer;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;
    @BindView(R.id.tv_on_site)
    TextView tvOnSite;
    @BindView(R.id.tv_after_sale)
    TextView tvAfterSale;
    @BindView(R.id.tv_deposit_date)
    TextView tvDepositDate;
    @BindView(R.id.tv_deliver_date)
    TextView tvDeliverDate;
    @BindView(R.id.tv_on_site_date)
    TextView tvOnSiteDate;
    @BindView(R.id.tv_after_sale_date)
    TextView tvAfterSaleDate;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.btn_comment)
    TextView btnComment;

    /**
     * Key into NeedAddOrder's funding lists, used both to load and to store. A value of -1 skips
     * loading, but submit still stores under -1.
     */
    private int subOrderPosition = 0;
    private int subOrderId = 0;
    private double totalMoney;

    /**
     * Working copy of the payment entries. Loaded entries are updated in place on submit, and
     * entries with types outside 1 to 5 are carried through unchanged.
     */
    private ArrayList<Funding> fundingList = new ArrayList<>();

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money_plan);
        ButterKnife.bind(this);

        // Extras must be read before loadFundings, which needs subOrderPosition, and before any
        // amount is computed from totalMoney.
        readIntentExtras();
        setupToolbar();
        setupListeners();
        loadFundings();

        // Prints the raw double, so a total of 2000 shows as 2000.0.
        tvTotalMoney.setText(totalMoney + "");
    }

    private void loadFundings() {
        if (subOrderPosition == -1)
            return;
        // The entries stored at this position (the key, as putFundingListByKey stores them) are
        // copied into fundingList. A null entry leaves the list empty.
        if (NeedAddOrder.getInstance().getFundingListArr().get(subOrderPosition) != null) {
            fundingList.addAll((Collection) NeedAddOrder.getInstance().getFundingListArr().get(subOrderPosition));
        }
        for (int i = 0; i < fundingList.size(); i++) {
            Funding funding = fundingList.get(i);
            // Types map to rows: 1 is deposit, 2 and 3 share the delivery row and differ only by
            // its title, 4 is on-site and 5 is after-sale. Other types stay in the list but are
            // not shown. If both 2 and 3 are present, the later one decides the title and the
            // values.
            switch (funding.getType()) {
                case 1:
                    // The percentage is set before the amount, so the stored amount is what the
                    // row shows even if the percentage listener recomputes it.
                    tevDepositPer.setText(funding.getMoneyPercentage());
                    tvDeposit.setText(funding.getMoney() + "");
                    tvDepositDate.setText(DateUtils.normalizeToDate(funding.getPlanArriveTime()));
                    break;
                case 2:
                    tevDeliverPer.setTitle(getString(R.string.before_deliver_money));
                    tevDeliverPer.setText(funding.getMoneyPercentage());
                    tvDeliver.setText(funding.getMoney() + "");
                    tvDeliverDate.setText(DateUtils.normalizeToDate(funding.getPlanArriveTime()));
                    break;
                case 3:
                    tevDeliverPer.setTitle(getString(R.string.after_deliver_money));
                    tevDeliverPer.setText(funding.getMoneyPercentage());
                    tvDeliver.setText(funding.getMoney() + "");
                    tvDeliverDate.setText(DateUtils.normalizeToDate(funding.getPlanArriveTime()));
                    break;
                case 4:
                    tevOnSitePer.setText(funding.getMoneyPercentage());
                    tvOnSite.setText(funding.getMoney() + "");
                    tvOnSiteDate.setText(DateUtils.normalizeToDate(funding.getPlanArriveTime()));
                    break;
                case 5:
                    tevAfterSalePer.setText(funding.getMoneyPercentage());
                    tvAfterSale.setText(funding.getMoney() + "");
                    tvAfterSaleDate.setText(DateUtils.normalizeToDate(funding.getPlanArriveTime()));
                    break;
                default:
                    break;
            }
        }
    }

    private void readIntentExtras() {
        // Missing extras default to 0, so without a position the list at key 0 is loaded and later
        // stored over.
        subOrderPosition = getIntent().getIntExtra("subOrder_position", 0);
        subOrderId = getIntent().getIntExtra("sub_order_id", 0);
        totalMoney = getIntent().getDoubleExtra(EXTRA_TOTAL_MONEY, 0);
    }

    private void setupListeners() {
        // Toggles the delivery payment between "before delivery" and "after delivery"
        ivSwitch.setOnClickListener(v -> {
            // The title text is the only record of which delivery type is chosen, and
            // collectFundings compares the same string at submit.
            if (tevDeliverPer.getTitle().equals(getString(R.string.before_deliver_money))) {
                tevDeliverPer.setTitle(getString(R.string.after_deliver_money));
            } else {
                tevDeliverPer.setTitle(getString(R.string.before_deliver_money));
            }
        });
        // Each date label opens DatePickerUtils' picker on itself. saveFunding later reads
        // whatever text the label holds.
        tvDepositDate.setOnClickListener(v -> {
            DatePickerUtils.showDatePicker(this, tvDepositDate);
        });
        tvDeliverDate.setOnClickListener(v -> {
            DatePickerUtils.showDatePicker(this, tvDeliverDate);
        });
        tvOnSiteDate.setOnClickListener(v -> {
            DatePickerUtils.showDatePicker(this, tvOnSiteDate);
        });
        tvAfterSaleDate.setOnClickListener(v -> {
            DatePickerUtils.showDatePicker(this, tvAfterSaleDate);
        });

        // textChanges emits the current text on subscription and again on each edit. Each row's
        // amount is therefore filled right away, and the remaining percentage always reflects all
        // four fields.
        RxTextView.textChanges(tevDepositPer.getEtView()).subscribe(charSequence -> {
            tvDeposit.setText(calculateAmount(charSequence.toString()) + "");
            updateRemainPercent();
        });
        RxTextView.textChanges(tevDeliverPer.getEtView()).subscribe(charSequence -> {
            tvDeliver.setText(calculateAmount(charSequence.toString()) + "");
            updateRemainPercent();
        });
        RxTextView.textChanges(tevOnSitePer.getEtView()).subscribe(charSequence -> {
            tvOnSite.setText(calculateAmount(charSequence.toString()) + "");
            updateRemainPercent();
        });
        RxTextView.textChanges(tevAfterSalePer.getEtView()).subscribe(charSequence -> {
            tvAfterSale.setText(calculateAmount(charSequence.toString()) + "");
            updateRemainPercent();
        });
    }

    private void updateRemainPercent() {
        tvTotalMoneyRemainPercent.setText(calcRemainPercent() + "%");
    }

    /**
     * Converts a percentage string into its share of totalMoney: with a total of 2000, "30" gives
     * 600.0 and "12.5" gives 250.0. Empty text counts as 0, and so does unparseable text, after
     * its stack trace is logged.
     */
    private double calculateAmount(String percent) {
        double percentVal = 0;
        if (!TextUtils.isEmpty(percent)) {
            try {
                percentVal = Double.parseDouble(percent);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return totalMoney * percentVal / 100;
    }

    /**
     * Subtracts the sum of the four percentages from 100, counting empty or unparseable fields as
     * 0. With 30, 40 and 20 set and after-sale empty, the result is 10. The result is not clamped,
     * so 60 and 60 give -20.
     */
    private double calcRemainPercent() {
        double hasSetAmount = 0;
        if (!TextUtils.isEmpty(tevDepositPer.getText())) {
            hasSetAmount += parsePercent(tevDepositPer.getText());
        }
        if (!TextUtils.isEmpty(tevDeliverPer.getText())) {
            hasSetAmount += parsePercent(tevDeliverPer.getText());
        }
        if (!TextUtils.isEmpty(tevOnSitePer.getText())) {
            hasSetAmount += parsePercent(tevOnSitePer.getText());
        }
        if (!TextUtils.isEmpty(tevAfterSalePer.getText())) {
            hasSetAmount += parsePercent(tevAfterSalePer.getText());
        }
        return 100 - hasSetAmount;
    }

    /**
     * Unlike calculateAmount, a bad value is dropped here without logging.
     */
    private double parsePercent(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.edit_money_plan);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes the screen without storing or changing any entry. The event is
        // still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_submit, R.id.btn_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Hands NeedAddOrder the activity's own fundingList object, not a copy made here,
                // under the same position it was loaded from.
                NeedAddOrder.getInstance().putFundingListByKey(subOrderPosition, collectFundings());
                finish();
                break;
            case R.id.btn_comment:
                break;
            default:
                break;
        }
    }

    /**
     * Entries are saved in row order. Only one of types 2 and 3 is written, chosen by the delivery
     * title. An existing entry of the other delivery type is turned into the chosen one.
     */
    private ArrayList<Funding> collectFundings() {
        saveFunding(1, tvDeposit, tevDepositPer, tvDepositDate);
        if (tevDeliverPer.getTitle().equals(getString(R.string.before_deliver_money))) {
            // Retyping first lets saveFunding find and update the existing delivery entry instead
            // of adding a second one. For example, a loaded type 3 entry, with the title set to
            // before delivery, becomes type 2 and takes the row's values.
            retypeFunding(3, 2);
            saveFunding(2, tvDeliver, tevDeliverPer, tvDeliverDate);
        } else {
            retypeFunding(2, 3);
            saveFunding(3, tvDeliver, tevDeliverPer, tvDeliverDate);
        }
        saveFunding(4, tvOnSite, tevOnSitePer, tvOnSiteDate);
        saveFunding(5, tvAfterSale, tevAfterSalePer, tvAfterSaleDate);
        return fundingList;
    }

    /**
     * Changes every entry of type from, not just the first.
     */
    private void retypeFunding(int from, int to) {
        for (Funding funding : fundingList) {
            if (funding.getType() == from) {
                funding.setType(to);
            }
        }
    }

    // Updates the funding of the given type, or adds a new one if none exists yet
    @NonNull
    private void saveFunding(int type, TextView tvMoney, TitleEditView tevPercent, TextView tvTime) {
        // Only the first entry of the type is updated. An empty amount is saved as "0", while the
        // percentage and date are saved as their text, even when empty.
        for (int i = 0; i < fundingList.size(); i++) {
            Funding funding = fundingList.get(i);
            if (funding.getType() == type) {
                funding.setMoney(TextUtils.isEmpty(tvMoney.getText()) ? "0" : tvMoney.getText().toString());
                funding.setMoneyPercentage(tevPercent.getText());
                funding.setPlanArriveTime(tvTime.getText().toString());
                return;
            }
        }
        // When no entry of this type exists, a new one is appended, so a row left blank is still
        // saved with amount "0".
        Funding fundingDeposit = new Funding();
        fundingDeposit.setType(type);
        fundingDeposit.setMoney(TextUtils.isEmpty(tvMoney.getText()) ? "0" : tvMoney.getText().toString());
        fundingDeposit.setMoneyPercentage(tevPercent.getText());
        fundingDeposit.setPlanArriveTime(tvTime.getText().toString());
        fundingList.add(fundingDeposit);
    }
}
