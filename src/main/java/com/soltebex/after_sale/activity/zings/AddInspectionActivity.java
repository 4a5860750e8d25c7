/*
 * Hosts one AddInspectionItemFragment for adding an inspection item. onCreate hides the soft
 * keyboard, inflates the layout and binds the title bar views. It then reads the id and
 * inspection-number extras into fields, which showInspectionFragment passes to the fragment. The
 * fragment is added only on first creation; after recreation the fragment manager restores the one
 * it saved. Tapping the back image finishes the activity.
 */
package com.soltebex.after_sale.activity.zings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.fragment.AddInspectionItemFragment;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;

public class AddInspectionActivity extends AutoLoginAppCompatAty {
    /**
     * Intent extra keys. Both extras are optional, and readExtras turns a missing value into an
     * empty string.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_INSPECTION_NUMBER = "inspectionNumber";

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    @BindView(R.id.tv_left)
    ImageView tv_left;
    /**
     * Starts empty and is never null after readExtras, so TextUtils.isEmpty alone decides which
     * fragment type is used.
     */
    private String inspectionId = "";
    private String inspectionNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_inspection_table);
            ButterKnife.bind(this);
        setupTitleBar();
        readExtras();
        // Runs only on a fresh start. On recreation the fragment manager restores the saved
        // fragment, and adding another here would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            showInspectionFragment();
        }
    }

    private void setupTitleBar() {
        tv_right.setVisibility(View.GONE);
        tv_title_bar.setText(R.string.add_inpection);
    }

    private void showInspectionFragment() {
        String inspectionId;
        AddInspectionItemFragment.Type type;
        // The id is passed through unchanged in both branches; only the type differs. For example,
        // id "" gives ADD_NO_NUMBER and id "12" gives ADD_NUMBER.
        if (TextUtils.isEmpty(this.inspectionId)) {
            inspectionId = this.inspectionId;
            type = AddInspectionItemFragment.Type.ADD_NO_NUMBER;
        } else {
            inspectionId = this.inspectionId;
            type = AddInspectionItemFragment.Type.ADD_NUMBER;
        }
        // inspectionNumber is never null here, because readExtras maps a missing extra to "".
        Fragment fragment = AddInspectionItemFragment.newInstance(inspectionId, type, inspectionNumber, null);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_content, fragment);

        fragmentTransaction.commit();
    }

    private void readExtras() {
        Intent intent = getIntent();
        // A missing extra yields "" rather than null, which keeps the isEmpty check in
        // showInspectionFragment meaningful.
        inspectionId = intent.getStringExtra(EXTRA_ID) == null ? "" : intent.getStringExtra(EXTRA_ID);
        inspectionNumber = intent.getStringExtra(EXTRA_INSPECTION_NUMBER) == null?"":intent.getStringExtra(EXTRA_INSPECTION_NUMBER) ;
    }

    @OnClick({ R.id.tv_left })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
