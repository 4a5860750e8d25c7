package com.soltebex.order_form2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.view.activity.ManufactureListActivity;
import com.soltebex.testsupport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Shared steps of the order screen tests: starting screens as their callers do, taps, dialogs, kept records. */
final class OrderScreens {
    private OrderScreens() {
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Starts the screen with the intent as the system hands it over: through a Parcel, so extras are copies. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, delivered(intent)).setup().get();
    }

    static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(OrderScreens.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** Taps a view and lets the main looper run (ButterKnife's click debouncer re-arms on it). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, waiting for a reply that starts it. */
    static Intent started(Activity activity) {
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String startedClass(Activity activity) {
        return started(activity).getComponent().getClassName();
    }

    /** Confirms the AlertDialog on screen (the app's "are you sure" dialogs). */
    static void confirm() {
        Dialog dialog = TestServer.showing(d -> d instanceof AlertDialog || d instanceof android.app.AlertDialog);
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the dialog on screen that holds it. */
    static <T extends View> T inDialog(int id) {
        return TestServer.showing(d -> d.findViewById(id) != null).findViewById(id);
    }

    static void type(Activity activity, int id, String text) {
        ((TitleEditView) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof TitleEditView ? ((TitleEditView) v).getText() : ((TextView) v).getText().toString();
    }

    /** A list's row view, once the list holds at least count rows. */
    static View row(AbsListView list, int count, int pos) {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        return list.getAdapter().getView(pos, null, list);
    }

    /**
     * A picker the caller started for a result (a part name, brand or model list, or the equipment list): the row
     * named name is picked, the picker confirmed, and its result handed back to the caller.
     */
    static void pick(Activity caller, String name) {
        Intent request = started(caller);
        Activity screen = open(pickerClass(request), request);
        if (screen instanceof ManufactureListActivity) {
            android.support.v7.widget.RecyclerView rows = screen.findViewById(R.id.rv_manufacture);
            TestServer.waitFor(() -> rows.getAdapter().getItemCount() > 0);
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                View row = recyclerRow(rows, i);
                if (name.equals(text(row, R.id.et_number))) {
                    tap(row);
                }
            }
            screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_sure));
        } else {
            ListView rows = screen.findViewById(R.id.lvContent);
            TestServer.waitFor(() -> named(rows, name) != null);
            tap(named(rows, name));
            screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        }
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    /** A design row's part as its name, brand and model pickers hand them back. */
    static void pickPart(Activity screen, String name, String brand, String model) {
        tap(screen.findViewById(R.id.tv_design_name));
        pick(screen, name);
        tap(screen.findViewById(R.id.tv_design_brand));
        pick(screen, brand);
        tap(screen.findViewById(R.id.tv_design_module));
        pick(screen, model);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> pickerClass(Intent request) {
        try {
            return (Class<? extends Activity>) Class.forName(request.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View named(ListView rows, String name) {
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (row.findViewById(R.id.tv_company_name) != null && name.equals(text(row, R.id.tv_company_name))) {
                return row;
            }
        }
        return null;
    }

    /** A RecyclerView's row view: the list is laid out (as a frame would) to bind it. */
    static View recyclerRow(android.support.v7.widget.RecyclerView list, int pos) {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The first view of the type under root (for views without an id). */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JsonObject kept(String collection, long id) {
        return TestServer.server().store.get(collection, id);
    }

    static int equipmentStatus(long id) {
        return kept("manufactures", id).get("EquipmentStatus").getAsInt();
    }
}
