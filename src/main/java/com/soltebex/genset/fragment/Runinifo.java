/*
 * Shows a generator's running readings in a grid of text views, and keeps a self-rescheduling
 * timer going while the screen is in front. onCreateView inflates the layout and bindViews stores
 * each TextView in a field. updateRunInfo writes to those fields, so it must run only after the
 * view exists. It passes a raw server reply through parseResponse, maps the returned data object
 * into a GeneratorDetail with Gson, copies the latitude into the shared AppState and writes each
 * reading into its view. The Handler, onResume and onPause together start and stop a message loop
 * that repeats every three seconds.
 */
package com.soltebex.genset.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.genset.bean.GeneratorDetail;

import org.json.JSONObject;

/**
 * 机组基本信息
 */

public class Runinifo extends Fragment {
	BaseInfoFragment baseInfoFragment;
	/**
	 * Inflated layout that bindViews searches, so it must be assigned before bindViews runs.
	 */
	View rootView;
	Context context;
	/**
	 * One field per displayed reading; each is assigned in bindViews and written in updateRunInfo,
	 * and stays null until onCreateView has run.
	 */
	TextView
			intervalView, engineRunTimeView, generatingCapacityView, nextMaintenanceSinceView,//纬度、经度、海拔
			latitudeView, longitudeView, seaHeightView, temperatureView, modeView,//功率
			wattsView,//电压
			voltageL1NView, voltageL2NView, voltageL3NView, voltageL1L2View, voltageL1L3View,
	frequencyView, currentL1View, currentL2View, currentL3View, powerFactorView, powerFactorL1View, powerFactorL2View,
	        powerFactorL3View, coolantTemperatureView, oilLevelView, engineSpeedView,

	waterLevelView, oilLevelView1, batteryVoltageView, mainsVoltageL1NView, mainsVoltageL2NView,
	mainsVoltageL3NView, mainsVoltageL1L2View, mainsVoltageL1L3View, mainsVoltageL2L3View, mainsFrequencyView;

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them after a
	 * configuration change or process restart.
	 */
	public Runinifo() {
	}

