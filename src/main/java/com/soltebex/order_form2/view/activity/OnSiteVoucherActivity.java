/*
 * Collects a money amount and up to five voucher images. The grid adapter shares imagePaths and
 * selectedMedia with the picker: its add cell opens the gallery, tapping an image opens a
 * full-screen viewer, and its delete action removes the image from both lists. The gallery result
 * comes back through onActivityResult with request code 2322, which is also the code openGallery3
 * is started with.
 */
package com.soltebex.order_form2.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

import java.util.ArrayList;
import java.util.List;

public class OnSiteVoucherActivity extends AutoLoginAppCompatAty {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tev_money)
    TitleEditView tevMoney;
    @BindView(R.id.gv_on_site_picture)
    MyGridView gvOnSitePicture;

    private List<ImagePath> imagePaths;
    private GvPicDeleteAdapter picAdapter;
    /**
     * Holds the media already picked, which is passed back into the picker so earlier choices stay
     * selected; PictureUtils updates it alongside imagePaths.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_site_voucher);
        ButterKnife.bind(this);
        initToolbar();
        initGridView();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initGridView() {
        imagePaths = new ArrayList<>();
        // The adapter takes three callbacks, for the add cell, a tap on an image and deletion at a
        // position.
        picAdapter = new GvPicDeleteAdapter(
            imagePaths,
            OnSiteVoucherActivity.this,
            view -> OnSiteVoucherActivity.this.openGallery3(
                imagePaths.size(),
                selectedMedia,
                2322), (view, position) -> {
            LogUtils.infoWithTag(logTag, "onItemClick: image");
            ImagePathActivity.start(OnSiteVoucherActivity.this, imagePaths, position);
        }, position -> PictureUtils.removeLocalMedia(
            position,
            imagePaths,
            selectedMedia));

        gvOnSitePicture.setAdapter(picAdapter);

    }

    private void openGallery3(int maxSize, List<LocalMedia> selectedList, int requestCode) {
        // Images in imagePaths that did not come from the picker count against the limit of five.
        // Example: 3 paths with 2 of them picked gives 5 - (3 - 2) = 4 selectable in the picker,
        // and that 4 includes the 2 passed back in.
        int max = 5 - (maxSize - selectedList.size());
        PictureSelector.create(OnSiteVoucherActivity.this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(max)// 最大图片选择数量
            .selectionMedia(selectedList)// 是否传入已选图片
            .compress(true)
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves both lists unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 2322:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (imagePaths == null) {
                    imagePaths = new ArrayList<>();
                }
                // The picker returns the full selection, so the media lists are replaced rather
                // than appended to before the grid is redrawn.
                PictureUtils.replaceMedia(list, selectedMedia, imagePaths);
                picAdapter.notifyDataSetChanged();
                break;
        }

    }
}
