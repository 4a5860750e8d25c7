/*
 * Lets the user add a manufacture record to a sub-order, or edit an existing one, and lists the
 * records already submitted for that sub-order. onCreate reads the sub-order id and the optional
 * record id from the intent, binds the form, then loads the list. If the list contains the record
 * being edited, that record is pulled out of the list and its values fill the form. Commit builds
 * a Manufacture from the form, validates it and asks for confirmation. It then either submits a
 * new record and stays open with the next serial number ready, or updates the existing one and
 * finishes. The list, the adapter and the form fields are shared state that the network callbacks
 * change.
 */
package com.soltebex.order_form2.view.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.repository.ManufactureRepository;
import com.soltebex.order_form2.adapter.ManufactureNumberAdapter;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.WrapOrderForDepartForManufactureId;
import com.soltebex.order_form2.bean.event.EquipmentEvent;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class AddManufactureActivity extends AutoLoginAppCompatAty {
  private static final String TAG = "AddManufactureActivity";
  public static final String EXTRA_NAME = "name";
  public static final String EXTRA_MODEL = "model";
  /**
   * Request code passed to the scan screen and matched in onActivityResult; only results carrying
   * it update the collector token.
   */
  private static final int REQUEST_SCAN_CODE = 2;

  @BindView(com.luck.picture.lib.R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.lv_manufacture) ListView lvManufacture;
  @BindView(R.id.et_serial_number) TitleEditView etSerialNumber;
  @BindView(R.id.et_name) TitleEditView etName;
  @BindView(R.id.et_model) TitleEditView etModel;
  @BindView(R.id.et_date) TitleEditView etDate;
  @BindView(R.id.et_remark) TitleEditView etRemark;
  @BindView(R.id.btn_commit) Button btnCommit;
  @BindView(R.id.tv_list_title) TextView tvListTitle;
  @BindView(R.id.et_collector_token) TextView etCollectorToken;
  @BindView(R.id.btn_scan) ImageView btnScan;

  /**
   * Backing list handed to the adapter in initAdapter; loadManufactures clears and refills this
   * same instance, so reassigning the field would leave the adapter showing a stale list.
   */
  private List<Manufacture> manufactures = new ArrayList<>();
  private int subOrderId;
  /**
   * Zero, the intent default, means a new record is being added; any other value selects edit mode
   * for the title, the list lookup and the submit path.
   */
  private int manufactureId;
  private String initialName;
  private String initialModel;
  private ManufactureNumberAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_manufacture);
    // Views must be bound before anything below touches the fields, and the extras must be read
    // before initToolbar picks the title from manufactureId.
    ButterKnife.bind(this);
    readIntentExtras();
    initToolbar();
    setupInputs();
    // Name and model from the intent prefill the form; when editing, fillExistingManufacture
    // overwrites them once the list arrives.
    etModel.setText(initialModel);
    etName.setText(initialName);
    initAdapter();
    loadManufactures();
  }

  private void initAdapter() {
    adapter = new ManufactureNumberAdapter(manufactures, this);
    // Tapping copy on a list row asks for confirmation, then fills the form from that row with its
    // serial number advanced by one.
    adapter.setCopyListener(manufacture -> new AlertDialog.Builder(this)
        .setMessage(getString(R.string.sure_copy) + manufacture.getOrderForManufacturePartFactoryNumber()
            + getString(R.string.datas))
        .setPositiveButton(R.string.ok, (dialog, which) -> fillNextFromManufacture(manufacture))
        .setNegativeButton(R.string.cancel, (dialog, which) -> {})
        .create()
        .show());
    lvManufacture.setAdapter(adapter);
    new EmptyView(this).attachTo(lvManufacture);
  }

  /**
   * Copies a listed record into the form as the template for the next entry: name, model, remark
   * and date are taken as they are, the serial number is incremented, and the collector token
   * field is left untouched.
   */
  private void fillNextFromManufacture(Manufacture manufacture) {
    // The bound fields are set to null when the bindings are released, so a dialog callback that
    // fires after that returns here without touching views.
    if (etSerialNumber == null) {
      return;
    }
    etName.setText(manufacture.getOrderForManufacturePartName());
    etModel.setText(manufacture.getOrderForManufacturePartModelAndNorm());
    etRemark.setText(manufacture.getOrderForManufacturePartRemark());
    etDate.setText(DateUtils.normalizeToDate(manufacture.getOrderForManufacturePartFactoryDate()));
    setNextSerialNumber(manufacture.getOrderForManufacturePartFactoryNumber());
    etSerialNumber.requestFocus();
    // Places the cursor after the last character so the user can keep typing at the end of the
    // serial number.
    etSerialNumber.getEtView().setSelection(etSerialNumber.getText().length());
  }

  /**
   * Loads the record being edited into the form; unlike fillNextFromManufacture it keeps the
   * serial number unchanged and also restores the collector token.
   */
  private void fillExistingManufacture(Manufacture manufacture) {
    if (etSerialNumber == null) {
      return;
    }
    etName.setText(manufacture.getOrderForManufacturePartName());
    etModel.setText(manufacture.getOrderForManufacturePartModelAndNorm());
    etRemark.setText(manufacture.getOrderForManufacturePartRemark());
    etDate.setText(DateUtils.normalizeToDate(manufacture.getOrderForManufacturePartFactoryDate()));
    etCollectorToken.setText(manufacture.getCollectorToken());
    String manufactureNumber = manufacture.getOrderForManufacturePartFactoryNumber();
    etSerialNumber.setText(manufactureNumber);
    etSerialNumber.requestFocus();
    etSerialNumber.getEtView().setSelection(etSerialNumber.getText().length());
  }

  // Puts the given number into the serial field with its last digit group incremented by one.
  private void setNextSerialNumber(String currentNumber) {
    // Every non-digit character is a separator, so the last element is the final run of digits;
    // for example SN-0099 splits into three empty strings and 0099, which parses to 99, keeps the
    // head SN- and becomes SN-100, without the leading zeros.
    final String split = "[^0-9]";
    String[] splits = currentNumber.trim().split(split);
    String newNumber = null;
    // A number with no digits at all, such as AB, splits into only empty strings that Java drops,
    // giving a zero-length array, so newNumber stays null and the field gets the number unchanged.
    if (splits != null && splits.length > 0) {
      long current = Long.parseLong(splits[splits.length - 1]);
      String headStr = currentNumber.substring(0, currentNumber.lastIndexOf(splits[splits.length - 1]));
      newNumber = headStr + (current + 1);
    }

    if (TextUtils.isEmpty(newNumber)) {
      etSerialNumber.setText(currentNumber);
    } else {
      etSerialNumber.setText(newNumber);
    }
  }

  /**
   * Fetches the records for subOrderId; the subscription ends when the activity is destroyed, so
   * late results do not reach released views.
   */
  private void loadManufactures() {
    showProgress(false, getString(R.string.loading));
    ManufactureRepository.getManufactures(subOrderId)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(result -> {
          hideProgress();
          // Only a response with Code 1 and non-null Data replaces the list; otherwise the current
          // rows stay as they are.
          if (result.Code != 1 || manufactures == null
              || result.Data == null) { return; }
          manufactures.clear();
          manufactures.addAll(result.Data);

          // Looks for an entry equal to a Manufacture built from manufactureId; -1 means the
          // edited record is not in the list and the form keeps its current values.
          int focusIndex = manufactures.indexOf(new Manufacture(manufactureId));//查找是否有对应的制造商
          if (focusIndex != -1) {
            Manufacture focusManu = manufactures.get(focusIndex);
            // The edited record is removed from the list so it appears only in the form, and the
            // count shown below excludes it.
            manufactures.remove(focusManu);
            fillExistingManufacture(focusManu);
          }

          adapter.notifyDataSetChanged();

          // The count, followed by a space, is formatted into the combined resource string and
          // rendered as HTML; with 3 remaining rows the argument is the string 3 followed by a
          // space.
          String listTitle = getString(R.string.submitted_list_size) + " " + getString(R.string.red_format);
          String listTitleStr = String.format(listTitle, manufactures.size() + " ");
          tvListTitle.setText(Html.fromHtml(listTitleStr));
        }, throwable -> {
          // On error the progress indicator is hidden and the list is left unchanged.
          hideProgress();
          ThrowableExtension.printStackTrace(throwable);
        }, () -> {
          hideProgress();
        });
  }

  private void readIntentExtras() {
    // Missing extras default to 0; for manufactureId that means add mode, and subOrderId is passed
    // unchanged as the order id of built records.
    subOrderId = getIntent().getIntExtra("sub_order_id", 0);
    manufactureId = getIntent().getIntExtra("manufacture_id", 0);
    initialName = getIntent().getStringExtra(EXTRA_NAME);
    initialModel = getIntent().getStringExtra(EXTRA_MODEL);
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    if (manufactureId == 0) {
      getSupportActionBar().setTitle(getString(R.string.title_activity_add_product_manufacture));
    } else {
      getSupportActionBar().setTitle(getString(R.string.title_activity_edit_product_manufacture));
    }
  }

  @Override protected boolean shouldAutoLogin() {
    return false;
  }

  @OnClick({R.id.btn_commit, R.id.btn_scan}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_commit:
        //new Manufacture's id is 0,and if manufactureId is not 0 then edit Manufacture
        Manufacture manufacture = buildManufacture();
        // Only a record that passes every required-field check reaches the confirmation dialog;
        // nothing is sent before the user confirms.
        if (validateManufacture(manufacture)) {
          showConfirmDialog(manufacture);
        }
        break;
      case R.id.btn_scan:
        // The scan result comes back through onActivityResult under REQUEST_SCAN_CODE.
        startActivityForResult(new Intent(this, ScanCollectorQRActivity.class), REQUEST_SCAN_CODE);
        break;
    }
  }

  /**
   * Checks serial number, name, model and date in that order and stops at the first empty one,
   * showing a toast that names it; remark and collector token may be empty.
   */
  private boolean validateManufacture(Manufacture manufacture) {
    if (TextUtils.isEmpty(manufacture.getOrderForManufacturePartFactoryNumber())) {
      Toast.makeText(this, getString(R.string.please_input) + getString(R.string.manufacture_number), Toast.LENGTH_SHORT).show();
      return false;
    }

    if (TextUtils.isEmpty(manufacture.getOrderForManufacturePartName())) {
      Toast.makeText(this, getString(R.string.please_input) + getString(R.string.manufacture_product), Toast.LENGTH_SHORT).show();
      return false;
    }

    if (TextUtils.isEmpty(manufacture.getOrderForManufacturePartModelAndNorm())) {
      Toast.makeText(this, getString(R.string.please_input) + getString(R.string.specifications_model), Toast.LENGTH_SHORT).show();
      return false;
    }

    if (TextUtils.isEmpty(manufacture.getOrderForManufacturePartFactoryDate())) {
      Toast.makeText(this, getString(R.string.please_input) + getString(R.string.manufacture_date), Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  /**
   * Shows the values about to be sent in a separate copy of the form layout; what gets submitted
   * is the record passed in, not the dialog's fields.
   */
  private void showConfirmDialog(Manufacture manufacture) {
    final View dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_manufactrue_content, null);
    TitleEditView newEtSerialNumberDialog = dialogContent.findViewById(R.id.et_serial_number);
    TitleEditView newEtNameDialog = dialogContent.findViewById(R.id.et_name);
    TitleEditView newEtModelDialog = dialogContent.findViewById(R.id.et_model);
    TitleEditView newEtDateDialog = dialogContent.findViewById(R.id.et_date);
    TitleEditView newEtCollectorTokenDialog = dialogContent.findViewById(R.id.et_collector_token);

    newEtSerialNumberDialog.setText(manufacture.getOrderForManufacturePartFactoryNumber());
    newEtNameDialog.setText(manufacture.getOrderForManufacturePartName());
    newEtModelDialog.setText(manufacture.getOrderForManufacturePartModelAndNorm());
    newEtDateDialog.setText(DateUtils.normalizeToDate(manufacture.getOrderForManufacturePartFactoryDate()));
    newEtCollectorTokenDialog.setText(manufacture.getCollectorToken());
    new AlertDialog.Builder(this)
        .setPositiveButton(R.string.ok, (dialog, which) -> {//确认
          // manufactureId decides the path: non-zero updates the existing record, zero creates a
          // new one.
          if (manufactureId != 0) {
            manufacture.setOrderForDepartForManufactureId(manufactureId);
            submitEditManufacture(manufacture);
          } else {
            submitNewManufacture(manufacture);
          }
        })
        .setNegativeButton(R.string.cancel, (dialog, which) -> {})
        .setTitle(R.string.sure_submit_data)
        .setView(dialogContent)
        .create()
        .show();
  }

  private void setupInputs() {
    etModel.setSaveInput(this, true);
    // Tapping the date field opens a date picker that writes into the field's inner edit view.
    etDate.setOnClickListener(v -> DatePickerUtils.showDatePicker(this, etDate.getEtView()));
  }

  /**
   * Submits a new record; on success the activity stays open, the serial field is advanced to the
   * next number and the list reloads, so several records can be entered in a row.
   */
  private void submitNewManufacture(Manufacture manufacture) {//新建制造商，提交
    showProgress(false, getString(R.string.committing));
    ManufactureRepository.submitManufacture(manufacture)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new Subscriber<Result<WrapOrderForDepartForManufactureId>>() {
          @Override public void onCompleted() {
            hideProgress();
          }

          @Override public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            hideProgress();
            Toast.makeText(AddManufactureActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
          }

          @Override public void onNext(Result<WrapOrderForDepartForManufactureId> wrapIdResult) {
            handleResult(wrapIdResult);
          }

          private void handleResult(Result<WrapOrderForDepartForManufactureId> wrapIdResult) {
            hideProgress();
            Toast.makeText(AddManufactureActivity.this, wrapIdResult.Message, Toast.LENGTH_SHORT).show();
            // Code 1 marks success; the server message is shown either way, and on any other code
            // the form keeps its values.
            if (wrapIdResult.Code == 1) {
              // Listeners for SubOrderRefreshEvent are told to refresh before the list here
              // reloads.
              EventBus.getDefault().post(new SubOrderRefreshEvent(false, true));
              setNextSerialNumber(etSerialNumber.getText());
              loadManufactures();
            }
          }
        });
  }

  /**
   * Submits changes to the existing record; on success it posts refresh events for the sub-order
   * and the equipment, then closes the screen.
   */
  private void submitEditManufacture(Manufacture manufacture) {//提交编辑制造商
    showProgress(false, getString(R.string.committing));
    ManufactureRepository.updateManufacture(manufacture)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new Subscriber<Result<Object>>() {
          @Override public void onCompleted() {
            hideProgress();
          }

          @Override public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            hideProgress();
            Toast.makeText(AddManufactureActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
          }

          @Override public void onNext(Result<Object> result) {
            handleResult(result);
          }

          private void handleResult(Result<Object> result) {
            hideProgress();
            Toast.makeText(AddManufactureActivity.this, result.Message, Toast.LENGTH_SHORT).show();
            if (result.Code == 1) {
              EventBus.getDefault().post(new SubOrderRefreshEvent(false, true));
              EventBus.getDefault().post(new EquipmentEvent(true));
              finish();
            }
          }
        });
  }

  /**
   * Collects the current form values into a new Manufacture tied to subOrderId; the record id is
   * set only in edit mode, so a new record keeps the default id.
   */
  @NonNull private Manufacture buildManufacture() {
    Manufacture manufacture = new Manufacture();
    if (manufactureId != 0) {
      manufacture.setOrderForDepartForManufactureId(manufactureId);
    }
    manufacture.setOrderFormId(subOrderId);
    manufacture.setOrderForManufacturePartName(etName.getText());
    manufacture.setOrderForManufacturePartModelAndNorm(etModel.getText());
    manufacture.setOrderForManufacturePartFactoryNumber(etSerialNumber.getText());
    manufacture.setOrderForManufacturePartFactoryDate(etDate.getText());
    manufacture.setOrderForManufacturePartRemark(etRemark.getText());
    // etCollectorToken is a plain TextView, so its CharSequence is converted to a String.
    manufacture.setCollectorToken(etCollectorToken.getText().toString());
    return manufacture;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow closes the screen; the call still falls through to the base handling.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored, leaving the token field unchanged.
    if (resultCode != RESULT_OK) return;
    if (requestCode == REQUEST_SCAN_CODE) {
      String qrCollectorToken = data.getStringExtra("scanning_result");
      // A missing extra or released views leave the field unchanged.
      if (qrCollectorToken != null && etCollectorToken != null) {
        etCollectorToken.setText(qrCollectorToken);
      }
    }
  }
}
