/*
 * Base for screens that add or edit a genset, holding the GensetInfo being worked on and an isEdit
 * flag. isEdit comes from the intent; genset comes from saved state and is then replaced by
 * GensetInfoFragment.currentGensetInfo whenever that static is set. Both are saved and restored
 * across recreation. When adding, the menu shows ensure, which only flags the fragment to reload
 * and closes; when editing, it shows commit, which sends the genset through
 * GensetInfoRepository.editGenset and closes only on success.
 */
package com.soltebex.genset.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.genset.api.GensetInfoRepository;
import com.soltebex.genset.bean.GensetEvent;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.fragment.GensetInfoFragment;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public abstract class BaseModifiedGensetActivity extends AutoLoginAppCompatAty {

    private static final String TAG = "BaseModifiedGensetActiv";

    public static final String EXTRA_IS_EDIT = "is_edit";
    protected boolean isEdit;
    /**
     * A field initialiser runs on the thread building the activity, so posts to this handler run
     * on the main thread.
     */
    protected Handler handler =new Handler();
    protected GensetInfo genset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "onCreate: savedInstanceState " + savedInstanceState);
        readIntentData();
        // Saved state is read after the intent, so a restored isEdit overrides the intent's value.
        if (savedInstanceState!=null){
            genset = savedInstanceState.getParcelable("genset");
            isEdit = savedInstanceState.getBoolean(EXTRA_IS_EDIT);
        }
        // A non-null static genset takes priority over both saved state and the intent.
        if (GensetInfoFragment.currentGensetInfo!=null){
            genset = GensetInfoFragment.currentGensetInfo;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i(TAG, "onSaveInstanceState: outState " + outState);
        outState.putParcelable("genset",genset);
        outState.putBoolean(EXTRA_IS_EDIT,isEdit);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.i(TAG, "onRestoreInstanceState: savedInstanceState " + savedInstanceState);
        genset = savedInstanceState.getParcelable("genset");
        isEdit = savedInstanceState.getBoolean(EXTRA_IS_EDIT);
    }

    private void readIntentData() {
        isEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base_add_genset, menu);
        // Exactly one of the two actions is visible, chosen by isEdit.
        menu.findItem(R.id.action_ensure).setVisible(!isEdit);
        menu.findItem(R.id.action_commit).setVisible(isEdit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_ensure:
                // Nothing is sent when adding; the fragment just reloads when it resumes.
                GensetInfoFragment.reloadOnResume =true;
                finish();
                break;
            case R.id.action_commit:
                saveGenset(genset);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    public void saveGenset(GensetInfo genset) {
        GensetInfoRepository.editGenset(genset).subscribe(result -> {
            // Only Code 1 posts the change event, flags the reload and closes; any other code
            // keeps the screen open for another try.
            if (result.Code==1) {
                EventBus.getDefault().post(new GensetEvent(true, true));
                GensetInfoFragment.reloadOnResume =true;
                finish();
            }
            // The server's message is shown in both cases, posted through the handler so the toast
            // appears on the main thread whichever thread delivers the result.
            handler.post(() -> Toast.makeText(this,result.Message,Toast.LENGTH_SHORT).show());

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are printed and toasted. The screen stays open.
                ThrowableExtension.printStackTrace(throwable);
                handler.post(() -> Toast.makeText(BaseModifiedGensetActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show());
            }
        });
    }
}
