/*
 * Lets the user confirm a logistics arrival with an arrival time and a grid of up to five gallery
 * photos. The time starts at the current date-time and can be changed with a date-time picker.
 * Callers create the dialog with newInstance(title, listener) and open it with show(manager, tag,
 * logistic). onCreateDialog reads the title and the logistic from the arguments and builds the
 * AlertDialog, onCreateView binds the same root view, and onActivityCreated fills the fields.
 * Picked images come back through onActivityResult into selectedMedia and imagePaths, and OK
 * passes buildLogistic's result to the listener.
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
import com.soltebex.order_form2.bean.Logistic;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogisticReceiptFragmentDialog extends DialogFragment {
    private static final String LOG_TAG = "PurchaseArrivaTimeDialo";
    private static final String TITLE_KEY = "title";
    private static final String LOGISTIC_KEY = "logistic";

    @BindView(R.id.tev_arrive_time)
    TitleEditView tevArriveTime;
    @BindView(R.id.tev_caption)
    TitleEditView tevCaption;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    Unbinder unbinder;

    private Logistic logistic;
    private OnReceiptListener listener;
    private GvPicDeleteAdapter picAdapter;
    //选择图片集合
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Entries shown by the grid. It is passed together with selectedMedia to the PictureUtils
     * helpers when images are replaced or removed, and buildLogistic reads it to build the file
     * list.
     */
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();
    private View rootView;

    /**
     * Stores the title under the key TITLE_KEY reads. The arguments Bundle created here is also
     * where show() puts the logistic, so instances need to come from this factory.
     */
    public static LogisticReceiptFragmentDialog newInstance(String title, OnReceiptListener listener) {
        LogisticReceiptFragmentDialog fd = new LogisticReceiptFragmentDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        fd.setArguments(args);
        fd.setListener(listener);
        return fd;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the view onCreateDialog inflated, so the fields bound here are the ones the
        // dialog displays.
        if (rootView == null) {
            inflateRootView();
        }
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    private void inflateRootView() {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logistic_receipt, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The field starts at the current date-time. Tapping it opens the date-time picker, which
        // writes into the field's edit view.
        tevArriveTime.setText(DateUtils.formatDateTime(new Date()));
        tevArriveTime.setOnClickListener(v -> DatePickerUtils.showDateTimePicker(getActivity(), tevArriveTime.getEtView()));

        // The grid adapter gets three callbacks: the add action opens the gallery with request
        // code 188, an item tap opens ImagePathActivity at that position, and a delete removes the
        // entry through PictureUtils.
        picAdapter = new GvPicDeleteAdapter(imagePaths, getActivity(),
                v -> {
                    //直接调用相册
                    openGallery4(imagePaths.size(), selectedMedia, 188);
                }, (v, postion) -> {
            ImagePathActivity.start(getActivity(), imagePaths, postion);
        }, postion -> {
            PictureUtils.removeLocalMedia(postion, imagePaths, selectedMedia);
        });
        gvPicture.setAdapter(picAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 188 is the request code openGallery4 is called with from the grid's add action. The
            // picker's full selection goes to PictureUtils.replaceMedia with both lists, and then
            // the grid is refreshed.
            if (requestCode == 188) {
                List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                if (imagePaths == null) {
                    imagePaths = new ArrayList<>();
                }
                PictureUtils.replaceMedia(mList, selectedMedia, imagePaths);
                picAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * @param swoleSize    已有图片总数
     * @param selectMedia  保存的对象集合
     * @param PHOTO_SELECT 请求码
     */
    private void openGallery4(int swoleSize, List<LocalMedia> selectMedia, int PHOTO_SELECT) {
        // The five-image cap also counts images not picked in this gallery. For example, 4 shown
        // entries of which 2 came from selectedMedia gives 5 - (4 - 2) = 3, and those 2 are passed
        // back as the preselection.
        int surplusSize = 5 - (swoleSize - selectMedia.size());
        PictureSelector.create(LogisticReceiptFragmentDialog.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(surplusSize)
                .selectionMedia(selectMedia)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PHOTO_SELECT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Works after the dialog is recreated too, since show() stored the logistic in the
        // arguments.
        String title = getArguments().getString(TITLE_KEY);
        logistic = getArguments().getParcelable(LOGISTIC_KEY);
        if (rootView == null) {
            inflateRootView();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .setTitle(title)
                .setPositiveButton(R.string.ok, (dialogInterface, which) -> {
                    if (listener != null) {
                        // buildLogistic runs at click time, so it reads the arrival text and the
                        // images as they are when OK is pressed.
                        listener.onReceiptConfirmed(buildLogistic());
                    }
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, which) -> {

                });

        return builder.create();
    }

    /**
     * Sets logistic, which buildLogistic() needs to be non-null, and keeps it in the arguments, from
     * which onCreateDialog reads it back when the system recreates the dialog.
     */
    public void show(FragmentManager manager, String tag, Logistic logistic) {
        this.logistic = logistic;
        getArguments().putParcelable(LOGISTIC_KEY, logistic);
        super.show(manager, tag);
    }

    /**
     * Fills the logistic given to show() with the arrival text and a file list. Each PATH image is
     * renamed in its own folder with an "arrival" prefix, e.g. /pics/a.jpg becomes
     * /pics/arrivala.jpg, and non-PATH entries are skipped.
     */
    public Logistic buildLogistic() {
        logistic.setLogisticsRealArrivalTime(tevArriveTime.getText());
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            ImagePath mImagePath = imagePaths.get(i);
            if (mImagePath.getType() == ImagePath.Type.PATH) {
                File sourceFile = new File(mImagePath.getImagePath());
                File creatFile = new File(sourceFile.getParent(), "arrival" + sourceFile.getName());
                // If the rename fails but the original still exists, the original file is sent
                // instead; otherwise the new path is used.
                if (!sourceFile.renameTo(creatFile) && sourceFile.exists()) {
                    creatFile = sourceFile;
                }
                files.add(creatFile);
            }
        }
        logistic.setLocalFiles(files);
        return logistic;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound fields; rootView stays for reuse.
        unbinder.unbind();
    }

    public void setListener(OnReceiptListener listener) {
        this.listener = listener;
    }

    public interface OnReceiptListener {
        void onReceiptConfirmed(Logistic logistic);
    }
}
