/*
 * Shows a dialog for recording a purchase arrival: an arrival time that starts at the current time
 * and can be changed through a date-time picker, a quantity, a remark, and pictures picked from
 * the gallery, capped by openGallery5 so the total stays at five. The host creates it with
 * newInstance and then calls showForOrder, which puts the order id both in the field and in the
 * arguments. Picked pictures are held in two lists, selectedMedia and imagePaths; the grid
 * adapter's callbacks, the gallery result and the delete callback all update them together.
 * Pressing OK builds a PurchaseArrivalRecord from the bound fields and the local pictures through
 * buildRecord and hands it to the callback.
 */
package com.soltebex.order_form2.view.fragment;

import a8.soltebex.com.precommon.util.DateUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.PurchaseArrivalRecord;
import com.soltebex.order_service.asset.AssetReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PurchaseArrivalRecordFragmentDialog extends DialogFragment {

    private PurchaseArrivalRecord arrivalRecord;
    @BindView(R.id.tev_arrive_time)
    TitleEditView tevArriveTime;
    @BindView(R.id.tev_number)
    TitleEditView tevNumber;
    @BindView(R.id.tev_caption)
    TitleEditView tevCaption;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    /**
     * Set in onCreateView and used in onDestroyView to null the four bound view fields.
     */
    Unbinder unbinder;
    private static final String ARG_TITLE = "title";
    private static final String ARG_ORDER_FOR_DEPART_ID = "order_for_depart_id";
    private ArrivalRecordCallback callback;

    /**
     * Set by showForOrder, or read back from the arguments in onCreateDialog; Bundle.getInt gives
     * 0 when the key was never stored.
     */
    private int orderForDepartId;


    /**
     * The title goes into the arguments, but the callback is only kept in a field. A fragment
     * recreated by the system gets its callback again from ShowPurchaseActivity.
     */
    public static PurchaseArrivalRecordFragmentDialog newInstance(String title,
                                                                  ArrivalRecordCallback callback) {
        PurchaseArrivalRecordFragmentDialog fragment = new PurchaseArrivalRecordFragmentDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * Inflated once and shared: whichever of onCreateView and onCreateDialog runs first inflates
     * it, so the AlertDialog shows the same view whose children ButterKnife binds.
     */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            inflateView();
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void inflateView() {
        // Inflated with no parent, because the dialog places the view itself through setView.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.purchase_arrive_tme, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults the arrival time to now; the picker writes the chosen date and time straight
        // into the field's edit view.
        tevArriveTime.setText(DateUtils.formatDateTime(new Date()));
        tevArriveTime.setOnClickListener(
                v -> DatePickerUtils.showDateTimePicker(getActivity(), tevArriveTime.getEtView()));
        // The three callbacks cover adding (opens the gallery), tapping a picture (opens
        // ImagePathActivity at that position) and deleting (removes the entry from both lists).
        picAdapter = new GvPicDeleteAdapter(imagePaths, getActivity(), v -> {
                openGallery5(imagePaths.size(), selectedMedia, REQUEST_CODE_CHOOSE_PHOTO);
        }, (view1, pos) -> {
                ImagePathActivity.start(getActivity(), imagePaths, pos);
        }, position -> {
                PictureUtils.removeLocalMedia(position, imagePaths, selectedMedia);
        });

        gvPicture.setAdapter(picAdapter);
    }

    /**
     * selectedMedia holds the current gallery picks and is passed back as the preselection;
     * imagePaths holds every picture the grid shows, so it can be longer than selectedMedia.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();
    private GvPicDeleteAdapter picAdapter;

    public final static int REQUEST_CODE_CHOOSE_PHOTO = 188;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves both lists and the grid unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PHOTO:
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                if (imagePaths == null) {
                    imagePaths = new ArrayList<>();
                }
                // Merges the returned picks into selectedMedia and imagePaths, after which the
                // adapter must be notified so the grid redraws.
                PictureUtils.replaceMedia(medias, selectedMedia, imagePaths);
                picAdapter.notifyDataSetChanged();
                break;
        }
    }

    // At most five pictures in total, counting those not picked from the gallery
    private void openGallery5(int imagesCount, List<LocalMedia> medias, int code) {
        // Pictures not from the gallery use up part of the limit: with 4 pictures shown of which 3
        // were picked, 5 - (4 - 3) = 4 may be selected, and the 3 come back preselected.
        int maxSelectNum = 5 - (imagesCount - medias.size());
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxSelectNum)
            .selectionMedia(medias)
            .compress(true)
            .minimumCompressSize(100)
            .forResult(code);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString(ARG_TITLE);
        // Restores the id after the system recreates the dialog; it stays 0 if showForOrder was
        // never used.
        orderForDepartId = getArguments().getInt(ARG_ORDER_FOR_DEPART_ID);
        if (rootView == null) {
            inflateView();
        }

        // AlertDialog buttons dismiss the dialog after their listener runs, so cancel needs no
        // code of its own.
        return new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .setTitle(title)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Without a callback (no host set one) the record is dropped.
                    if (callback != null) {
                        callback.onRecordReady(buildRecord());
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {

                })
                .create();
    }

    /**
     * Sets the order id before showing so buildRecord can put it on the record, and keeps it in the
     * arguments for a dialog the system recreates. Calling show() directly leaves it at 0.
     */
    public void showForOrder(FragmentManager fm, String tag, int orderForDepartId) {
        this.orderForDepartId = orderForDepartId;
        getArguments().putInt(ARG_ORDER_FOR_DEPART_ID, orderForDepartId);
        super.show(fm, tag);
    }

    /**
     * Reads the current field text, so call this only while the views are bound. Each local
     * picture file is copied to the cache with the "arrival" prefix, and the record lists the
     * copies.
     * URL entries are left out.
     */
    public PurchaseArrivalRecord buildRecord() {
        PurchaseArrivalRecord rd = new PurchaseArrivalRecord();
        rd.setOrderForDepartId(orderForDepartId);
        // The three texts are stored as typed, without parsing or checks, so an empty quantity
        // gives an empty string.
        rd.setOrderForDepartArrivalTime(tevArriveTime.getText());
        rd.setOrderForDepartArrivalQuantity(tevNumber.getText());
        rd.setOrderForDepartArrivalRemark(tevCaption.getText());
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            ImagePath imgPath = imagePaths.get(i);
            if (imgPath.getType() == ImagePath.Type.PATH) {
                // Local pictures get an "arrival" prefix on their file name
                File oldFile = new File(imgPath.getImagePath());
                // For example, a picture at /storage/DCIM/IMG_1.jpg is copied to the cache
                // directory as arrivalIMG_1.jpg; the copy runs on the calling thread, which is the
                // UI thread when reached from the OK button.
                File newFile = new File(getActivity().getCacheDir(), "arrival" + oldFile.getName());
                AssetReader.copyFile(oldFile.getPath(), newFile.getPath());
                fileList.add(newFile);
            }
        }
        rd.setLocalFiles(fileList);
        return rd;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; rootView is kept, so a later onCreateView binds the same view
        // again.
        unbinder.unbind();
    }

    public void setCallback(ArrivalRecordCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the host to receive the finished record; called at most once per OK press.
     */
    public interface ArrivalRecordCallback {
        void onRecordReady(PurchaseArrivalRecord purchaseArrivalRecord);
    }

    private static final String TAG = "PurchaseArrivaTimeDialo";
}
