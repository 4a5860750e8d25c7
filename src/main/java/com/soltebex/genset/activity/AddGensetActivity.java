/*
 * Adds a new genset or edits an existing one. onCreate reads genset_id from the intent extras and
 * uses it to pick the add or edit title. It then hosts a GensetInfoFragment built from that id and
 * the whole extras bundle. The commit menu item takes the GensetInfo from the fragment, checks six
 * required fields, and saves it through GensetInfoRepository, chaining an image upload when local
 * files exist. One shared Observer reports the outcome: code 1 posts a GensetEvent and closes the
 * screen, and every result's message is toasted.
 */
package com.soltebex.genset.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.luck.picture.lib.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.IDWarp;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.genset.api.GensetInfoRepository;
import com.soltebex.genset.bean.GensetEvent;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.fragment.GensetInfoFragment;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;

/**
 * 机组新增或编辑
 */
public class AddGensetActivity extends AutoLoginAppCompatAty {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * -1 means a new genset. initToolbar picks the edit or add title from this value.
     */
    private int gensetId = -1;
    private static final String GENSET_ID_KEY = "genset_id";
    private GensetInfoFragment gensetInfoFragment;

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.soltebex.A8.dherss.R.layout.activity_add_genset);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras, gensetId stays -1 and the fragment receives a null bundle.
        if (bundle != null) gensetId = bundle.getInt(GENSET_ID_KEY, -1);

        initToolbar();

        initData();

        gensetInfoFragment = GensetInfoFragment.newInstance(gensetId, bundle);
        // onOptionsItemSelected later reads gensetInfoFragment, so it must be assigned here before
        // any menu item can be used.
        FragmentHelper.add(getSupportFragmentManager(), gensetInfoFragment, com.soltebex.A8.dherss.R.id.fl_content);
    }

    private void initToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (gensetId != -1) getSupportActionBar().setTitle(com.soltebex.A8.dherss.R.string.edit_genset);
        else getSupportActionBar().setTitle(com.soltebex.A8.dherss.R.string.add_genset);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.soltebex.A8.dherss.R.menu.menu_add_genset, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items, and any other item, still fall through to
        // super.onOptionsItemSelected, whose result is returned.
        switch (item.getItemId()) {
            case com.soltebex.A8.dherss.R.id.action_commit:
                saveGenset(gensetInfoFragment.getGensetInfo());
                break;

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by both save paths. onNext gets either the save Result or, after flatMap, the
     * upload's result, and either one is cast to Result.
     */
    private Observer saveListener = new Observer() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            Toast.makeText(AddGensetActivity.this, com.soltebex.A8.dherss.R.string.failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(Object o) {
            handleResult((Result) o);
        }

        public void handleResult(Result result) {
            // Code 1 counts as success. The Message toast is shown for every code, so a rejected
            // save keeps the screen open and shows the returned message.
            if (result.Code == 1) {
                EventBus.getDefault().post(new GensetEvent(true, true));
                finish();
            }
            Toast.makeText(AddGensetActivity.this, result.Message, Toast.LENGTH_SHORT).show();
        }
    };

    private void saveGenset(GensetInfo gensetInfo) {
        // TextUtils.isEmpty treats null and "" alike. If any of the six fields is empty, a toast
        // is shown and nothing is sent.
        if (TextUtils.isEmpty(gensetInfo.getDisplayName()) ||
                TextUtils.isEmpty(gensetInfo.getCollectorToken()) ||
                TextUtils.isEmpty(gensetInfo.getLongitudeStr()) ||
                TextUtils.isEmpty(gensetInfo.getCollectorConfigId()) ||
                TextUtils.isEmpty(gensetInfo.getLatitudeStr()) ||
                TextUtils.isEmpty(gensetInfo.getInstallationSite())) {
            Toast.makeText(this, "请填写完整机组基本信息！", Toast.LENGTH_SHORT).show();
            return;
        }

        Observable<Result<IDWarp>> observable = GensetInfoRepository.saveGensetInfo(gensetInfo);
        // With a null or empty local file list, the plain save is subscribed and no upload
        // happens.
        if (gensetInfo.getLocalFiles() == null || gensetInfo.getLocalFiles().size() == 0) {
            observable.subscribe(saveListener);
            return;
        }

        // save the genset first, then upload its local images with the returned id
        observable.flatMap(result -> {
            // A failed save goes to the listener as it is. Otherwise its Data is an IDWarp, whose
            // id is set on the genset before the images are uploaded.
            if (result.Code != 1) {
                return Observable.just(result);
            }
            gensetInfo.setID(result.Data.getId());
            return GensetInfoRepository.uploadGensetImages(gensetInfo);
        }).subscribe(saveListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initData() {
    }


}
