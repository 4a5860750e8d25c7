/*
 * Tests the genset detail screen's pages under Robolectric, against data that
 * TestServer.server().store holds. Each test opens genset 1 or 4 through DetailTest.open and
 * reaches a page by fragment class through page(). Remote control goes through two dialogs in a
 * fixed order: the password dialog that enterCode fills in, then the AlertDialog whose positive
 * button sendWithCode taps. The row helper turns a reading into the text a user sees beside it,
 * and the assertions compare that text or the records the server stored after each action.
 */
package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.fragment.EngineFragment;
import com.soltebex.genset.fragment.MonitorFragment;
import com.soltebex.genset.fragment.RuninifoFragment;
import com.soltebex.genset.fragment.WaterPumpFragment;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pages of the detail screen: remote control behind the password dialog, admin run-data settings, live readings with their labels. */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
    /**
     * JUnit applies the TestServer rule around each test, and the tests read the server's data
     * through the static TestServer.server().
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Runs before each test, so every test starts logged in as admin with AppState.password set to
     * the code that the control dialog checks.
     */
    @Before
    public void login() {
        TestServer.loginAsAdmin();
        // the login screen keeps the password the control dialog asks for again
        AppState.password = TestServer.PASSWORD;
    }

    /**
     * The cast is unchecked, but isInstance has already matched the type, so the object returned
     * is a T. Only the first matching fragment is returned, and if no fragment matches, the test
     * fails with the class name.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(RealEquipmentActivity detail, Class<T> type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * The button tap is expected to open the code dialog, which is then taken as the latest
     * dialog. The dialog is returned so that a caller can inspect it after a wrong code.
     */
    private static Dialog enterCode(View button, String code) {
        TestServer.tap(button);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.Confirmation_code)).setText(code);
        TestServer.tap(codeDialog.findViewById(R.id.confirm));
        return codeDialog;
    }

    /**
     * A correct code is expected to open an AlertDialog on top of the code dialog, so enterCode
     * must run first for that AlertDialog to be the latest one. Its positive button sends the
     * command.
     */
    private static void sendWithCode(View button) {
        enterCode(button, TestServer.PASSWORD);
        TestServer.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A mode is confirmed once the genset reports it, before the 20 s wait ends in 控制失败. */
    private static void confirmed() {
        // Each poll moves the main looper's clock on by one second so that delayed checks run, and
        // polling ends once the latest toast reads 控制成功.
        TestServer.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return "控制成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
        });
        ShadowToast.reset(); // the next mode waits for its own 控制成功
    }

    @Test
    public void remoteStopAndStartNeedTheLoginPasswordThenReachTheGenset() {
        RealEquipmentActivity detail = DetailTest.open(1);
        View monitor = page(detail, MonitorFragment.class).getView();
        TestServer.labelled(monitor.findViewById(R.id.iv_stop), "停止");
        TestServer.labelled(monitor.findViewById(R.id.iv_start), "启动");

        // A wrong code empties the field and stores no control. The dialog is dismissed by hand
        // before the real send.
        Dialog wrong = enterCode(monitor.findViewById(R.id.iv_stop), "000000");
        assertEquals("", ((EditText) wrong.findViewById(R.id.Confirmation_code)).getText().toString());
        assertTrue(TestServer.server().store.list("gensetcontrols").isEmpty());
        wrong.dismiss();

        // Stop stores one control with Key 1 and sets genset 1's stored Status to 1. Once the
        // change is confirmed, the stop icon shows control_stop_l_selector.
        sendWithCode(monitor.findViewById(R.id.iv_stop));
        TestServer.waitFor(() -> TestServer.server().store.list("gensetcontrols").size() == 1);
        assertEquals(1, TestServer.server().store.list("gensetcontrols").get(0).get("Key").getAsInt());
        assertEquals(1, TestServer.server().store.get("generatorsets", 1).get("Status").getAsInt());
        confirmed();
        assertEquals(R.drawable.control_stop_l_selector, org.robolectric.Shadows.shadowOf(((ImageView) monitor.findViewById(R.id.iv_stop)).getDrawable()).getCreatedFromResId());

        // Start adds a second control with Key 6 and sets the stored Status to 4.
        sendWithCode(monitor.findViewById(R.id.iv_start));
        TestServer.waitFor(() -> TestServer.server().store.list("gensetcontrols").size() == 2);
        assertEquals(6, TestServer.server().store.list("gensetcontrols").get(1).get("Key").getAsInt());
        assertEquals(4, TestServer.server().store.get("generatorsets", 1).get("Status").getAsInt());

        // For manual mode, the test checks only that the genset confirms the mode.
        sendWithCode(monitor.findViewById(R.id.iv_manual));
        confirmed();
    }

    @Test
    public void gensetWithoutRemoteControlShowsNoControls() {
        // The test expects genset 4 to lack remote control, so neither the start nor the stop
        // button is shown.
        RealEquipmentActivity detail = DetailTest.open(4);
        View monitor = page(detail, MonitorFragment.class).getView();
        assertFalse(monitor.findViewById(R.id.iv_start).isShown());
        assertFalse(monitor.findViewById(R.id.iv_stop).isShown());
    }

    @Test
    public void adminSetsTheAdcVoltageRangeAndTheNoGenerationInterval() {
        RealEquipmentActivity detail = DetailTest.open(1);
        // Tab 3 is the run-data page.
        Screens.tapTab(detail.findViewById(R.id.tab_real_status), 3);
        View runData = page(detail, RuninifoFragment.class).getView();
        Switch adc = runData.findViewById(R.id.sw_engineruntime_adc);
        Switch noGeneration = runData.findViewById(R.id.sw_from_last_generattion);
        // The switches can be used only once the settings have loaded and the ADC switch shows as
        // off.
        TestServer.waitFor(() -> adc.isShown() && !adc.isChecked() && noGeneration.isShown());

        // With a lower limit of 0, the dialog is rejected with a toast. The same dialog stays
        // open, so the lower limit is corrected to 20 and confirmed again.
        TestServer.tap(adc);
        Dialog range = ShadowDialog.getLatestDialog();
        ((EditText) range.findViewById(R.id.et_adc_min)).setText("0");
        ((EditText) range.findViewById(R.id.et_adc_max)).setText("28");
        TestServer.tap(range.findViewById(R.id.tv_confirm));
        assertEquals("请填写正确的ADC电压下限(大于0)", ShadowToast.getTextOfLatestToast());

        ((EditText) range.findViewById(R.id.et_adc_min)).setText("20");
        TestServer.tap(range.findViewById(R.id.tv_confirm));
        // The switch turns on only after the server has stored the range 20 to 28 with Status 1.
        TestServer.waitFor(() -> !TestServer.server().store.list("adcsettings").isEmpty()
                && TestServer.server().store.list("adcsettings").get(0).get("Status").getAsInt() == 1);
        JsonObject setting = TestServer.server().store.list("adcsettings").get(0);
        assertEquals(20.0, setting.get("MinValue").getAsDouble(), 0);
        assertEquals(28.0, setting.get("MaxValue").getAsDouble(), 0);
        TestServer.waitFor(adc::isChecked);

        // The interval of 12 entered in this dialog is stored as TimeInterval 12.
        TestServer.tap(noGeneration);
        Dialog interval = ShadowDialog.getLatestDialog();
        ((EditText) interval.findViewById(R.id.et_from_last_generation)).setText("12");
        TestServer.tap(interval.findViewById(R.id.tv_confirm));
        TestServer.waitFor(() -> !TestServer.server().store.list("statisticsettings").isEmpty()
                && TestServer.server().store.list("statisticsettings").get(0).get("Status").getAsInt() == 1);
        assertEquals(12, TestServer.server().store.list("statisticsettings").get(0).get("TimeInterval").getAsInt());
        TestServer.waitFor(noGeneration::isChecked);
    }

    /** What a user reads on the value's row: the texts that the row shows, in their order. */
    private static String row(View page, int value) {
        // The value view must be shown. The helper then walks the direct children of the view's
        // parent and joins the text of each shown TextView in child order, with no separator; for
        // example, the label, 82 and ℃ join into 冷却液温度82℃. Hidden or nested TextViews add nothing.
        assertTrue(page.findViewById(value).isShown());
        ViewGroup row = (ViewGroup) page.findViewById(value).getParent();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView && row.getChildAt(i).isShown()) {
                texts.append(((TextView) row.getChildAt(i)).getText());
            }
        }
        return texts.toString();
    }

    @Test
    public void engineWaterPumpAndDataPagesShowEachLiveReadingBesideItsLabel() {
        RealEquipmentActivity detail = DetailTest.open(1);
        EngineFragment engine = page(detail, EngineFragment.class);
        Screens.tapTab(detail.findViewById(R.id.tab_real_status), 1);
        // Live data arrives asynchronously, so the test waits for the reading to begin with 82
        // before it compares the rows.
        TestServer.waitFor(() -> ((TextView) engine.getView().findViewById(R.id.tv_temperature)).getText().toString().startsWith("82"));
        assertEquals("冷却液温度82℃", row(engine.getView(), R.id.tv_temperature));
        assertEquals("油压350kPa", row(engine.getView(), R.id.tv_oil_pressure));
        assertEquals("发动机转速1500rpm", row(engine.getView(), R.id.degreeID));
        assertFalse(engine.getView().findViewById(R.id.iv_temperature).isShown()); // the warning shows only for a reading that is not a number

        // the water pump page reads the mains voltages, which a genset running on its own has none of
        Screens.tapTab(detail.findViewById(R.id.tab_real_status), 2);
        // The water pump page reads the mains voltage as 0V.
        assertEquals("市电L1-L2电压0V", row(page(detail, WaterPumpFragment.class).getView(), R.id.tv_w1));

        Screens.tapTab(detail.findViewById(R.id.tab_real_status), 3);
        View data = page(detail, RuninifoFragment.class).getView();
        // Text in the engine speed view shows that the run-data values have been filled in.
        TestServer.waitFor(() -> ((TextView) data.findViewById(R.id.EngineSpeed)).length() > 0);
        assertEquals("发电", ((TextView) data.findViewById(R.id.tv_name_fadian)).getText().toString());
        assertEquals("L-N:230V", row(data, R.id.Voltage_L1_N));
        assertEquals("频率:50.0Hz", row(data, R.id.Frequency));
        // The shown texts of the mains row add up to only its label.
        assertEquals("L1-L2:", row(data, R.id.MainsVoltage_L1_L2));
        assertTrue(row(data, R.id.CoolantTemperature).startsWith("冷却液温度:82℃"));
        // Oil pressure appears in three units: 350 kPa is 3.50 bar at 100 kPa per bar, and about
        // 50.8 psi, which is shown as 50.
        assertEquals("油压:350kPa3.50Bar50Psi", row(data, R.id.OilPressure));
        assertEquals("发动机转速:1500rpm", row(data, R.id.EngineSpeed));
    }
}
