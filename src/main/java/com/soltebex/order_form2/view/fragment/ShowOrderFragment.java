/*
 * Shows the details of one order as read-only fields, a picture grid and an optional warranty
 * breakdown. The Order comes in through setOrder, and views are filled only once they are bound.
 * If the order arrives before that, onActivityCreated builds the picture grid and then calls
 * populateViews, so the stored order is shown at that point. Each fill clears and refills two
 * lists in place: imagePaths, which the grid adapter reads, and warrantyBacks, which the warranty
 * dialog reads when it is clicked. This way repeated calls to setOrder replace old content instead
 * of adding to it.
 */
package com.soltebex.order_form2.view.fragment;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.adapter.ImagePathAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.oa.activity.DiaryProjectActivity;
import com.soltebex.order_form2.bean.Order;
import com.soltebex.order_form2.bean.WarrantyBack;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShowOrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShowOrderFragment extends Fragment {

  /**
   * Bundle keys shared by newInstance and onCreate; the two must match or the values come back as
   * defaults.
   */
  private static final String ARG_ORDER_ID = "order_id";
  private static final String ARG_PARAM2 = "param2";

  private int orderId;
  private String param2;

  private ImagePathAdapter imageAdapter; // 图片列表适配器
  /**
   * The same list object is handed to the grid adapter and to ImagePathActivity, so it is changed
   * in place and never reassigned.
   */
  public ArrayList<ImagePath> imagePaths = new ArrayList<>(); // image paths
  private Unbinder unbinder;
  /**
   * Stays null until setOrder is called; populateViews does nothing while it is null.
   */
  private Order order;

  @BindView(R.id.et_order_customer_number) TitleEditView etOrderCustomerNumber;
  @BindView(R.id.et_order_crm_number) TitleEditView etOrderCrmNumber;
  @BindView(R.id.tv_order_status) TitleEditView tvOrderStatus;
  @BindView(R.id.tv_order_create) TitleEditView tvOrderCreateTime;
  @BindView(R.id.tv_customer) TitleEditView tvCustomer;
  @BindView(R.id.et_user_phone) TitleEditView etUserPhone;
  @BindView(R.id.et_order_content) TitleEditView etOrderContent;
  @BindView(R.id.gv_picture) MyGridView gvPicture;
  @BindView(R.id.et_remark) TitleEditView etRemark;
  @BindView(R.id.tv_order_time) TitleEditView tvOrderTime;
  @BindView(R.id.tv_total_money) TitleEditView tvTotalMoney;
  @BindView(R.id.tv_warranty_money) TitleEditView tvWarrantyMoney;
  @BindView(R.id.tv_warranty_back_money)TitleEditView tvWarrantyBackMoney;
  @BindView(R.id.iv_warranty_detail)ImageView ivWarrantyDetail;
  @BindView(R.id.et_order_project)TitleEditView etOrderProject;
  @BindView(R.id.tv_project) TextView tvProject;
  @BindView(R.id.ll_project) LinearLayout llProject;

  /**
   * Warranty-back entries gathered from every sub-form of the current order; rebuilt on each
   * populateViews.
   */
  private List<WarrantyBack> warrantyBacks = new ArrayList<>();

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param orderId Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment ShowOrderFragment.
   */
  public static ShowOrderFragment newInstance(int orderId, String param2) {
    // Values go into the fragment arguments so they are still there when the framework recreates
    // the fragment.
    ShowOrderFragment fragment = new ShowOrderFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_ORDER_ID, orderId);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are null when the fragment was built without newInstance; orderId then stays 0 and
    // param2 stays null.
    if (getArguments() != null) {
      orderId = getArguments().getInt(ARG_ORDER_ID);
      param2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_show_order, container, false);
    // The Unbinder is kept so onDestroyView can clear the bound view fields.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The grid comes first so that populateViews finds a live adapter to notify; the populate then
    // shows any order set before the views existed.
    setupPictureGrid();
    populateViews();
  }

  /**
   * 设置页面内容
   */
  private void populateViews() {
    if (order == null) {
      return;
    }
    this.etOrderCustomerNumber.setText(order.getOrderContractCustomNumber());

    this.etUserPhone.setText(order.getClientPhone());
    tvOrderStatus.setText(order.getStatusName());
    tvWarrantyMoney.setText(order.getWarrantyMoney());
    tvTotalMoney.setText(order.getTotalMoney());
    etRemark.setText(order.getRemark());
    etOrderContent.setText(order.getOrderContractContent());
    tvOrderCreateTime.setText(DateUtils.normalizeToDateTimeSecond(order.getCreateTime()));
    tvOrderTime.setText(DateUtils.normalizeToDate(order.getDueTime()));

    // The project link is wired only when a project exists; otherwise the listener is cleared so
    // that a previous order's project cannot be opened.
    if (order.getOACompanyProject() != null) {
      this.etOrderProject.setText(order.getOACompanyProject().getName());
      this.tvProject.setText(order.getOACompanyProject().getName());

      // The listener reads the order field when clicked, so it uses whichever order is current at
      // that moment.
      this.tvProject.setOnClickListener(v -> {
        Intent intent = new Intent(getActivity(), DiaryProjectActivity.class);
        intent.putExtra("id", order.getOACompanyProject().getOACompanyProjectId());
        intent.putExtra("name", order.getOACompanyProject().getName());
        startActivity(intent);
      });
    } else {
      this.tvProject.setOnClickListener(null);
    }

    // The comparison is on text, so only an empty value or exactly "0" hides the row; for example,
    // "0.00" is still shown.
    if (!TextUtils.isEmpty(order.getOrderContractWarrantyBackMoney())
        && !"0".equals(order.getOrderContractWarrantyBackMoney())) {
      tvWarrantyBackMoney.setVisibility(View.VISIBLE);
      ivWarrantyDetail.setVisibility(View.VISIBLE);
      tvWarrantyBackMoney.setText(order.getOrderContractWarrantyBackMoney());
    } else {
      tvWarrantyBackMoney.setVisibility(View.GONE);
      ivWarrantyDetail.setVisibility(View.GONE);
    }
    List<UserInfo> clientUserList = order.getClientUserList();
    // A listed client user wins; otherwise the label is built from the separate client fields with
    // null parts left empty, e.g. client "A", department null, user "B" gives "A--B".
    if(clientUserList.size() > 0){
      tvCustomer.setText(clientUserList.get(0).getCompanyName()+"-"+clientUserList.get(0).getDepartmentName()+"-"+clientUserList.get(0).getDisplayName());
    }else {
      tvCustomer.setText((order.getClient() == null ? "" : order.getClient()) + "-"
          + (order.getClientDepartment() == null ? "" : order.getClientDepartment()) + "-"
          + (order.getClientUser() == null ? "" : order.getClientUser()));
    }


    List<String> attachedImagesUrlsArrays = order.getAttachedImagesUrlsArrays();

    // Cleared first so that a second setOrder does not append the new images to the old ones.
    imagePaths.clear();

    if (attachedImagesUrlsArrays != null) {
      for (int i = 0; i < attachedImagesUrlsArrays.size(); i++) {
        ImagePath imagePath = new ImagePath(ImagePath.Type.URL, attachedImagesUrlsArrays.get(i));
        imagePaths.add(imagePath);
      }
    }
    // The adapter is null if views are bound but onActivityCreated has not yet run; the grid then
    // picks up the list when it is created.
    if (imageAdapter != null) {
      imageAdapter.notifyDataSetChanged();
    }

    this.warrantyBacks.clear();
    // 分合同的质保金
    if (order.getOrderFormLists() != null) {
      for (int i = 0; i < order.getOrderFormLists().size(); i++) {
        List<WarrantyBack> warrantyBackList =
            order.getOrderFormLists().get(i).getOrderFormWarrantyBackList();
        if (warrantyBackList != null) {
          warrantyBacks.addAll(warrantyBackList);
        }
      }
    }

    // The dialog opens only when at least one entry was collected; the fragment's simple class
    // name serves as the tag.
    ivWarrantyDetail.setOnClickListener(view -> {
      if(warrantyBacks.size() > 0){
        new WarrantyListDialogFragment().showWarranties(getChildFragmentManager(), ShowOrderFragment.class.getSimpleName(), warrantyBacks);
      }
    });
  }

  /**
   * init image grid
   */
  private void setupPictureGrid() {
    // Tapping a cell opens the full-screen viewer with the whole list and the tapped position.
    imageAdapter = new ImagePathAdapter(imagePaths, getContext(), (imageView, position) -> ImagePathActivity.start(getActivity(), imagePaths, position));
    gvPicture.setAdapter(imageAdapter);
  }

  public void setOrder(Order order) {
    this.order = order;
    // tvCustomer is non-null only between binding and unbinding; outside that window the order is
    // only stored, for onActivityCreated to show later.
    if (this.tvCustomer != null) {
      populateViews();
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After unbinding, the view fields are null, so later setOrder calls store the order without
    // touching views.
    unbinder.unbind();
  }
}
