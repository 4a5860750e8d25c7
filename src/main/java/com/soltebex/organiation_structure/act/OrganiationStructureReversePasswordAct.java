/*
 * Screen where a new password is set for the department user whose id arrives as an intent extra.
 * onCreate sets the layout, binds views, reads the id and sets the header. A save click runs three
 * checks in order: the new password's format, a match with the repeat field, and the
 * current-password field against AppState.password. Only when all pass does it call resetPassword
 * and show progress. A success code posts a refresh event on EventBus and closes the screen; any
 * other outcome shows a toast.
 */
package com.soltebex.organiation_structure.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.organiation_structure.api.OrganiationStructureRepository;
import com.soltebex.organiation_structure.bean.OrganiationStructureRefreshBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrganiationStructureReversePasswordAct extends AutoLoginAppCompatAty {
    private static final String TAG = "OrganiationStructureReversePasswordAct";
    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.tv_btn_new_add)
    ImageView tvBtnNewAdd;
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.et_organiation_structure_user_new_passoard)
    EditText etOrganiationStructureUserNewPassoard;
    @BindView(R.id.et_organiation_structure_user_repeat_new_passoard)
    EditText etOrganiationStructureUserRepeatNewPassoard;
    @BindView(R.id.et_organiation_structure_current_passoard)
    EditText etOrganiationStructureCurrentPassoard;
    @BindView(R.id.btn_organiation_structure_password_save)
    Button btnOrganiationStructurePasswordSave;

    /**
     * Read from the "department_user_id" extra, or 0 when the extra or intent is absent, and sent
     * with the reset request.
     */
    private int departmentUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organiation_structure_reverse_password);
        // Binding must follow setContentView so the views exist, and it must come before
        // initTitle, which writes to bound fields.
        ButterKnife.bind(this);
        initIntentData();
        initTitle();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getIntExtra falls back to 0 when the key is missing, so a launch without the extra
            // proceeds with id 0.
            departmentUserId = intent.getIntExtra("department_user_id", 0);
        }
        LogUtils.infoWithTag(TAG, "==departmentUserId==" + departmentUserId);
    }

    private void initTitle() {
        // Hides the header's right-hand action group, which this screen does not use.
        llOaPlanRight.setVisibility(View.GONE);
        tvOaPlanListTitle.setText("修改密码");
    }

    @OnClick({R.id.ll_btn_oa_back, R.id.btn_organiation_structure_password_save})
    public void onViewClicked(View view) {
        // Only the back row and the save button are wired to this method, so other ids fall
        // through the switch.
        switch (view.getId()) {
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.btn_organiation_structure_password_save:
                savePassword();
                break;
        }
    }

    /**
     * Each field is trimmed before checking, so the spaces "  abc  " compare as "abc". The first
     * failing check picks the toast text. A full pass reaches the network call and returns early.
     */
    private void savePassword() {
        String newPassword = etOrganiationStructureUserNewPassoard.getText().toString().trim();
        String newPassoardRepeat = etOrganiationStructureUserRepeatNewPassoard.getText().toString().trim();
        String currentPassword = etOrganiationStructureCurrentPassoard.getText().toString().trim();

        String toastString = "";
        // The format check comes first: an invalid new password gives the message set in the else
        // branch, whatever the other two fields hold.
        if (ValidationUtils.isValidPassword(newPassword)) {
            if (!TextUtils.equals(newPassword, newPassoardRepeat)) {
                toastString = "密码不一致";
            } else {
                // The current password is checked locally against the value in AppState, and it is
                // not put into the request map.
                if (TextUtils.equals(currentPassword, AppState.password)) {
                    Map<String, String> map = new HashMap<>();
                    // Both map values are equal at this point because the mismatch case was
                    // already rejected above.
                    map.put("NewPassword", newPassword);
                    map.put("ConfirmNewPassword", newPassoardRepeat);
                    // Progress is shown before subscribing, and both the result and error
                    // callbacks call hideProgress to dismiss it.
                    showProgress(false, "加载中");
                    OrganiationStructureRepository.resetPassword(map,
                            departmentUserId)
                            .subscribe(result -> {
                                        hideProgress();
                                        String message;
                                        if (result != null) {
                                            // Code 1 counts as success; any other code shows the
                                            // server's Message text.
                                            if (result.Code == 1) {
                                                Toast.makeText(this, "修改密码成功", Toast.LENGTH_SHORT).show();
                                                OrganiationStructureRefreshBean refreshBean = new OrganiationStructureRefreshBean();
                                                refreshBean.setNotifyRefresh(true);
                                                // The posted bean has notifyRefresh set to true so
                                                // EventBus subscribers can reload their data before
                                                // this screen finishes.
                                                EventBus.getDefault().post(refreshBean);
                                                finish();
                                                // Returning here skips the shared toast below, which
                                                // is only for failure messages.
                                                return;
                                            } else {
                                                message = result.Message;
                                            }
                                        } else {
                                            // A null result gets the generic request-error text.
                                            message = "请求异常";
                                        }
                                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                                    },
                                    throwable -> {
                                        // Network or parsing errors are logged, printed and
                                        // reported with the same generic text used for a null
                                        // result.
                                        LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
                                        hideProgress();
                                        throwable.printStackTrace();
                                        Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                                    });
                    // Returns after subscribing so the empty toastString is not shown while the
                    // request is running.
                    return;
                } else {
                    toastString = "请您输入正确的密码";
                }
            }

        } else {
            toastString = "请输入正确的密码";
        }

        // Reached only from a failed check, and each of those branches has set a non-empty
        // message.
        Toast.makeText(this, toastString, Toast.LENGTH_SHORT).show();
    }
}
