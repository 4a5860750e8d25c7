/*
 * Robolectric tests for tasks: the engineer accepting, completing and asking more time on the
 * seeded task, recreation while a dialog is open, the admin creating a task from the sent list, a
 * refused start time, title search, and a repository call the server refuses. Detail actions open
 * a DialogFragment. confirm takes the last fragment in the support manager as that dialog, checks
 * its colours and close label, and taps its OK button. The office is driven through an
 * ActivityController so it can be stopped and brought back around the task list. Outcomes are
 * checked on both sides: the stored task JSON through kept, and the texts the screens show
 * afterwards.
 */
package com.soltebex.oa;

import static com.soltebex.oa.OaScreens.choose;
import static com.soltebex.oa.OaScreens.kept;
import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.pick;
import static com.soltebex.oa.OaScreens.pickFirstProject;
import static com.soltebex.oa.OaScreens.row;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.tapMenu;
import static com.soltebex.oa.OaScreens.text;
import static com.soltebex.oa.OaScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.Result;
import com.soltebex.oa.activity.BuildTaskNewActivity;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.oa.activity.SearchTaskNewActivity;
import com.soltebex.oa.activity.TaskActivity;
import com.soltebex.oa.activity.TaskDetailsNewActivity;
import com.soltebex.oa.repository.TaskRepository;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Tasks against the backend stand-in: the appointee accepts a task from the responsible tab and its
 * detail, the office's new-task entry creates one for an executor, search narrows the list, and
 * actions the viewer may not take are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    @Rule
    public TestServer server = new TestServer();

    /** Confirms the dialog that a detail action opened. */
    private static void confirm(TaskDetailsNewActivity detail) {
        // The dialog is taken to be the most recently added fragment. An empty list would throw,
        // and a fragment that is not a dialog would fail the cast.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().getFragments()
                .get(detail.getSupportFragmentManager().getFragments().size() - 1);
        // the dialog's window is transparent: its layout draws a background of its own, with dark words on it
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.getView().getBackground()).getColor());
        // A luminance under 0.2 means dark text, readable on the white background checked just
        // above.
        assertTrue(Color.luminance(((TextView) dialog.getView().findViewById(R.id.tv_dialog_btn_task_ok)).getCurrentTextColor()) < 0.2f);
        // the grey circle says it closes the dialog
        assertTrue(TestServer.reads((android.view.ViewGroup) dialog.getView().findViewById(R.id.iv_dialog_custom_close).getParent(), null, "关闭"));
        tap(dialog.getView().findViewById(R.id.tv_dialog_btn_task_ok));
    }

    @Test
    public void appointeeAcceptsAndCompletesATaskFromItsDetail() {
        TestServer.loginAs("engineer");
        // Built through a controller rather than open(), so its lifecycle can be moved to stopped
        // and back later.
        ActivityController<OfficeNewActivity> home = Robolectric.buildActivity(OfficeNewActivity.class).setup();
        OfficeNewActivity office = home.get();
        // shows searches only inside the task card, not the whole office.
        TestServer.waitFor(() -> OfficeTest.shows(office.findViewById(R.id.cv_task), "巡检1号机组")); // the office lists the open task
        tap(office, R.id.btn_responsible);
        home.pause().stop(); // the task list covers the office
        TaskActivity tasks = open(TaskActivity.class, started(office));
        ViewPager pages = tasks.findViewById(R.id.viewpager);
        // getItem(0) is the first tab, the one the seeded task's row is read from.
        Fragment all = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        View row = row(all.getView().findViewById(R.id.rlv_all_task), 1, 0);
        TestServer.labelled(row.findViewById(R.id.tv_task_excute), "执行人");
        TestServer.labelled(row.findViewById(R.id.tv_task_creater), "创建人");
        tap(row);

        TaskDetailsNewActivity detail = open(TaskDetailsNewActivity.class, started(tasks));
        TestServer.waitFor(() -> text(detail, R.id.tv_task_title).equals("巡检1号机组"));
        // Before acceptance, the first button shows the accept wording, which is also logged as
        // the first progress entry. After acceptance, the same button switches to completion.
        assertEquals("接收任务", text(detail, R.id.tv_bt_task_detail_bt1));
        TestServer.labelled(detail.findViewById(R.id.tv_task_stop_time), detail.getString(R.string.svl_stop_time));
        TestServer.labelled(detail.findViewById(R.id.tv_task_excute), detail.getString(R.string.svl_executor));
        tap(detail, R.id.tv_bt_task_detail_bt1);
        confirm(detail);
        // Status goes from 0 to 1 on acceptance, and to 2 on completion further down.
        TestServer.waitFor(() -> kept("tasks", 1).get("Status").getAsInt() == 1);
        assertEquals("接收任务", kept("tasks", 1).getAsJsonArray("ProgressList").get(0).getAsJsonObject().get("Content").getAsString());

        TestServer.waitFor(() -> text(detail, R.id.tv_bt_task_detail_bt1).equals("完成任务"));
        tap(detail, R.id.tv_bt_task_detail_bt1);
        confirm(detail);
        TestServer.waitFor(() -> kept("tasks", 1).get("Status").getAsInt() == 2);
        // Restarting and resuming the controller brings the office back to the front, as when the
        // user returns. The completed task must then be gone from its card.
        home.restart().resume(); // back on the office, the completed task is no longer listed as open
        TestServer.waitFor(() -> !OfficeTest.shows(office.findViewById(R.id.cv_task), "巡检1号机组"));
    }

    @Test
    public void appointeeAsksForMoreTimeAndTheCreatorIsOfferedTheApproval() {
        TestServer.loginAs("engineer");
        // Opened directly on task 1 through its id extra, skipping the list. The same intent is
        // reused later for the creator.
        Intent intent = new Intent().putExtra(TaskDetailsNewActivity.EXTRA_TASK_ID, 1);
        TaskDetailsNewActivity detail = open(TaskDetailsNewActivity.class, intent);
        TestServer.waitFor(() -> text(detail, R.id.tv_bt_task_detail_bt1).equals("接收任务"));
        tap(detail, R.id.tv_bt_task_detail_bt1);
        confirm(detail);
        // Once accepted, the third button offers the extension.
        TestServer.waitFor(() -> text(detail, R.id.tv_bt_task_detail_bt3).equals("申请延期"));
        tap(detail, R.id.tv_bt_task_detail_bt3);
        // The extension dialog is the newest fragment, as in confirm.
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().getFragments()
                .get(detail.getSupportFragmentManager().getFragments().size() - 1)).getView();
        TestServer.labelled(dialog.findViewById(R.id.ev_dialog_custom_apply_content), "延期理由");
        tap(dialog.findViewById(R.id.tv_dialog_custom_apply_delay_time));
        // The new stop date is picked at midnight. Only its date part appears in the progress
        // entry below.
        pick(2099, 6, 1, 0, 0);
        ((TextView) dialog.findViewById(R.id.ev_dialog_custom_apply_content)).setText("等配件");
        // The reason was set directly on the field. confirm then checks this dialog and taps its
        // OK button.
        confirm(detail);
        TestServer.waitFor(() -> text(detail, R.id.tv_task_status).equals(detail.getString(R.string.delay)));
        // The second progress entry, after the acceptance, joins the fixed wording, the date as
        // yyyy-MM-dd and the reason with single spaces.
        assertEquals("申请延期至 2099-06-01 等配件", kept("tasks", 1).getAsJsonArray("ProgressList").get(1).getAsJsonObject().get("Content").getAsString());
        assertFalse(detail.findViewById(R.id.tv_bt_task_detail_bt1).isShown()); // the executor has no action left

        // The same intent opened by the admin, who created the task: the second button must then
        // offer agreeing to the delay.
        TestServer.loginAsAdmin();
        TaskDetailsNewActivity creator = open(TaskDetailsNewActivity.class, intent);
        TestServer.waitFor(() -> text(creator, R.id.tv_bt_task_detail_bt2).equals(creator.getString(R.string.string_tv_delay_agree)));
    }

    @Test
    public void aDialogOpenWhenTheDetailIsRecreatedDoesNotStayOnWithDeadButtons() {
        TestServer.loginAs("engineer");
        // Held as a controller so the detail can be recreated while the dialog is open.
        ActivityController<TaskDetailsNewActivity> screen = Robolectric.buildActivity(TaskDetailsNewActivity.class,
                new Intent().putExtra(TaskDetailsNewActivity.EXTRA_TASK_ID, 1)).setup();
        TestServer.waitFor(() -> text(screen.get(), R.id.tv_bt_task_detail_bt1).equals("接收任务"));
        tap(screen.get(), R.id.tv_bt_task_detail_bt1);
        confirm(screen.get());
        TestServer.waitFor(() -> text(screen.get(), R.id.tv_bt_task_detail_bt3).equals("申请延期"));
        tap(screen.get(), R.id.tv_bt_task_detail_bt3);
        screen.recreate(); // e.g. the phone is turned while the extension dialog is open
        // Idling runs the fragment transactions and loading that recreation posted before the
        // fragments are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // No DialogFragment may survive recreation, so the rebuilt screen shows no dialog left
        // over from before.
        assertFalse(screen.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
    }

    @Test
    public void createsATaskForAnExecutorOnAProject() {
        TestServer.loginAsAdmin();
        OfficeNewActivity office = open(OfficeNewActivity.class);
        // btn_send opens the task list. row is called on it with 1 before the new task is added
        // and with 2 afterwards.
        tap(office, R.id.btn_send);
        TaskActivity tasks = open(TaskActivity.class, started(office));
        RecyclerView sent = ((FragmentPagerAdapter) ((ViewPager) tasks.findViewById(R.id.viewpager)).getAdapter()).getItem(0).getView().findViewById(R.id.rlv_all_task);
        row(sent, 1, 0);
        tapMenu(tasks, R.id.action_add_task);
        BuildTaskNewActivity build = open(BuildTaskNewActivity.class, started(tasks));

        type(build, R.id.et_task_build_new_title, "更换滤芯");
        tap(build, R.id.ll_custom_item_do_person_new);
        // Executor id 2 must come back in the stored AppointUserIds.
        choose(build, 2L, "李工");
        tap(build, R.id.ll_custom_item_stop_time_new);
        pick(2099, 1, 10, 18, 0);
        pickFirstProject(build, R.id.ll_custom_item_select_project_new);
        TestServer.labelled(build.findViewById(R.id.tv_custom_content_do_person_new), "执行人");
        TestServer.labelled(build.findViewById(R.id.tv_custom_content_stop_time_new), "截止时间");

        // The right-hand header button saves the task, after which the screen finishes.
        tap(build, R.id.tv_custom_right2_new);
        TestServer.waitFor(build::isFinishing);
        JsonObject task = kept("tasks", 2);
        assertEquals("更换滤芯", task.get("Title").getAsString());
        // AppointUserIds is stored as a string, here holding the single id 2.
        assertEquals("2", task.get("AppointUserIds").getAsString());
        assertEquals("示例电站安装", task.get("CompanyProjectOrOtherName").getAsString());
        // A new task starts at Status 0, before anyone accepts it.
        assertEquals(0, task.get("Status").getAsInt());
        assertEquals("更换滤芯", text(row(sent, 2, 0), R.id.tv_task_title)); // the list it was added from shows it
    }

    @Test
    public void aRejectedStartTimeLeavesTheStartAsShown() {
        TestServer.loginAsAdmin();
        BuildTaskNewActivity build = open(BuildTaskNewActivity.class);
        tap(build, R.id.ll_custom_item_start_time_new);
        pick(2099, 2, 1, 0, 0); // not earlier than the stop time: refused
        tap(build, R.id.ll_custom_item_stop_time_new);
        pick(2099, 1, 10, 18, 0); // later than the start the screen shows
        // The stop is accepted only because the start kept its earlier value. Had the refused
        // start been kept, this stop would fall before it.
        assertTrue(text(build, R.id.tv_custom_content_stop_time_new).startsWith("2099-01-10"));
    }

    @Test
    public void searchNarrowsTheTaskListByTitle() {
        // A copy of task 1 with ID 2 and a different title. Only the copy's title contains the
        // term typed into search, so the search has one row to drop.
        JsonObject other = kept("tasks", 1).deepCopy();
        other.addProperty("ID", 2);
        other.addProperty("Title", "更换机油");
        TestServer.server().store.add("tasks", other);
        TestServer.loginAs("engineer");
        TaskActivity tasks = open(TaskActivity.class);
        ViewPager pages = tasks.findViewById(R.id.viewpager);
        RecyclerView all = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.rlv_all_task);
        // Both rows must be loaded before searching, so that the drop to one row is caused by the
        // search.
        row(all, 2, 0);

        tapMenu(tasks, R.id.action_search_task);
        SearchTaskNewActivity search = open(SearchTaskNewActivity.class, started(tasks));
        type(search, R.id.et_serch_task_new, "机油");
        assertTrue(TestServer.reads((android.view.ViewGroup) search.findViewById(R.id.iv_task_new_search).getParent(), null, "搜索"));
        tap(search, R.id.iv_task_new_search);
        // The search screen narrows the recycler in TaskActivity, which is why the same recycler
        // is read after tapping search.
        TestServer.waitFor(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("更换机油", text(row(all, 1, 0), R.id.tv_task_title));
    }

    @Test
    public void actionsTheViewerMayNotTakeAreRefused() {
        TestServer.loginAsAdmin();
        // A one-element array holds the result, because a lambda cannot assign a local variable.
        Result[] accepted = new Result[1];
        // The repository is called directly as the admin, with no screen involved. The result code
        // must not be 1, and the stored status must stay 0.
        TaskRepository.acceptTask(1).subscribe(r -> accepted[0] = r);
        TestServer.waitFor(() -> accepted[0] != null);
        assertNotEquals(1, accepted[0].Code);
        assertEquals(0, kept("tasks", 1).get("Status").getAsInt());
    }
}
