/*
 * Shows genset details carried in the query string of a scanned result and, when that string
 * includes a usable gid, fetches the full genset info so the user can open the equipment page.
 * onCreate binds the views, then parseScanResult() splits the "resultString" intent extra into the
 * params map, stores gid and copies selected values into TextViews. loadGensetInfo() passes gid
 * and handler5 to GeneratorsetNet, and handler5 turns the reply into generatorSet. OnClick on the
 * details button reads generatorSet, so until that reply has been handled the button only shows a
 * toast.
 */
package com.soltebex.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.api.GeneratorsetNet;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.bean.GensetInfo;

import java.util.HashMap;
import java.util.Map;

public class ScanResults extends AutoLoginAppCompatAty {
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.results_Serial_No)
    TextView results_Serial_No;
    @BindView(R.id.tv_GensetName)
    TextView tv_GensetName;
    @BindView(R.id.results_RatedPower)
    TextView results_RatedPower;
    @BindView(R.id.results_Frequency)
    TextView results_Frequency;
    @BindView(R.id.tv_ResponsibleCompany)
    TextView tv_ResponsibleCompany;
    @BindView(R.id.tv_ResponsiblePerson)
    TextView tv_ResponsiblePerson;
    @BindView(R.id.tv_ResponsiblePhone)
    TextView tv_ResponsiblePhone;
    @BindView(R.id.tv_MaintenanceCompany)
    TextView tv_MaintenanceCompany;
    @BindView(R.id.tv_ContactsPerson)
    TextView tv_ContactsPerson;
    @BindView(R.id.tv_ContactsPhone)
    TextView tv_ContactsPhone;
    @BindView(R.id.more_details_btn)
    LinearLayout more_details_btn;
    @BindView(R.id.tv_InspectionCardNumber)
    TextView tv_InspectionCardNumber;

    /**
     * Set only from the scanned query string; it stays null when there is no "?" or no gid pair.
     */
    String gid = null;
    /**
     * Key/value pairs from the scanned query; null until parseScanResult() finds a "?".
     */
    Map<String, String> params;
    /**
     * Built by handler5 from the fetched info; OnClick checks it for null before leaving this
     * screen.
     */
    Generatorset generatorSet;
    private GensetInfo gensetInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window features requested after
        // the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_results);
        // Views must be bound before parseScanResult(), which writes parsed values into them.
        ButterKnife.bind(this);
        parseScanResult();
        // gid is set only by parseScanResult(), so the fetch runs only when the scanned string carried a
        // gid that passes this check.
        if ( MiscUtils.isValidString(gid)){
            loadGensetInfo();
        }
    }

    //详情接口
    private void loadGensetInfo() {
        GeneratorsetNet.fetchGensetInfo(gid, handler5, this);
    }
    //网关网址请求返回数据保存
    @SuppressLint("HandlerLeak")
    Handler handler5 = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only a message whose what is 65553 is used; any other code leaves generatorSet
                // unchanged, so the details button keeps showing the no-data toast.
                case 65553:
                    gensetInfo = (GensetInfo)msg.obj;
                    // Copies the fetched fields into a Generatorset in the order its constructor
                    // takes them; this object is what OnClick passes on to the equipment screen.
                    generatorSet = new Generatorset(gensetInfo.getID(), gensetInfo.getSerial(), gensetInfo.getDisplayName(),
                            gensetInfo.getBrand(), gensetInfo.getLongitude(), gensetInfo.getLatitude(), gensetInfo.getStatus(), gensetInfo.getStatusName(),
                            gensetInfo.isIsUsing(), gensetInfo.getControllerSerial(), gensetInfo.getControllerBrand(), gensetInfo.getControllerType(),
                            gensetInfo.getGeneratorSerial(), gensetInfo.getGeneratorBrand(), gensetInfo.getEngineSerial(), gensetInfo.getEngineBrand(),
                            gensetInfo.getCollectorSerial(),gensetInfo.getCollectorToken(),gensetInfo.getCollectorBrand());
                    break;
                default:
                    break;
            }
        }
    };
    private void parseScanResult() {
        Intent intent1 = getIntent();
        String arg = intent1.getStringExtra("resultString");

        // Without a "?" nothing is parsed: params and gid stay null and every TextView keeps its
        // layout text.
        if (arg.indexOf("?")!=-1) {
            // The ? is wrapped in brackets because split takes a regex. Limit -1 keeps a trailing
            // empty piece, so for "abc?" urlStr[1] is "" rather than out of range. Only the text
            // between the first and second "?" is read: for "x?a=1?b=2" that is "a=1".
            String urlStr[] = arg.split("[?]", -1);
            urlStr = urlStr[1].split("&");
            params = new HashMap<>();

            for (String str : urlStr) {
                // Only exact name=value pairs are kept. "gid=12" adds gid→12, while "gid=" (split
                // drops the empty tail, leaving one element) and "a=b=c" (three elements) are
                // skipped. A repeated key keeps its last value.
                String[] keyValue = str.split("=");
                if (keyValue.length == 2) {
                    params.put(keyValue[0], keyValue[1]);
                }
            }
            gid = params.get("gid");
            LogUtils.errorWithTag("22","=============SerialNO==============="+params.get("SerialNO"));
            // Each field is written only when its value exists and is neither empty nor the text
            // "null". For "SerialNO=A1&GensetName=null" the serial view shows A1 and the name view
            // keeps its layout text. Values are shown as they appear in the string, with no URL
            // decoding here, and the same test repeats for every field below.
            if(!"".equals(params.get("SerialNO"))&&!"null".equals(params.get("SerialNO"))&&!(params.get("SerialNO")==null))
                results_Serial_No.setText(params.get("SerialNO"));
            if(!"".equals(params.get("GensetName"))&&!"null".equals(params.get("GensetName"))&&!(params.get("GensetName")==null))

                tv_GensetName.setText(params.get("GensetName"));
            if(!"".equals(params.get("RatedPower"))&&!"null".equals(params.get("RatedPower"))&&!(params.get("RatedPower")==null))

                results_RatedPower.setText(params.get("RatedPower"));

            if(!"".equals(params.get("RatedFrequency"))&&!"null".equals(params.get("RatedFrequency"))&&!(params.get("RatedFrequency")==null))

                results_Frequency.setText(params.get("RatedFrequency"));

            if(!"".equals(params.get("ResponsibleCompany"))&&!"null".equals(params.get("ResponsibleCompany"))&&!(params.get("ResponsibleCompany")==null))

                tv_ResponsibleCompany.setText(params.get("ResponsibleCompany"));

            if(!"".equals(params.get("ResponsiblePerson"))&&!"null".equals(params.get("ResponsiblePerson"))&&!(params.get("ResponsiblePerson")==null))

                tv_ResponsiblePerson.setText(params.get("ResponsiblePerson"));
            if(!"".equals(params.get("ResponsiblePhone"))&&!"null".equals(params.get("ResponsiblePhone"))&&!(params.get("ResponsiblePhone")==null))

                tv_ResponsiblePhone.setText(params.get("ResponsiblePhone"));
            if(!"".equals(params.get("MaintenanceCompany"))&&!"null".equals(params.get("MaintenanceCompany"))&&!(params.get("MaintenanceCompany")==null))

                tv_MaintenanceCompany.setText(params.get("MaintenanceCompany"));

            if(!"".equals(params.get("ContactsPerson"))&&!"null".equals(params.get("ContactsPerson"))&&!(params.get("ContactsPerson")==null))

                tv_ContactsPerson.setText(params.get("ContactsPerson"));

            if(!"".equals(params.get("ContactsPhone"))&&!"null".equals(params.get("ContactsPhone"))&&!(params.get("ContactsPhone")==null))

                tv_ContactsPhone.setText(params.get("ContactsPhone"));

            if(!"".equals(params.get("InspectionCardNumber"))&&!"null".equals(params.get("InspectionCardNumber"))&&!(params.get("InspectionCardNumber")==null))

                tv_InspectionCardNumber.setText(params.get("InspectionCardNumber"));
        }
    }

    @OnClick({R.id.more_details_btn})
    public void OnClick(View v) {
        // Only the details button is bound to this method, so this switch has one case.
        switch (v.getId()) {
            case R.id.more_details_btn:
                // generatorSet stays null until handler5 has handled a successful fetch, which
                // includes the case where no gid was scanned.
                if(generatorSet!=null){
                    Intent intent = null;
                    // Types 0 and 1 both open RealEquipmentActivity with the same extras; any
                    // other type only shows a toast and stays on this screen.
                    if (generatorSet.getGeneratorSetType() == 0) {
                        intent = new Intent(this,RealEquipmentActivity.class);
                        intent.putExtra("genset", generatorSet);
                        intent.putExtra("genset_id", generatorSet.getID());
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so pressing Back on
                        // the equipment page skips it.
                        finish();
                    }else if (generatorSet.getGeneratorSetType() == 1) {
                        intent = new Intent(this, RealEquipmentActivity.class);
                        intent.putExtra("genset", generatorSet);
                        intent.putExtra("genset_id", generatorSet.getID());
                        startActivity(intent);
                        finish();
                    }else{
                        Toast.makeText(this, R.string.unknown_device_type, Toast.LENGTH_SHORT).show();
                    }
                }else{

                    Toast.makeText(this, getResources().getString(R.string.Yet_to_obtain_valid_data), Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

}
