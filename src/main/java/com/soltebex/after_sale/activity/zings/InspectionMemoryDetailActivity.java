/*
 * Shows one inspection record read from the InspectionCardItem passed in the intent, inside a
 * screen with its own title bar and one fragment container. onCreate binds the views, reads the
 * item, sets up the title bar and then adds an AddInspectionItemFragment to the container. The
 * fragment is added only on a fresh start; after a recreation the FragmentManager has already
 * restored it.
 */
package com.soltebex.after_sale.activity.zings;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.after_sale.fragment.AddInspectionItemFragment;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;

public class InspectionMemoryDetailActivity extends AutoLoginAppCompatAty {
    @BindView(R.id.tv_left)
    ImageView tv_left;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Intent extra key under which callers pass the InspectionCardItem to show.
     */
    public static final String EXTRA_INSPECTION_TIME_BEAN = "inspectionTimeBean";
    /**
     * Filled by readIntentExtras; addDetailFragment calls methods on it, so it must be set before
     * the fragment is added.
     */
    public InspectionCardItem inspectionCardItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_memory_detail);
        // Binding must come before initTitleBar, which uses the bound views.
        ButterKnife.bind(this);
        readIntentExtras();
        initTitleBar();
        // A non-null bundle means the activity was recreated and its fragment restored, so adding
        // again would stack a second copy in the container.
        if (savedInstanceState == null) {
            addDetailFragment();
        }
    }

    private void initTitleBar() {
        tv_title_bar.setText(R.string.inspection_detail);
        tv_left.setOnClickListener(view -> finish());
        // The right button has no action on this screen, so it is hidden.
        tv_right.setVisibility(View.GONE);
    }


    private void readIntentExtras() {
        inspectionCardItem = getIntent().getParcelableExtra(EXTRA_INSPECTION_TIME_BEAN);
    }

    // Uploaded items are shown read-only, the others open in edit mode
    private void addDetailFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Example: an uploaded item gets SHOW mode with its own test id and no item object, while
        // an item that is not uploaded gets EDIT mode with an empty id and the item itself to
        // edit.
        transaction.add(R.id.rl_inspection_memory_detail,
                inspectionCardItem.isUpload()
                        ? AddInspectionItemFragment.newInstance(inspectionCardItem.getInspectionCardTestId(), AddInspectionItemFragment.Type.SHOW, inspectionCardItem.getInspectionNumber(), null)
                        : AddInspectionItemFragment.newInstance("", AddInspectionItemFragment.Type.EDIT, inspectionCardItem.getInspectionNumber(), inspectionCardItem));
        transaction.commit();
    }
}
