/*
 * Shows a dialog with a grid of at most five images that the user can extend by taking a photo or
 * picking one from the gallery, and reports Cancel or OK to a listener. onCreateDialog inflates
 * the grid into an alert dialog. onActivityCreated then sets the camera output path and attaches a
 * GvPicDeleteAdapter built on the fragment's imagePaths list; the adapter's add action opens a
 * second, bottom-anchored menu dialog. Camera and gallery results come back through
 * onActivityResult. There each image is compressed into the application's store path and appended
 * to imagePaths, and then the grid is refreshed.
 */
package com.soltebex.common.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.myApplication;
import a8.soltebex.com.precommon.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowImageDialogFragment extends DialogFragment {

    private final static String TAG = "ShowImageDialogFragment";
    /**
     * This one list instance is kept for the fragment's whole life. The setters replace its
     * contents rather than the reference, so the adapter built on it keeps working with the same
     * object.
     */
    private List<ImagePath> imagePaths = new ArrayList<>();
    GridView gridPicture;//显示图片列表
    private GvPicDeleteAdapter adapter;
    /**
     * The two request codes differ, which lets onActivityResult tell a camera result from a
     * gallery result.
     */
    private static final int REQUEST_CODE_CAPTURE = 0x24;
    /**
     * Fixed camera output file in the disk cache, assigned in onActivityCreated. Every capture
     * writes to it, and onActivityResult deletes it after compressing.
     */
    private String photoPath = null;
    private static final int REQUEST_CODE_PICK = 0x14;
    /**
     * The photo-source menu; it is rebuilt on every showPhotoMenu call and dismissed by each of
     * its three buttons.
     */
    AlertDialog dialog;
    private PhotoDialogListener listener;



    /**
     * Returns the live list, not a copy. Changes made through it only show in the grid after
     * refreshAdapter.
     */
    public List<ImagePath> getImagePaths() {
        return imagePaths;
    }

    /**
     * A null argument leaves the current images untouched. Otherwise the caller's entries are
     * copied into the existing list, so later edits to the caller's list do not reach this
     * fragment.
     */
    public void setImagePaths(List<ImagePath> imagePaths) {
        if (imagePaths != null) {
            this.imagePaths.clear();
            this.imagePaths.addAll(imagePaths);
        }
    }

    /**
     * Replaces the current contents with the list that ImagePath.imageUrl2ImagePath builds from
     * the URL strings.
     */
    public void setImageUrls(List<String> imageUrls) {
        if (this.imagePaths != null) {
            this.imagePaths.clear();
            this.imagePaths.addAll(ImagePath.imageUrl2ImagePath(imageUrls));
        }
    }



    public PhotoDialogListener getListener() {
        return listener;
    }

    public void setListener(PhotoDialogListener listener) {
        this.listener = listener;
    }

    /**
     * A host that implements PhotoDialogListener becomes the listener here, replacing any listener
     * set earlier through setListener. A host that does not implement it leaves that listener in
     * place.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PhotoDialogListener) {
            this.listener = (PhotoDialogListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        // The grid reference is kept for setupAdapter, which runs later from onActivityCreated.
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_show_img, null);
        gridPicture = (GridView) view.findViewById(R.id.gv_picture);
        AlertDialog alertDialog = new AlertDialog.Builder(this.getContext())
                .setNegativeButton(R.string.cancel, (DialogInterface dialog, int which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }


                })
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }).setView(view)
                .setTitle(R.string.edit_pic)
                .create();
        // Outside touches do not dismiss the dialog. Closing it with the back key cancels it
        // without calling onCancel or onConfirm.
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
      // Set here, just before the adapter is attached, so the add action that leads to
      // startCapture only becomes available once this path is known.
      photoPath = BitmapUtils.getDiskCachePath(getActivity()) + File.separator + "default.jpg";
      setupAdapter();
    }


    private void setupAdapter()
      {

          adapter = new GvPicDeleteAdapter(imagePaths, getActivity(), new GvPicDeleteAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(View v) {
              //判断是否达到最大值
              if (imagePaths != null && imagePaths.size() >= 5) {
                // With five images already listed, a toast states the limit and the menu stays
                // closed. With four, the menu opens and a fifth image can be added.
                Toast.makeText(getActivity(), getResources().getString(R.string.most_allow) + "5" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
                return;
              }
              showPhotoMenu();
            }
          });
          // gridPicture must already have been set by onCreateDialog at this point.
          gridPicture.setAdapter(adapter);

    }

    private void startCapture() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full-size photo to photoPath, which is why onActivityResult
        // reads that file for a capture instead of reading the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    public void showPhotoMenu() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.alert_setphoto_menu_layout, null);
        Button btnTakePhoto = (Button) view.findViewById(R.id.btn_take_photo);
        // Each choice dismisses the menu before starting the next activity, so the menu is not
        // left open behind the camera or gallery.
        btnTakePhoto.setOnClickListener(v -> {
                dialog.dismiss();
                startCapture();
                });

        Button btnFromGallery = (Button) view.findViewById(R.id.btn_check_from_gallery);
        btnFromGallery.setOnClickListener(v -> {
          dialog.dismiss();
          pickFromGallery();
        });

        //关闭照儿
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> dialog.dismiss());


        dialog = new AlertDialog.Builder(getContext()).setView(view)
                .create();
        dialog.show();
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is stretched to the full display width, kept as tall as its content and
        // pinned to the bottom edge with no margins.
        lp.width = display.getWidth(); //设置窗口宽度
        lp.horizontalMargin = 0f;
        lp.verticalMargin = 0f;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // An empty drawable replaces the default window background, so only the menu layout itself
        // is visible.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.popwindowUpAnim);
    }

    /**
     * 从相册中获取照片
     */
    protected void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, leaving the list and the grid unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        String storePath = myApplication.getInstance().getStorePath();
        File appDir;
        String filePath="";
        switch (requestCode)
        {
            case REQUEST_CODE_CAPTURE://拍照的时候使用的代码
                // The store directory is created on demand before each write.
                appDir = new File(storePath);
                if (!appDir.exists() || !appDir.isDirectory()) {
                    appDir.mkdirs();
                }
                // The compressed copy goes into the store directory under a name from
                // ImageViewUtils.createImageName. That name, not photoPath, is what ends up in the
                // list.
                filePath = storePath + File.separator + ImageViewUtils.createImageName();
                LogUtils.infoWithTag(TAG, "targetPath--->" + filePath);
                //压缩看图片
                BitmapUtils.compressImageToFile(photoPath, filePath);

                //删除原始图片
                File originalFile = new File(photoPath);
                // The uncompressed capture is deleted once the compressed copy has been written,
                // so photoPath only ever holds a transient file.
                if (originalFile.exists()) {
                    originalFile.delete();
                }

                // The new entry is appended to the end of the list, and the grid is redrawn from
                // the list.
                imagePaths.add(new ImagePath( ImagePath.Type.PATH, filePath));
                adapter.notifyDataSetChanged();
                break;
            case REQUEST_CODE_PICK:
                //图库
                String sourcePath;
                // From KitKat on, the picked image is resolved from its content URI; older
                // versions go through the result intent. Unlike a capture, the source file is not
                // deleted afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    sourcePath = ImageViewUtils.getPathFromUri(getContext(), data.getData());
                } else {
                    sourcePath = ImageViewUtils.getPathFromIntent(getContext(), data);
                }

                appDir = new File(storePath);
                if (!appDir.exists() || !appDir.isDirectory()) {
                    appDir.mkdirs();
                }
                filePath = storePath + File.separator + ImageViewUtils.createImageName();
                LogUtils.infoWithTag(TAG, "targetPath--->" + filePath);
                //压缩看图片
                BitmapUtils.compressImageToFile(sourcePath, filePath);

                imagePaths.add(new ImagePath(ImagePath.Type.PATH, filePath));
                adapter.notifyDataSetChanged();

                break;
        }


    }


    /**
     * Does nothing before onActivityCreated has built the adapter.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives only the dialog's button presses; the chosen images are read back through
     * getImagePaths.
     */
    public interface PhotoDialogListener {
        void onCancel();
        void onConfirm();
    }

}
