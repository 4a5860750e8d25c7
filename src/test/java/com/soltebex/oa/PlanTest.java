/*
 * Robolectric tests for month plans: a plan created from the new office, a refused start date, and
 * the seeded plan opened, turned into a task, edited and deleted. Dates are built from the current
 * month at run time, so the seeded plan and the picked days fall in the month the list opens on.
 * The firstPlanOfThisMonth helper rewrites the seeded plan's times in the store before the list
 * opens, so its first load already returns that plan. Results are read from the server side with
 * kept(collection, id), which the delete test expects to give null once the record is gone.
 */
package com.soltebex.oa;

import static com.soltebex.oa.OaScreens.choose;
import static com.soltebex.oa.OaScreens.kept;
import static com.soltebex.oa.OaScreens.loginWithMembers;
import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.pick;
import static com.soltebex.oa.OaScreens.press;
import static com.soltebex.oa.OaScreens.row;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.text;
import static com.soltebex.oa.OaScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.oa.activity.OaAddPlanActivity;
import com.soltebex.oa.activity.OaPlanDetailActivity;
import com.soltebex.oa.activity.OaPlanEditActivity;
import com.soltebex.oa.activity.OaPlanListActivity;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Plans against the backend stand-in: a new month plan from the office, and a plan of this month
 * listed, opened, edited, turned into a task and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    @Rule
    public TestServer server = new TestServer();

    /** The seeded plan, moved into this month, in the month plan tab (the list opens on this month). */
    private static View firstPlanOfThisMonth() {
        // yyyy-MM of today. For a month M the seeded plan then runs from M-01 08:00 to M-20 18:00,
        // wherever the test is run.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The store is edited before the list opens, so its first load already has the plan in
        // this month.
        kept("plans", 1).addProperty("StartTime", month + "-01 08:00");
        kept("plans", 1).addProperty("EndTime", month + "-20 18:00");
        OaPlanListActivity list = open(OaPlanListActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.tv_btn_select).getVisibility()); // no 筛选 that does nothing
        ViewPager pages = list.findViewById(R.id.vp_oa_plan_list);
        // The view comes from the fragment that getItem(0) returns, so that fragment must already
        // have a view for findViewById to work.
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        return row(page.findViewById(R.id.rlv_all_task), 1, 0);
    }

    @Test
    public void addsAMonthPlanForAnApprover() {
        TestServer.loginAs("engineer");
        OfficeNewActivity office = open(OfficeNewActivity.class);
        // The plan entry sits in the section that tv_oa_expend expands, so it is tapped first.
        tap(office, R.id.tv_oa_expend);
        tap(office, R.id.ll_plan_task);
        OaAddPlanActivity add = open(OaAddPlanActivity.class, started(office));
        // the plan list's 新建 (opened from here) comes back to this screen, which resets itself, not to a second one
        TestServer.singleTask(add.getComponentName());

        type(add, R.id.et_oa_add_plan_title, "六月计划");
        type(add, R.id.et_oa_add_plan_content, "完成2号机组保养");
        // Year and month are cut from this text by position: the first four characters, then the
        // characters after the dash.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        TestServer.touch(add.findViewById(R.id.tv_btn_plan_start_time)); // a row's value box, not only its arrow, opens its picker
        // pick takes year, month (1-based), day, hour and minute, so the 2nd at 08:00 must come
        // back as month-02 08:00 in StartTime.
        pick(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5)), 2, 8, 0);
        TestServer.touch(add.findViewById(R.id.tv_oa_plan_agree_person));
        // choose is given id 1, which the stored plan must carry as SubmitUserId.
        choose(add, 1L, "张经理");
        tap(add, R.id.tv_btn_submit_plan);
        // Submitting asks for confirmation, which is accepted here.
        press(DialogInterface.BUTTON_POSITIVE);

        // Only after the screen finishes is the second stored plan read, the first being the
        // seeded one.
        TestServer.waitFor(add::isFinishing);
        JsonObject plan = kept("plans", 2);
        // The stored key is spelled TiTle, unlike the task key Title, and must be read with that
        // spelling.
        assertEquals("六月计划", plan.get("TiTle").getAsString());
        assertEquals(1, plan.get("Type").getAsInt());
        assertEquals(1, plan.get("SubmitUserId").getAsInt());
        assertEquals(month + "-02 08:00", plan.get("StartTime").getAsString());
    }

    @Test
    public void aRefusedStartLeavesTheEndFreeToPick() {
        TestServer.loginAs("engineer");
        OaAddPlanActivity add = open(OaAddPlanActivity.class);
        // One month ahead of now. Calendar.MONTH is 0-based, hence the +1 passed to pick.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        TestServer.touch(add.findViewById(R.id.tv_btn_plan_start_time));
        pick(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, 5, 8, 0); // after the month's end: refused
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // After the refused start, the end picker must still open and take a day in this month.
        // The end text shows whether it did.
        TestServer.touch(add.findViewById(R.id.tv_btn_plan_end_time));
        pick(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5)), 25, 18, 0);
        assertEquals(month + "-25 18:00", text(add, R.id.tv_btn_plan_end_time));
    }

    @Test
    public void makerOpensTurnsIntoATaskAndEditsAPlan() {
        loginWithMembers("engineer");
        View plan = firstPlanOfThisMonth();
        // The build time stays the fixed seed value, unaffected by the start and end times moved
        // into this month.
        assertEquals("2024-05-01 08:00", text(plan, R.id.tv_item_oa_plan_build_time));

        tap(plan);
        // The screen that launched the detail is the row view's context, cast to Activity.
        OaPlanDetailActivity detail = open(OaPlanDetailActivity.class, started((Activity) plan.getContext()));
        TestServer.waitFor(() -> text(detail, R.id.et_oa_add_plan_title).equals("五月工作计划"));
        TestServer.labelled(detail.findViewById(R.id.et_oa_add_plan_title), detail.getString(R.string.svl_plan_title));
        TestServer.labelled(detail.findViewById(R.id.tv_oa_plan_agree_person), detail.getString(R.string.svl_approver));

        // The convert action is on the list row, not in the detail. After confirming, a second
        // task with the plan's title appears, and the plan's Status becomes 1.
        tap(plan.findViewById(R.id.tv_item_btn_oa_plan_reverse_task));
        press(DialogInterface.BUTTON_POSITIVE);
        TestServer.waitFor(() -> kept("tasks", 2) != null);
        assertEquals("五月工作计划", kept("tasks", 2).get("Title").getAsString());
        assertEquals(1, kept("plans", 1).get("Status").getAsInt());

        // marked again to be made into a task: editing the title keeps the mark
        kept("plans", 1).addProperty("IsTranForm", true);
        // IsTranForm was set directly in the store just above, so it stays true at the end only if
        // the edit sends it back unchanged.
        assertTrue(TestServer.reads((ViewGroup) plan.findViewById(R.id.iv_item_btn_oa_plan_edit).getParent(), null, "编辑"));
        tap(plan.findViewById(R.id.iv_item_btn_oa_plan_edit));
        OaPlanEditActivity edit = open(OaPlanEditActivity.class, started((Activity) plan.getContext()));
        TestServer.waitFor(() -> text(edit, R.id.et_oa_add_plan_title).equals("五月工作计划"));
        type(edit, R.id.et_oa_add_plan_title, "五月安装计划");
        TestServer.touch(edit.findViewById(R.id.tv_btn_plan_end_time));
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // Only the end is picked: the 25th at 18:00 must reach EndTime.
        pick(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5)), 25, 18, 0);
        tap(edit, R.id.tv_btn_submit_plan);
        press(DialogInterface.BUTTON_POSITIVE);
        // The save is asynchronous, so the test waits on the stored title before checking the flag
        // and the end time.
        TestServer.waitFor(() -> kept("plans", 1).get("TiTle").getAsString().equals("五月安装计划"));
        assertTrue(kept("plans", 1).get("IsTranForm").getAsBoolean());
        assertEquals(month + "-25 18:00", kept("plans", 1).get("EndTime").getAsString());
    }

    @Test
    public void makerDeletesAPlan() {
        TestServer.loginAs("engineer");
        View plan = firstPlanOfThisMonth();
        assertTrue(TestServer.reads((ViewGroup) plan.findViewById(R.id.iv_item_btn_oa_plan_delete).getParent(), null, "删除"));
        tap(plan.findViewById(R.id.iv_item_btn_oa_plan_delete));
        press(DialogInterface.BUTTON_POSITIVE);
        // Deletion is seen as kept returning null, first waited for and then asserted.
        TestServer.waitFor(() -> kept("plans", 1) == null);
        assertNull(kept("plans", 1));
    }

    @Test
    public void morePlansOpensTheListOnTheFormsRange() {
        TestServer.loginAs("engineer");
        OaAddPlanActivity add = open(OaAddPlanActivity.class);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        TestServer.touch(add.findViewById(R.id.tv_btn_plan_start_time));
        pick(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5)), 2, 8, 0);
        // The more-plans icon opens the list with the form's start and end as its search range.
        // The end is compared with whatever the form showed, since it was not picked.
        tap(add, R.id.iv_btn_oa_more_plan);
        OaPlanListActivity list = open(OaPlanListActivity.class, started(add));
        assertEquals(month + "-02 08:00", text(list, R.id.tv_btn_oa_plan_search_time_s));
        assertEquals(text(add, R.id.tv_btn_plan_end_time), text(list, R.id.tv_btn_oa_plan_search_time_e));
    }
}
