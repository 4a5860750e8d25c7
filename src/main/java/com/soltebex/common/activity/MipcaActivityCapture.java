/*
 * Runs a camera scan screen. The camera opens once the preview surface exists, a
 * CaptureActivityHandler drives decoding, and each decoded code arrives in handleDecode. onResume
 * opens the camera directly if the surface survived, or registers for surfaceCreated to do it.
 * onPause stops the handler and closes the camera, so every resume starts a fresh handler.
 * handleDecode gives beep and vibration feedback, then returns a value to the caller, opens a
 * follow-up screen or restarts decoding, depending on the scan state and type string read from the
 * intent.
 */
package com.soltebex.common.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.mining.app.zxing.decoding.InactivityTimer;
import com.mining.app.zxing.decoding.ScanInterface;
import com.mining.app.zxing.view.ViewfinderView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.genset.activity.AddBaseInfoActivity;
import com.soltebex.genset.bean.GeneratorData;
import com.soltebex.genset.bean.GensetInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * 扫码界面：打开相机扫描二维码或条形码，并根据扫描结果跳转或返回
 */

public class MipcaActivityCapture extends AutoLoginAppCompatAty implements SurfaceHolder.Callback, ScanInterface {

	/**
	 * Same value as the scanState that initTitleBar and handleDecode check for bar-code mode.
	 */
	public static final int SCAN_TYPE_BARCODE = 1;
	public static final String EXTRA_SCANNING_STATE = "scanning_state";
	/**
	 * Null until initCamera succeeds, and null again after onPause; getHandler and
	 * restartPreviewAndDecode run with that.
	 */
	private CaptureActivityHandler handler;
	/**
	 * Tracks whether the preview surface currently exists, so onResume knows whether to open the
	 * camera now or wait for surfaceCreated.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	//震动
	private static final long VIBRATE_DURATION = 200L;
	public static final String EXTRA_SCANNING_RESULT = "scanning_result";
	private boolean vibrate;
	public static String TAG = "MipcaActivityCapture";
	public static String EXTRA_FROM_ACTIVITY = "fromActivity";
	// 返回巡检卡号时使用的Key
	public static String EXTRA_INSPECTION_CARD_NUMBER = "inspectioncardnumber";

	public static String EXTRA_TYPE_STR = "typestr";

	public static String EXTRA_GET_INSPECTION_CARD_NUMBER = "getinspectioncardnumber";

	/**
	 * 0 when the extra is absent. In handleDecode, 1 selects bar-code mode and 2 returns a
	 * collection token.
	 */
	int scanState;
	String scanResult;
	String gid;
	@BindView(R.id.tv_title_bar)
	TextView tvTitleBar;
	@BindView(R.id.tv_left)
	ImageView tvLeft;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.tv_right1)
	TextView tvRight1;
	GensetInfo gensetInfo;
	@BindView(R.id.preview_view)
	SurfaceView previewView;
	@BindView(R.id.viewfinder_view)
	ViewfinderView viewfinderView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 设置无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// 设置保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_capture);
		ButterKnife.bind(this);
		// Reads the intent extras before initTitleBar, whose title depends on scanState.
		readIntentExtras();
		initTitleBar();
		// 初始化 CameraManager
		CameraManager.init(getApplication());
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	/**
	 * Stays empty when the intent has no type extra, so the equals call in handleDecode is never
	 * made on null.
	 */
	String typeString = "";

	private void initTitleBar() {
		tvRight.setVisibility(View.GONE);
		tvRight1.setVisibility(View.GONE);
		tvTitleBar.setText(scanState == 1 ? R.string.scan_bar_code : R.string.shaoys_name);
		tvLeft.setOnClickListener(view -> finish());
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		scanState = intent.getIntExtra(EXTRA_SCANNING_STATE, 0);
		if (intent.getStringExtra(EXTRA_TYPE_STR) != null) {
			typeString = intent.getStringExtra(EXTRA_TYPE_STR);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder surfaceHolder = previewView.getHolder();
		if (hasSurface) {
			// Activity重走的时候
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// Reset on every resume; initCamera passes these values to the handler it creates.
		decodeFormats = null;
		characterSet = null;

		// The beep plays only in normal ringer mode; silent or vibrate mode turns it off, while
		// vibration stays on.
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The handler is stopped before the driver closes, and then dropped so the next initCamera
		// builds a new one.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	@Override
	public void handleDecode(Result rawResult, Bitmap barcode) {
		LogUtils.infoWithTag(TAG, rawResult.getText());
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		scanResult = rawResult.getText();
		LogUtils.errorWithTag(TAG, "============1===============" + rawResult.getText());
		// Only the text between the first and second '?' is parsed, and the limit -1 keeps an
		// empty part: "abc?" gives result[1] "". A pair is kept only if it splits into exactly two
		// parts on '=', so "a=b=c" and "a=" are skipped. For example, "x?gid=7&Identification=Y"
		// gives {gid=7, Identification=Y} and opens ScanResults with the whole text.
		if (scanResult.indexOf("?") != -1) {
			String[] result = scanResult.split("[?]", -1);
			String str = result[1];
			String[] strings = str.split("&");
			Map<String, String> map = new HashMap<>();
			for (String s : strings) {
				String[] ss = s.split("=");
				if (ss.length == 2) {
					map.put(ss[0], ss[1]);
				}
			}

			String InspectionCardNumber = map.get("InspectionCardNumber");
			// Checked first: a caller asking for an inspection card number gets the result back
			// even when the key is missing, in which case the extra is null.
			if (typeString.equals(EXTRA_GET_INSPECTION_CARD_NUMBER)) {
				Intent intent = new Intent();
				intent.putExtra(EXTRA_INSPECTION_CARD_NUMBER, InspectionCardNumber);
				setResult(RESULT_OK, intent);
				finish();
				return;
			}

			// Scan state 2 returns the token, which may be null, before any routing by
			// Identification.
			if (scanState == 2) {
				String token = map.get("token");
				Intent intent = new Intent();
				intent.putExtra(AddBaseInfoActivity.COLLECTION_TOKEN_KEY, token);
				setResult(RESULT_OK, intent);
				finish();
				return;
			}

			String isGenator = map.get("Identification");
			gid = map.get("gid");
			// Any Identification other than "Y", including a missing one, takes the token path.
			// With no token, the scan is ignored and decoding restarts.
			if (!"Y".equals(isGenator)) {
				String tokenId = map.get("token");
				if (!TextUtils.isEmpty(tokenId)) {
					Intent intent = new Intent(this, ScanTokenResultsAct.class);
					intent.putExtra("tokenId", tokenId);
					startActivity(intent);
					finish();
				} else {
					restartPreviewAndDecode();
				}
			} else {
				Intent intent = new Intent(this, ScanResults.class);
				intent.putExtra("resultString", scanResult);
				startActivity(intent);
				finish();
			}
		} else {
			// Text without '?' is returned only in bar-code mode, and only if its trimmed form
			// passes the 0 to 30 length check. The untrimmed text is what goes back to the caller.
			if (scanState == 1 && ValidationUtils.isLengthInRange(rawResult.getText().trim(), 0, 30)) {
				Intent intent = new Intent();
				intent.putExtra(EXTRA_SCANNING_RESULT, rawResult.getText());
				setResult(RESULT_OK, intent);
				finish();
				return;
			} else {
				restartPreviewAndDecode();
			}
			// Reached only when the text was not returned and decoding has restarted; the message
			// shown depends on the scan mode.
			Toast.makeText(this, getString(scanState == 1 ? R.string.capture_bar_code : R.string.captures), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * If the camera cannot be opened, the method returns without creating a handler, so no
	 * decoding runs until a later resume succeeds.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard stops one surface creation from opening the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume waits for a new surface rather than opening the camera on a
		// destroyed one.
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	private static final float BEEP_VOLUME = 0.10f;

	/**
	 * The player is built at most once per activity, and only if the beep is enabled on the resume
	 * that builds it.
	 */
	private void initBeepSound() {
		// 扫描二维码声音提示
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(completionListener);
			// The descriptor is closed once the player has taken the data source. If the player
			// refuses it, the player is dropped, so playBeepAndVibrate skips the beep.
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException | RuntimeException e) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}

	/**
	 * Rewinds after each play so the next start plays the beep from the beginning.
	 */
	private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};

	private void playBeepAndVibrate() {
		// 扫描二维码声音提示
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		// 扫描二维码震动
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// VIBRATE_DURATION is in milliseconds, so each decode vibrates for 200 ms.
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * Does nothing while no handler exists, for example after the camera failed to open.
	 */
	public void restartPreviewAndDecode() {
		if (handler != null) {
			handler.restartPreviewAndDecode();
		}
	}

	public void onGeneratorData(GeneratorData generatorData) {
	}

	@Override
	protected boolean shouldAutoLogin() {
		return false;
	}
}
