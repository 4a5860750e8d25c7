/*
 * Lets the user set a new password for a phone number handed in through the launch intent. start
 * launches the activity with a caller's bundle. onCreate binds the views, then reads
 * "isPersonReggist" and "phone" from the extras before initViews puts the phone into a locked
 * field. Clicks are routed through onViewClicked: the eye icons toggle whether a password field is
 * masked, and the confirm button runs submit. submit checks the input and calls resetPassword,
 * which sends the request on an IO thread and, on Code 1, rewrites the "user" preferences, posts
 * an ActivityCloseBean and finishes.
 */
package com.soltebex.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.ActivityStack;
import com.soltebex.common.bean.ActivityCloseBean;
import com.soltebex.common.bean.WrapCustomerID;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.AccountNet;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.ProgressHUD;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxAppCompatActivity supplies bindUntilEvent, which resetPassword uses to tie the request to this
 * activity's lifecycle.
 */
public class ResertPasswardActivity extends RxAppCompatActivity  {
  private static final String TAG = "ResertPasswardActivity";

  /**
   * Returned by ButterKnife.bind in onCreate and released in onDestroy.
   */
  private Unbinder unbinder;

  //个人
  /**
   * 手机号
   */
  private String phone;

  /**
   * Kept in a field rather than a local because saveLoginInfo reads it later, inside the
   * asynchronous success callback.
   */
  private String password;//密码
  private String confirmPassword;//确认密码

  /**
   * 控件绑定
   */
  @BindView(R.id.iv_custom_back_new)
  ImageView ivCustomBackNew;
  @BindView(R.id.tv_custom_title_bar_new)
  TextView tvCustomTitleBarNew;
  @BindView(R.id.tv_custom_cancle_new)
  TextView tvCustomCancleNew;//不要
  @BindView(R.id.tv_custom_right1_new)
  TextView tvCustomRight1New;//不要
  @BindView(R.id.tv_custom_right2_new)
  TextView tvCustomRight2New;//不要
  @BindView(R.id.et_find_passward_phone)
  EditText etFindPasswardPhone;//手机号
  @BindView(R.id.et_resert_passward)
  EditText etResertPassward;//重置密码
  @BindView(R.id.iv_resert_passward_hint)
  ImageView ivResertPasswardHint;//hint
  @BindView(R.id.et_resert_passward_certern)
  EditText etResertPasswardCertern;//重置密码 确认
  @BindView(R.id.iv_resert_certern_passward_hint)
  ImageView ivResertCerternPasswardHint;//hint
  @BindView(R.id.tv_bt_certern_resert_passward)
  TextView tvBtCerternResertPassward;//重置密码确定
  @BindView(R.id.ll_logo)
  LinearLayout llLogo;

  /**
   * 数据
   */
  private boolean isPersonRegist;//是否是个人注册
  /**
   * Holds the most recently shown HUD so dismissProgress can cancel it.
   */
  private Dialog progressDialog;

