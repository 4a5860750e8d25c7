/*
 * Backs the add-or-edit design form for one sub-order: three text fields plus two picture grids,
 * one for design images and one for customer-communication images. Each grid keeps an ImagePath
 * list that its GvPicDeleteAdapter shows and a LocalMedia list of gallery picks; the adapter's
 * add, preview and delete callbacks act on both lists, and onActivityResult merges new picks into
 * them. setDesign and showDesign fill the form from a Design, and buildDesign reads it back into a
 * new Design with local files and, when editing, semicolon-joined image keys.
 */
package com.soltebex.order_form2.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.Design;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddDesignFragment extends Fragment {

    /**
     * Each grid's picker passes its own code, so onActivityResult knows which pair of lists the
     * returned pictures belong to.
     */
    public static final int REQUEST_DESIGN_PICTURE = 18;
    public static final int REQUEST_CLIENT_PICTURE = 19;

    @BindView(R.id.et_design_content)
    TitleEditView etDesignContent;
    @BindView(R.id.gv_design_picture)
    MyGridView gvDesignPicture;
    @BindView(R.id.et_design_pic_hint)
    TitleEditView etDesignPicHint;
    @BindView(R.id.gv_customer_picture)
    MyGridView gvCustomerPicture;
    @BindView(R.id.et_customer_pic_hint)
    TitleEditView etCustomerPicHint;
    Unbinder unbinder;

    /**
     * Both ids stay 0 when the fragment was created without arguments; designId 0 makes
     * buildDesign skip the image key strings.
     */
    private int subOrderId = 0;
    private int designId = 0;

    private GvPicDeleteAdapter designAdapter;

    // 选中的设计方案
    public List<LocalMedia> designSelectedMedia = new ArrayList<>();
    // ImagePath, 先显示出来, 之上传图片
    public ArrayList<ImagePath> designImagePaths = new ArrayList<>();

    private GvPicDeleteAdapter clientAdapter;
    // 选中的与客户沟通图
    public List<LocalMedia> clientSelectedMedia = new ArrayList<>();
    // ImagePath, 先显示出来, 之上传图片
    public ArrayList<ImagePath> clientImagePaths = new ArrayList<>();

    /**
     * Kept so a Design handed over before the views exist can still be shown once
     * onActivityCreated runs.
     */
    private Design design;

    /**
     * Ids go through the arguments Bundle rather than fields, so onCreate can read them back.
     */
    public static AddDesignFragment newInstance(int orderId, int designId) {

        Bundle args = new Bundle();
        args.putInt("sub_order_id", orderId);
        args.putInt("design_id", designId);
        AddDesignFragment fragment = new AddDesignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subOrderId = getArguments().getInt("sub_order_id");
            designId = getArguments().getInt("design_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_design, container, false);
        // The returned Unbinder is released in onDestroyView, which nulls the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adapters must exist before showDesign, so its notifyDataSetChanged calls reach the
        // grids.
        initAdapters();
        showDesign();
    }

    private void initAdapters() {
        // Callbacks, in order: the add tile opens the picker, a tap previews the grid's images
        // from the tapped position, and a delete removes the item through PictureUtils from both
        // the path list and the selection.
        designAdapter = new GvPicDeleteAdapter(designImagePaths, getContext(),
                view -> {
                    selectPictures(designImagePaths.size(), designSelectedMedia, REQUEST_DESIGN_PICTURE);
                }, (v, position) -> {
            ImagePathActivity.start(getActivity(), designImagePaths, position);
        }, position -> {
            PictureUtils.removeLocalMedia(position, designImagePaths, designSelectedMedia);
        });
        gvDesignPicture.setAdapter(designAdapter);
        clientAdapter = new GvPicDeleteAdapter(clientImagePaths, getContext(),
                view -> {
                    selectPictures(clientImagePaths.size(), clientSelectedMedia, REQUEST_CLIENT_PICTURE);
                },
                (v, position) -> {
                    ImagePathActivity.start(getActivity(), clientImagePaths, position);
                },
                position -> {
                    PictureUtils.removeLocalMedia(position, clientImagePaths, clientSelectedMedia);
                });
        gvCustomerPicture.setAdapter(clientAdapter);
    }

    private void selectPictures(int size, List<LocalMedia> selectedMedia, int requestCode) {
        // at most 5 pictures, counting the ones that are not from the current selection
        int maxNum = 5 -
                (size - selectedMedia.size());
        // Passing the current selection lets the gallery reopen with those items already checked,
        // and compression is requested for the results.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .selectionMedia(selectedMedia)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }

    /**
     * Text goes in unchanged; only PATH-type images, which are local picks rather than URLs from a
     * loaded design, become files to send.
     */
    public Design buildDesign() {
        final Design design = new Design();
        design.setOrderFormId(subOrderId);
        design.setOrderForDesignContentDetail(etDesignContent.getText());
        design.setDesignRemark(etDesignPicHint.getText());
        design.setDesignForClientRemark(etCustomerPicHint.getText());

        List<File> fileList = new ArrayList<>();
        File file;
        for (int i = 0; i < clientImagePaths.size(); i++) {
            ImagePath imagePath = clientImagePaths.get(i);
            if (imagePath.getType() == ImagePath.Type.PATH) {
                file = new File(imagePath.getImagePath());
                fileList.add(file);
            }
        }
        for (int i = 0; i < designImagePaths.size(); i++) {
            ImagePath imagePath = designImagePaths.get(i);
            if (imagePath.getType() == ImagePath.Type.PATH) {
                file = new File(imagePath.getImagePath());
                // A path not starting with "design" is renamed on disk so its file name gets that
                // prefix, and the renamed File is what gets sent.
                if (imagePath.getImagePath().startsWith("design")) {
                    fileList.add(file);
                } else {
                    // 上传的时候以 design+ 原名字的形式;
                    File file1 = new File(file.getParent(), "design" + file.getName());
                    file.renameTo(file1);
                    fileList.add(file1);
                }
            }
        }
        design.setLocalFiles(fileList);
        // A new design carries only text and local files; an existing one also gets the keys for
        // every listed image.
        if (designId == 0) {
            return design;
        }
        String[] clientImagesUrl = ImagePath.getFileKeys(clientImagePaths, "../../Images/OrderDesignContent/", "");
        String[] designImagesUrl = ImagePath.getFileKeys(designImagePaths, "../../Images/OrderDesignContent/", "design");
        design.setOrderFormId(subOrderId);
        design.setDesignForClientImages(joinWithSemicolon(clientImagesUrl));
        design.setDesignImages(joinWithSemicolon(designImagesUrl));
        return design;

    }

    @NonNull
    private String joinWithSemicolon(String[] urls) {
        // Each key is followed by ";" and the last one is cut off: {"a","b"} gives "a;b;" then
        // "a;b"; an empty array gives "".
        String string = "";
        for (int i = 0; i < urls.length; i++) {
            string += urls[i] + ";";
        }
        if(!TextUtils.isEmpty(string))
            string = string.substring(0, string.length() - 1);
        return string;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, so both grids keep their current contents.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_DESIGN_PICTURE:
                List<LocalMedia> designResults = PictureSelector.obtainMultipleResult(data);
                if (designImagePaths == null) {
                    designImagePaths = new ArrayList<>();
                }
                // Merging goes through PictureUtils with the new picks, the earlier selection and
                // the grid's path list, then the grid is redrawn.
                PictureUtils.replaceMedia(designResults, designSelectedMedia, designImagePaths);
                designAdapter.notifyDataSetChanged();
                break;
            case REQUEST_CLIENT_PICTURE:
                List<LocalMedia> clientResults = PictureSelector.obtainMultipleResult(data);
                if (clientImagePaths == null) {
                    clientImagePaths = new ArrayList<>();
                }
                PictureUtils.replaceMedia(clientResults, clientSelectedMedia, clientImagePaths);
                clientAdapter.notifyDataSetChanged();
                break;
        }

    }

    public void setDesign(Design design) {
        this.design = design;
        // Before onCreateView or after onDestroyView the bound views are null, so only the field
        // is stored and onActivityCreated shows it later.
        if (etDesignContent == null) return;
        showDesign();

    }

    private void showDesign() {
        if (design == null) return;
        etDesignContent.setText(design.getOrderForDesignContentDetail());
        etDesignPicHint.setText(design.getDesignRemark());
        etCustomerPicHint.setText(design.getDesignForClientRemark());

        List<String> designImagesUrlsArrays = design.getDesignImagesUrlsArrays();
        // Clearing first makes the grids mirror the Design exactly, dropping any picks made
        // earlier.
        designImagePaths.clear();
        for (int i = 0; i < designImagesUrlsArrays.size(); i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, designImagesUrlsArrays.get(i));
            designImagePaths.add(imagePath);
        }
        if (designAdapter != null)
            designAdapter.notifyDataSetChanged();

        List<String> designForClientImagesUrlsArrays = design.getDesignForClientImagesUrlsArrays();
        clientImagePaths.clear();
        for (int i = 0; i < designForClientImagesUrlsArrays.size(); i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, designForClientImagesUrlsArrays.get(i));
            clientImagePaths.add(imagePath);
        }
        if (clientAdapter != null)
            clientAdapter.notifyDataSetChanged();
    }
}
