/*
 * Displays a design without editing: its content text, two remarks and two picture grids, one for
 * design images and one for customer images, each built from a list of URLs. The design arrives
 * through setDesign, which may be called before or after the view exists. refreshImages copies the
 * design into the views only once both the design and the bound views are present. Tapping a
 * picture opens ImagePathActivity on that grid's list at the tapped position.
 */
package com.soltebex.order_form2.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.Design;

import java.util.ArrayList;
import java.util.List;

public class ShowDesignFragment extends Fragment {

  private static final String ARG_SUB_ORDER_ID = "sub_order_id";
  private static final String ARG_DESIGN_ID = "design_id";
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
   * Both ids are read from the arguments in onCreate and stay 0 when there are no arguments.
   */
  private int subOrderId = 0;
  private int designId = 0;
  private GvPicDeleteAdapter designAdapter;
  private Design design;

  public ShowDesignFragment() {
  }

  public static ShowDesignFragment newInstance(int subOrderId, int designId) {
    ShowDesignFragment fragment = new ShowDesignFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_SUB_ORDER_ID, subOrderId);
    args.putInt(ARG_DESIGN_ID, designId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      subOrderId = getArguments().getInt(ARG_SUB_ORDER_ID);
      designId = getArguments().getInt(ARG_DESIGN_ID);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_show_design, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The adapters must exist before refreshImages runs, or its notifications would reach no grid.
    setupAdapters();
    refreshImages();
  }

  private void refreshImages() {
    // No design yet: the views keep their layout text until setDesign supplies one.
    if (design == null) {
      return;
    }
    etDesignContent.setText(design.getOrderForDesignContentDetail());
    etDesignPicHint.setText(design.getDesignRemark());
    etCustomerPicHint.setText(design.getDesignForClientRemark());
    List<String> designImagesUrlsArrays = design.getDesignImagesUrlsArrays();
    // Clearing before refilling keeps repeated refreshes from adding duplicates; the lists are
    // refilled in place and not replaced.
    designImages.clear();
    for (int i = 0; i < designImagesUrlsArrays.size(); i++) {
      String url = designImagesUrlsArrays.get(i);
      ImagePath path = new ImagePath(ImagePath.Type.URL, url);
      designImages.add(path);
    }
    // setDesign can run between onCreateView and onActivityCreated, when the views are bound but
    // the adapters are not yet built.
    if (designAdapter != null) {
      designAdapter.notifyDataSetChanged();
    }

    List<String> designForClientImagesUrlsArrays = design.getDesignForClientImagesUrlsArrays();
    customerImages.clear();
    for (int i = 0; i < designForClientImagesUrlsArrays.size(); i++) {
      String url = designForClientImagesUrlsArrays.get(i);
      ImagePath path = new ImagePath(ImagePath.Type.URL, url);
      customerImages.add(path);
    }
    if (customerAdapter != null) {
      customerAdapter.notifyDataSetChanged();
    }
  }

  public static final int REQUEST_CODE_DESIGN = 18;
  public static final int REQUEST_CODE_CUSTOMER = 19;

  public ArrayList<ImagePath> designImages = new ArrayList<>();
  public ArrayList<ImagePath> customerImages = new ArrayList<>();
  private GvPicDeleteAdapter customerAdapter;

  /**
   * Builds one adapter per grid; both open ImagePathActivity on tap with their own list, so the
   * tapped position indexes that list.
   */
  private void setupAdapters() {
    // ONLY_SHOW grids take no additions, so the add callback does nothing.
    designAdapter = new GvPicDeleteAdapter(designImages, getActivity(), v -> {
    }, (view1, pos) -> {
      ImagePathActivity.start(getActivity(), designImages, pos);
    }, GvPicDeleteAdapter.Type.ONLY_SHOW);

    gvDesignPicture.setAdapter(designAdapter);

    customerAdapter = new GvPicDeleteAdapter(customerImages, getActivity(), v -> {
    }, (view1, pos) -> {
      ImagePathActivity.start(getActivity(), customerImages, pos);
    }, GvPicDeleteAdapter.Type.ONLY_SHOW);

    gvCustomerPicture.setAdapter(customerAdapter);
  }

  public void setDesign(Design design) {
    this.design = design;
    // Views are only bound once the fragment's view exists
    if (etDesignContent != null) {
      refreshImages();
    }
  }
}