  /**
   * 操作
   */

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_resert_passward);
    ActivityStack.getInstance().addActivity(this);
    // Binding must follow setContentView so the views exist. loadExtras must run before initViews,
    // since initViews displays the phone it reads.
    unbinder = ButterKnife.bind(this);
    loadExtras();
    initViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check means unbind is skipped if onCreate never reached the bind call.
    if (null != unbinder) unbinder.unbind();
  }

  private void initViews() {
    //controls
    ivCustomBackNew.setVisibility(View.VISIBLE);
    tvCustomCancleNew.setVisibility(View.GONE);
    tvCustomRight1New.setVisibility(View.GONE);
    tvCustomRight2New.setVisibility(View.GONE);
    tvCustomTitleBarNew.setText("重置密码");
    //data
    etFindPasswardPhone.setText(phone);
    // Disabled so the reset always targets the phone number passed in, not one the user types.
    etFindPasswardPhone.setEnabled(false);

  }

  /**
   * activity 跳转
   *
   * @param context 上下文
   */
  public static void start(Activity context, Bundle bundle) {
    // The bundle is expected to carry the "isPersonReggist" and "phone" keys that loadExtras
    // reads.
    Intent intent = new Intent(context, ResertPasswardActivity.class);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  /**
   * 获取传递进来的参数
   */
  private void loadExtras() {
    Bundle extras = getIntent().getExtras();
    if (null != extras) {
      // The key is spelled "isPersonReggist". A missing key yields false here and null for phone,
      // and the same happens when there are no extras at all.
      isPersonRegist = extras.getBoolean("isPersonReggist");
      phone = extras.getString("phone");
    }
    LogUtils.debugWithTag(TAG, "=====getLastData=====isPersonReggist====" + isPersonRegist
        + "====" + "phone====" + phone);
  }

  public void showProgress(boolean b) {
    // Each call builds a new HUD and replaces the reference, so only the latest one can be
    // cancelled later.
    progressDialog = ProgressHUD.show(this, "正在重置密码", true, null);
  }

  public void dismissProgress() {
    // Checks both null and isShowing, so calling it before any HUD exists does nothing.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.cancel();
    }
  }

  /**
   * activity 中点击事件
   *
   * @param view 控件
   */
  @OnClick({R.id.iv_custom_back_new, R.id.iv_resert_passward_hint, R.id.iv_resert_certern_passward_hint,
            R.id.tv_bt_certern_resert_passward})
  public void onViewClicked(View view) {
    // The cases match the ids listed in @OnClick; any other id falls through and does nothing.
    switch (view.getId()) {
      case R.id.iv_custom_back_new:
        finish();//关闭界面
        break;
      case R.id.iv_resert_passward_hint:
        togglePasswordVisibility(etResertPassward, view);
        break;
      case R.id.iv_resert_certern_passward_hint:
        togglePasswordVisibility(etResertPasswardCertern, view);
        break;
      case R.id.tv_bt_certern_resert_passward:
        submit();
        break;
    }
  }

  /** Shows or hides the password in the field beside the eye, as the login screen's eye does. */
  private void togglePasswordVisibility(EditText editText, View eye) {
    // The eye's selected flag is the visibility state. For example, the first tap sets selected to
    // true and shows plain text, and the second tap sets it back to false and masks the text
    // again.
    eye.setSelected(!eye.isSelected());
    editText.setTransformationMethod(eye.isSelected() ? HideReturnsTransformationMethod.getInstance()
        : PasswordTransformationMethod.getInstance());
    // Moves the cursor back to the end of the text after the transformation is swapped.
    editText.setSelection(editText.getText().length());
  }

  /**
   * 验证和提交信息
   */
  private void submit() {
    // Trimming strips spaces at both ends before validation, so " abc " is checked and compared as
    // "abc".
    password = etResertPassward.getText().toString().trim();//重置密码
    confirmPassword = etResertPasswardCertern.getText().toString().trim();//重置密码 确认

    // The format error is reported before any mismatch check, so a user with a badly formed and
    // mismatched entry sees only the format message.
    if (ValidationUtils.isValidPassword(password) && ValidationUtils.isValidPassword(password)) {//密码
      //密码一致
      if (TextUtils.equals(password, confirmPassword)) {
        // The HUD is shown before the request starts and is dismissed in both the success and the
        // error callbacks.
        showProgress(false);
        resetPassword(phone, password, confirmPassword);
      } else {
        Toast.makeText(this, "密码不一致！", Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(this, "请输入正确的密码格式！", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * 重置密码
   *
   * @param phoneNum 手机号
   * @param password 密码
   */
  private void resetPassword(String phoneNum, String password, String confirmPassword) {
    // create emits one value from the blocking network call on the IO scheduler, and map turns the
    // JSON into a Result. Results are delivered on the main thread so the toasts can run.
    // bindUntilEvent unsubscribes at DESTROY, so no callback runs after the activity is gone. A
    // throw from the call or from parsing lands in the error callback.
    Observable.create((Observable.OnSubscribe<String>) subscriber -> subscriber.onNext(AccountNet.resetPassword(phoneNum, password, confirmPassword)))//账号和密码传递
        .map(s -> GsonUtils.parseResult(s, WrapCustomerID.class))
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {//成功
          dismissProgress();
          // Code 1 is the success case. For any other code the server's Message is shown and the
          // screen stays open.
          if (result.Code == 1) {
            LogUtils.infoWithTag(TAG, "result - > " + result);
            Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
            // Preferences are written before the close event is posted and the activity finishes.
            saveLoginInfo(result);//保存登录信息
            ActivityCloseBean data = new ActivityCloseBean();
            data.setCloseType(1);
            // Posts close type 1 on the default EventBus for whichever subscribers listen for
            // ActivityCloseBean.
            EventBus.getDefault().post(data);
            finish();
          } else {
            Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
          }
        }, throwable -> {//失败
          // Failure path: the trace is printed, the HUD is dismissed and a fixed message is shown.
          throwable.printStackTrace();
          dismissProgress();
          Toast.makeText(this, "重置密码失败！", Toast.LENGTH_SHORT).show();
        });
  }

  /**
   * 保存登录信息
   *
   * @param result 信息
   */
  private void saveLoginInfo(Result<WrapCustomerID> result) {
    // Opens the private "user" preference file. clear() removes every existing key when the edit
    // is applied, so afterwards the file holds only "pwd" and "isPersonLogin".
    SharedPreferences.Editor editor = getBaseContext().getSharedPreferences("user", MODE_PRIVATE).edit();
    //清除sharedpreferences
    editor.clear();

    // "isPersonLogin" records the flag read from the extras. apply() writes in the background, so
    // finish() does not wait for the disk write.
    if (isPersonRegist) {//注册个人保存信息
      editor.putString("pwd", password);//密码
      editor.putBoolean("isPersonLogin", isPersonRegist);//是否是个人登录
      editor.apply();
    } else {//注册企业保存信息
      editor.putString("pwd", password);//密码
      editor.putBoolean("isPersonLogin", isPersonRegist);//是否是个人登录
      editor.apply();
    }
  }
}
