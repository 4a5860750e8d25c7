/*
 * Binds a list of after-sale fault records to list rows and lets the user edit each record through
 * popups, so every change is written straight into the shared record list. getView reuses rows
 * through RecordViewHolder. It fills each text field and signature image from the record at that
 * position, then attaches click handlers. Text fields open an input dialog, the date field opens a
 * date picker, and the two signature areas open a drawing pad whose bitmap is saved as a PNG under
 * external storage. The `editable` flag chooses between this editing mode and a read-only display
 * mode in which signatures are loaded with an error icon.
 */
package com.soltebex.after_sale.adapter.zings;

import a8.soltebex.com.precommon.util.DateUtils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.FaultRecord;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.BitmapUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter whose items are FaultRecord objects at list positions; item ids are the positions
 * themselves.
 */
public class FaultRecordAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by every instance: each constructor call replaces the list that all
     * adapters read and edit.
     */
    static List<FaultRecord> records;
    LayoutInflater inflater;
    Context context;
    Activity activity;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds whichever signature dialog was created last; both signature pads' buttons read this
     * field when clicked, not when the dialog was built.
     */
    AlertDialog dialog;
    /**
     * Fixed at construction; false hides the delete button, disables the fields and loads saved
     * signatures through the error-icon loader.
     */
    private boolean editable;


    /**
     * Keeps a reference to the caller's list rather than a copy, so edits made here show up in the
     * caller's data. `activity` hosts the text dialogs, while `context` hosts the signature and
     * date dialogs.
     */
    public FaultRecordAdapter(Activity activity, Context context, List<FaultRecord> data,
                              boolean editable) {
        this.context = context;
        records = data;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        this.editable = editable;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list view shows no rows instead of failing.
        if (records == null) {
            return 0;
        } else {
            return records.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        // A row is inflated only when there is no recycled view; its holder is attached as the tag
        // and reused on later binds.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.fault_handling_records_item, null);

            RecordViewHolder holder = new RecordViewHolder(itemView);
            // 将holder这个标签，添加到 view
            itemView.setTag(holder);
        }
        RecordViewHolder holder = (RecordViewHolder) itemView.getTag();

        final TextView reimbursementNameEditText = holder.getReimbursementName();
        reimbursementNameEditText.setTag(position);

        final TextView handlingMethodEditText = holder.getHandlingMethod();
        handlingMethodEditText.setTag(position);

        final TextView replaceAccessoriesEditText = holder.getReplaceAccessories();
        replaceAccessoriesEditText.setTag(position);

        final TextView maintenanceDate = holder.getMaintenanceDate();
        maintenanceDate.setTag(position);

        final ImageView customerSignatureImage = holder.getCustomerSignatureImage();
        customerSignatureImage.setTag(position);

        TextView recordTextView = holder.getRecordText();
        TextView deleteTextView = holder.getDeleteText();

        final LinearLayout mainten_nameLinearLayout = holder.getMaintenanceNameLayout();
        mainten_nameLinearLayout.setTag(position);
        final TextView mainten_nameText = holder.getMaintenanceNameText();
        mainten_nameText.setTag(position);
        final ImageView mainten_nameImage = holder.getMaintenanceNameImage();
        mainten_nameImage.setTag(position);
        final LinearLayout customerSignatureView = holder.getCustomerSignatureLayout();
        customerSignatureView.setTag(position);
        final TextView customerSignatureText = holder.getCustomerSignatureText();
        customerSignatureText.setTag(position);

        // The title is the record label followed by the position as a Chinese numeral, so position
        // 0 reads as record one. Positions past 19 get a null numeral from toChineseNumeral.
        recordTextView.setText(records.size() == 1 ? context.getString(R.string.tv_record)
                + toChineseNumeral(position) : context.getString(R.string.tv_record) +
                toChineseNumeral(position));
        // Read-only mode turns off the inputs and the two signature areas, so none of the
        // listeners attached below can fire.
        if (!editable) {
            deleteTextView.setVisibility(View.GONE);
            replaceAccessoriesEditText.setEnabled(false);
            handlingMethodEditText.setEnabled(false);
            reimbursementNameEditText.setEnabled(false);
            maintenanceDate.setEnabled(false);
            customerSignatureView.setEnabled(false);
            mainten_nameLinearLayout.setEnabled(false);

            customerSignatureView.setClickable(false);
            mainten_nameLinearLayout.setClickable(false);
        }
        // In editable mode the only record cannot be deleted: with one record the delete button is
        // hidden, and with two or more it is shown.
        if (editable) {
            if (records.size() == 1) {
                deleteTextView.setVisibility(View.GONE);
            } else {
                deleteTextView.setVisibility(View.VISIBLE);
            }
        }
        // Removing the record and notifying re-binds every row, so later rows move up one position
        // and their titles are renumbered.
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                records.remove(position);
                notifyDataSetChanged();
            }
        });


        // Each field below is written from this record. Every branch sets a value, because a
        // recycled row still shows the previous record's text and images.
        final FaultRecord updateRecord = records.get(position);

        // When present, the description is shown and the view's text is written back, so the
        // record holds exactly the string the view displays.
        if (MiscUtils.isValidString(updateRecord.getFaultDescription())) {
            reimbursementNameEditText.setText(updateRecord.getFaultDescription());
            updateRecord.setFaultDescription(reimbursementNameEditText.getText().toString());
        } else {
            reimbursementNameEditText.setText("");
        }
        if (MiscUtils.isValidString(updateRecord.getApproach())) {
            handlingMethodEditText.setText(updateRecord.getApproach());
            updateRecord.setApproach(handlingMethodEditText.getText().toString());
        } else {
            handlingMethodEditText.setText("");
        }
        // The maintenance user row is only ever made visible here, when a name exists; it is not
        // hidden in this method, but a record without a name clears the name a recycled row showed.
        if (MiscUtils.isValidString(updateRecord.getMaintenanceUserName())) {
            holder.getMaintenanceUserNameLayout().setVisibility(View.VISIBLE);
            holder.getMaintenanceUserName().setText(updateRecord.getMaintenanceUserName());
        } else {
            holder.getMaintenanceUserName().setText("");
        }
        if (MiscUtils.isValidString(updateRecord.getReplacementParts())) {
            replaceAccessoriesEditText.setText(updateRecord.getReplacementParts());
            updateRecord.setReplacementParts(replaceAccessoriesEditText.getText().toString());
        } else {
            replaceAccessoriesEditText.setText("");
        }
        // An editable row shows the stored date string as it is, while a read-only row passes it
        // through DateUtils.normalizeToDate for display.
        if (MiscUtils.isValidString(updateRecord.getMaintenanceDate())) {
            if (editable) {
                maintenanceDate.setText(updateRecord.getMaintenanceDate());
                updateRecord.setMaintenanceDate(maintenanceDate.getText().toString());
            } else {
                maintenanceDate.setText(DateUtils.normalizeToDate(updateRecord
                        .getMaintenanceDate()));
            }
        } else {
            maintenanceDate.setText("");
        }
        // Editable rows load the signature from the local file path saved by the pad. Read-only
        // rows use the error-icon loader, show the image and hide the prompt text.
        if (MiscUtils.isValidString(updateRecord.getCustomerSignature())) {
            if (editable) {
                ImageViewUtils.loadFileImage(updateRecord.getCustomerSignature(), customerSignatureImage);
            } else {
                ImageViewUtils.loadImageWithErrorIcon(updateRecord
                        .getCustomerSignature(), customerSignatureImage);
                customerSignatureImage.setVisibility(View.VISIBLE);
                customerSignatureText.setVisibility(View.GONE);
            }
        } else {
            // With no signature, the image is set to a plain white color resource so a recycled
            // row does not keep an older signature.
            customerSignatureImage.setImageResource(com.luck.picture.lib.R.color.white);
        }
        if (MiscUtils.isValidString(updateRecord.getMaintenancePeople())) {
            if (editable) {
                ImageViewUtils.loadFileImage(updateRecord.getMaintenancePeople(), mainten_nameImage);
            } else {
                ImageViewUtils.loadImageWithErrorIcon(updateRecord
                        .getMaintenancePeople(), mainten_nameImage);
                mainten_nameImage.setVisibility(View.VISIBLE);
                mainten_nameText.setVisibility(View.GONE);
            }
        } else {
            mainten_nameImage.setImageResource(com.luck.picture.lib.R.color.white);
        }
        // The current user is read once at bind time; the fault-description dialog below tags the
        // record with this user's id.
        final UserInfo userInfo = AppState.currentUser;
        // All three text fields share one input dialog layout; only the title and the record
        // setter differ between them.
        reimbursementNameEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View inflate = inflater.inflate(R.layout.dialog_setnumber_baoxiaodan, null);
                TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
                tv_title.setText(R.string.fault_description_empty);
                builder.setView(inflate);
                final EditText et_baoxiao = (EditText) inflate.findViewById(R.id.et_baoxiao_remark);
                et_baoxiao.setVisibility(View.VISIBLE);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String content = et_baoxiao.getText().toString();
                        reimbursementNameEditText.setText(content);
                        // The view always takes the dialog text, but the record is only updated
                        // when the text passes isValidString. Confirming an empty dialog therefore
                        // blanks the view while the record keeps its old description.
                        if (MiscUtils.isValidString(content)) {
                            records.get(position).setFaultDescription(content);
                        }
                        // Confirming the description also stamps the record with the current
                        // user's id, as long as that id is a valid string.
                        if (MiscUtils.isValidString(userInfo.getUserID())) {
                            records.get(position).setMaintenanceUserId(userInfo.getUserID());
                        }
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

        });
        handlingMethodEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View inflate = inflater.inflate(R.layout.dialog_setnumber_baoxiaodan, null);
                TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
                tv_title.setText(context.getString(R.string.please_input) + context.getString(R
                        .string.handling_method));
                builder.setView(inflate);
                final EditText et_baoxiao = (EditText) inflate.findViewById(R.id.et_baoxiao_remark);
                et_baoxiao.setVisibility(View.VISIBLE);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String content = et_baoxiao.getText().toString();
                        handlingMethodEditText.setText(content);
                        // Same rule as the description: a blank entry clears the view but leaves
                        // the record's approach unchanged.
                        if (MiscUtils.isValidString(content)) {
                            records.get(position).setApproach(content);
                        }
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

        });
        replaceAccessoriesEditText.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View inflate = inflater.inflate(R.layout.dialog_setnumber_baoxiaodan, null);
            TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
            tv_title.setText(context.getString(R.string.please_input) + context.getString(R
                    .string.replace_accessories));
            builder.setView(inflate);
            final EditText et_baoxiao = (EditText) inflate.findViewById(R.id.et_baoxiao_remark);
            et_baoxiao.setVisibility(View.VISIBLE);
            // The replacement-parts entry follows the same rule: only a valid string reaches the
            // record.
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                String content = et_baoxiao.getText().toString();
                replaceAccessoriesEditText.setText(content);
                if (MiscUtils.isValidString(content)) {
                    records.get(position).setReplacementParts(content);
                }
            });
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        });

        // The picker opens on today's date and accepts only days whose midnight is earlier than
        // now.
        maintenanceDate.setOnClickListener(v -> {
            //获取系统当前时间
            final Calendar calendar = Calendar.getInstance();
            //创建日期选择器对象
            DatePickerDialog dpdialog = new DatePickerDialog(context, (view, year, monthOfYear,
                                                                       dayOfMonth) -> {
                // The chosen day is parsed without padding to get its midnight in milliseconds; a
                // parse failure is only logged.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
                // DatePickerDialog months start at zero, so picker month 2 becomes 3 for both the
                // parsed text and the stored string.
                monthOfYear = monthOfYear + 1;
                long datelong = 1459265468735143654L;

                try { // 用过Date的getTime方法可以得到用长整数格式表示的日期
                    LogUtils.infoWithTag("8888", format.parse(year + "-" + monthOfYear + '-' + dayOfMonth).getTime() + "");
                    datelong = format.parse(year + "-" + monthOfYear + '-' + dayOfMonth).getTime();
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                }

                // Choosing today passes, because today's midnight is already in the past, while
                // choosing tomorrow shows the wrong-date toast. An accepted date is zero-padded,
                // so month 3 and day 7 are stored as "-03-07" after the year.
                if (datelong < new Date().getTime()) {
                    String date = "";
                    date += year;
                    date += "-";
                    date += monthOfYear < 10 ? "0" + monthOfYear : monthOfYear;
                    date += "-";
                    date += dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth;
                    maintenanceDate.setText(date);
                    if (MiscUtils.isValidString(date)) {
                        records.get(position).setMaintenanceDate(date);
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.please_choose_the_right_date)
                            ,
                            Toast.LENGTH_SHORT).show();
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dpdialog.setCancelable(true);
            //显示日期选择对话框
            dpdialog.show();
        });

        customerSignatureView.setTag(position);
        // The prompt text is hidden and the image shown as soon as the pad opens, even if it is
        // later cancelled.
        customerSignatureView.setOnClickListener(v -> {
            customerSignatureText.setVisibility(View.GONE);
            customerSignatureImage.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View inflate = inflater.inflate(R.layout.activity_name_gesture, null);
            builder.setView(inflate);
            Button btn_retry = (Button) inflate.findViewById(R.id.btn_cancel);
            Button btn_write = (Button) inflate.findViewById(R.id.btn_savepicture);
            final GestureOverlayView gestureOverlayView_cruel = (GestureOverlayView) inflate
                    .findViewById(R.id.gesture_name);
            // A signature made of several strokes stays visible until it is saved; a stroke begun
            // over 1000 * 10 ms (10 seconds) after the last one starts the signature afresh.
            gestureOverlayView_cruel.setFadeOffset(1000 * 10);
            // Cancel dismisses through the shared `dialog` field, which is assigned after these
            // listeners are set but before the dialog is shown.
            btn_retry.setOnClickListener(view1 -> dialog.dismiss());
            btn_write.setOnClickListener(view12 -> {
                gestureOverlayView_cruel.setDrawingCacheEnabled(true);
                // The bitmap is taken while the drawing cache is enabled; disabling the cache
                // afterwards destroys it, so the stroke image must be extracted first.
                Bitmap cache = Bitmap.createBitmap(gestureOverlayView_cruel.getDrawingCache());
                gestureOverlayView_cruel.setDrawingCacheEnabled(false);
                customerSignatureImage.setImageBitmap(cache);
                customerSignatureImage.setVisibility(View.VISIBLE);
                // File names combine a prefix with the current time in milliseconds, so each save
                // normally gets a new file in the picture directory under external storage.
                String fileName = "customer" + new Date().getTime() + ".png";
                File externalStorageDirectory = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator
                        + "picture");
                if (!externalStorageDirectory.exists()) {
                    externalStorageDirectory.mkdirs();
                }
                String bitmapFileSavePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator + "picture"
                        + File.separator + fileName;
                BitmapUtils.saveBitmap(cache, bitmapFileSavePath);
                // The record stores the local file path, which the editable branch above later
                // reloads with loadFileImage.
                records.get(position).setCustomerSignature(bitmapFileSavePath);
                LogUtils.infoWithTag("123", "==" + bitmapFileSavePath);
                dialog.dismiss();
            });
            dialog = builder.create();
            // Turning off outside-touch cancel means the pad closes only through its two buttons
            // or the back key.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        });


        mainten_nameLinearLayout.setTag(position);
        // The maintenance engineer's signature pad mirrors the customer one, with its own prefix
        // and record setter.
        mainten_nameLinearLayout.setOnClickListener(v -> {
            mainten_nameText.setVisibility(View.GONE);
            mainten_nameImage.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View inflate = inflater.inflate(R.layout.activity_name_gesture, null);
            builder.setView(inflate);

            Button btn_retry = (Button) inflate.findViewById(R.id.btn_cancel);
            Button btn_write = (Button) inflate.findViewById(R.id.btn_savepicture);
            final GestureOverlayView gestureOverlayView_cruel = (GestureOverlayView) inflate
                    .findViewById(R.id.gesture_name);
            // Uses the same stroke fade delay as the customer pad.
            gestureOverlayView_cruel.setFadeOffset(1000 * 10);
            btn_retry.setOnClickListener(view1 -> dialog.dismiss());

            btn_write.setOnClickListener(view12 -> {
                gestureOverlayView_cruel.setDrawingCacheEnabled(true);
                Bitmap cache = Bitmap.createBitmap(gestureOverlayView_cruel.getDrawingCache());
                gestureOverlayView_cruel.setDrawingCacheEnabled(false);
                mainten_nameImage.setImageBitmap(cache);
                mainten_nameImage.setVisibility(View.VISIBLE);
                String engineerFileName = "engineer" + new Date().getTime() + ".png";
                File externalEngineerDirectory = new File(Environment
                        .getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
                if (!externalEngineerDirectory.exists()) {
                    externalEngineerDirectory.mkdirs();
                }
                String bitmapEngineerFileSavePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator + "picture"
                        + File.separator + engineerFileName;
                BitmapUtils.saveBitmap(cache, bitmapEngineerFileSavePath);
                // The engineer signature path goes to the maintenance-people field, which the
                // binding code above loads into mainten_nameImage.
                records.get(position).setMaintenancePeople(bitmapEngineerFileSavePath);

                LogUtils.infoWithTag("123", "==" + bitmapEngineerFileSavePath);
                dialog.dismiss();
            });
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        });
        // Runs last, so for a record that reports itself empty it overrides the four text fields
        // set above. Signature images are left as they were bound.
        if (updateRecord.isempty()) {
            reimbursementNameEditText.setText("");
            handlingMethodEditText.setText("");
            replaceAccessoriesEditText.setText("");
            maintenanceDate.setText("");
        }
        return itemView;
    }

    /**
     * Maps a zero-based position to a one-based Chinese numeral: 0 to 4 come from string resources
     * for one to five, and 5 to 19 are literals for six to twenty.
     */
    public String toChineseNumeral(int number) {
        String result = "";
        switch (number) {
            case 0: {
                result = context.getString(R.string.one);
                break;
            }
            case 1: {
                result = context.getString(R.string.two);
                break;
            }
            case 2: {
                result = context.getString(R.string.three);
                break;
            }
            case 3: {
                result = context.getString(R.string.four);
                break;
            }
            case 4: {
                result = context.getString(R.string.five);
                break;
            }
            case 5: {
                result = "六";
                break;
            }
            case 6: {
                result = "七";
                break;
            }
            case 7: {
                result = "八";
                break;
            }
            case 8: {
                result = "九";
                break;
            }
            case 9: {
                result = "十";
                break;
            }
            case 10: {
                result = "十一";
                break;
            }
            case 11: {
                result = "十二";
                break;
            }
            case 12: {
                result = "十三";
                break;
            }
            case 13: {
                result = "十四";
                break;
            }
            case 14: {
                result = "十五";
                break;
            }
            case 15: {
                result = "十六";
                break;
            }
            case 16: {
                result = "十七";
                break;
            }
            case 17: {
                result = "十八";
                break;
            }
            case 18: {
                result = "十九";
                break;
            }
            case 19: {
                result = "二十";
                break;
            }
            // Any position outside 0 to 19, including negatives, yields null.
            default: {
                result = null;
                break;
            }
        }
        return result;
    }

    public void onRecycle() {

    }

    /**
     * Caches each child view of one row. Every getter looks its view up by id on first use and
     * returns the stored reference after that.
     */
    class RecordViewHolder {
        private View itemView;
        public ImageView customerSignatureImage;
        public TextView customerSignatureText;
        public TextView reimbursementName;
        public TextView handlingMethod;
        public TextView replaceAccessories;
        public TextView deleteText;
        public TextView maintenanceDate;
        public TextView recordText;
        public TextView maintenanceUserName;
        public LinearLayout maintenanceUserNameLayout;
        public LinearLayout customerSignatureLayout;
        public ImageView maintenanceNameImage;
        public TextView maintenanceNameText;
        public LinearLayout maintenanceNameLayout;

        public RecordViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * The lookup searches only this row's view tree, so each holder returns the views of its
         * own row.
         */
        public ImageView getCustomerSignatureImage() {
            if (customerSignatureImage == null) {
                customerSignatureImage = (ImageView) itemView.findViewById(R.id.img_customer_signature);
            }
            return customerSignatureImage;
        }

        public TextView getMaintenanceUserName() {
            if (maintenanceUserName == null) {
                maintenanceUserName = (TextView) itemView.findViewById(R.id.et_maintenanceusername);
            }
            return maintenanceUserName;
        }

        public TextView getMaintenanceDate() {
            if (maintenanceDate == null) {
                maintenanceDate = (TextView) itemView.findViewById(R.id.et_mainten_date);
            }
            return maintenanceDate;
        }

        public TextView getReplaceAccessories() {
            if (replaceAccessories == null) {
                replaceAccessories = (TextView) itemView.findViewById(R.id.et_replace_accessories);
            }
            return replaceAccessories;
        }

        public TextView getHandlingMethod() {
            if (handlingMethod == null) {
                handlingMethod = (TextView) itemView.findViewById(R.id.et_handling_method);
            }
            return handlingMethod;
        }

        public TextView getReimbursementName() {
            if (reimbursementName == null) {
                reimbursementName = (TextView) itemView.findViewById(R.id.et_reimbursement_name);
            }
            return reimbursementName;
        }

        public TextView getDeleteText() {
            if (deleteText == null) {
                deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
            }
            return deleteText;
        }

        public TextView getRecordText() {
            if (recordText == null) {
                recordText = (TextView) itemView.findViewById(R.id.record);
            }
            return recordText;
        }

        public LinearLayout getMaintenanceNameLayout() {
            if (maintenanceNameLayout == null) {
                maintenanceNameLayout = (LinearLayout) itemView.findViewById(R.id.lin_mainten_name);
            }
            return maintenanceNameLayout;
        }

        public LinearLayout getMaintenanceUserNameLayout() {
            if (maintenanceUserNameLayout == null) {
                maintenanceUserNameLayout = (LinearLayout) itemView.findViewById(R.id
                        .llout_maintenanceusername);
            }
            return maintenanceUserNameLayout;
        }

        public TextView getMaintenanceNameText() {
            if (maintenanceNameText == null) {
                maintenanceNameText = (TextView) itemView.findViewById(R.id.tv_mainten_name);
            }
            return maintenanceNameText;
        }

        public ImageView getMaintenanceNameImage() {
            if (maintenanceNameImage == null) {
                maintenanceNameImage = (ImageView) itemView.findViewById(R.id.img_mainten_name);
            }
            return maintenanceNameImage;
        }

        public LinearLayout getCustomerSignatureLayout() {
            if (customerSignatureLayout == null) {
                customerSignatureLayout = (LinearLayout) itemView.findViewById(R.id.lin_customer_signature);
            }
            return customerSignatureLayout;
        }

        public TextView getCustomerSignatureText() {
            if (customerSignatureText == null) {
                customerSignatureText = (TextView) itemView.findViewById(R.id.tv_customer_signature);
            }
            return customerSignatureText;
        }

    }

}
