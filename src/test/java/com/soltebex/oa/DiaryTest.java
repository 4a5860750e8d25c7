/*
 * Drives the project diary screens with Robolectric against the TestServer rule: records are
 * seeded or read back through kept() and the server's store, and the tests check what the screens
 * show and what the store or the app database holds after each action. Most tests call
 * openCalendar, which logs in, taps the office's diary entry and opens the calendar with the
 * Intent the office started. The helpers write and saveDraft run the editor's steps and then use
 * receive to hand the editor's result back to the calendar. Drafts stay in the app's database, so
 * forgetDrafts empties it before each test.
 */
package com.soltebex.oa;

import static com.soltebex.oa.OaScreens.kept;
import static com.soltebex.oa.OaScreens.listRow;
import static com.soltebex.oa.OaScreens.loginWithMembers;
import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.pick;
import static com.soltebex.oa.OaScreens.pickFirstProject;
import static com.soltebex.oa.OaScreens.press;
import static com.soltebex.oa.OaScreens.receive;
import static com.soltebex.oa.OaScreens.row;
import static com.soltebex.oa.OaScreens.rowShowing;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.tapRow;
import static com.soltebex.oa.OaScreens.text;
import static com.soltebex.oa.OaScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.myApplication;
import com.soltebex.oa.activity.CreateAndEditDiaryAct;
import com.soltebex.oa.activity.DiaryProjectActivity;
import com.soltebex.oa.activity.NoteActivity;
import com.soltebex.oa.activity.NotePListActivity;
import com.soltebex.oa.activity.NotePNewActivity;
import com.soltebex.oa.activity.OfficeActivity;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The project work diary against the backend stand-in: the calendar's day list with a diary, its
 * project card and its detail, writing two for the day and opening each, the list of diaries copied to me, and
 * the older one-a-day diary with its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    /**
     * Each test runs against the backend this rule sets up; kept() and TestServer.server().store
     * read and change its records.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Formatted once, as yyyy-MM-dd in the default time zone; appending " 09:00" gives the
     * 'yyyy-MM-dd HH:mm' form the seeded diaries carry, so the calendar, which opens on today,
     * lists them.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Set by openCalendar and used again by the writing test, which taps the same office's diary
     * entry to open a new calendar.
     */
    private OfficeNewActivity office;

    /** Drafts live in the app's database, which outlives a test. */
    @Before
    public void forgetDrafts() {
        // Without this, a draft saved by one test would be listed and counted in the next, and the
        // draft counts of 1 and 0 asserted below would not hold.
        myApplication.getDaoSession().getNotePContentDao().deleteAll();
    }

    /** The engineer's diary calendar, from the office's diary entry. */
    private NotePNewActivity openCalendar() {
        // Besides logging in, this caches the company's departments and members, which the member
        // filters and pickers list.
        loginWithMembers("engineer");
        office = open(OfficeNewActivity.class);
        tap(office, R.id.ll_diary);
        // started waits until the office has started an activity, so the calendar opens with the
        // extras the diary entry sent.
        return open(NotePNewActivity.class, started(office));
    }

    @Test
    public void calendarShowsTodaysDiaryItsProjectAndItsDetail() {
        // Record 1 is moved onto today, 09:00 to 17:00, so it appears in the calendar's list for
        // the day.
        kept("pdiaries", 1).addProperty("StartTime", TODAY + " 09:00");
        kept("pdiaries", 1).addProperty("EndTime", TODAY + " 17:00");
        // Two photo URLs under the server's base URL; with the editor's add slot they make the
        // grid count of 3 checked below.
        kept("pdiaries", 1).getAsJsonArray("ImageUrlArray").add(TestServer.server().baseUrl() + "upload/1/wiring.jpg");
        kept("pdiaries", 1).getAsJsonArray("ImageUrlArray").add(TestServer.server().baseUrl() + "upload/1/panel.jpg");
        kept("pdiaries", 1).addProperty("IsAdditional", true);
        NotePNewActivity calendar = openCalendar();
        ListView day = calendar.findViewById(R.id.lv_diary);
        // rowShowing keeps polling the visible rows, so this also waits for the day's list to come
        // back from the server.
        View row = rowShowing(day, R.id.tv_content, "完成1号机组接线");
        assertTrue(supplementShows(row)); // a diary written afterwards is marked so
        TestServer.labelled(row.findViewById(R.id.tv_submit_time), "提交时间");
        TestServer.labelled(row.findViewById(R.id.tv_comment_count), "评论");

        // Tapping the row's project name, not the row, opens the project card.
        tap(row.findViewById(R.id.tv_project));
        DiaryProjectActivity project = open(DiaryProjectActivity.class, started(calendar));
        // Polls until the card's project number reads XM-001, so the labels below are checked only
        // after the project's load has come back.
        TestServer.waitFor(() -> text(project, R.id.tv_project_no).equals("XM-001"));
        TestServer.labelled(project.findViewById(R.id.tv_project_no), "项目编号");
        TestServer.labelled(project.findViewById(R.id.tv_project_principal), "负责人");
        assertEquals(0, project.findViewById(R.id.toolbar).getTop()); // the title bar heads the card

        // tapRow falls back to performItemClick when the row has no click listener of its own, so
        // the tap reaches the list's item listener.
        tapRow(day, row);
        CreateAndEditDiaryAct detail = open(CreateAndEditDiaryAct.class, started(calendar));
        shows(detail, "完成1号机组接线");
        TestServer.labelled(detail.findViewById(R.id.tv_start_time), "开始时间");
        TestServer.labelled(detail.findViewById(R.id.tv_end_time), "结束时间");
        TestServer.labelled(detail.findViewById(R.id.tv_work_time), "工时");
        // Two seeded photos plus the add slot give 3.
        assertEquals(3, ((GridView) detail.findViewById(R.id.gv_diary_other_file)).getAdapter().getCount()); // the photos and the add slot

        TestServer.quiet(); // the server's copy, loaded after the list's, is shown before the edit
        type(detail, R.id.et_content, "完成1号机组接线并调试"); // the uploaded diary is edited in place, keeping its photos
        tap(detail, R.id.btn_submit);
        press(DialogInterface.BUTTON_POSITIVE);
        // The editor finishes only after the confirmed submit has been answered.
        TestServer.waitFor(detail::isFinishing);
        assertEquals("完成1号机组接线并调试", kept("pdiaries", 1).get("Content").getAsString());
        // No second record: editing an uploaded diary updates record 1 instead of adding another.
        assertNull(kept("pdiaries", 2));
        assertEquals(2, kept("pdiaries", 1).getAsJsonArray("ImageUrlArray").size());
    }

    /** Writes a diary for the day from the calendar's add button; the saved one opens, showing what was written. */
    private void write(NotePNewActivity calendar, String content, int fromHour, int toHour) {
        // Each call opens a new editor; request is kept so that the editor's result can be
        // returned under it at the end.
        tap(calendar, R.id.iv_add);
        Intent request = started(calendar);
        CreateAndEditDiaryAct write = open(CreateAndEditDiaryAct.class, request);
        type(write, R.id.et_content, content);
        tap(write, R.id.cv_start_time);
        // Only the hour counts here: for example, fromHour 8 sets 08:00, which the store later
        // holds as TODAY + " 08:00".
        pick(0, 0, 0, fromHour, 0);
        tap(write, R.id.cv_end_time);
        pick(0, 0, 0, toHour, 0);
        // Waits for the screen's loads, opens the picker, checks that its detail button starts
        // DiaryProjectActivity, then taps the first project.
        pickFirstProject(write, R.id.ll_project);
        tap(write, R.id.btn_submit);
        press(DialogInterface.BUTTON_POSITIVE);
        TestServer.waitFor(write::isFinishing);
        // The finished editor starts a detail editor for the saved diary; shows waits until its
        // content matches what was typed.
        shows(open(CreateAndEditDiaryAct.class, started(write)), content);
        // Returns the editor's result code and Intent to the calendar, which Robolectric does not
        // do by itself, so the calendar can refresh its day.
        receive(calendar, request, write);
    }

    /**
     * True only if the supplement mark shows, has an image and a height, and some part of it lies
     * on the screen.
     */
    private static boolean supplementShows(View in) {
        ImageView mark = in.findViewById(R.id.iv_supplement);
        // Brings a mark that lies below the visible part of a list onto the screen before it is
        // checked.
        mark.requestRectangleOnScreen(new Rect(0, 0, mark.getWidth(), mark.getHeight()), true);
        return mark.isShown() && mark.getDrawable() != null && mark.getHeight() > 0 && mark.getGlobalVisibleRect(new Rect());
    }

    private static void shows(CreateAndEditDiaryAct detail, String content) {
        // Polls, because the editor fills its content field after it loads and not when it opens.
        TestServer.waitFor(() -> ((TitleEditView) detail.findViewById(R.id.et_content)).getText().equals(content));
    }

    @Test
    public void writesTwoDiariesForTheDayOnAProjectAndOpensEachFromTheCalendar() {
        NotePNewActivity calendar = openCalendar();
        // Two diaries that do not overlap: 08:00 to 12:00 and 13:00 to 17:00.
        write(calendar, "调试2号机组", 8, 12);
        write(calendar, "巡检3号机组", 13, 17);
        // The first diary written is stored as record 2, beside seeded record 1.
        JsonObject diary = kept("pdiaries", 2);
        assertEquals("调试2号机组", diary.get("Content").getAsString());
        assertEquals(TODAY + " 08:00", diary.get("StartTime").getAsString());
        // The name of the first project in the picker, which write always picks.
        assertEquals("示例电站安装", diary.get("CompanyProjectName").getAsString());
        // The diary is filed under the logged-in engineer, expected to be user 2.
        assertEquals(2, diary.get("UserId").getAsInt());

        // Each pass below opens its own calendar from the office.
        calendar.finish();
        for (String content : new String[]{"调试2号机组", "巡检3号机组"}) {
            // the calendar opens on today again, which lists the new diaries (a fresh one each time: Robolectric
            // hands the editor the calendar's own list, which a device parcels, and the editor takes its diary out)
            tap(office, R.id.ll_diary);
            NotePNewActivity again = open(NotePNewActivity.class, started(office));
            tapRow(again.findViewById(R.id.lv_diary), rowShowing(again.findViewById(R.id.lv_diary), R.id.tv_content, content));
            shows(open(CreateAndEditDiaryAct.class, started(again)), content);
        }
    }

    /** Writes a diary from the calendar's add button, from startHour for an hour, and saves it as a draft. */
    private static void saveDraft(NotePNewActivity calendar, String content, int startHour, boolean withProject) {
        tap(calendar, R.id.iv_add);
        Intent request = started(calendar);
        CreateAndEditDiaryAct write = open(CreateAndEditDiaryAct.class, request);
        type(write, R.id.et_content, content);
        // false leaves the draft without a project, as the scrolling test wants.
        if (withProject) {
            pickFirstProject(write, R.id.ll_project);
        }
        tap(write, R.id.cv_start_time);
        pick(0, 0, 0, startHour, 0);
        tap(write, R.id.cv_end_time);
        // One hour later: startHour 18 gives 18:00 to 19:00.
        pick(0, 0, 0, startHour + 1, 0);
        // Saving keeps the diary as a local draft; unlike write, no confirmation is pressed and
        // nothing is sent.
        tap(write, R.id.btn_save);
        TestServer.waitFor(write::isFinishing);
        receive(calendar, request, write);
    }

    @Test
    public void savedDraftIsListedForTheDayAndStaysWhenTheServerRefusesIt() {
        NotePNewActivity calendar = openCalendar();
        // With a project, so that submitting the draft reaches the project diary call.
        saveDraft(calendar, "检修4号机组", 18, true);

        View draft = rowShowing(calendar.findViewById(R.id.lv_diary), R.id.tv_content, "检修4号机组");
        // A draft row offers a submit button.
        assertTrue(draft.findViewById(R.id.btn_submit).isShown());
        assertFalse(draft.findViewById(R.id.tv_comment_count).isShown()); // only an uploaded diary has comments
        // The add call now answers with a failure that carries this message, so the draft's submit
        // is refused.
        TestServer.server().on("Api/OA/AddOAWorkDiaryForProject", r -> com.soltebex.server.BackendServer.fail(0, "日志已存在"));
        tap(draft.findViewById(R.id.btn_submit));
        press(DialogInterface.BUTTON_POSITIVE);
        // the refusal is told, and its progress closes: the draft stays to be sent again
        TestServer.waitFor(() -> "日志已存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // loaded waits until no ProgressHUD shows, which is the progress closing.
        OaScreens.loaded();
        // The draft saved above is the only one in the database, which forgetDrafts emptied before
        // the test.
        assertEquals(1, myApplication.getDaoSession().getNotePContentDao().count());
    }

    @Test
    public void aDraftSendThatFailsOnTheWaySaysSo() {
        NotePNewActivity calendar = openCalendar();
        saveDraft(calendar, "检修6号机组", 18, true);
        TestServer.server().on("Api/OA/AddOAWorkDiaryForProject", r -> {
            throw new IllegalStateException("服务器繁忙"); // the server answers 500
        });
        tap(rowShowing(calendar.findViewById(R.id.lv_diary), R.id.tv_content, "检修6号机组").findViewById(R.id.btn_submit));
        press(DialogInterface.BUTTON_POSITIVE);
        // The user sees the app's submit_failed text, not the exception's message.
        TestServer.waitFor(() -> calendar.getString(R.string.submit_failed).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listsTheDiariesCopiedToMe() {
        loginWithMembers("admin");
        OfficeNewActivity office = open(OfficeNewActivity.class);
        tap(office, R.id.btn_diary_more);
        NotePListActivity list = open(NotePListActivity.class, started(office));
        ListView notes = list.findViewById(R.id.lv_note);
        // The admin has exactly one diary copied to them.
        TestServer.waitFor(() -> notes.getAdapter() != null && notes.getAdapter().getCount() == 1);
        TitleEditView content = listRow(notes, 1, 0).findViewById(R.id.tev_content);
        assertEquals("完成1号机组接线", content.getText());
        TestServer.labelled(((TitleEditView) listRow(notes, 1, 0).findViewById(R.id.tev_work_hours)).getEtView(), "工时");
        TestServer.labelled(((TitleEditView) listRow(notes, 1, 0).findViewById(R.id.tev_work_date)).getEtView(), "工作日期");
        // the project filter's popup is transparent: its list draws on a background of its own
        tap(list, R.id.tv_btn_note_list_progect_search);
        // Robolectric keeps the latest popup window the app showed; its content view is the
        // project list.
        View projects = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The cast fails the test if the list's background is not a plain colour.
        assertEquals(Color.WHITE, ((ColorDrawable) projects.getBackground()).getColor());
        tap(list, R.id.tv_btn_note_list_person_search); // the 人员 filter lists the company's people
        RecyclerView people = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rlv_pup_company_number);
        // Waits for at least two people, takes the second, and its name then shows on the filter
        // button.
        tap(row(people, 2, 1));
        assertEquals("李工", text(list, R.id.tv_btn_note_list_person_search));
    }

    @Test
    public void olderDiaryScreenShowsTodaysDiaryAndTakesAComment() {
        // Record 1 of the older diaries is moved to today at midnight so that the screen, which
        // opens on today, shows it.
        kept("diaries", 1).addProperty("Time", TODAY + " 00:00:00");
        kept("diaries", 1).addProperty("IsAdditional", true);
        TestServer.loginAs("engineer");
        OfficeActivity office = open(OfficeActivity.class);
        tap(office, R.id.ll_diary);
        NoteActivity diary = open(NoteActivity.class, started(office));
        TestServer.waitFor(() -> text(diary, R.id.tv_diary).equals("今日走访两家客户"));
        // android.R.id.content is the screen's root, so the mark is looked for anywhere on the
        // screen.
        assertTrue(supplementShows(diary.findViewById(android.R.id.content)));

        type(diary, R.id.et_comment, "明天继续跟进");
        tap(diary, R.id.btn_comment_send);
        TestServer.waitFor(() -> !TestServer.server().store.list("comments").isEmpty());
        JsonObject comment = TestServer.server().store.list("comments").get(0);
        assertEquals("明天继续跟进", comment.get("Content").getAsString());
        // The comment is linked to diary 1, the one shown.
        assertEquals(1, comment.get("OAWorkDiaryId").getAsInt());
    }

    @Test
    public void aPickedPictureCanBeTakenOutAgain() throws java.io.IOException {
        NotePNewActivity calendar = openCalendar();
        tap(calendar, R.id.iv_add);
        CreateAndEditDiaryAct write = open(CreateAndEditDiaryAct.class, started(calendar));
        GridView pictures = write.findViewById(R.id.gv_diary_other_file);
        tap(pictures.getChildAt(0)); // the add slot
        // Writes a real 40 by 30 JPEG so that the editor can read the picked file.
        java.io.File photo = java.io.File.createTempFile("diary", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the picker the add slot started, as a gallery would, with the file's URI.
        shadowOf(write).receiveResult(started(write), android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        // Waits until both the photo and the add slot are in the adapter and laid out as children.
        TestServer.waitFor(() -> pictures.getAdapter().getCount() == 2 && pictures.getChildCount() == 2);

        // The picked photo now comes first, ahead of the add slot.
        tap(((com.soltebex.common.view.DeleteItemView) pictures.getChildAt(0)).getIv_clear());
        TestServer.waitFor(() -> pictures.getChildCount() == 1);
        assertEquals(1, pictures.getAdapter().getCount()); // only the add slot is left
    }

    @Test
    public void memberSearchFindsAMemberByPartOfTheName() {
        loginWithMembers("admin");
        com.soltebex.oa.activity.CompanyMemberClickActivity members = open(com.soltebex.oa.activity.CompanyMemberClickActivity.class);
        // A single character of the member's name is enough to find them.
        type(members, R.id.id_ed_Search, "李");
        ListView found = members.findViewById(R.id.lv_companycontacts);
        TestServer.waitFor(() -> found.getAdapter().getCount() == 1);
        assertEquals("李工", ((com.soltebex.common.bean.UserInfo) found.getAdapter().getItem(0)).getDisplayName());
    }

    @Test
    public void scrollingTheDayWhileADraftIsDeletedShowsTheRowsItWasLastTold() throws InterruptedException {
        for (int hour = 9; hour < 15; hour++) { // the day's uploaded diaries fill more than the list shows
            // Copies record 1 without its ID, so the store assigns a new one: six copies, from
            // 09:00 to 14:30.
            JsonObject diary = kept("pdiaries", 1).deepCopy();
            diary.remove("ID");
            diary.addProperty("StartTime", TODAY + String.format(" %02d:00", hour));
            diary.addProperty("EndTime", TODAY + String.format(" %02d:30", hour));
            TestServer.server().store.add("pdiaries", diary);
        }
        NotePNewActivity calendar = openCalendar();
        // At 07:00 and without a project, the draft sorts before the copies.
        saveDraft(calendar, "检修5号机组", 7, false);
        ListView day = calendar.findViewById(R.id.lv_diary);
        // Six copies plus the draft make 7 rows.
        TestServer.waitFor(() -> day.getAdapter().getCount() == 7);
        View draft = rowShowing(day, R.id.tv_content, "检修5号机组"); // the day's first row
        int rows = day.getAdapter().getCount();

        // the database is busy while the delete is confirmed, so the delete's worker finishes after the tap
        myApplication.getDaoSession().getDatabase().beginTransaction();
        tap(draft.findViewById(R.id.btn_delete));
        press(DialogInterface.BUTTON_POSITIVE);
        myApplication.getDaoSession().getDatabase().endTransaction();
        long end = System.currentTimeMillis() + 30000;
        // Sleeps until the worker has posted its result to the main looper, or 30 seconds have
        // passed.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10); // until the worker's result waits for the main thread
        }
        for (int i = 0; i < rows; i++) { // the user scrolls down to the day's last row meanwhile
            // Half a height per row scrolls further than the rows need, so the list reaches its
            // end.
            day.scrollListBy(day.getHeight() / 2);
        }
        // One row fewer: only the draft is gone.
        TestServer.waitFor(() -> day.getAdapter().getCount() == rows - 1);
        assertEquals(0, myApplication.getDaoSession().getNotePContentDao().count());
    }
}
