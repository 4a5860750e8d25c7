package com.soltebex.oa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.common.view.TitleEditView;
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

    /** Taps a view and lets the main looper run (ButterKnife's click debouncer included). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Lays the list out (as a frame would) once it holds at least count rows, and returns row pos. */
    public static View row(RecyclerView list, int count, int pos) {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Answers the platform date (and time) dialogs that the date picker stand-in shows. */
    public static void pick(int year, int month, int day, int hour, int minute) {
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowDialog.getLatestDialog() instanceof TimePickerDialog) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(hour, minute);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The latest showing (support) alert dialog, once one shows; progress dialogs are passed over. */
    public static AlertDialog alert() {
        return (AlertDialog) TestServer.showing(d -> d instanceof AlertDialog);
    }

    /** Presses a button of the latest showing alert dialog. */
    public static void press(int button) {
        alert().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
