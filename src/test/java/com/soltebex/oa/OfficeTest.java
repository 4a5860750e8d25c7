/*
 * Robolectric tests that log in through the TestServer rule, open the two office dashboards and
 * check what they render and where their cards lead. Each test takes the activity's root content
 * view, gets its data binding through DataBindingUtil, and waits on text loaded after the screen
 * opens before asserting on it. The recursive shows helper searches a view tree for an exact text,
 * and TaskTest reuses it. Each tap is checked through the intent it launched. The last tap's
 * intent is opened as a live screen so its list can be read.
 */
package com.soltebex.oa;

import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.ActivityOfficeNewBinding;
import com.soltebex.A8.dherss.databinding.OfficeActivityBinding;
import com.soltebex.oa.activity.AnnounceListActivity;
import com.soltebex.oa.activity.NotePListActivity;
import com.soltebex.oa.activity.ApprovalNotificationActivity;
import com.soltebex.oa.activity.OfficeActivity;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.oa.activity.SignDetailAllNew;
import com.soltebex.oa.activity.TaskActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The office dashboards (OfficeNewActivity from the module grid's card, OfficeActivity from the older
 * grid) against the backend stand-in: counts and latest rows through the data binding, the slogan,
 * the announcements and the screens their cards open.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeTest {
    /**
     * JUnit applies this rule around every test method, before the static TestServer calls in each
     * test run.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Depth-first search of a view tree for a TextView whose text equals the given string exactly,
     * returning at the first match. A partial match does not count: a search for "a" in a view
     * reading "ab" gives false. Package-private so other tests in this package can call it.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first child of the window's android.R.id.content frame is the inflated layout root,
     * which is the view DataBindingUtil.getBinding needs to find the binding.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void dashboardShowsCountsLatestRowsSloganAndAnnouncements() {
        TestServer.loginAsAdmin();
        OfficeNewActivity office = open(OfficeNewActivity.class);
        ActivityOfficeNewBinding binding = DataBindingUtil.getBinding(content(office));

        // The pending badge is filled after the screen opens, so the test waits for its text
        // before checking that it was also made visible.
        TestServer.waitFor(() -> "1".equals(binding.waterDropNotify.getText().toString()));
        assertEquals(View.VISIBLE, binding.waterDropNotify.getVisibility());
        // These two rows are checked right after the badge wait, without a wait of their own, so
        // they must already be in the tree once the count has arrived.
        assertTrue(shows(content(office), "家中有事请假一天"));
        assertTrue(shows(content(office), "今日走访两家客户"));
        // The first announcement title awaited here is the same one that must head the
        // announcement list at the end of the test.
        TestServer.waitFor(() -> text(office, R.id.tv_notify_1).equals("安全生产月"));
        TestServer.waitFor(() -> text(office, R.id.tv_slogan).equals("用心服务每一台机组")); // each card has its own request
        TestServer.waitFor(() -> shows(content(office), "今日未签到"));
        TestServer.labelled(office.findViewById(R.id.tv_sign_days), "统计天数");
        TestServer.labelled(binding.waterDropNotify, "待审批");

        // After each tap, started(office) gives the intent that tap launched, and its component
        // class is compared. Both btn_pending and the approval card lead to
        // ApprovalNotificationActivity.
        tap(office, R.id.btn_pending);
        assertEquals(ApprovalNotificationActivity.class.getName(), started(office).getComponent().getClassName());
        tap(office, R.id.cv_sign);
        assertEquals(SignDetailAllNew.class.getName(), started(office).getComponent().getClassName());
        tap(office, R.id.cv_task);
        assertEquals(TaskActivity.class.getName(), started(office).getComponent().getClassName());
        tap(office, R.id.cv_approval);
        assertEquals(ApprovalNotificationActivity.class.getName(), started(office).getComponent().getClassName());
        tap(office, R.id.cv_diary);
        assertEquals(NotePListActivity.class.getName(), started(office).getComponent().getClassName());
        tap(office, R.id.cv_notification);
        // The announcement card's intent is opened as a live AnnounceListActivity rather than only
        // compared, so its list contents can be read.
        AnnounceListActivity list = open(AnnounceListActivity.class, started(office));
        ListView announcements = list.findViewById(R.id.lv_announce);
        // The list loads asynchronously: exactly two entries are expected, and the first must be
        // the title the dashboard showed.
        TestServer.waitFor(() -> announcements.getAdapter().getCount() == 2);
        assertEquals("安全生产月", ((com.soltebex.oa.bean.Announcement) announcements.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void olderDashboardShowsTheEngineersTasks() {
        TestServer.loginAs("engineer");
        // The older dashboard, opened as the engineer, must show the seeded task's title somewhere
        // in its content.
        OfficeActivity office = open(OfficeActivity.class);
        OfficeActivityBinding binding = DataBindingUtil.getBinding(content(office));

        TestServer.waitFor(() -> shows(content(office), "巡检1号机组"));
        TestServer.labelled(office.findViewById(R.id.tv_sign_days), "统计天数");
        // captionDrop stays GONE for the engineer, while the new dashboard's badge is VISIBLE for
        // the admin.
        assertEquals(View.GONE, binding.captionDrop.getVisibility());
        // Both the responsible button and the task card open TaskActivity.
        tap(office, R.id.btn_responsible);
        assertEquals(TaskActivity.class.getName(), started(office).getComponent().getClassName());
        tap(office, R.id.cv_task);
        assertEquals(TaskActivity.class.getName(), started(office).getComponent().getClassName());
    }
}
