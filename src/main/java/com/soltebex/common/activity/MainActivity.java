/*
 * Main screen activity built on fragment_main. It binds four bottom tabs, adds a
 * MonitorApplicationFrag into id_content, registers a screen on/off/unlock receiver and asks for
 * the latest app version. The version reply comes back on handler4 as message 34 with an
 * Appversionbean and goes to checkAppVersion. That method stores the version data in
 * DownAppVersion and SharedPreferences and may show an update dialog whose confirm button opens
 * the download URL. onDestroy undoes the receiver registration and clears handler4. Pressing back
 * twice finishes every activity in ActivityStack.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.util.BackPressGuard;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.ActivityStack;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.bean.Appversionbean;
import com.soltebex.common.bean.DownAppVersion;
import com.soltebex.common.bean.JPushBean;
import com.soltebex.common.fragment.MonitorApplicationFrag;
import com.soltebex.common.net.AppNet;
import com.soltebex.common.receiver.MyJpushBroadcastReceive;
import com.soltebex.common.receiver.ScreenBroadcastReceiver;
import com.soltebex.common.utils.AppInfoUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.BadgeView;

public class MainActivity extends AutoLoginAppCompatAty implements
		View.OnClickListener {

    protected static final String TAG = "MainActivity";// 标签
	private FragmentManager fragmentManager;// 碎片管理器
	Fragment applicationFragment;// 定义应用的Fragment
	/** 布局按钮 **/
	private LinearLayout homeLayout, sortLayout, discountLayout, centerLayout,
			unusedLinearLayoutK, unusedLinearLayoutP;
	/** 四个按钮的图标 **/
	private ImageView firstTabIcon, secondTabIcon, thirdTabIcon, fourthTabIcon;
	/** 四个按钮的文本名称 **/
	private TextView firstTabText, secondTabText, thirdTabText, fourthTabText;

	private String currentVersion, knownVersionName;

	SharedPreferences sharedPreferences;

    ScreenBroadcastReceiver screenReceiver;

    ProgressDialog progressDialog;

    BadgeView badgeView;
	
	private AlertDialog updateDialog2;

	/**
	 * Handles only what == 34, whose obj must be an Appversionbean. Other message codes, including
	 * the 1 sent from onResume, fall through to the default branch.
	 */
	Handler handler4 = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 34:
					// onDestroy sets handler4 to null, so a message handled after that point is
					// skipped instead of opening a dialog on a destroyed activity.
					if (handler4 == null) {
						break;
					}
					Appversionbean re = (Appversionbean) msg.obj;
					checkAppVersion(re.getAppVersion());
					break;
				default:
					break;
			}
		}
	};

    @SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_main);
		// When launched by the push receiver with from set to "MyJpushBroadcastReceive", this
		// opens the push's target first, using the serialized JPushBean extra.
		if("MyJpushBroadcastReceive".equals(getIntent().getStringExtra("from"))){
			MyJpushBroadcastReceive.openPushTarget(this, (JPushBean) getIntent().getSerializableExtra("JPushBean"));
		}
			initViews();
			LogUtils.infoWithTag(TAG, "MainActivityoncreat+" + NetConfig.sessionId);
			// Assigned before addApplicationFragment, which uses it to add the fragment.
			fragmentManager = getSupportFragmentManager();
		addApplicationFragment();
		registerScreenReceiver();
		
		// Passes handler4 so the version reply can reach checkAppVersion on the main thread
		// through message 34.
		AppNet.requestLatestVersion(handler4);
    }

	/**
	 * Compares the stored known version, the offered version and the installed version through
	 * MiscUtils.isNewerVersion. It shows the update dialog only when that returns true.
	 */
	private void checkAppVersion(Appversionbean.AppVersionBean pd) {
		
		// Falls back to "" when the installed version name is null, so the comparison below never
		// receives a null current version.
		currentVersion = AppInfoUtils.getVersionName()!=null?AppInfoUtils.getVersionName():"";
		sharedPreferences = getSharedPreferences("alreadyknowversionname", Context.MODE_PRIVATE);
		// With nothing stored yet, the known version defaults to the installed one. On a first
		// run, the check starts from the installed version.
		knownVersionName = sharedPreferences.getString("alreadyknowversionname", currentVersion);
		
		// The static DownAppVersion fields carry the offer to showUpdateVersionDialog and
		// openDownloadUrl. They must be set before either runs.
		DownAppVersion.dversion = pd.getVersion();
		DownAppVersion.durl = pd.getDownloadUrl();
		DownAppVersion.ddescrition = pd.getDescribe();
		
		sharedPreferences.edit().putString("alreadyknowversiondescrition", pd.getDescribe()).apply();
		
		if(MiscUtils.isNewerVersion(knownVersionName, DownAppVersion.dversion, currentVersion)){
			showUpdateVersionDialog();
			// Records the offered version as known. The next check reads it back as
			// knownVersionName, so the same offer is compared against what was already shown.
			sharedPreferences.edit().putString("alreadyknowversionname", DownAppVersion.dversion).apply();
			sharedPreferences.edit().putString("alreadyknowversiondescrition", pd.getDescribe()).apply();
		}else{
			// If no dialog is shown, the description is saved under a separate key instead.
			sharedPreferences.edit().putString("thisversiondescrition", pd.getDescribe()).apply();
		}
		
	}

	public void showUpdateVersionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.update_right_now_or_not));
		builder.setMessage(getString(R.string.now_version) + ":" + AppInfoUtils.getVersionName()
		+"\n"+getString(R.string.newst_version) + ":" + DownAppVersion.dversion
		+"\n"+getString(R.string.newst_version_descrition) + ":" + DownAppVersion.ddescrition);
		builder.setPositiveButton(getString(R.string.quren), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						openDownloadUrl();
					}
				});
		builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		// Kept in a field so onPause can cancel the dialog while it is showing.
		updateDialog2 = builder.create();
		updateDialog2.show();
	}

	public void openDownloadUrl() {
        Toast.makeText(getApplicationContext(), R.string.begin_download, Toast.LENGTH_SHORT).show();
        // durl is appended to ApiUrls.defaultBaseUrl, so it has to be a path relative to that
        // base. ACTION_VIEW passes the URI to whichever app handles it.
        Uri uri = Uri.parse(ApiUrls.defaultBaseUrl + DownAppVersion.durl); 
        startActivity(new Intent(Intent.ACTION_VIEW, uri)); 
    }

    private void registerScreenReceiver() {
        screenReceiver = new ScreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_USER_PRESENT);

        // Registered in onCreate and unregistered in onDestroy, so the two calls pair once per
        // instance.
        registerReceiver(screenReceiver, filter);
        //注册广播接受者
    }

    
    private void addApplicationFragment() {
			applicationFragment = new MonitorApplicationFrag();
			// 获取碎片管理器的事务管理器
			FragmentTransaction transactionKP = fragmentManager.beginTransaction();
			// 将碎片添加到UI控件
			transactionKP.add(R.id.id_content, applicationFragment);
			// 事务管理器执行提交操作
			transactionKP.commit();
	}

	@SuppressLint("NewApi")
	private void initViews() {
		homeLayout = (LinearLayout) findViewById(R.id.homeLin);
		sortLayout = (LinearLayout) findViewById(R.id.sortLin);
		discountLayout = (LinearLayout) findViewById(R.id.discountLin);
		centerLayout = (LinearLayout) findViewById(R.id.centerLin);

		homeLayout.setOnClickListener(this);
		sortLayout.setOnClickListener(this);
		discountLayout.setOnClickListener(this);
		centerLayout.setOnClickListener(this);

		firstTabIcon = (ImageView) findViewById(R.id.img1);
		secondTabIcon = (ImageView) findViewById(R.id.img2);
		// Attaches a BadgeView to the second tab's icon.
		badgeView = new BadgeView(this.getApplicationContext(),secondTabIcon);

		thirdTabIcon = (ImageView) findViewById(R.id.img3);
		fourthTabIcon = (ImageView) findViewById(R.id.img4);
		
		firstTabText = (TextView) findViewById(R.id.text1);
		secondTabText = (TextView) findViewById(R.id.text2);
		thirdTabText = (TextView) findViewById(R.id.text3);
		fourthTabText = (TextView) findViewById(R.id.text4);
	}
	

	

	@Override
	public void onClick(View v) {
	}

	
	
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}

	
	@Override
	protected void onDestroy() {
        // Unregisters the receiver first, then drops pending messages and nulls handler4 so
        // handleMessage's null check stops any later work.
        unregisterReceiver(screenReceiver);
		handler4.removeCallbacksAndMessages(null);
		handler4 = null;
		super.onDestroy();
	}
	
	@Override
	public void onPause()
	{
		// Pairs with the message 1 sent in onResume and removes it if it is still queued.
		handler4.removeMessages(1);
		dismissUpdateDialog();

		super.onPause();
	}

	

    private void dismissUpdateDialog() {
        if (updateDialog2 != null && updateDialog2.isShowing()) {
            updateDialog2.cancel();
        }

    }

    @Override
	public void onResume()
	{
		super.onResume();
		handler4.sendEmptyMessage(1);
	}

    private void exitApp() {
        ActivityStack.getInstance().finishAll();
    }

    @Override
    public void onBackPressed() {
        // A single press only shows a toast. Exiting needs BackPressGuard to report a double
        // press.
        if (BackPressGuard.isDoublePress()) {
            exitApp();
        } else {
            Toast.makeText(this, R.string.press_again_quit, Toast.LENGTH_SHORT).show();
        }
    }

	@Override
	protected boolean shouldAutoLogin() {
		return false;
	}
}
