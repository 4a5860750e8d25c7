/*
 * Hosts a DepartUserListFragment under a toolbar, using a company-type code read from the intent.
 * The code chooses both the fragment's content and, through getTitleText, the toolbar title. The
 * Up arrow closes the activity.
 */
package com.soltebex.common.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.fragment.DepartUserListFragment;
import com.soltebex.common.utils.FragmentHelper;

/**
 * Describe：部门成员列表
 */

public class DepartUserListActivity extends AutoLoginAppCompatAty {
    public static final String EXTRA_TITLE = "Title";
    /**
     * Read with getIntExtra, so callers must store an int. A missing extra falls back to 22.
     */
    public static final String EXTRA_COMPANY_TYPE = "companyType";
    private int companyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.soltebex.A8.dherss.R.layout.activity_depart_user_list);
        // Binding must follow setContentView so that the toolbar field is filled before
        // setSupportActionBar uses it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        //添加默认的返回图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        companyType = getIntent().getIntExtra(EXTRA_COMPANY_TYPE, 22);

        // companyType must be assigned before this call, because getTitleText reads it.
        getSupportActionBar().setTitle(getTitleText());


        FragmentHelper.add(getSupportFragmentManager(),
                DepartUserListFragment.newInstance(companyType),
                com.soltebex.A8.dherss.R.id.fl_depart_user);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the activity, and the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps the type to a title: 22 gives the diary list, 23 the task list, 24 the sign list and 25
     * the sign statistics list. Any other value, for example 30, leaves rePicture at 0 and yields
     * "". Zero works as the no-string marker because Android resource IDs are never 0.
     */
    private String getTitleText() {
        int rePicture;
        switch (companyType) {
            case 22:
                rePicture = com.soltebex.A8.dherss.R.string.diary_list;
                break;
            case 23:
                rePicture = com.soltebex.A8.dherss.R.string.task_list;
                break;
            case 24:
                rePicture = com.soltebex.A8.dherss.R.string.sign_list;
                break;
            case 25:
                rePicture = com.soltebex.A8.dherss.R.string.sign_statistics_list;
                break;
            default:
                rePicture = 0;
        }
        return rePicture == 0 ? "" : getString(rePicture);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
}
