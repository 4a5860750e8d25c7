/*
 * Fragment form that creates or edits an order from customer, due date, amounts, remarks, a
 * project and attached pictures, and turns them into an Order through buildOrder. Setup follows
 * the lifecycle: onCreate reads the arguments, onCreateView binds the views, and onActivityCreated
 * wires the picture grid and listeners and starts the project download. The customer comes either
 * from a picker result held in selectedCustomers or from three free-text fields, whose values are
 * kept joined as "company-department-user" in tvCustomer. buildOrder reads whichever of the two
 * applies. Pictures live in imagePaths, which the grid adapter shows, and setOrder with fillViews
 * loads an existing order back into the views.
 */
package com.soltebex.order_form2.view.fragment;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Activity;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.AllCompanyDispatchActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.oa.bean.NoteProject;
import com.soltebex.oa.fragment.NotePDialogFragment;
import com.soltebex.oa.repository.NoteProjectRepository;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.order_form2.bean.Order;
import com.soltebex.order_form2.view.activity.AddSubOrderActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the project dialog's listener, so picks made in NotePDialogFragment arrive in
 * onProjectSelected.
 */
public class AddOrderFragment extends Fragment implements NotePDialogFragment.NoteSelectListener {

    @BindView(R.id.et_order_customer_number)
    TitleEditView etOrderCustomerNumber;
    @BindView(R.id.et_order_crm_number)
    TitleEditView etOrderCrmNumber;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.iv_customer_edit)
    ImageView ivCustomerEdit;
    @BindView(R.id.iv_customer_add)
    ImageView ivCustomerAdd;
    @BindView(R.id.et_customer_company)
    TitleEditView etCustomerCompany;
    @BindView(R.id.et_customer_depart)
    TitleEditView etCustomerDepart;
    @BindView(R.id.et_customer_user)
    TitleEditView etCustomerUser;
    @BindView(R.id.ll_customer_edit)
    LinearLayout llCustomerEdit;
    @BindView(R.id.et_user_phone)
    TitleEditView etUserPhone;
    @BindView(R.id.tv_order_time)
    TitleEditView tvOrderTime;
    @BindView(R.id.et_order_content)
    TitleEditView etOrderContent;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.et_remark)
    TitleEditView etRemark;
    @BindView(R.id.tv_total_money)
    TitleEditView tvTotalMoney;
    @BindView(R.id.tv_warranty_money)
    TitleEditView tvWarrantyMoney;
    @BindView(R.id.tv_project_no_data)
    TextView tvProjectNoData;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.ll_add_sub_order)
    LinearLayout llAddSubOrder;
    @BindView(R.id.et_order_name)
    TitleEditView etOrderName;
    @BindView(R.id.et_address)
    TitleEditView etAddress;
    private static final String ARG_ORDER_ID = "order_id";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Media returned by the picture selector; it is passed back to the selector as the
     * preselection and pruned together with imagePaths when a grid item is deleted.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Every picture in the grid, both local files (Type.PATH) and remote ones (Type.URL); the grid
     * adapter is built with this list and refreshed with notifyDataSetChanged after changes.
     */
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();
    private GvPicDeleteAdapter picAdapter;
    /**
     * Customers returned by the picker under request 146; only the last entry is used, for the
     * display text and for the client id.
     */
    private List<UserInfo> selectedCustomers;
    /**
     * Rebuilt on each buildOrder call from the local entries of imagePaths.
     */
    private List<File> localFiles = new ArrayList<>();
    /**
     * Zero means a new order: buildOrder then sets no contract id and no attached-image string.
     */
    private int orderId;
    private Order order;
    private String extraParam;
    private List<NoteProject> projects = null;
    /**
     * Set from the dialog or from a loaded order and copied into every built Order; it stays null
     * when neither happened.
     */
    private NoteProject selectedProject;
    /**
     * Created on the first click and reused afterwards, so later project loads can push data into
     * it.
     */
    NotePDialogFragment projectDialog = null;
    Unbinder unbinder;


    /**
     * Stores both values in the arguments bundle so they survive recreation; onCreate reads them
     * back.
     */
    public static AddOrderFragment newInstance(int orderId, String param2) {
        AddOrderFragment fragment = new AddOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ORDER_ID, orderId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderId stays 0, which puts the form in new-order mode.
        if (getArguments() != null) {
            orderId = getArguments().getInt(ARG_ORDER_ID);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
        selectedCustomers = new ArrayList<>();
        projects = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views; picAdapter is created here, and both
        // onActivityResult and fillViews use it.
        setupPictureGrid();
        bindClickListeners();
        loadProjects();
    }

    private void setupPictureGrid() {
        // The three callbacks: the first opens the selector, tapping a picture opens the viewer
        // over the whole list, and deleting removes the entry from imagePaths and selectedMedia
        // together.
        picAdapter = new GvPicDeleteAdapter(imagePaths, getContext(),
                v -> openPictureSelector(),
                (v, item) -> ImagePathActivity.start(getActivity(), imagePaths, item),
                pos -> PictureUtils.removeLocalMedia(pos, imagePaths, selectedMedia));
        gvPicture.setAdapter(picAdapter);
    }

    private void openPictureSelector() {
        // The cap of 10 counts only pictures outside the current selection. With 4 adapter items,
        // 1 of them selected media, currentSize is 3 and up to 7 may be chosen. The result arrives
        // in onActivityResult under request code 188.
        int currentSize = picAdapter.getItems().size() - selectedMedia.size();
        int maxSelectNumber = 10 - currentSize;
        PictureSelector.create(AddOrderFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNumber)
                .selectionMedia(selectedMedia)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    private void bindClickListeners() {
        // The current projects list is passed on every click, so the dialog shows whatever
        // loadProjects has delivered so far, possibly nothing.
        llProject.setOnClickListener(v -> {
            if (projectDialog == null) {
                projectDialog = new NotePDialogFragment();
            }
            projectDialog.setListener(this);
            projectDialog.show(getChildFragmentManager(), "" + AddOrderFragment.class.getSimpleName());
            projectDialog.setData(projects, null);
        });
        llAddSubOrder.setOnClickListener(v -> {
            // The sub-order screen receives this order's id, plus the current sub-order count from
            // the NeedAddOrder singleton under subOrder_position.
            Intent intent = new Intent(getContext(), AddSubOrderActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("subOrder_position", NeedAddOrder.getInstance().getSubOrderSize());
            startActivity(intent);
        });
        ivCustomerAdd.setOnClickListener(v -> {
            // Picking from the list hides the manual editor and resets its icon; the picker result
            // comes back under request code 146.
            llCustomerEdit.setVisibility(View.GONE);
            ivCustomerEdit.setImageResource(R.drawable.ic_mode_edit_black_36px);
            AllCompanyDispatchActivity.start(this, 146, selectedCustomers,
                    25, 1, false);
        });
        ivCustomerEdit.setOnClickListener(v -> {
            // Toggle: closing the editor keeps the text it produced, while opening it drops any
            // picked customer so that buildOrder falls back to the typed names.
            if (llCustomerEdit.getVisibility() == View.VISIBLE) {
                ivCustomerEdit.setImageResource(R.drawable.ic_mode_edit_black_36px);
                llCustomerEdit.setVisibility(View.GONE);
            } else {
                llCustomerEdit.setVisibility(View.VISIBLE);
                // Resetting tvCustomer to "--" makes the split below yield no parts, so the fields
                // stay empty after a picked customer is discarded.
                if (selectedCustomers.size() != 0) {
                    selectedCustomers.clear();
                    tvCustomer.setText("--");
                    etCustomerCompany.setText("");
                    etCustomerDepart.setText("");
                    etCustomerUser.setText("");
                }
                ivCustomerEdit.setImageResource(R.drawable.ic_done_black_36px);
                etCustomerCompany.requestFocus();
                String customer = TextViewUtils.getText(tvCustomer);
                if (!TextUtils.isEmpty(customer)) {
                    // split("-") drops trailing empty parts: "Acme-Sales-Li" fills all three
                    // fields, but "Acme--" yields one part and is ignored. Names containing "-"
                    // give more than three parts and are skipped too.
                    String[] split = customer.split("-");
                    if (split.length == 3) {
                        String companyName = split[0];
                        String departmentName = split[1];
                        String displayName = split[2];
                        etCustomerCompany.setText(companyName);
                        etCustomerDepart.setText(departmentName);
                        etCustomerUser.setText(displayName);
                    }
                }
            }
        });
        // Each field rebuilds tvCustomer from all three: typing "Li" with company "Acme" and
        // department "Sales" shows "Acme-Sales-Li". Calling setText on these fields from code
        // triggers the same rebuild.
        RxTextView.textChanges(etCustomerCompany.getEtView())
                .subscribe(text -> tvCustomer.setText(text + "-"
                        + TextViewUtils.getText(etCustomerDepart.getEtView()) + "-"
                        + TextViewUtils.getText(etCustomerUser.getEtView())));
        RxTextView.textChanges(etCustomerDepart.getEtView())
                .subscribe(text -> tvCustomer.setText(TextViewUtils.getText(etCustomerCompany.getEtView()) + "-"
                        + text + "-" + TextViewUtils.getText(etCustomerUser.getEtView())));
        RxTextView.textChanges(etCustomerUser.getEtView())
                .subscribe(text -> tvCustomer.setText(TextViewUtils.getText(etCustomerCompany.getEtView()) + "-"
                        + TextViewUtils.getText(etCustomerDepart.getEtView()) + "-" + text));
        // throttleFirst ignores further clicks for one second after the first, so a double tap
        // opens only one date picker.
        RxView.clicks(tvOrderTime).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> DatePickerUtils.showDatePicker(getContext(), tvOrderTime.getEtView()));
    }

    private void loadProjects() {
        // The host activity must be an AutoLoginAppCompatAty, because it is cast to that type to
        // show and hide progress.
        if (getActivity() == null) {
            return;
        }
        ((AutoLoginAppCompatAty) getActivity()).showProgress(false, getString(R.string.loading));
        NoteProjectRepository.getAllProjects()
                .subscribe(result -> {
                    // The response arrives asynchronously and the fragment may have been detached
                    // by then; these checks skip the UI work in that case.
                    if (getActivity() == null) return;
                    ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                    // A null result leaves the earlier projects untouched, whereas a result with
                    // null Data empties the list.
                    if (result != null) {
                        updateProjects(result.Data);
                    }
                }, (e) -> {
                    if (getActivity() == null) return;
                    ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                    ThrowableExtension.printStackTrace(e);
                });
    }

    private void updateProjects(List<NoteProject> data) {
        // Clears and refills the same list instance that the dialog and onProjectSelected index
        // into, then pushes it again to an existing dialog.
        projects.clear();
        if (data != null) {
            projects.addAll(data);
        }
        if (projectDialog != null) {
            projectDialog.setData(projects, null);
        }
    }

    /**
     * Reads the form into a new Order, or returns null after a toast when validation fails. It has
     * side effects: local image files may be renamed on disk, and with no picked customer the
     * three edit fields are rewritten from tvCustomer.
     */
    public Order buildOrder() {
        Order order = new Order();
        if (orderId != 0) {
            order.setOrderContractId(orderId);
        }
        order.setOrderContractCustomNumber(etOrderCustomerNumber.getText());
        order.setOrderContractContent(etOrderContent.getText());
        order.setTotalMoney(tvTotalMoney.getText());
        order.setWarrantyMoney(tvWarrantyMoney.getText());
        if (selectedCustomers.size() > 0) {
            // A picked customer takes precedence: only its id is sent, taken from the last entry.
            order.setClientUserId("" + selectedCustomers.get(selectedCustomers.size() - 1).getID());

        } else {
            // The limit -1 keeps trailing empty parts, so "Acme--" gives ("Acme", "", "") and
            // still sets the client fields; any other part count leaves them unset.
            String[] split = TextViewUtils.getText(tvCustomer).split("-", -1);
            if (split.length == 3) {
                String companyName = split[0];
                String departmentName = split[1];
                String displayName = split[2];
                etCustomerCompany.setText(companyName);
                etCustomerDepart.setText(departmentName);
                etCustomerUser.setText(displayName);
                order.setClient(companyName);
                order.setClientDepartment(departmentName);
                order.setClientUser(displayName);
            }
        }

        order.setDueTime(tvOrderTime.getText());
        order.setClientPhone(etUserPhone.getText());
        order.setRemark(etRemark.getText());
        localFiles.clear();
        for (int i = 0; i < imagePaths.size(); i++) {
            ImagePath imagePath = imagePaths.get(i);
            // Only local files are collected; URL entries are skipped.
            if (imagePath.getType() == ImagePath.Type.PATH) {
                File temp = new File(imagePath.getImagePath());
                // 本地图片文件名统一加 order 前缀
                if (imagePath.getImagePath().startsWith("order")) {
                    localFiles.add(temp);
                } else {
                    // getName is only the last path segment, so the file stays in its folder:
                    // /x/a.jpg becomes /x/ordera.jpg.
                    File newName = new File(temp.getParent(), "order" + temp.getName());
                    temp.renameTo(newName);
                    localFiles.add(newName);
                }
            }
        }
        order.setLocalFiles(localFiles);
        String[] urls = ImagePath.getFileKeys(imagePaths, "../../Images/OrderContract/", "order");
        if (orderId != 0) {
            order.setOrderContractId(orderId);
            // Joins the keys with ";" and trims the last separator: ["a","b"] gives "a;b;" and
            // then "a;b", while an empty array stays "".
            String urlsTemp = "";
            for (int i = 0; i < urls.length; i++) {
                urlsTemp += urls[i] + ";";
            }
            order.setAttachedImages(!TextUtils.isEmpty(urlsTemp)
                    ? urlsTemp.substring(0, urlsTemp.length() - 1) : urlsTemp);
        }
        order.setOACompanyProject(selectedProject);
        boolean isValidateSuccess = validateOrder(order);
        return isValidateSuccess ? order : null;
    }

    private boolean validateOrder(Order order) {
        // The due date is the only required field; every other field may be empty.
        if (TextUtils.isEmpty(order.getDueTime())) {
            Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.title_delivery_date),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 188:
                List<LocalMedia> temp = PictureSelector.obtainMultipleResult(data);
                if (imagePaths == null) {
                    imagePaths = new ArrayList<>();
                }
                // The new selection is handed to PictureUtils.replaceMedia together with
                // selectedMedia and imagePaths, and the grid is then refreshed.
                PictureUtils.replaceMedia(temp, selectedMedia, imagePaths);
                picAdapter.notifyDataSetChanged();
                break;
            case 146:
                selectedCustomers.clear();
                // A missing list counts as an empty pick, which clears the customer text.
                ArrayList<UserInfo> choseList = data.getParcelableArrayListExtra("choselist");
                if (choseList != null) {
                    selectedCustomers.addAll(choseList);
                }
                // Shows the last chosen customer as company-department-user, the same shape the
                // manual fields and buildOrder use.
                tvCustomer.setText(selectedCustomers.size() > 0
                        ? selectedCustomers.get(selectedCustomers.size() - 1).getCompanyName()
                        + "-" + selectedCustomers.get(selectedCustomers.size() - 1).getDepartmentName()
                        + "-" + selectedCustomers.get(selectedCustomers.size() - 1).getDisplayName()
                        : "");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the view fields stay null until the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Stores the order and its id; the views are filled now only if binding has already happened,
     * which is tested through tvCustomer.
     */
    public void setOrder(Order order) {
        this.order = order;
        orderId = order.getOrderContractId();
        if (tvCustomer != null) {
            fillViews();
        }
    }

    private void fillViews() {
        if (order == null) {
            return;
        }
        // A loaded project becomes the selection, so a rebuilt order keeps it unless the user
        // picks another.
        if (order.getOACompanyProject() != null) {
            tvProject.setText(order.getOACompanyProject().getName());
            selectedProject = order.getOACompanyProject();
        }
        etOrderCustomerNumber.setText(order.getOrderContractCustomNumber());
        tvOrderTime.setText(DateUtils.normalizeToDate(order.getDueTime()));

        tvWarrantyMoney.setText(order.getWarrantyMoney());
        tvTotalMoney.setText(order.getTotalMoney());

        etUserPhone.setText(order.getClientPhone());

        etRemark.setText(order.getRemark());

        etOrderContent.setText(order.getOrderContractContent());

        List<UserInfo> clientUsers = order.getClientUserList();
        // The first linked client user is used if present. Otherwise the free-text client fields
        // are joined with null parts as empty, so a client of "Acme" alone gives "Acme--".
        if (clientUsers != null && clientUsers.size() > 0) {
            tvCustomer.setText(clientUsers.get(0).getCompanyName() + "-"
                    + clientUsers.get(0).getDepartmentName() + "-"
                    + clientUsers.get(0).getDisplayName());
        } else {
            String companyName = order.getClient() == null ? "" : order.getClient();
            String departmentName = order.getClientDepartment() == null ? "" : order.getClientDepartment();
            String displayName = order.getClientUser() == null ? "" : order.getClientUser();
            tvCustomer.setText(companyName + "-" + departmentName + "-" + displayName);
        }
        List<String> urls = order.getAttachedImagesUrlsArrays();
        // The remote images replace everything in the grid, including local pictures picked
        // before.
        imagePaths.clear();
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                ImagePath imagePath = new ImagePath(ImagePath.Type.URL, urls.get(i));
                imagePaths.add(imagePath);
            }
        }
        // picAdapter is still null when this runs before onActivityCreated.
        if (picAdapter != null) {
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProjectSelected(int position) {
        // position indexes the same projects list that was handed to the dialog.
        selectedProject = projects.get(position);
        tvProject.setText(selectedProject.getName());
    }

    /**
     * This form does not use the other option.
     */
    @Override
    public void onOtherSelected(int position) {

    }
}
