package com.soltebex.oa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.oa.activity.DiaryProjectActivity;
import com.soltebex.testsupport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Shared steps of the office and organisation screen tests: open, tap, type, rows, kept records. */
public final class OaScreens {
    private OaScreens() {
    }

    /** Logs in and caches the company's departments and members, as the login screen does after a login. */
    public static void loginWithMembers(String user) {
        TestServer.loginAs(user);
        Object[] done = new Object[1];
        DepartAndUserRepository.getAllDepartmentAndMembers(AppState.currentUser.getCustomerKeyID())
                .subscribe(r -> done[0] = r, e -> done[0] = e);
        TestServer.waitFor(() -> done[0] != null);
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen another one started, with the Intent it started it with. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The Intent the activity started next, once it has started one (a reply may start it). */
    public static Intent started(Activity activity) {
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Hands the member chooser that the activity started one chosen member back, as CompanyMemberChoseActivity does. */
    public static void choose(Activity activity, long id, String name) {
        UserInfo member = new UserInfo();
        member.setID(id);
        member.setDisplayName(name);
        ArrayList<UserInfo> chosen = new ArrayList<>();
        chosen.add(member);
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("choselist", chosen));
    }

    /** Taps a view as a user can (TestServer.tap: it must show on the screen). */
    public static void tap(View view) {
        TestServer.tap(view);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        if (view instanceof TitleEditView) {
            ((TitleEditView) view).setText(text);
        } else {
            ((TextView) view).setText(text);
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Row pos as the list shows it, once the list holds at least count rows (scrolled to it). */
    public static View row(RecyclerView list, int count, int pos) {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.scrollToPosition(pos);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Row pos as the list shows it, once the list holds at least count rows (scrolled to it). */
    public static View listRow(AbsListView list, int count, int pos) {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        list.setSelection(pos);
        TestServer.waitFor(() -> list.getChildAt(pos - list.getFirstVisiblePosition()) != null
                && list.getFirstVisiblePosition() <= pos);
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    /** The first row the list shows whose label reads text. */
    public static View rowShowing(AbsListView list, int labelId, String text) {
        View[] found = new View[1];
        TestServer.waitFor(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                View label = list.getChildAt(i).findViewById(labelId);
                found[0] = label instanceof TextView && text.equals(((TextView) label).getText().toString()) ? list.getChildAt(i) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps a row of a list as a user can: the row must show; the list hands the tap to its item listener. */
    public static void tapRow(AbsListView list, View row) {
        TestServer.tap(row);
        if (!row.hasOnClickListeners()) {
            int pos = list.getPositionForView(row);
            list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void tapRow(AbsListView list, int count, int pos) {
        tapRow(list, listRow(list, count, pos));
    }

    /** Long-presses a row that the list shows, as a user can (the row shows on screen with a size). */
    public static void pressRow(View row) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!row.isShown() || !row.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("row can't be pressed: not on screen");
        }
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the activity's tool bar (an action the menu shows on it). */
    public static void tapMenu(Activity activity, int itemId) {
        TestServer.waitFor(() -> activity.findViewById(itemId) != null);
        TestServer.tap(activity.findViewById(itemId));
    }

    /** Answers the platform date and/or time dialogs that a picker shows (the date picker stand-in too). */
    public static void pick(int year, int month, int day, int hour, int minute) {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowDialog.getLatestDialog() instanceof DatePickerDialog) {
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.updateDate(year, month - 1, day);
            tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        if (ShadowDialog.getLatestDialog() instanceof TimePickerDialog && ShadowDialog.getLatestDialog().isShowing()) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(hour, minute);
            tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    /** The latest showing (support) alert dialog, once one shows; progress dialogs are passed over. */
    public static AlertDialog alert() {
        return (AlertDialog) TestServer.showing(d -> d instanceof AlertDialog);
    }

    /** Presses a button of the latest showing alert dialog. */
    public static void press(int button) {
        tap(alert().getButton(button));
    }

    /** Picks the first project of the project picker that the control opener shows, once the screen's loads are back. */
    public static void pickFirstProject(FragmentActivity activity, int opener) {
        loaded(); // the projects the picker lists
        tap(activity, opener);
        DialogFragment projects = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NotePDialogFragment");
        TestServer.tap(listRow(projects.getView().findViewById(R.id.lv_project), 1, 0).findViewById(R.id.btn_detail));
        assertEquals(DiaryProjectActivity.class.getName(), started(activity).getComponent().getClassName());
        tapRow(projects.getView().findViewById(R.id.lv_project), 1, 0);
    }

    /** Waits until no progress dialog shows: the loads a screen shows one for have come back. */
    public static void loaded() {
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressHUD && d.isShowing()));
    }

    /** Hands the result the callee set back to the caller that started it with request. */
    public static void receive(Activity caller, Intent request, Activity callee) {
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static JsonObject kept(String collection, long id) {
        return TestServer.server().store.get(collection, id);
    }

    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
