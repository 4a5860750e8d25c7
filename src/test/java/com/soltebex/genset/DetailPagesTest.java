package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.fragment.EngineFragment;
import com.soltebex.genset.fragment.MonitorFragment;
import com.soltebex.genset.fragment.RuninifoFragment;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pages of the detail screen: remote control behind the password dialog, admin run-data settings, engine gauges. */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void login() {
        TestServer.loginAsAdmin();
        // the login screen keeps the password the control dialog asks for again
        AppState.password = TestServer.PASSWORD;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(RealEquipmentActivity detail, Class<T> type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog enterCode(View button, String code) {
        button.performClick();
        idle();
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.Confirmation_code)).setText(code);
        codeDialog.findViewById(R.id.confirm).performClick();
        idle();
        return codeDialog;
    }

    @Test
    public void remoteStopNeedsTheLoginPasswordThenReachesTheGenset() {
        RealEquipmentActivity detail = DetailTest.open(1);
        MonitorFragment monitor = page(detail, MonitorFragment.class);
        View stop = monitor.getView().findViewById(R.id.iv_stop);

        Dialog wrong = enterCode(stop, "000000");
        assertEquals("", ((EditText) wrong.findViewById(R.id.Confirmation_code)).getText().toString());
        assertTrue(TestServer.server().store.list("gensetcontrols").isEmpty());
        wrong.dismiss();

        enterCode(stop, TestServer.PASSWORD);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> !TestServer.server().store.list("gensetcontrols").isEmpty());
        JsonObject command = TestServer.server().store.list("gensetcontrols").get(0);
        assertEquals(1, command.get("Key").getAsInt());
        assertEquals(1, TestServer.server().store.get("generatorsets", 1).get("Status").getAsInt());
    }

    @Test
    public void gensetWithoutRemoteControlRefusesBeforeAnyDialog() {
        RealEquipmentActivity detail = DetailTest.open(4);
        page(detail, MonitorFragment.class).getView().findViewById(R.id.iv_start).performClick();
        assertEquals(detail.getString(R.string.have_no_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adminTurnsOnTheAdcVoltageAlarmWithAValidRange() {
        RealEquipmentActivity detail = DetailTest.open(1);
        RuninifoFragment runData = page(detail, RuninifoFragment.class);
        Switch adc = runData.getView().findViewById(R.id.sw_engineruntime_adc);
        TestServer.waitFor(() -> adc.getVisibility() == View.VISIBLE && !adc.isChecked());

        adc.performClick();
        idle();
        Dialog range = ShadowDialog.getLatestDialog();
        ((EditText) range.findViewById(R.id.et_adc_min)).setText("0");
        ((EditText) range.findViewById(R.id.et_adc_max)).setText("28");
        range.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请填写正确的ADC电压下限(大于0)", ShadowToast.getTextOfLatestToast());

        ((EditText) range.findViewById(R.id.et_adc_min)).setText("20");
        range.findViewById(R.id.tv_confirm).performClick();
        TestServer.waitFor(() -> !TestServer.server().store.list("adcsettings").isEmpty()
                && TestServer.server().store.list("adcsettings").get(0).get("Status").getAsInt() == 1);
        JsonObject setting = TestServer.server().store.list("adcsettings").get(0);
        assertEquals(20.0, setting.get("MinValue").getAsDouble(), 0);
        assertEquals(28.0, setting.get("MaxValue").getAsDouble(), 0);
        TestServer.waitFor(adc::isChecked);
    }

    @Test
    public void enginePageShowsTheLiveReadings() {
        RealEquipmentActivity detail = DetailTest.open(1);
        EngineFragment engine = page(detail, EngineFragment.class);
        // the pager tells the page it is shown
        engine.setUserVisibleHint(true);
        TestServer.waitFor(() -> ((TextView) engine.getView().findViewById(R.id.tv_temperature)).getText().toString().startsWith("82"));
        assertTrue(((TextView) engine.getView().findViewById(R.id.tv_oil_pressure)).getText().toString().startsWith("350"));
    }
}
