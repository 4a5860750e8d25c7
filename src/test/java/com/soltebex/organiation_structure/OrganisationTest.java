/*
 * Robolectric tests that drive the staff-management screens through their views, as a user would,
 * against an in-process backend. Setup logs in as the seeded admin, opens the home screen and
 * waits until its user list has loaded. Each test then taps and types. It builds every next screen
 * from the Intent the previous one started, and checks either the views or the record the
 * backend's store kept. Replies arrive on worker threads, so the tests wait by idling the main
 * looper until a condition holds, never by fixed sleeps.
 */
package com.soltebex.organiation_structure;

import static com.soltebex.oa.OaScreens.alert;
import static com.soltebex.oa.OaScreens.kept;
import static com.soltebex.oa.OaScreens.lastToast;
import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.row;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.text;
import static com.soltebex.oa.OaScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.organiation_structure.act.OrganiationStructureAct;
import com.soltebex.organiation_structure.act.OrganiationStructureAddDepartmentAct;
import com.soltebex.organiation_structure.act.OrganiationStructureAddUserAct;
import com.soltebex.organiation_structure.act.OrganiationStructureEditCompanyAct;
import com.soltebex.organiation_structure.act.OrganiationStructureEditUserAct;
import com.soltebex.organiation_structure.act.OrganiationStructureMoreUsersAct;
import com.soltebex.organiation_structure.act.OrganiationStructureReversePasswordAct;
import com.soltebex.organiation_structure.act.PersonalLocationDistributionAct;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Staff management as the module grid's card opens it (OrganiationStructureAct) and the screens it
 * leads to, against the backend stand-in: company, departments, users, roles, enable/disable, password,
 * and the staff map of last sign-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganisationTest {
    /**
     * Before each test it restores the app's statics, reloads the seed data and points the app at
     * the server's port; after each test it lets replies still on the way land and removes
     * leftover windows, so no test sees another's state.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Opened afresh in every setup; each test navigates from it.
     */
    private OrganiationStructureAct home;

    @Before
    public void openStaffManagement() {
        // Login comes first so the session id is set before the screen's first requests; it throws
        // if the seeded login is refused.
        TestServer.loginAsAdmin();
        home = open(OrganiationStructureAct.class);
        // Two rows means the user list's reply has been applied, so the tests read rows without
        // racing the load.
        TestServer.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rlv_department_users)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void showsTheCompanyItsDepartmentsAndUsers() {
        assertEquals("示例动力设备有限公司", text(home, R.id.tv_company_name));
        // labelled fails unless a shown sibling reads the label and the value itself shows with a
        // width, so a hidden or unlabelled contact field fails here.
        TestServer.labelled(home.findViewById(R.id.tv_company_contact_person_name), "联系人姓名");
        assertEquals("张经理", text(home, R.id.tv_company_contact_person_name));
        View department = row(home.findViewById(R.id.rlv_department), 2, 1);
        assertEquals("服务部", text(department, R.id.tv_company_department_name));
    }

    @Test
    public void editsTheCompany() {
        // Passing null excludes no sibling, so any shown TextView in the edit icon's row that
        // reads the label counts.
        assertTrue(TestServer.reads((android.view.ViewGroup) home.findViewById(R.id.iv_btn_company_edit).getParent(), null, "编辑"));
        tap(home, R.id.iv_btn_company_edit);
        // Built from the Intent the tap started, so the edit screen gets whatever extras the home
        // screen passed.
        OrganiationStructureEditCompanyAct edit = open(OrganiationStructureEditCompanyAct.class, started(home));
        // Waiting for the seeded company number shows the record has loaded; typing earlier could
        // be overwritten when the reply arrives.
        TestServer.waitFor(() -> text(edit, R.id.et_organiation_structure_company_id).equals("1001"));
        TestServer.labelled(edit.findViewById(R.id.et_organiation_structure_company_id), "公司编号");
        TestServer.labelled(edit.findViewById(R.id.tv_btn_organiation_structure_company_longtitude), "经度");

        type(edit, R.id.et_organiation_structure_company_contact_name, "王经理");
        tap(edit, R.id.btn_organiation_structure_company_save);
        TestServer.waitFor(edit::isFinishing);
        // Reads the stored record rather than the screen, so it proves the new contact name
        // reached the server.
        assertEquals("王经理", kept("customers", 1).get("LinkMan").getAsString());
    }

    /** Saves a department from the new-department screen that the home screen opens. */
    private OrganiationStructureAddDepartmentAct addDepartment(String name, String number, String leader) {
        tap(home, R.id.tv_btn_add_department);
        OrganiationStructureAddDepartmentAct add = open(OrganiationStructureAddDepartmentAct.class, started(home));
        TestServer.labelled(add.findViewById(R.id.et_organiation_structure_department_number), "部门编号");
        type(add, R.id.et_organiation_structure_department_name, name);
        type(add, R.id.et_organiation_structure_department_number, number);
        type(add, R.id.et_organiation_structure_department_leader, leader);
        tap(add, R.id.btn_organiation_structure_department_save);
        return add;
    }

    @Test
    public void addsADepartmentAndRefusesADuplicateName() {
        // The new department is expected as record 3, after the seeded ones.
        OrganiationStructureAddDepartmentAct add = addDepartment("销售部", "D03", "王五");
        TestServer.waitFor(add::isFinishing);
        assertEquals("销售部", kept("departments", 3).get("Name").getAsString());

        // the same name again is refused by the server, and the screen stays open
        OrganiationStructureAddDepartmentAct again = addDepartment("销售部", "D04", "赵六");
        // The refusal shows only as a toast; the screen still open and no record 4 prove nothing
        // was stored.
        TestServer.waitFor(() -> "部门名称已存在".equals(lastToast()));
        assertFalse(again.isFinishing());
        assertNull(kept("departments", 4));
    }

    @Test
    public void editsADepartmentFromItsRow() {
        // The row's edit button, not the row itself, opens the department screen filled from the
        // existing record.
        tap(row(home.findViewById(R.id.rlv_department), 2, 1).findViewById(R.id.tv_btn_department_edit));
        OrganiationStructureAddDepartmentAct edit = open(OrganiationStructureAddDepartmentAct.class, started(home));
        TestServer.waitFor(() -> text(edit, R.id.et_organiation_structure_department_name).equals("服务部"));
        assertEquals("李工", text(edit, R.id.et_organiation_structure_department_leader)); // a name, as one is typed
        type(edit, R.id.et_organiation_structure_department_leader, "王五");
        tap(edit, R.id.btn_organiation_structure_department_save);
        TestServer.waitFor(edit::isFinishing);
        assertEquals("王五", kept("departments", 2).get("Leader").getAsString());
    }

    @Test
    public void addsAUserWithARoleToADepartment() {
        // Tapping a department row opens its user list; waiting for its one user makes sure the
        // list has loaded before adding.
        tap(row(home.findViewById(R.id.rlv_department), 2, 1));
        OrganiationStructureMoreUsersAct users = open(OrganiationStructureMoreUsersAct.class, started(home));
        TestServer.waitFor(() -> ((RecyclerView) users.findViewById(R.id.rlv_more_users)).getAdapter().getItemCount() == 1);

        tap(users, R.id.iv_btn_add_department_users);
        OrganiationStructureAddUserAct add = open(OrganiationStructureAddUserAct.class, started(users));
        // Opened from the department's list, so the department field is expected already filled
        // and labelled.
        TestServer.labelled(add.findViewById(R.id.tv_btn_organiation_structure_department_name), "部门");
        type(add, R.id.et_organiation_structure_user_number, "tech2");
        type(add, R.id.et_organiation_structure_user_name, "周工");
        type(add, R.id.et_organiation_structure_user_passoard, "abc123");
        type(add, R.id.et_organiation_structure_user_repeat_passoard, "abc124");
        tap(add, R.id.btn_organiation_structure_user_save);
        // Asserted straight after the tap with no wait, so the mismatch is caught on the screen
        // before any request is sent.
        assertEquals("密码不一致", lastToast());

        type(add, R.id.et_organiation_structure_user_repeat_passoard, "abc123");
        // Picks a role row before saving; the stored RoleIds then joins role ids with ";", here
        // 2;4, and DepartmentID 2 is the department whose list opened the screen.
        tap(row(add.findViewById(R.id.rlv_add_user_roles), 4, 1));
        tap(add, R.id.btn_organiation_structure_user_save);
        TestServer.waitFor(add::isFinishing);
        JsonObject user = TestServer.server().store.first("users", "UserID", "tech2");
        assertEquals(2, user.get("DepartmentID").getAsInt());
        assertEquals("2;4", user.get("RoleIds").getAsString());
        // Logging in with the new credentials proves the password was stored usably; Code 1 is
        // success.
        assertEquals(1, TestServer.login(TestServer.COMPANY, "tech2", "abc123").Code);
    }

    @Test
    public void afterAFilterThatShowsNobodyTheFullListStillLoadsItsNextPage() {
        // 21 more engineers in 服务部: the first page holds 20 of its 22 users
        for (int i = 0; i < 21; i++) {
            // Copies the seeded engineer, drops ID so the store assigns a new one, and gives each
            // copy a unique UserID: 1 + 21 = 22 users, 20 on the first page.
            JsonObject more = TestServer.server().store.get("users", 2).deepCopy();
            more.remove("ID");
            more.addProperty("UserID", "tech" + i);
            TestServer.server().store.add("users", more);
        }
        tap(row(home.findViewById(R.id.rlv_department), 2, 1));
        OrganiationStructureMoreUsersAct users = open(OrganiationStructureMoreUsersAct.class, started(home));
        RecyclerView rows = users.findViewById(R.id.rlv_more_users);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 20);

        // 仅显示禁用 shows nobody, then 显示全部 shows the first page again
        for (int choice : new int[]{R.id.tv_btn_pop_user_type_un_useing, R.id.tv_btn_pop_user_type_all}) {
            tap(users, R.id.ll_btn_user_type);
            // The filter menu is a popup window, so its choice is found through the app's latest
            // popup rather than through the activity.
            tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice));
            // The disabled-only filter is expected to show 0 users, since none is seeded disabled.
            // Showing all is expected to restart at page one, so the count goes back to 20 rather
            // than growing.
            int count = choice == R.id.tv_btn_pop_user_type_all ? 20 : 0;
            TestServer.waitFor(() -> rows.getAdapter().getItemCount() == count);
        }

        // at the end of the list an upward drag loads the next page
        row(rows, 20, 19);
        View refresh = users.findViewById(R.id.srl_organiation_structure_more_users);
        // A 400-pixel upward drag over 100 ms, from y 600 to 200, on the refresh layout asks for
        // the next page.
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200, 200, 0));
        // 22 = 20 + the 2 left over; the paging survived the empty filter round instead of
        // stopping at its end.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 22);
    }

    @Test
    public void editingAUserShowsTheRolesTheyHoldAndTheAdminRoleMakesThemAnAdmin() {
        tap(row(home.findViewById(R.id.rlv_department_users), 2, 1).findViewById(R.id.tv_btn_user_edit)); // the row's 编辑
        OrganiationStructureEditUserAct edit = open(OrganiationStructureEditUserAct.class, started(home));
        RecyclerView roles = edit.findViewById(R.id.rlv_add_user_roles);
        // Waits until the row at index 1 shows checked, which means the user's held roles have
        // loaded; the row at index 0 starts unchecked.
        TestServer.waitFor(() -> ((CheckBox) row(roles, 4, 1).findViewById(R.id.cb_user_roles)).isChecked());
        assertFalse(((CheckBox) row(roles, 4, 0).findViewById(R.id.cb_user_roles)).isChecked());
        TestServer.labelled(edit.findViewById(R.id.et_organiation_structure_user_phone), "手机号码");
        TestServer.labelled(edit.findViewById(R.id.tv_user_sex), "性别");
        tap(edit, R.id.tv_btn_organiation_structure_expired_time); // the seeded user has none yet: the control still shows

        // Checking the row at index 0 adds role 1, so RoleIds becomes 1;2 and the saved record
        // turns IsAdminRole on.
        tap(row(roles, 4, 0));
        tap(edit, R.id.btn_organiation_structure_user_save);
        TestServer.waitFor(edit::isFinishing);
        assertEquals("1;2", kept("users", 2).get("RoleIds").getAsString());
        assertTrue(kept("users", 2).get("IsAdminRole").getAsBoolean());
    }

    @Test
    public void disablesAUserWhoThenCannotLogIn() {
        // Tapping the row itself, not its edit button, also opens the user edit screen.
        tap(row(home.findViewById(R.id.rlv_department_users), 2, 1));
        OrganiationStructureEditUserAct edit = open(OrganiationStructureEditUserAct.class, started(home));
        // The button reading its disable label shows the user has loaded and is still enabled.
        TestServer.waitFor(() -> text(edit, R.id.btn_organiation_structure_forbit).equals("禁用"));

        tap(edit, R.id.btn_organiation_structure_forbit);
        // Disabling waits on the confirmation dialog; nothing is sent until its confirm is tapped.
        tap(alert().findViewById(R.id.tv_confirm));
        TestServer.waitFor(edit::isFinishing);
        assertFalse(kept("users", 2).get("IsUsing").getAsBoolean());
        // login throws only when the call itself fails, so a refused login comes back as a Code
        // other than 1.
        assertTrue(TestServer.login(TestServer.COMPANY, "engineer", TestServer.PASSWORD).Code != 1);
    }

    @Test
    public void resetsAUsersPasswordAfterCheckingTheAdminsOwn() {
        tap(row(home.findViewById(R.id.rlv_department_users), 2, 1));
        OrganiationStructureEditUserAct edit = open(OrganiationStructureEditUserAct.class, started(home));
        tap(edit, R.id.btn_organiation_structure_reverse_password);
        Intent intent = started(edit);
        OrganiationStructureReversePasswordAct reset = open(OrganiationStructureReversePasswordAct.class, intent);
        // Set before the first save, so the screen's check of the current password finds the
        // admin's own password in the session state.
        AppState.password = TestServer.PASSWORD;

        type(reset, R.id.et_organiation_structure_user_new_passoard, "newpass1");
        type(reset, R.id.et_organiation_structure_user_repeat_new_passoard, "newpass1");
        type(reset, R.id.et_organiation_structure_current_passoard, "wrong!");
        TestServer.labelled(reset.findViewById(R.id.et_organiation_structure_current_passoard), "当前登录密码");
        tap(reset, R.id.btn_organiation_structure_password_save);
        // A wrong current password leaves the stored password unchanged, checked at once with no
        // wait.
        assertEquals(TestServer.PASSWORD, kept("users", 2).get("Password").getAsString());

        type(reset, R.id.et_organiation_structure_current_passoard, TestServer.PASSWORD);
        tap(reset, R.id.btn_organiation_structure_password_save);
        TestServer.waitFor(reset::isFinishing);
        // Logging in with the new password shows the reset reached the stored record.
        assertEquals(1, TestServer.login(TestServer.COMPANY, "engineer", "newpass1").Code);
    }

    @Test
    public void mapsTheStaffsLastSignInsByDepartment() {
        PersonalLocationDistributionAct map = open(PersonalLocationDistributionAct.class);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.map_view_personal_location)).getMap();
        // One overlay appears once the staff's sign-in locations have loaded.
        TestServer.waitFor(() -> baiduMap.getOverlays().size() == 1);

        Toolbar bar = map.findViewById(R.id.toolbar);
        // The drawer toggle has no id, so it is found as the toolbar's ImageButton child.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                tap(bar.getChildAt(i)); // the drawer toggle
            }
        }
        // the drawer slides open over the frames drawn while the clock runs
        Canvas frame = new Canvas(Bitmap.createBitmap(411, 891, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            map.getWindow().getDecorView().draw(frame);
        }
        Fragment drawer = map.getSupportFragmentManager().findFragmentById(R.id.frag_nar_personal_location);
        // Choosing the department row at index 0 filters the map; no overlay is left, since no
        // sign-in is expected for it.
        tap(row(drawer.getView().findViewById(R.id.rlv_personal_location_department), 2, 0));
        TestServer.waitFor(() -> baiduMap.getOverlays().isEmpty());
    }

    @Test
    public void leavingTheStaffMapBeforeTheFirstFixStopsTheLocationRequest() {
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationClient.SETTING_PREFS, Context.MODE_PRIVATE).edit()
                .putString("latitude", "23.12").putString("longitude", "113.25").commit(); // the phone's own place
        ActivityController<PersonalLocationDistributionAct> map = Robolectric.buildActivity(PersonalLocationDistributionAct.class).create().start().resume(); // shown, its first fix still on the way
        map.get().onBackPressed(); // the drawer is closed: Back closes the screen
        assertTrue(map.get().isFinishing());
        // Taken all the way to destroy before the late replies are let in; the test passes if
        // their arrival throws nothing.
        map.pause().stop().destroy();
        TestServer.quiet(); // the fix and the staff list arrive after the screen is gone
    }
}
