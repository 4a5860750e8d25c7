package com.soltebex.oa;

import static com.soltebex.oa.OaScreens.kept;
import static com.soltebex.oa.OaScreens.listRow;
import static com.soltebex.oa.OaScreens.loginWithMembers;
import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.pick;
import static com.soltebex.oa.OaScreens.pickFirstProject;
import static com.soltebex.oa.OaScreens.press;
import static com.soltebex.oa.OaScreens.receive;
import static com.soltebex.oa.OaScreens.rowShowing;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.tapRow;
import static com.soltebex.oa.OaScreens.text;
import static com.soltebex.oa.OaScreens.type;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.oa.activity.CreateAndEditDiaryAct;
import com.soltebex.oa.activity.DiaryProjectActivity;
import com.soltebex.oa.activity.NoteActivity;
import com.soltebex.oa.activity.NotePListActivity;
import com.soltebex.oa.activity.NotePNewActivity;
import com.soltebex.oa.activity.OfficeActivity;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The project work diary against the backend stand-in: the calendar's day list with a diary, its
 * project card and its detail, writing a new one for the day, the list of diaries copied to me, and
 * the older one-a-day diary with its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    @Rule
    public TestServer server = new TestServer();

    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private OfficeNewActivity office;

    /** The engineer's diary calendar, from the office's diary entry. */
    private NotePNewActivity openCalendar() {
        loginWithMembers("engineer");
        office = open(OfficeNewActivity.class);
        tap(office, R.id.ll_diary);
        return open(NotePNewActivity.class, started(office));
    }

    @Test
    public void calendarShowsTodaysDiaryItsProjectAndItsDetail() {
        kept("pdiaries", 1).addProperty("StartTime", TODAY + " 09:00");
        kept("pdiaries", 1).addProperty("EndTime", TODAY + " 17:00");
        kept("pdiaries", 1).getAsJsonArray("ImageUrlArray").add(TestServer.server().baseUrl() + "upload/1/wiring.jpg");
        NotePNewActivity calendar = openCalendar();
        ListView day = calendar.findViewById(R.id.lv_diary);
        View row = rowShowing(day, R.id.tv_content, "完成1号机组接线");

        tap(row.findViewById(R.id.tv_project));
        DiaryProjectActivity project = open(DiaryProjectActivity.class, started(calendar));
        TestServer.waitFor(() -> text(project, R.id.tv_project_no).equals("XM-001"));

        tapRow(day, row);
        CreateAndEditDiaryAct detail = open(CreateAndEditDiaryAct.class, started(calendar));
        TestServer.waitFor(() -> ((TitleEditView) detail.findViewById(R.id.et_content)).getText().equals("完成1号机组接线"));
        assertEquals(2, ((GridView) detail.findViewById(R.id.gv_diary_other_file)).getAdapter().getCount()); // the photo and the add slot
    }

    @Test
    public void writesADiaryForTheDayOnAProjectAndSeesItInTheCalendar() {
        NotePNewActivity calendar = openCalendar();
        tap(calendar, R.id.iv_add);
        Intent request = started(calendar);
        CreateAndEditDiaryAct write = open(CreateAndEditDiaryAct.class, request);

        type(write, R.id.et_content, "调试2号机组");
        tap(write, R.id.cv_start_time);
        pick(0, 0, 0, 8, 30);
        tap(write, R.id.cv_end_time);
        pick(0, 0, 0, 12, 0);
        pickFirstProject(write, R.id.ll_project);
        tap(write, R.id.btn_submit);
        press(DialogInterface.BUTTON_POSITIVE);

        TestServer.waitFor(write::isFinishing);
        JsonObject diary = kept("pdiaries", 2);
        assertEquals("调试2号机组", diary.get("Content").getAsString());
        assertEquals(TODAY + " 08:30", diary.get("StartTime").getAsString());
        assertEquals("示例电站安装", diary.get("CompanyProjectName").getAsString());
        assertEquals(2, diary.get("UserId").getAsInt());

        receive(calendar, request, write);
        calendar.finish();
        tap(office, R.id.ll_diary); // the calendar opens on today again, which lists the new diary
        NotePNewActivity again = open(NotePNewActivity.class, started(office));
        rowShowing(again.findViewById(R.id.lv_diary), R.id.tv_content, "调试2号机组");
    }

    @Test
    public void listsTheDiariesCopiedToMe() {
        loginWithMembers("admin");
        OfficeNewActivity office = open(OfficeNewActivity.class);
        tap(office, R.id.btn_diary_more);
        NotePListActivity list = open(NotePListActivity.class, started(office));
        ListView notes = list.findViewById(R.id.lv_note);
        TestServer.waitFor(() -> notes.getAdapter() != null && notes.getAdapter().getCount() == 1);
        TitleEditView content = listRow(notes, 1, 0).findViewById(R.id.tev_content);
        assertEquals("完成1号机组接线", content.getText());
    }

    @Test
    public void olderDiaryScreenShowsTodaysDiaryAndTakesAComment() {
        kept("diaries", 1).addProperty("Time", TODAY + " 00:00:00");
        TestServer.loginAs("engineer");
        OfficeActivity office = open(OfficeActivity.class);
        tap(office, R.id.ll_diary);
        NoteActivity diary = open(NoteActivity.class, started(office));
        TestServer.waitFor(() -> text(diary, R.id.tv_diary).equals("今日走访两家客户"));

        type(diary, R.id.et_comment, "明天继续跟进");
        tap(diary, R.id.btn_comment_send);
        TestServer.waitFor(() -> !TestServer.server().store.list("comments").isEmpty());
        JsonObject comment = TestServer.server().store.list("comments").get(0);
        assertEquals("明天继续跟进", comment.get("Content").getAsString());
        assertEquals(1, comment.get("OAWorkDiaryId").getAsInt());
    }
}
