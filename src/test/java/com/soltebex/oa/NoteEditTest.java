/*
 * Reaches the diary editor in two ways and checks what it shows: first by handing a diary
 * notification's Intent to the push receiver and following the screens it starts, then directly
 * through an Intent built by editing. The first test checks the readers label, that the commit
 * button stays fully on screen under long content, and that the back control finishes the editor
 * with a draft-saved toast. The second checks that a draft left in one diary does not fill another
 * diary's editor.
 */
package com.soltebex.oa;

import static com.soltebex.oa.OaScreens.kept;
import static com.soltebex.oa.OaScreens.lastToast;
import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.text;
import static com.soltebex.oa.OaScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.receiver.MyJpushBroadcastReceive;
import com.soltebex.oa.activity.NoteActivity;
import com.soltebex.oa.activity.NoteEditActivity;
import com.soltebex.oa.activity.OfficeActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Editing today's diary: a diary push's office screen, its diary, the edit button, then the editor's back control. */
@RunWith(RobolectricTestRunner.class)
public class NoteEditTest {
    /**
     * Each test runs against the backend this rule sets up.
     */
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void diaryPushLeadsToTheEditorWhichShowsItsReadersAndGoesBack() {
        // Moves diary 1 onto today so that the diary screen, which opens on today, shows it.
        kept("diaries", 1).addProperty("Time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00");
        TestServer.loginAs("engineer");
        Intent tapped = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The payload is JSON naming user 1, type 3 and record 1.
        tapped.putExtra("cn.jpush.android.EXTRA", "{\"UserId\":1,\"Type\":3,\"ID\":1}");
        // The receiver is called directly with the tapped notification's Intent.
        new MyJpushBroadcastReceive().onReceive(RuntimeEnvironment.getApplication(), tapped);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the pusher's diary, read-only
        // The second activity the receiver started is the office screen.
        OfficeActivity office = open(OfficeActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(office, R.id.ll_diary);
        NoteActivity diary = open(NoteActivity.class, started(office));
        TestServer.waitFor(() -> text(diary, R.id.tv_diary).equals("今日走访两家客户"));

        tap(diary, R.id.tv_right);
        NoteEditActivity edit = open(NoteEditActivity.class, started(diary));
        assertTrue(edit.findViewById(R.id.tv_reader).isShown());
        assertEquals("阅读人", text(edit, R.id.tv_reader));
        // Fourteen lines of content, enough to push the editor's layout down.
        type(edit, R.id.et_content, "今日走访两家客户\n上午：示例客户有限公司\n下午：示例电站\n检查机组\n更换滤芯\n试机正常\n客户签字\n明日回访\n整理报告\n提交备件申请\n联系物流\n更新台账\n安排车辆\n备齐工具");
        // Runs pending layout before the commit button is measured.
        shadowOf(Looper.getMainLooper()).idle();
        View commit = edit.findViewById(R.id.tv_right);
        Rect seen = new Rect();
        // The visible part of the commit button must have its full height, so it is not clipped.
        assertTrue(commit.getGlobalVisibleRect(seen) && seen.height() == commit.getHeight());
        tap(edit, R.id.tv_left);
        assertTrue(edit.isFinishing());
        // lastToast idles the main looper before it reads the latest toast.
        assertEquals("已保存到草稿箱", lastToast());
    }

    @Test
    public void aDraftLeftInOneDiaryStaysOutOfAnotherDiarysEditor() {
        TestServer.loginAs("engineer");
        NoteEditActivity other = open(NoteEditActivity.class, editing(2, "昨日巡检"));
        type(other, R.id.et_content, "昨日巡检，未写完");
        tap(other, R.id.tv_left); // leaves it as a draft
        NoteEditActivity edit = open(NoteEditActivity.class, editing(1, "今日走访两家客户"));
        // Diary 1's editor shows its own content, not diary 2's draft.
        assertEquals("今日走访两家客户", text(edit, R.id.et_content));
    }

    /**
     * Builds the Intent the editor reads its diary from, under its EXTRA_ID and EXTRA_CONTENT
     * keys.
     */
    private static Intent editing(int id, String content) {
        return new Intent(RuntimeEnvironment.getApplication(), NoteEditActivity.class)
                .putExtra(NoteEditActivity.EXTRA_ID, id).putExtra(NoteEditActivity.EXTRA_CONTENT, content);
    }
}
