/*
 * Shows one on-site visit record, fetched by id, as read-only views: text fields, two image grids,
 * signature images and a list of linked equipment. onCreate binds the views, reads the sub order
 * id, onsite id and editable flag from the intent, and builds adapters over lists the activity
 * owns. It loads the record only when the onsite id is nonzero, while onNewIntent rereads the
 * extras and reloads every time. loadOnSite hands successful data to showOnSite, which refills
 * those shared lists in place and notifies the adapters. When editable, a menu action opens
 * AddOnsiteActivity with the same ids.
 */
package com.soltebex.order_form2.view.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.DispatchMapActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.MylistView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.adapter.ManufactureListAdapter;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.OnSite;
import com.soltebex.order_form2.repository.OrderOnSiteRepository;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ShowOnSiteActivity extends AutoLoginAppCompatAty {

    private static final String TAG = "ShowOnSiteActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_on_site_time)
    TitleEditView tvOnSiteTime;
    @BindView(R.id.tv_warranty_due_time)
    TitleEditView tvWarrantyDueTime;
    @BindView(R.id.et_warranty_reminder_date)
    TitleEditView etWarrantyReminderDate;
    @BindView(R.id.et_on_site_content)
    TitleEditView etOnSiteContent;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.tv_look_map)
    TextView tvLookMap;
    @BindView(R.id.et_remark)
    TitleEditView etRemark;
    @BindView(R.id.gv_on_site_picture)
    MyGridView gvOnSitePicture;
    @BindView(R.id.gv_attachment_picture)
    MyGridView gvAttachmentPicture;
    @BindView(R.id.iv_engineer_signature)
    ImageView ivEngineerSignature;
    @BindView(R.id.ll_engineer_signature)
    LinearLayout llEngineerSignature;
    @BindView(R.id.iv_customer_signature)
    ImageView ivCustomerSignature;
    @BindView(R.id.llout_customer_signature)
    LinearLayout lloutCustomerSignature;
    @BindView(R.id.iv_customer_signature2)
    ImageView ivCustomerSignature2;
    @BindView(R.id.llout_customer_signature2)
    LinearLayout lloutCustomerSignature2;
    @BindView(R.id.lv_manufacture)
    MylistView lvManufacture;


    /**
     * A value of 0 means no record was given, so onCreate skips loading and keeps the layout's
     * default title.
     */
    private int onsiteId = 0;
    private int subOrderId = 0;
    private List<ImagePath> onSitePaths;
    private GvPicDeleteAdapter onSiteAdapter;
    private List<ImagePath> attachmentPaths;
    private GvPicDeleteAdapter attachmentAdapter;
    /**
     * The signature URL fields keep their previous values unless showOnSite finds a list of
     * exactly the expected size.
     */
    private String engineerSignUrl;
    private String customerSignUrl;
    /**
     * Created at declaration because the adapter wraps this same list instance, and showOnSite
     * changes it in place rather than replacing it.
     */
    private List<Manufacture> manufactures = new ArrayList<>();
    private ManufactureListAdapter manufactureAdapter;
    /**
     * Read from the intent with a default of false, and checked only in onCreateOptionsMenu.
     */
    private boolean editable;
    private String customerSignUrl2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_on_site2);
        ButterKnife.bind(this);
        initToolbar();

        // Extras have to be read before the onsiteId check below and before loadOnSite, which both
        // use onsiteId.
        readIntent(getIntent());
        initViews();
        if (onsiteId != 0) {
            getSupportActionBar().setTitle(R.string.show_onsite_info);
            loadOnSite();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
        // Unlike onCreate, this reloads without checking for a zero id.
        loadOnSite();
    }

    private void readIntent(Intent intent) {
        // Missing extras fall back to 0 or false, so every new intent overwrites all three fields,
        // not just the ones it carries.
        subOrderId = intent.getIntExtra("sub_order_id", 0);
        onsiteId = intent.getIntExtra("onsite_id", 0);
        editable = intent.getBooleanExtra("editable", false);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initViews() {
        // Each adapter keeps a reference to its list, so showOnSite must clear and add to these
        // lists; assigning new lists would leave the grids showing the old contents.
        attachmentPaths = new ArrayList<>();
        attachmentAdapter = new GvPicDeleteAdapter(attachmentPaths, this,
                view -> {
                },
                (view, position) -> {
                    LogUtils.infoWithTag(TAG, "onItemClick: image");
                    ImagePathActivity.start(this, attachmentPaths, position); // 图片点击进入大图查看
                }, GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvAttachmentPicture.setAdapter(attachmentAdapter);

        onSitePaths = new ArrayList<>();
        onSiteAdapter = new GvPicDeleteAdapter(onSitePaths, this,
                view -> {
                },
                (view, position) -> {
                    LogUtils.infoWithTag(TAG, "onItemClick: image");
                    ImagePathActivity.start(this, onSitePaths, position); // 图片点击进入大图查看
                }, GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvOnSitePicture.setAdapter(onSiteAdapter);

        manufactureAdapter = new ManufactureListAdapter(manufactures,getBaseContext());
        lvManufacture.setAdapter(manufactureAdapter);
        lvManufacture.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getBaseContext(), EquipmentLifeCycleActivity.class);
            // The click position indexes straight into manufactures, which is valid because the
            // adapter shows that same list in the same order.
            intent.putExtra("manufacture_id",manufactures.get(position).getOrderForDepartForManufactureId());
            startActivity(intent);
        });
    }

    public void loadOnSite() {
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so a late
        // response never reaches unbound views.
        OrderOnSiteRepository.getOnSite(onsiteId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Result<OnSite>>() {
                    @Override
                    public void call(Result<OnSite> result) {
                        // Only Code 1 is shown; any other code is ignored without feedback, and
                        // errors are only printed.
                        if (result.Code == 1) {
                            showOnSite(result.Data);
                        }
                    }
                }, Throwable::printStackTrace
                        , () -> {
                        });
    }

    private void showOnSite(OnSite onSite) {
        // Null data returns early and leaves whatever was shown before.
        if (onSite == null) {
            return;
        }

        etOnSiteContent.setText(onSite.getOrderForOnSiteContent());
        etAddress.setText(onSite.getAddress());
        // Concatenating with "" turns the reminder time into a String before normalizing, so a
        // null value arrives as the text "null".
        etWarrantyReminderDate.setText(DateUtils.normalizeToDate(onSite.getWarrantyReminderTime() + ""));
        tvWarrantyDueTime.setText(DateUtils.normalizeToDate(onSite.getWarrantyDueTime()));

        // Only the longitude is checked; the click listener captures this onSite and passes both
        // coordinates and the address as strings.
        if (TextUtils.isEmpty(onSite.getLongitude())) {
            tvLookMap.setVisibility(View.GONE);
        } else {
            tvLookMap.setVisibility(View.VISIBLE);
            tvLookMap.setOnClickListener(view -> {
                Intent intent = new Intent(this, DispatchMapActivity.class);
                intent.putExtra("lat",onSite.getLatitude()+"");
                intent.putExtra("lng",onSite.getLongitude()+"");
                intent.putExtra("address",onSite.getAddress() +"");
                startActivity(intent);
            });
        }

        tvOnSiteTime.setText(DateUtils.normalizeToDateTime(onSite.getOrderForOnSiteTime()));
        etRemark.setText(onSite.getRemark());

        List<String> onSiteImgUrl = onSite.getOrderForOnSiteImagesUrlsArrays();
        // Clearing first makes a reload replace the images instead of appending to them.
        onSitePaths.clear();
        for (int i = 0; i < onSiteImgUrl.size(); i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, onSiteImgUrl.get(i));
            onSitePaths.add(imagePath);
        }
        onSiteAdapter.notifyDataSetChanged();

        List<String> attachImgUrl = onSite.getOrderForOnSiteAttachedImagesUrlsArrays();
        attachmentPaths.clear();
        for (int i = 0; i < attachImgUrl.size(); i++) {

            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, attachImgUrl.get(i));
            attachmentPaths.add(imagePath);
        }
        attachmentAdapter.notifyDataSetChanged();

        List<String> customerSign = onSite.getOrderForOnSiteCustomerSignsUrlsArrays();
        // Only one or two customer signature URLs are handled: one loads the first image, two load
        // both. Zero or three or more, say 3 URLs, load nothing and leave the fields unchanged.
        if (customerSign.size() == 1) {
            customerSignUrl = customerSign.get(0);
            loadSignature(customerSignUrl, ivCustomerSignature);
        } else  if (customerSign.size() == 2){
            customerSignUrl = customerSign.get(0);
            loadSignature(customerSignUrl, ivCustomerSignature);
            customerSignUrl2 = customerSign.get(1);
            loadSignature(customerSignUrl2, ivCustomerSignature2);
        }

        List<String> engineerSign = onSite.getOrderForOnSiteEngineerSignsUrlsArrays();
        // The engineer signature loads only when exactly one URL is present.
        if (engineerSign.size() == 1) {
            engineerSignUrl = engineerSign.get(0);
            loadSignature(engineerSignUrl, ivEngineerSignature);
        }

        // The equipment list is replaced only when the new list is non-empty; a reload returning 0
        // items after 2 still shows the old 2.
        if (onSite.getJoinEquipmentList().size() != 0) {
            manufactures.clear();
            manufactures.addAll(onSite.getJoinEquipmentList());
        }
        if (manufactureAdapter != null) {
            manufactureAdapter.notifyDataSetChanged();
        }
    }

    private void loadSignature(String url, ImageView imageView){
        // URLs containing "../" go through loadImageWithErrorIcon; all others are passed to
        // loadFileImage.
        if(url.contains("../")){
            ImageViewUtils.loadImageWithErrorIcon(url, imageView);
        }else{
            ImageViewUtils.loadFileImage(url, imageView);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true after inflating makes the menu appear; when not editable, the default
        // behaviour applies.
        if (editable) {
            getMenuInflater().inflate(R.menu.menu_order_design, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            case R.id.action_submit_again:
                // Passes the current onsite and sub order ids on; this activity stays on the back
                // stack.
                Intent intent = new Intent(this, AddOnsiteActivity.class);
                intent.putExtra("onsite_id", onsiteId);
                intent.putExtra("sub_order_id", subOrderId);
                startActivity(intent);
            break;
        }
        // The superclass is still called for both handled items and for any others.
        return super.onOptionsItemSelected(item);
    }
}
