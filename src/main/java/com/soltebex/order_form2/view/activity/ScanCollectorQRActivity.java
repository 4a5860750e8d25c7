/*
 * Scans a QR code with the camera and returns the value of its token query parameter to the caller
 * as an activity result. onResume opens the camera once the preview surface exists, either
 * directly or from surfaceCreated, and starts a CaptureActivityHandler, which the ScanInterface
 * getters expose. handleDecode receives each decoded result: it beeps and vibrates, then either
 * finishes with RESULT_OK and EXTRA_SCANNING_RESULT or restarts decoding. onPause stops the
 * handler and closes the camera, and onDestroy shuts down the timer and releases the beep player.
 */
package com.soltebex.order_form2.view.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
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
import com.soltebex.genset.bean.GeneratorData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class ScanCollectorQRActivity extends AutoLoginAppCompatAty implements SurfaceHolder.Callback,ScanInterface {


    /**
     * Null until the camera opens, and reset to null in onPause so that the next initCamera builds
     * a new one.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * Records whether the preview surface currently exists, because initCamera needs a live
     * surface.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    @BindView(R.id.preview_view)
    SurfaceView previewView;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Raw text of the last decoded code.
     */
    String scannedContent;

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };


    /**
     * Vibration length after a successful scan.
     */
    private static final long VIBRATE_DURATION_MS = 200L;
    public static final int SCAN_REQUEST_CODE  = 1;
    /**
     * Intent extra that carries the returned token.
     */
    public static final String EXTRA_SCANNING_RESULT = "scanning_result";
    public static final String EXTRA_SCANNING_STATE = "scanning_state";

    public static String TAG_CAPTURE="MipcaActivityCapture";

    public static String EXTRA_FROM_ACTIVITY      = "fromActivity";
    public static String EXTRA_INSPECTION_CARD_NUMBER        ="inspectioncardnumber";
    public static String EXTRA_GET_INSPECTION_CARD_NUMBER     ="getinspectioncardnumber";
    public static String EXTRA_TYPE_STR= "typestr";

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    private static final float BEEP_VOLUME = 0.10f;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Keeps the display on while the camera preview runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        goToLogin();
        initTitleBar();
        // CameraManager is set up here, before onResume and onPause call CameraManager.get().
        CameraManager.init(getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

    }



    private void initTitleBar(){
        tvRight.setVisibility(View.GONE);
        tvRight1.setVisibility(View.GONE);
        tvTitleBar.setText("扫描云猫二维码");

        tvLeft.setOnClickListener(v -> finish());
    }



    @Override
    @SuppressWarnings("ResourceType")
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = previewView.getHolder();
        // After a pause the surface may still exist, so the camera opens at once; otherwise
        // surfaceCreated opens it when the surface appears.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is turned off in the silent and vibrate ringer modes, while vibration stays on
        // in every mode.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // Stops decoding and nulls the handler so that initCamera creates a fresh one on the
            // next resume.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get()
                .closeDriver();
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
    public void handleDecode(Result obj, Bitmap barcode) {
        LogUtils.infoWithTag(TAG_CAPTURE, "QR code decoded");
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        scannedContent =obj.getText();
        LogUtils.errorWithTag(TAG_CAPTURE,"============1===============");
        // Return the "token" query parameter of the scanned URL, otherwise keep scanning
        if(scannedContent.indexOf("?")!=-1){
            String r_uri  = scannedContent.split("[?]", -1)[1];
            String[] r_array_params = r_uri.split("&");
            Map<String,String> params = new HashMap<>();
            for(String i :r_array_params){
                String[] kv = i.split("=");
                if(kv.length==2){
                    params.put(kv[0],kv[1]);
                }
            }
            // A URL without a token is ignored without a message and scanning resumes; text with
            // no "?" at all also shows a toast.
            if(!params.containsKey("token")){
                restartPreviewAndDecode();
                return;
            }
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EXTRA_SCANNING_RESULT,params.get("token"));
            setResult(RESULT_OK,resultIntent);
            finish();
        }else{

            restartPreviewAndDecode();
            Toast.makeText(this, getString(R.string.captures), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Opens the camera on the given surface and starts the decode handler.
     * @param surfaceHolder
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // If the camera cannot open, the method returns without creating a handler, so getHandler
        // returns null and restartPreviewAndDecode does nothing.
        try {
            CameraManager.get()
                    .openDriver(surfaceHolder);
        } catch (IOException | RuntimeException ioe) {
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag makes sure that one surface opens the camera at most once.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next onResume waits for surfaceCreated again.
        hasSurface = false;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }


    private void initBeepSound(){
        // The player is built once and reused across resumes; it is not created while beeping is
        // off.
        if (playBeep && mediaPlayer == null) {
            // Play the beep on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor can be closed as soon as setDataSource has returned.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException | RuntimeException e) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION_MS);
        }
    }

    public void restartPreviewAndDecode() {
        // Does nothing until the camera handler exists.
        if (captureHandler != null) {
            captureHandler.restartPreviewAndDecode();
        }
    }

    private void goToLogin(){

    }

    public void onGeneratorData(GeneratorData generatorData) {

    }
}
