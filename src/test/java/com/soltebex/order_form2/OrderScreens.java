package com.soltebex.order_form2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.view.activity.ManufactureListActivity;
import com.soltebex.testsupport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Shared steps of the order screen tests: starting screens as their callers do, taps, dialogs, kept records. */
public final class OrderScreens {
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

    /** The value shows on the screen under its column's heading: a row above the value's row reads the heading. */
    static void headed(View value, String heading) {
        View row = (View) value.getParent();
        ViewGroup table = (ViewGroup) row.getParent();
        boolean found = false;
        for (int i = 0; i < table.indexOfChild(row) && !found; i++) {
            found = table.getChildAt(i) instanceof ViewGroup && TestServer.reads((ViewGroup) table.getChildAt(i), value, heading);
        }
        assertTrue(value.isShown() && found);
    }

    /** Taps a view as a user can (TestServer.tap: it must show on the screen). */
    static void tap(View view) {
        TestServer.tap(view);
    }

    /**
     * Taps the middle of a picker-only field's box as a finger does (a touch through its window, not a click on the
     * field), and checks that the box took no typing.
     */
    public static void tapBox(View field) {
        EditText box = field instanceof TitleEditView ? ((TitleEditView) field).getEtView() : (EditText) field;
        field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight()), true);
        TestServer.touch(box);
        if (box.isFocused()) {
            throw new AssertionError((field.getId() == View.NO_ID ? ((TitleEditView) field).getTitle()
                    : field.getResources().getResourceEntryName(field.getId())) + " takes typing");
        }
    }

    /** A date picked in the dialog that a tap on the field's box opens. */
    public static void pickDate(View field, int year, int month, int day) {
        tapBox(field);
        pickDate(year, month, day);
    }

    /** A date picked in the date dialog on screen. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) TestServer.showing(d -> d instanceof DatePickerDialog);
        dialog.updateDate(year, month - 1, day);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The filter label a list shows after a status and a start date are picked in its panel and 确定 is pressed twice. */
    static String filteredTwice(Activity list, int status, int year, int month, int day) {
        tap(list.findViewById(R.id.ll_filter));
        tap(list.findViewById(status));
        tap(list.findViewById(R.id.cb_start_time));
        pickDate(year, month, day);
        tap(list.findViewById(R.id.btn_confirm));
        tap(list.findViewById(R.id.ll_filter));
        tap(list.findViewById(R.id.btn_confirm));
        return text(list.getWindow().getDecorView(), R.id.tv_filter_text);
    }

    /** Taps an item of the screen's toolbar menu where the toolbar shows it. */
    static void menu(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = find(screen.getWindow().getDecorView(), Toolbar.class);
        ActionMenuView actions = find(bar, ActionMenuView.class);
        for (int i = 0; actions != null && i < actions.getChildCount(); i++) {
            View shown = actions.getChildAt(i);
            if (shown instanceof ActionMenuItemView && ((ActionMenuItemView) shown).getItemData().getItemId() == id) {
                tap(shown);
                return;
            }
        }
        throw new AssertionError("menu item " + screen.getResources().getResourceEntryName(id) + " isn't on the toolbar");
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
        tap(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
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

    /** A list's row as the list shows it, once the list holds at least count rows. */
    static View row(AbsListView list, int count, int pos) {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        list.setSelection(pos);
        TestServer.waitFor(() -> list.getChildAt(pos - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(pos - list.getFirstVisiblePosition());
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
            menu(screen, R.id.action_sure);
        } else {
            ListView rows = screen.findViewById(R.id.lvContent);
            TestServer.waitFor(() -> shown(rows, R.id.tv_company_name, name) != null);
            tap(shown(rows, R.id.tv_company_name, name));
            menu(screen, R.id.action_submit);
        }
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each department of the sub-order form, picked by name from the company's departments that a tap on its field lists. */
    static void pickDepartments(Activity form, String name) {
        for (int field : new int[]{R.id.tv_design_department_name, R.id.tv_purchase_department_name, R.id.tv_manufacture_department_name,
                R.id.tv_department_quality_name, R.id.tv_logistic_department_name, R.id.tv_after_sale_department_name}) {
            shadowOf(Looper.getMainLooper()).idle(); // a list form shows its rows anew after a pick
            tapBox(form.findViewById(field));
            Intent request = started(form);
            Activity picker = open(pickerClass(request), request);
            ListView rows = picker.findViewById(R.id.lv_department);
            TestServer.waitFor(() -> shown(rows, R.id.tv_name, name) != null);
            tap(shown(rows, R.id.tv_name, name));
            shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        }
    }

    /** The warranty dialog on screen: the funding of the type is marked returned with the money. */
    static void returnWarranty(String type, String money) {
        Spinner fundings = inDialog(R.id.sp_funding_type);
        TestServer.waitFor(() -> fundings.getAdapter().getCount() > 1);
        for (int i = 0; i < fundings.getAdapter().getCount(); i++) {
            if (type.equals(fundings.getAdapter().getItem(i))) {
                fundings.setSelection(i);
                fundings.getOnItemSelectedListener().onItemSelected(fundings, null, i, i);
            }
        }
        ((TitleEditView) inDialog(R.id.tev_money)).setText(money);
        confirm();
    }

    /** Taps a tab of the tab bar, and lets its pager scroll to the page frame by frame (a frame's draw runs computeScroll). */
    static void tab(TabLayout tabs, ViewPager pager, int index) {
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
        for (int frame = 0; frame < 100 && pager.getScrollX() != index * pager.getWidth(); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
    }

    /** A design row's part as its name, brand and model pickers hand them back. */
    static void pickPart(Activity screen, String name, String brand, String model) {
        tapBox(screen.findViewById(R.id.tv_design_name));
        pick(screen, name);
        tapBox(screen.findViewById(R.id.tv_design_brand));
        pick(screen, brand);
        tapBox(screen.findViewById(R.id.tv_design_module));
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

    /** The row the list shows with the name in its view of that id. */
    private static View shown(ListView rows, int id, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(id) != null && name.equals(text(row, id))) {
                return row;
            }
        }
        return null;
    }

    /** A RecyclerView's row as the list shows it (scrolled to). */
    static View recyclerRow(android.support.v7.widget.RecyclerView list, int pos) {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        list.scrollToPosition(pos);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The first view of the type under root (for views without an id). */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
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
