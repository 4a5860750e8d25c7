/*
 * Robolectric tests for sign-ins: a plain sign-in from the new office, a field sign-in at a chosen
 * customer, a project sign-in from the older office and its detail, the history on busy days, the
 * copied-to-me list and the month's chart. The @Before method grants location, storage and
 * phone-state permissions, writes a fixed position and address into a location preferences file,
 * and moves the seeded sign-in to today. Every test therefore starts with one sign-in for the day.
 * A new sign-in is read back as the second stored record, and extra records are put straight into
 * the store to fill a day. Scrolling and calendar taps are sent as raw MotionEvents to the decor
 * view and checked through global visible rectangles.
 */
package com.soltebex.oa;

import static com.soltebex.oa.OaScreens.kept;
import static com.soltebex.oa.OaScreens.listRow;
import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.pickFirstProject;
import static com.soltebex.oa.OaScreens.press;
import static com.soltebex.oa.OaScreens.receive;
import static com.soltebex.oa.OaScreens.rowShowing;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.tapMenu;
import static com.soltebex.oa.OaScreens.tapRow;
import static com.soltebex.oa.OaScreens.text;
import static com.soltebex.oa.OaScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.DepartUserListActivity;
import com.soltebex.oa.activity.CustomerSelectActivity;
import com.soltebex.oa.activity.FieldAttendance;
import com.soltebex.oa.activity.OfficeActivity;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.oa.activity.OutAttendanceAct;
import com.soltebex.oa.activity.SignDetailAll;
import com.soltebex.oa.activity.SignDetailAllNew;
import com.soltebex.oa.activity.SignDetailItemActivity;
import com.soltebex.oa.activity.SignForMe2Activity;
import com.soltebex.oa.activity.SignInAttendanceAct;
import com.soltebex.oa.activity.SignInStatisticsActivity;
import com.soltebex.oa.bean.SignIn;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Sign-ins against the backend stand-in: signing in where the location stand-in puts the phone, a
 * field sign-in at a picked customer, the history with one sign-in's detail, the sign-ins copied to
 * me, and the month's chart.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Set by openOffice. Tests that use the older dashboard hold their own local reference
     * instead.
     */
    private OfficeNewActivity office;

    @Before
    public void placeThePhone() {
        // Granted before any screen starts, so no sign-in screen runs without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // commit writes synchronously, unlike apply, so the values are on disk before a test opens
        // a screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("baidu_location", Context.MODE_PRIVATE).edit()
                .putString("latitude", "23.13").putString("longitude", "113.26").putString("address", "广州市示例路1号").commit();
        // the seeded sign-in of the engineer, moved to today
        kept("signins", 1).addProperty("Time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 08:30:00");
    }

    /**
     * Logs in and opens a new dashboard, replacing office. One test calls it a second time to come
     * back to the office.
     */
    private void openOffice(String user) {
        TestServer.loginAs(user);
        office = open(OfficeNewActivity.class);
    }

    /** The photo grid and the copy-to grid each start with the same + : each says what it adds. */
    private static void sayWhatTheyAdd(Activity sign) {
        // Each pair is a grid id and the string that the view just before it in the same parent
        // must show. A grid that is its parent's first child gives index -1, getChildAt returns
        // null, and the instanceof check fails.
        for (int[] grid : new int[][]{{R.id.gv_picture, R.string.photo}, {R.id.gv_read_range, R.string.lab_copy_people}}) {
            View added = sign.findViewById(grid[0]);
            View label = ((ViewGroup) added.getParent()).getChildAt(((ViewGroup) added.getParent()).indexOfChild(added) - 1);
            assertTrue(label instanceof TextView && label.isShown() && sign.getString(grid[1]).equals(((TextView) label).getText().toString()));
        }
    }

    @Test
    public void signsInWhereThePhoneIs() {
        openOffice("engineer");
        tap(office, R.id.ll_sign_in);
        SignInAttendanceAct sign = open(SignInAttendanceAct.class, started(office));
        // The address is filled in after the screen opens, so the test waits for it.
        TestServer.waitFor(() -> text(sign, R.id.tv_out_attendance_location).equals("广州市示例路1号"));

        // The more section is opened first, because sayWhatTheyAdd requires the labels to be
        // shown.
        tap(sign, R.id.rl_oa_out_attendance_more);
        sayWhatTheyAdd(sign);
        type(sign, R.id.et_oa_out_attendance_remark, "到岗");
        tap(sign, R.id.tv_btn_out_attentance);
        press(DialogInterface.BUTTON_POSITIVE);
        // The new record is the second, after the seed. Only the latitude's leading digits are
        // checked.
        TestServer.waitFor(() -> kept("signins", 2) != null);
        JsonObject kept = kept("signins", 2);
        assertEquals("广州市示例路1号", kept.get("Address").getAsString());
        assertEquals("到岗", kept.get("Remark").getAsString());
        assertTrue(kept.get("Latitude").getAsString().startsWith("23."));
    }

    @Test
    public void signsInAtAPickedCustomer() {
        openOffice("engineer");
        tap(office, R.id.tv_oa_expend);
        tap(office, R.id.ll_out_sign_in);
        OutAttendanceAct sign = open(OutAttendanceAct.class, started(office));
        TestServer.waitFor(() -> text(sign, R.id.tv_out_attendance_location).equals("广州市示例路1号"));

        tap(sign, R.id.rl_sign_tocompany);
        // The launching intent is kept so the same intent can be handed back with the customer
        // screen's result through receive.
        Intent pick = started(sign);
        CustomerSelectActivity customers = open(CustomerSelectActivity.class, pick);
        // The row showing the company name is tapped, then the submit menu item confirms the
        // choice.
        tap(rowShowing(customers.findViewById(R.id.lvContent), R.id.tv_company_name, "示例客户有限公司"));
        tapMenu(customers, R.id.action_submit);
        receive(sign, pick, customers);
        TestServer.labelled(sign.findViewById(R.id.company_number), "客户");

        tap(sign, R.id.tv_btn_out_attentance);
        press(DialogInterface.BUTTON_POSITIVE);
        TestServer.waitFor(() -> kept("signins", 2) != null);
        // ItemIds must be exactly the chosen customer id 1 followed by three semicolons.
        assertEquals("1;;;", kept("signins", 2).get("ItemIds").getAsString());
    }

    @Test
    public void fieldSignInOnAProjectShowsItsProjectInTheDetail() {
        TestServer.loginAs("engineer");
        OfficeActivity old = open(OfficeActivity.class);
        tap(old, R.id.ll_sign_in);
        FieldAttendance sign = open(FieldAttendance.class, started(old));
        // On this screen the address is awaited in tv_cellphone_number.
        TestServer.waitFor(() -> text(sign, R.id.tv_cellphone_number).equals("广州市示例路1号"));
        tap(sign, R.id.tb_work_type); // other work: no customer to pick
        sayWhatTheyAdd(sign);
        type(sign, R.id.et_content, "现场调试");
        // The first project is chosen through the ll_project row, and the detail must later show
        // that project's name.
        pickFirstProject(sign, R.id.ll_project);
        TestServer.labelled(sign.findViewById(R.id.tv_project), "项目");
        // Here signing is a menu action, not a button, and it is confirmed in a dialog.
        tapMenu(sign, R.id.action_sign);
        press(DialogInterface.BUTTON_POSITIVE);
        TestServer.waitFor(() -> kept("signins", 2) != null);

        // The new dashboard is opened afterwards only to reach the history. The field sign-in is
        // found among today's rows by its remark.
        openOffice("engineer");
        tap(office, R.id.btn_sign_detail);
        SignDetailAllNew history = open(SignDetailAllNew.class, started(office));
        ListView day = history.findViewById(R.id.lv_content);
        tapRow(day, rowShowing(day, R.id.tv_sign_remark, "现场调试"));
        SignDetailItemActivity detail = open(SignDetailItemActivity.class, started(history));
        // The project name loads after the detail opens, and it must also be visible.
        TestServer.waitFor(() -> text(detail, R.id.tv_project).equals("示例电站安装"));
        assertTrue(detail.findViewById(R.id.tv_project).isShown());
        TestServer.labelled(detail.findViewById(R.id.tv_copyName), "抄送：");
        // For a sign-in copied to nobody, the text checked is the copy field's hint.
        assertEquals("无抄送人", ((TextView) detail.findViewById(R.id.tv_copyName)).getHint().toString());
    }

    @Test
    public void historyShowsTodaysSignInAndItsDetail() {
        // A photo URL under the server's own base URL is added to the seed before the history
        // loads.
        JsonArray photos = new JsonArray();
        photos.add(TestServer.server().baseUrl() + "upload/sign.png");
        kept("signins", 1).add("ImageUrls", photos); // its row and detail show the photo
        openOffice("engineer");
        tap(office, R.id.btn_sign_detail);
        SignDetailAllNew history = open(SignDetailAllNew.class, started(office));
        ListView day = history.findViewById(R.id.lv_content);
        View row = listRow(day, 1, 0);
        // The creator name must take up space in the row, not only count as shown: a zero-height
        // ll_name would still pass isShown.
        assertTrue(row.findViewById(R.id.ll_name).getHeight() > 0 && row.findViewById(R.id.tv_create_name).isShown());
        TestServer.labelled(row.findViewById(R.id.tv_sign_time), "签到时间");
        TestServer.labelled(row.findViewById(R.id.tv_copyName), "抄送人");
        tapRow(day, row);
        SignDetailItemActivity detail = open(SignDetailItemActivity.class, started(history));
        // The detail shows the address stored with the seeded sign-in, not the phone address
        // written in placeThePhone.
        assertEquals("佛山市示例路2号", text(detail, R.id.tv_sign_address));
        // The customer card only becomes visible once the detail has loaded.
        TestServer.waitFor(() -> detail.findViewById(R.id.cv_company).getVisibility() == View.VISIBLE);
        assertFalse(detail.findViewById(R.id.tv_project).isShown()); // no project: no empty 项目： row
        TestServer.labelled(detail.findViewById(R.id.tv_sign_address), detail.getString(R.string.svl_sign_address));
        // The first child of ll_company is its caption, which must be the customer label string.
        assertEquals(detail.getString(R.string.svl_customer), ((TextView) ((ViewGroup) detail.findViewById(R.id.ll_company)).getChildAt(0)).getText().toString());
        // The first child of lin_pic, the photo added at the start of the test, must be shown.
        assertTrue(((ViewGroup) detail.findViewById(R.id.lin_pic)).getChildAt(0).isShown());
        TestServer.server().store.delete("signins", 1); // gone since the list showed it: the server refuses its detail
        tapRow(day, row);
        open(SignDetailItemActivity.class, started(history));
        // The refusal is reported only as a toast, read back through OaScreens.lastToast.
        TestServer.waitFor(() -> "获取数据失败".equals(OaScreens.lastToast()));
    }

    @Test
    public void theOfficePushsHistoryKeepsItsTitleBarAndReachesTheLastRowOfABusyDay() {
        // Five copies of the seed, without ID, timed 11:00 to 15:00 today: %tF prints yyyy-MM-dd,
        // and i follows a literal 1, so i = 5 gives 15:00:00. The store numbers them 2 to 6, and
        // the final assert relies on that.
        for (int i = 1; i <= 5; i++) {
            JsonObject more = kept("signins", 1).deepCopy();
            more.remove("ID");
            more.addProperty("Time", String.format("%tF 1%d:00:00", new Date(), i));
            TestServer.server().store.add("signins", more);
        }
        TestServer.loginAs("engineer");
        OfficeActivity old = open(OfficeActivity.class);
        tap(old, R.id.btn_sign_detail);
        SignDetailAll history = open(SignDetailAll.class, started(old));
        ListView day = history.findViewById(R.id.lv_content);
        View last = listRow(day, 6, 5);
        View screen = history.getWindow().getDecorView();
        for (int swipe = 0; swipe < 2; swipe++) { // two slow swipes up, to the last row
            // Each swipe is a DOWN at y 850, then MOVEs every 100 pixels up to y 50, spaced 1000
            // ms apart. That makes nine events over 8000 ms, with the UP at 9000 ms.
            for (int y = 850, t = 0; y >= 50; y -= 100, t += 1000) {
                screen.dispatchTouchEvent(MotionEvent.obtain(0, t, y == 850 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 200, y, 0));
            }
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 9000, MotionEvent.ACTION_UP, 200, 50, 0));
            // Idling the main looper runs the scroll and layout work the gesture posted before the
            // next swipe starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each view must be fully on screen: getGlobalVisibleRect must succeed and the visible
        // height must equal the view's full height. A row cut off at the bottom or a toolbar
        // scrolled away fails.
        for (View whole : new View[]{last, history.findViewById(R.id.toolbar)}) {
            Rect seen = new Rect();
            assertTrue(whole.getGlobalVisibleRect(seen) && seen.height() == whole.getHeight());
        }
        tapRow(day, last);
        // The tapped row's parcel must carry ID 6, the last record added.
        assertEquals(6, ((SignIn) started(history).getParcelableExtra("data")).getID());
    }

    @Test
    public void aBusyDayKeepsTheTitleBarAndCalendarInViewAndAnotherDayCanBePicked() {
        Calendar now = Calendar.getInstance();
        for (int i = 1; i <= 6; i++) { // five more sign-ins today, one on another day of the month
            JsonObject more = kept("signins", 1).deepCopy();
            more.remove("ID");
            more.addProperty("Time", String.format("%tF 1%d:00:00", now, i));
            TestServer.server().store.add("signins", more);
        }
        // The moved record goes to day 2 when today is the 1st, and to day 1 otherwise, so it
        // always lands on another day of this month.
        int other = now.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        // %<tm reuses the same Calendar for the month, and %02d pads the day, so day 1 prints as
        // 01.
        kept("signins", 7).addProperty("Time", String.format("%tY-%<tm-%02d 09:00:00", now, other));
        kept("signins", 7).addProperty("Remark", "另一天");
        JsonArray photos = new JsonArray();
        photos.add(TestServer.server().baseUrl() + "upload/sign.png");
        kept("signins", 6).add("ImageUrls", photos); // today's latest, the last row
        openOffice("engineer");
        tap(office, R.id.btn_sign_detail);
        SignDetailAllNew history = open(SignDetailAllNew.class, started(office));
        ListView day = history.findViewById(R.id.lv_content);
        // Today keeps six rows: the seed and records 2 to 6. Record 7 was moved away.
        View last = listRow(day, 6, 5);
        tapRow(day, last);
        assertEquals(6, ((SignIn) started(history).getParcelableExtra("data")).getID());
        View calendar = history.findViewById(R.id.calendarView_not_p);
        // Unlike the older history, this screen also keeps the calendar fully in view, with no
        // swiping.
        for (View whole : new View[]{last, history.findViewById(R.id.toolbar), calendar}) {
            Rect seen = new Rect();
            assertTrue(whole.getGlobalVisibleRect(seen) && seen.height() == whole.getHeight());
        }

        Calendar first = (Calendar) now.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Zero-based cell of the other day, in a grid of seven columns starting on Sunday. If the
        // 1st is a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1, so day 1 is cell 3 and day 2 is
        // cell 4.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + other - 1;
        int[] at = new int[2];
        calendar.getLocationInWindow(at);
        // x is the centre of column cell % 7 of seven equal columns. y centres row cell / 7 of
        // seven equal rows, one row further down. For cell 4, x lies 4.5 sevenths across and y 1.5
        // sevenths down.
        float x = at[0] + (cell % 7 + 0.5f) * calendar.getWidth() / 7;
        float y = at[1] + (cell / 7 + 1.5f) * calendar.getHeight() / 7;
        View screen = history.getWindow().getDecorView();
        // A DOWN and an UP 50 ms apart at one point make a tap.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // After the tap the list must switch to the other day: that day's remark row is found, and
        // it is the only row.
        rowShowing(day, R.id.tv_sign_remark, "另一天");
        assertEquals(1, day.getAdapter().getCount());
        tapMenu(history, R.id.action_more);
        assertEquals(DepartUserListActivity.class.getName(), started(history).getComponent().getClassName());
    }

    @Test
    public void listsTheSignInsCopiedToMeAndTheMonthsChart() {
        // As admin, the first tab of the copied-to-me pager must list exactly one sign-in.
        openOffice("admin");
        tap(office, R.id.btn_sign_for_me);
        SignForMe2Activity copied = open(SignForMe2Activity.class, started(office));
        ViewPager pages = copied.findViewById(R.id.vp_sign);
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        ListView list = page.findViewById(R.id.lv_sign);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);

        // The same test then switches to the engineer, whose one sign-in this month the chart must
        // count.
        TestServer.loginAs("engineer");
        OfficeNewActivity mine = open(OfficeNewActivity.class);
        tap(mine, R.id.btn_sign_statistic);
        SignInStatisticsActivity chart = open(SignInStatisticsActivity.class, started(mine));
        TestServer.waitFor(() -> text(chart, R.id.tv_sign_times).equals("1次"));
        // Only that the chart was given data is checked, not its bars.
        assertTrue(((BarChart) chart.findViewById(R.id.chart1)).getData() != null);
    }
}
