/*
 * Lets the user choose between opening the inspection cards or the repair cards for one genset.
 * onCreate binds the views, reads the genset id and name from the intent, and subscribes to clicks
 * on the two text views. Each choice starts the matching activity with the id as an int, plus the
 * name, and then finishes this one. Clicks are throttled to the first one in each second, so a
 * double tap starts only one activity.
 */
package com.soltebex.after_sale.activity.zings;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.trello.rxlifecycle.components.RxActivity;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Dialog当前的发动机维护还是保修
 */

public class GoToInspectionDialogActivity extends RxActivity {

    @BindView(R.id.tv_inspection)
    TextView tvInspection;
    @BindView(R.id.tv_repair)
    TextView tvRepair;
    @BindView(R.id.activity_go_to_inspection_dialog)
    RelativeLayout activityGoToInspectionDialog;
    protected int enterAnimResId;
    protected int exitAnimResId;
    private String gensetId;
    /**
     * The id arrives as a String and is converted to an int before forwarding, because the target
     * activity reads "genset_id" with getIntExtra.
     */
    public static final String EXTRA_ID = "id";

    /**
     * Same key string as InspectionCardActivity.EXTRA_GENSET_NAME, so the name arrives under the
     * key that activity reads.
     */
    public static final String EXTRA_GENSET_NAME = "genset_name";
    String gensetName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_to_inspection_dialog);
        ButterKnife.bind(this);
        initData();


        bindClickListeners();
    }

    private void bindClickListeners() {

        // throttleFirst passes the first click and drops any further clicks for one second.
        RxView.clicks(tvInspection).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void event) {
                openInspectionCard(event);
            }

            public void openInspectionCard(Void aVoid) {
                Intent intent = new Intent(GoToInspectionDialogActivity.this, InspectionCardActivity.class);
                // gensetId must hold a decimal integer; for example, "17" becomes 17. parseInt
                // throws NumberFormatException if the extra is missing or not numeric.
                intent.putExtra("genset_id", Integer.parseInt(gensetId));
                intent.putExtra(EXTRA_GENSET_NAME, gensetName);
                startActivity(intent);
                // Finishing after the start removes this chooser, so Back from the opened screen
                // skips it.
                finish();
            }
        });
        RxView.clicks(tvRepair).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void event) {
                openRepairCard(event);
            }

            public void openRepairCard(Void aVoid) {
                // Same conversion and extras as the inspection branch; only the target activity
                // differs.
                Intent intent = new Intent(GoToInspectionDialogActivity.this, RepaireCardActivity.class);
                intent.putExtra("genset_id", Integer.parseInt(gensetId));
                intent.putExtra(EXTRA_GENSET_NAME, gensetName);
                startActivity(intent);
                finish();
            }
        });
    }

    private void loadAnimationStyle() {
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int resId = a.getResourceId(0, 0);
        a.recycle();
        a = getTheme().obtainStyledAttributes(resId, new int[]{enterAnimResId, exitAnimResId});
        enterAnimResId = a.getResourceId(0, 0);
        exitAnimResId = a.getResourceId(1, 0);
        a.recycle();
    }

    private void initData() {
        // Either extra may be absent, which leaves the field null.
        gensetId = getIntent().getStringExtra(EXTRA_ID);
        gensetName = getIntent().getStringExtra(EXTRA_GENSET_NAME);
    }


    @Override
    public void finish() {
        super.finish();
    }
}