	/**
	 * Last deserialized reply, replaced on every successful updateRunInfo call and null before the
	 * first one.
	 */
	GeneratorDetail generatorDetail;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because inflate would otherwise return the container rather than
		// the fragment's own view, and the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment2, container, false);
		// Views are looked up once here, so updateRunInfo can write to fields instead of searching
		// the tree on each update.
		bindViews();
		return rootView;
	}


	/***
	 * 运行信息
	 */
	private void bindViews() {
		// Each lookup casts to TextView, so an id that names another widget type fails here with a
		// ClassCastException, and an id absent from the layout leaves its field null.
		intervalView = (TextView) rootView.findViewById(R.id.runinfo_Interval);
		engineRunTimeView = (TextView) rootView.findViewById(R.id.runinfo_EngineRunTime);
		generatingCapacityView = (TextView) rootView.findViewById(R.id.runinfo_GeneratingCapacity);
		nextMaintenanceSinceView = (TextView) rootView.findViewById(R.id.runinfo_NextMaintenanceSince);
		latitudeView = (TextView) rootView.findViewById(R.id.runinfo_Latitude);
		longitudeView = (TextView) rootView.findViewById(R.id.runinfo_Longitude);
		seaHeightView = (TextView) rootView.findViewById(R.id.runinfo_SeaHeight);
		temperatureView = (TextView) rootView.findViewById(R.id.runinfo_Temperature);
		modeView = (TextView) rootView.findViewById(R.id.runinfo_Mode);
		wattsView = (TextView) rootView.findViewById(R.id.runinfo_Watts);
		voltageL1NView = (TextView) rootView.findViewById(R.id.runinfo_Voltage_L1_N);
		voltageL2NView = (TextView) rootView.findViewById(R.id.runinfo_Voltage_L2_N);
		voltageL3NView = (TextView) rootView.findViewById(R.id.runinfo_Voltage_L3_N);
		voltageL1L2View = (TextView) rootView.findViewById(R.id.runinfo_Voltage_L1_L2);
		voltageL1L3View = (TextView) rootView.findViewById(R.id.runinfo_Voltage_L1_L3);

		frequencyView = (TextView) rootView.findViewById(R.id.runinfo_Frequency);
		currentL1View = (TextView) rootView.findViewById(R.id.runinfo_Current_L1);
		currentL2View = (TextView) rootView.findViewById(R.id.runinfo_Current_L2);
		currentL3View = (TextView) rootView.findViewById(R.id.runinfo_Current_L3);
		powerFactorView = (TextView) rootView.findViewById(R.id.runinfo_PowerFactor);
		powerFactorL1View = (TextView) rootView.findViewById(R.id.runinfo_PowerFactor_L1);
		powerFactorL2View = (TextView) rootView.findViewById(R.id.runinfo_PowerFactor_L2);
		powerFactorL3View = (TextView) rootView.findViewById(R.id.runinfo_PowerFactor_L3);
		coolantTemperatureView = (TextView) rootView.findViewById(R.id.runinfo_CoolantTemperature);
		oilLevelView = (TextView) rootView.findViewById(R.id.runinfo_OilLevel);
		engineSpeedView = (TextView) rootView.findViewById(R.id.runinfo_EngineSpeed);
		waterLevelView = (TextView) rootView.findViewById(R.id.runinfo_WaterLevel);
		oilLevelView1 = (TextView) rootView.findViewById(R.id.runinfo_OilLevel);
		batteryVoltageView = (TextView) rootView.findViewById(R.id.runinfo_BatteryVoltage);
		mainsVoltageL1NView = (TextView) rootView.findViewById(R.id.runinfo_MainsVoltage_L1_N);
		mainsVoltageL2NView = (TextView) rootView.findViewById(R.id.runinfo_MainsVoltage_L2_N);
		mainsVoltageL3NView = (TextView) rootView.findViewById(R.id.runinfo_MainsVoltage_L3_N);
		mainsVoltageL1L2View = (TextView) rootView.findViewById(R.id.runinfo_MainsVoltage_L1_L2);
		mainsVoltageL1L3View = (TextView) rootView.findViewById(R.id.runinfo_MainsVoltage_L1_L3);
		mainsVoltageL2L3View = (TextView) rootView.findViewById(R.id.runinfo_MainsVoltage_L2_L3);
		mainsFrequencyView = (TextView) rootView.findViewById(R.id.runinfo_MainsFrequency);

	}

	/**
	 * Runinfo的类中获取天数、发电容量、引擎、等运行信息
	 * 纬度的信息存储
	 *
	 * @param response
	 */
	private void updateRunInfo(String response) {

		// parseResponse returns null on a non-success code, malformed JSON or missing keys; the
		// whole update is then skipped and the views keep their previous text.
		JSONObject data = parseResponse(getActivity(), response);
		if (data != null) {
			// Gson maps the data object's keys onto GeneratorDetail fields by name. The object
			// goes through toString first because Gson reads JSON text or its own tree types, not
			// org.json objects.
			Gson gson = new Gson();
			generatorDetail = gson.fromJson(data.toString(), GeneratorDetail.class);
			// Latitude is published to the shared AppState before any view is touched, so it is
			// stored even if a later line throws.
			AppState.latitude = generatorDetail.getRuninfo().getLatitude();
			// Both empty text and the literal string "null" count as missing. Only interval is
			// cleared to an empty string; every field below shows a single space instead.
			String interval_sn = generatorDetail.getRuninfo().getInterval();
			// The constant is on the left of equals, so a null getter result compares false
			// instead of throwing; such a null falls to the else branch and is passed to setText
			// unchanged.
			if ("".equals(interval_sn) || "null".equals(interval_sn)) {
				intervalView.setText("");
			} else {
				intervalView.setText(interval_sn);
			}

			String engineruntime_sn = generatorDetail.getRuninfo().getEngineRunTime();
			if ("".equals(engineruntime_sn) || "null".equals(engineruntime_sn)) {
				engineRunTimeView.setText(" ");
			} else {
				engineRunTimeView.setText(engineruntime_sn);
			}

			String generatingcapacity_sn = generatorDetail.getRuninfo().getGeneratingCapacity();
			if ("".equals(generatingcapacity_sn) || "null".equals(generatingcapacity_sn)) {
				generatingCapacityView.setText(" ");
			} else {
				generatingCapacityView.setText(generatingcapacity_sn);
			}


			String nextmaintenancesinc_sn = generatorDetail.getRuninfo().getNextMaintenanceSince();
			if ("".equals(nextmaintenancesinc_sn) || "null".equals(nextmaintenancesinc_sn)) {
				nextMaintenanceSinceView.setText(" ");
			} else {
				nextMaintenanceSinceView.setText(nextmaintenancesinc_sn);
			}

//-------------------------------------------------------------------------------------------------
			String latitude_sn = "" + generatorDetail.getRuninfo().getLatitude();
			if ("".equals(latitude_sn) || "null".equals(latitude_sn)) {
				latitudeView.setText(" ");
			} else {
				latitudeView.setText(latitude_sn);
			}

			// Same conversion as latitude, so the empty-string test is met only if the getter's
			// own text is empty.
			String longitude_sn = "" + generatorDetail.getRuninfo().getLongitude();
			if ("".equals(longitude_sn) || "null".equals(longitude_sn)) {
				longitudeView.setText(" ");
			} else {
				longitudeView.setText(longitude_sn);
			}
			String seaheight_sn = generatorDetail.getRuninfo().getSeaHeight();
			if ("".equals(seaheight_sn) || "null".equals(seaheight_sn)) {
				seaHeightView.setText(" ");
			} else {
				seaHeightView.setText(seaheight_sn);
			}

			String temperature_sn = generatorDetail.getRuninfo().getTemperature();
			if ("".equals(temperature_sn) || "null".equals(temperature_sn)) {
				temperatureView.setText(" ");
			} else {
				temperatureView.setText(temperature_sn);
			}

			String mode_sn = generatorDetail.getRuninfo().getMode();
			if ("".equals(mode_sn) || "null".equals(mode_sn)) {
				modeView.setText(" ");
			} else {
				modeView.setText(mode_sn);
			}

			String watts_sn = generatorDetail.getRuninfo().getWatts();
			if ("".equals(watts_sn) || "null".equals(watts_sn)) {
				wattsView.setText(" ");
			} else {
				wattsView.setText(watts_sn);
			}

			// Phase voltages are copied in the order L1-N, L2-N, L3-N, L1-L2, L1-L3, each with the
			// same blank-on-missing rule.
			String voltageL1N_sn = generatorDetail.getRuninfo().getVoltage_L1_N();
			if ("".equals(voltageL1N_sn) || "null".equals(voltageL1N_sn)) {
				voltageL1NView.setText(" ");
			} else {
				voltageL1NView.setText(voltageL1N_sn);
			}
			String voltageL2N_sn = generatorDetail.getRuninfo().getVoltage_L2_N();
			if ("".equals(voltageL2N_sn) || "null".equals(voltageL2N_sn)) {
				voltageL2NView.setText(" ");
			} else {
				voltageL2NView.setText(voltageL2N_sn);
			}
			String voltageL3N_sn = generatorDetail.getRuninfo().getVoltage_L3_N();
			if ("".equals(voltageL3N_sn) || "null".equals(voltageL3N_sn)) {
				voltageL3NView.setText(" ");
			} else {
				voltageL3NView.setText(voltageL3N_sn);
			}
			String voltageL1L2_sn = generatorDetail.getRuninfo().getVoltage_L1_L2();
			if ("".equals(voltageL1L2_sn) || "null".equals(voltageL1L2_sn)) {
				voltageL1L2View.setText(" ");
			} else {
				voltageL1L2View.setText(voltageL1L2_sn);
			}
			String voltageL3L1_sn = generatorDetail.getRuninfo().getVoltage_L1_L3();
			if ("".equals(voltageL3L1_sn) || "null".equals(voltageL3L1_sn)) {
				voltageL1L3View.setText(" ");
			} else {
				voltageL1L3View.setText(voltageL3L1_sn);
			}


			String frequency_sn = generatorDetail.getRuninfo().getFrequency();
			if ("".equals(frequency_sn) || "null".equals(frequency_sn)) {
				frequencyView.setText(" ");
			} else {
				frequencyView.setText(frequency_sn);
			}

			String Current_L1_sn = generatorDetail.getRuninfo().getCurrent_L1();
			if ("".equals(Current_L1_sn) || "null".equals(Current_L1_sn)) {
				currentL1View.setText(" ");
			} else {
				currentL1View.setText(Current_L1_sn);
			}

			String Current_L2_sn = generatorDetail.getRuninfo().getCurrent_L2();
			if ("".equals(Current_L2_sn) || "null".equals(Current_L2_sn)) {
				currentL2View.setText(" ");
			} else {
				currentL2View.setText(Current_L2_sn);
			}
			String Current_L3_sn = generatorDetail.getRuninfo().getCurrent_L3();
			if ("".equals(Current_L3_sn) || "null".equals(Current_L3_sn)) {
				currentL3View.setText(" ");
			} else {
				currentL3View.setText(Current_L3_sn);
			}


			String PowerFactor_sn = generatorDetail.getRuninfo().getPowerFactor();
			if ("".equals(PowerFactor_sn) || "null".equals(PowerFactor_sn)) {
				powerFactorView.setText(" ");
			} else {
				powerFactorView.setText(PowerFactor_sn);
			}

			String PowerFactor_L1_sn = generatorDetail.getRuninfo().getPowerFactor_L1();
			if ("".equals(PowerFactor_L1_sn) || "null".equals(PowerFactor_L1_sn)) {
				powerFactorL1View.setText(" ");
			} else {
				powerFactorL1View.setText(PowerFactor_L1_sn);
			}
			String PowerFactor_L2_sn = generatorDetail.getRuninfo().getPowerFactor_L2();
			if ("".equals(PowerFactor_L2_sn) || "null".equals(PowerFactor_L2_sn)) {
				powerFactorL2View.setText(" ");
			} else {
				powerFactorL2View.setText(PowerFactor_L2_sn);
			}
			String PowerFactor_L3_sn = generatorDetail.getRuninfo().getPowerFactor_L3();
			if ("".equals(PowerFactor_L3_sn) || "null".equals(PowerFactor_L3_sn)) {
				powerFactorL3View.setText(" ");
			} else {
				powerFactorL3View.setText(PowerFactor_L3_sn);
			}

			String coolantTemperature_sn = generatorDetail.getRuninfo().getCoolantTemperature();
			if ("".equals(coolantTemperature_sn) || "null".equals(coolantTemperature_sn)) {
				coolantTemperatureView.setText(" ");
			} else {
				coolantTemperatureView.setText(coolantTemperature_sn);
			}
			String oilLevel_sn = generatorDetail.getRuninfo().getOilLevel();
			if ("".equals(oilLevel_sn) || "null".equals(oilLevel_sn)) {
				oilLevelView.setText(" ");
			} else {
				oilLevelView.setText(oilLevel_sn);
			}

			String engineSpeed_sn = generatorDetail.getRuninfo().getEngineSpeed();
			if ("".equals(engineSpeed_sn) || "null".equals(engineSpeed_sn)) {
				engineSpeedView.setText(" ");
			} else {
				engineSpeedView.setText(engineSpeed_sn);
			}

			String waterLevel_sn = generatorDetail.getRuninfo().getWaterLevel();
			if ("".equals(waterLevel_sn) || "null".equals(waterLevel_sn)) {
				waterLevelView.setText(" ");
			} else {
				waterLevelView.setText(waterLevel_sn);
			}


			// getOilLevel is read a second time and written to oilLevelView1, so both fields
			// receive the same text.
			String oilLevel1_sn = generatorDetail.getRuninfo().getOilLevel();
			if ("".equals(oilLevel1_sn) || "null".equals(oilLevel1_sn)) {
				oilLevelView1.setText(" ");
			} else {
				oilLevelView1.setText(oilLevel1_sn);
			}


			String batteryVoltage_sn = generatorDetail.getRuninfo().getBatteryVoltage();
			if ("".equals(batteryVoltage_sn) || "null".equals(batteryVoltage_sn)) {
				batteryVoltageView.setText(" ");
			} else {
				batteryVoltageView.setText(batteryVoltage_sn);
			}

			// Mains readings follow, with the same blank-on-missing rule and one view per getter
			// as the generator readings above.
			String mainsVoltageL1N_sn = generatorDetail.getRuninfo().getMainsVoltage_L1_N();
			if ("".equals(mainsVoltageL1N_sn) || "null".equals(mainsVoltageL1N_sn)) {
				mainsVoltageL1NView.setText(" ");
			} else {
				mainsVoltageL1NView.setText(mainsVoltageL1N_sn);
			}

			String mainsVoltageL2N_sn = generatorDetail.getRuninfo().getMainsVoltage_L2_N();
			if ("".equals(mainsVoltageL2N_sn) || "null".equals(mainsVoltageL2N_sn)) {
				mainsVoltageL2NView.setText(" ");
			} else {
				mainsVoltageL2NView.setText(mainsVoltageL2N_sn);
			}

			String mainsVoltageL3N_sn = generatorDetail.getRuninfo().getMainsVoltage_L3_N();
			if ("".equals(mainsVoltageL3N_sn) || "null".equals(mainsVoltageL3N_sn)) {
				mainsVoltageL3NView.setText(" ");
			} else {
				mainsVoltageL3NView.setText(mainsVoltageL3N_sn);
			}

			String mainsVoltageL1L2_sn = generatorDetail.getRuninfo().getMainsVoltage_L1_L2();
			if ("".equals(mainsVoltageL1L2_sn) || "null".equals(mainsVoltageL1L2_sn)) {
				mainsVoltageL1L2View.setText(" ");
			} else {
				mainsVoltageL1L2View.setText(mainsVoltageL1L2_sn);
			}

			String mainsVoltageL1L3_sn = generatorDetail.getRuninfo().getMainsVoltage_L1_L3();
			if ("".equals(mainsVoltageL1L3_sn) || "null".equals(mainsVoltageL1L3_sn)) {
				mainsVoltageL1L3View.setText(" ");
			} else {
				mainsVoltageL1L3View.setText(mainsVoltageL1L3_sn);
			}

			String mainsVoltageL2L3_sn = generatorDetail.getRuninfo().getMainsVoltage_L2_L3();
			if ("".equals(mainsVoltageL2L3_sn) || "null".equals(mainsVoltageL2L3_sn)) {
				mainsVoltageL2L3View.setText(" ");
			} else {
				mainsVoltageL2L3View.setText(mainsVoltageL2L3_sn);
			}

			String mainsFrequency_sn = generatorDetail.getRuninfo().getMainsFrequency();
			if ("".equals(mainsFrequency_sn) || "null".equals(mainsFrequency_sn)) {
				mainsFrequencyView.setText(" ");
			} else {
				mainsFrequencyView.setText(mainsFrequency_sn);
			}
		}
	}

	/**
	 * Unwraps the reply envelope. Code 1 returns the nested "data" object; any other code shows
	 * the reply's message as a short toast and returns null. The method is static, so it touches
	 * no fragment state, and the caller supplies the Context for the toast.
	 */
	public static JSONObject parseResponse(Context context, String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			// optInt yields 0 when "code" is absent or not numeric, so a reply without a code is
			// handled as a failure.
			int code = jsonObject.optInt("code");
			// getString throws when "message" is missing, even on a success code, so such a reply
			// ends in the catch and returns null without a toast.
			String message = jsonObject.getString("message");
			if (code == 1) {
				// getJSONObject throws if "data" is missing or is not an object, which also ends
				// in the catch below.
				return jsonObject.getJSONObject("data");
			} else {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
		}
		// Reached on a non-success code or after any exception, including one raised while showing
		// the toast, so callers only need a null check.
		return null;

	}

	/**
	 * Each message with what 1 posts itself again three seconds later and does nothing else, so
	 * once started the loop runs until onPause removes it; returning true marks the message
	 * handled. The callback reads the handler field when a message arrives, after construction, so
	 * the self-reference is already assigned.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			handler.sendEmptyMessageDelayed(1, 3000);
			return true;
		}
	});

	@Override
	public void onPause() {
		// Removing pending what-1 messages breaks the chain; without this the loop would keep
		// running while the fragment is paused.
		handler.removeMessages(1);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the loop at once. Because onPause clears pending messages before each later
		// resume, the loop does not double up.
		handler.sendEmptyMessage(1);
	}

	private int refreshIntervalMs = 5 * 1000;

}
