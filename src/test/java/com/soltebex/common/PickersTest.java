/*
 * Drives the company and member picker screens through Robolectric. Each test logs in as admin,
 * builds an activity from the intent a caller would pass, and waits for its lists to fill from the
 * server's reply. It then taps rows and reads the result intent or the next started activity. The
 * private row helper advances the main looper frame by frame until a list has laid out a position.
 * tapRow adds a check that the row is really on screen before clicking it, and tapFirstMember
 * builds on both to open the first department and tap its first member.
 */
package com.soltebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.AllCompanyDispatchActivity;
import com.soltebex.common.activity.ChoseMemberInMyDepartmentActivity;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.DepartUserListActivity;
import com.soltebex.common.activity.SelectCompanyActivity;
import com.soltebex.common.api2.UpperAndLowerCompanyRepository;
import com.soltebex.common.bean.DispatchCompany;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.bean.company.UpperAndLowerLevelsofCompany;
import com.soltebex.oa.activity.SignInStatisticsActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;
import java.util.ArrayList;

import rx.observers.TestSubscriber;

/**
 * The company pickers other parts open: company and department, company members (tree and search), members of my
 * department, dispatch companies; and the department user list of the OA statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    /**
     * JUnit makes a new PickersTest for each test method, so each test gets its own rule instance.
     */
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void departmentPickerOffersOtherDepartmentsAndReturnsTheChoice() {
        TestServer.loginAs("admin");
        // The company type is the extra a caller puts in its launching intent; setup() runs
        // create, start and resume, so the list request has gone out when it returns.
        Intent start = new Intent().putExtra(SelectCompanyActivity.COMPANY_TYPE, SelectCompanyActivity.TYPE.All);
        SelectCompanyActivity a = Robolectric.buildActivity(SelectCompanyActivity.class, start).setup().get();
        ListView departments = a.findViewById(R.id.lv_department);
        // The adapter is filled from the server reply on a later loop turn, so the count is polled
        // rather than read straight after setup.
        TestServer.waitFor(() -> departments.getAdapter().getCount() > 0);

        // the admin's own department (管理部) is left out of the choice
        assertEquals(1, departments.getAdapter().getCount());
        assertEquals("服务部", ((DepartmentBean) departments.getAdapter().getItem(0)).getName());

        // row() waits for layout first; a tap on the only department is expected to finish the
        // picker at once.
        TestServer.tap(row(departments, 0));
        assertTrue(a.isFinishing());
        // Robolectric's shadow keeps the intent given to setResult, so the chosen department can
        // be read without a calling activity.
        DepartmentBean chosen = shadowOf(a).getResultIntent().getParcelableExtra(SelectCompanyActivity.DEPARTMENT);
        assertEquals("服务部", chosen.getName());
    }

    @Test
    public void memberChooserListsDepartmentsAndFindsMembersByName() {
        TestServer.loginAs("admin");
        CompanyMemberChoseActivity a = Robolectric.buildActivity(CompanyMemberChoseActivity.class).setup().get();
        ExpandableListView tree = a.findViewById(R.id.exlv_companycontacts);
        // Two groups means both departments have arrived; searching earlier would filter an empty
        // tree.
        TestServer.waitFor(() -> tree.getExpandableListAdapter() != null && tree.getExpandableListAdapter().getGroupCount() == 2);

        ((EditText) a.findViewById(R.id.id_ed_Search)).setText("李");
        // Idling the main looper runs whatever work the text change queued, so the search list
        // reflects the typed character before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        ListView found = a.findViewById(R.id.lv_companycontacts);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("李工", ((UserInfo) found.getAdapter().getItem(0)).getDisplayName());

        // a member added since (as staff management adds one) is listed by the next chooser, not the cached members
        JsonObject hired = TestServer.server().store.get("users", 2).deepCopy();
        hired.remove("ID");
        TestServer.server().store.add("users", hired);
        ExpandableListView again = Robolectric.buildActivity(CompanyMemberChoseActivity.class).setup().get().findViewById(R.id.exlv_companycontacts);
        // Group 1 growing to two children shows the second chooser asked the server again instead
        // of reusing the members the first chooser loaded.
        TestServer.waitFor(() -> again.getExpandableListAdapter() != null && again.getExpandableListAdapter().getChildrenCount(1) == 2);
    }

    @Test
    public void companyTreeRequestEndsWithItsReply() {
        TestServer.loginAs("admin");
        TestSubscriber<Result<UpperAndLowerLevelsofCompany>> reply = new TestSubscriber<>();
        // The RxJava 1 TestSubscriber records every onNext, onError and onCompleted that the
        // request emits, so the test can wait on completion alone.
        UpperAndLowerCompanyRepository.getUpperAndLowerCompanies().subscribe(reply);
        // a caller that waits for the end, as a blocking read or a concatenation does
        TestServer.waitFor(() -> reply.getOnCompletedEvents().size() == 1);

        // Exactly one value before completion: a single reply, not an empty or repeated stream.
        assertEquals(1, reply.getValueCount());
    }

    /** The row that the list shows at that position, once the list has laid it out (rows come with the next frame). */
    private static View row(AbsListView list, int position) {
        // Each poll advances the looper by 16 ms, about one frame, so the layout the list
        // schedules can run. A position maps to a child index by subtracting the first visible
        // position, e.g. position 5 with first visible 3 is child 2.
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return list.getChildAt(position - list.getFirstVisiblePosition()) != null;
        });
        // The index is recomputed after the wait because the first visible position can change
        // while the list lays out.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the row at that position of a list as a user can: a row that the list shows on the screen. */
    static void tapRow(AbsListView list, int position) {
        View row = row(list, position);
        // isShown requires every ancestor to be visible, and getGlobalVisibleRect requires part of
        // the row to lie inside the window. A row that is hidden or scrolled away fails here
        // instead of being clicked unseen.
        assertTrue("row " + position + " not on the screen", row != null && row.isShown() && row.getGlobalVisibleRect(new Rect()));
        // performItemClick goes through the list's own click handling, so an ExpandableListView
        // toggles a group row as a real tap would; the id comes from the adapter.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Runs what the click queued on the main looper, such as a started activity or a shown
        // dialog, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first member of the first department in a member tree once it is filled, opening the department if closed. */
    private static void tapFirstMember(Activity a) {
        ExpandableListView tree = a.findViewById(R.id.exlv_companycontacts);
        TestServer.waitFor(() -> tree.getExpandableListAdapter() != null && tree.getExpandableListAdapter().getGroupCount() == 2);
        // Tapping before this settles could hit a row view that the refresh then rebinds to
        // another member.
        TestServer.quiet(); // the server's members replace the cached ones shown first
        // A group can come up already expanded, and tapping it then would collapse it, so the
        // group is tapped only when closed.
        if (!tree.isGroupExpanded(0)) {
            tapRow(tree, 0);
        }
        // With group 0 open, flat position 1 is that group's first child; the tap targets the
        // row's inner llout_item view rather than the row itself.
        TestServer.tap(row(tree, 1).findViewById(R.id.llout_item));
    }

    @Test
    public void myDepartmentMemberPickerReturnsTheTappedMember() {
        TestServer.loginAs("admin");
        // CHOSE_LIST starts empty so no member is preselected, and DISPATCH is set so the rows
        // carry the dispatch details checked below.
        Intent start = new Intent().putExtra(ChoseMemberInMyDepartmentActivity.TITLE, "选择维修人员")
                .putExtra(ChoseMemberInMyDepartmentActivity.DISPATCH, true)
                .putParcelableArrayListExtra(ChoseMemberInMyDepartmentActivity.CHOSE_LIST, new ArrayList<UserInfo>());
        ChoseMemberInMyDepartmentActivity a = Robolectric.buildActivity(ChoseMemberInMyDepartmentActivity.class, start).setup().get();
        tapFirstMember(a);
        // a dispatch names each member's last sign-in time and place
        View member = row(a.findViewById(R.id.exlv_companycontacts), 1);
        TestServer.labelled(member.findViewById(R.id.tv_time), "签到时间");
        TestServer.labelled(member.findViewById(R.id.tv_address), "地址");

        // One tap is enough to finish the picker with the returned list holding that member.
        assertTrue(a.isFinishing());
        ArrayList<UserInfo> chosen = shadowOf(a).getResultIntent().getParcelableArrayListExtra(ChoseMemberInMyDepartmentActivity.CHOSE_LIST);
        assertEquals("张经理", chosen.get(0).getDisplayName());
    }

    @Test
    public void myDepartmentMemberPickerLeavesOutTheMembersItIsToldToFilter() {
        TestServer.loginAs("admin");
        ArrayList<Integer> filter = new ArrayList<>();
        filter.add(1); // 张经理
        // Only a filter of user IDs is passed here, with no chosen list.
        Intent start = new Intent().putExtra(ChoseMemberInMyDepartmentActivity.DISPATCH, true)
                .putIntegerArrayListExtra(ChoseMemberInMyDepartmentActivity.FILTER_LIST, filter);
        ChoseMemberInMyDepartmentActivity a = Robolectric.buildActivity(ChoseMemberInMyDepartmentActivity.class, start).setup().get();
        ExpandableListView tree = a.findViewById(R.id.exlv_companycontacts);
        TestServer.waitFor(() -> tree.getExpandableListAdapter() != null && tree.getExpandableListAdapter().getGroupCount() == 2);

        // Group 0 held just the filtered member, so the group remains but has no children; group 1
        // keeps its member.
        assertEquals(0, tree.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("李工", ((UserInfo) tree.getExpandableListAdapter().getChild(1, 0)).getDisplayName());
    }

    @Test
    public void dispatchCompanyPickerListsTheGroupAndReturnsTheMembersChosenInACompany() {
        TestServer.loginAs("admin");
        // A plain Activity serves as the caller so that start() can run as written and the shadow
        // can capture the intent it fires.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AllCompanyDispatchActivity.start(caller, 7, new ArrayList<UserInfo>(), 23);
        // The screen is built from exactly the intent start() issued, so it reads the extras
        // start() packed.
        AllCompanyDispatchActivity a = Robolectric.buildActivity(AllCompanyDispatchActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ListView companies = a.findViewById(R.id.lv_company);
        TestServer.waitFor(() -> companies.getAdapter().getCount() == 2);
        // Index 1 holds the second company; index 0 is the one tapped next.
        assertEquals("示例动力服务分公司", ((DispatchCompany) companies.getAdapter().getItem(1)).getCompanyName());

        tapRow(companies, 0);
        // The company row opens the member picker for a result; its CUSTOMER_ID of 1 names the
        // tapped company.
        IntentForResult members = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, members.intent.getIntExtra(CompanyMemberChoseActivity.CUSTOMER_ID, 0));
        CompanyMemberChoseActivity picker = Robolectric.buildActivity(CompanyMemberChoseActivity.class, members.intent).setup().get();
        tapFirstMember(picker);
        // the strip below shows the chosen member whole, name included
        RecyclerView strip = picker.findViewById(R.id.rcv_chose);
        // The strip's RecyclerView lays out on a later frame, so the looper is advanced 16 ms per
        // poll until exactly one chosen item is a child.
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return strip.getChildCount() == 1;
        });
        TextView name = strip.getChildAt(0).findViewById(R.id.tv_name);
        Rect shown = new Rect();
        assertTrue(name.getGlobalVisibleRect(shown));
        // Name and heights are joined in one string so a failure shows both. The visible rect's
        // height must equal the view's own height, which means the name is not clipped.
        assertEquals("张经理 " + name.getHeight(), name.getText() + " " + shown.height());
        // Tapping tv_right ends the member picker with its result intent, which is read next.
        TestServer.tap(picker.findViewById(R.id.tv_right));
        // a copy of the returned list, as the parcelled result is on a device (here both screens share one list)
        ArrayList<UserInfo> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra(CompanyMemberChoseActivity.CHOSE_LIST);
        // The members go back to the dispatch screen under the key it reads, wrapped in a new list
        // so the two screens do not share one instance.
        shadowOf(a).receiveResult(members.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("choselist", new ArrayList<>(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        // The dispatch screen's own tv_right then returns the gathered members to its caller.
        TestServer.tap(a.findViewById(R.id.tv_right));

        assertTrue(a.isFinishing());
        ArrayList<UserInfo> chosen = shadowOf(a).getResultIntent().getParcelableArrayListExtra("choselist");
        assertEquals("张经理", chosen.get(0).getDisplayName());
    }

    @Test
    public void departmentUserListShowsTheDepartmentsAgainWhenItsViewIsMadeAnew() {
        TestServer.loginAs("admin");
        DepartUserListActivity a = Robolectric.buildActivity(DepartUserListActivity.class,
                new Intent().putExtra("companyType", 25)).setup().get();
        ExpandableListView first = a.findViewById(R.id.exlv_companycontacts);
        TestServer.waitFor(() -> first.getExpandableListAdapter() != null && first.getExpandableListAdapter().getGroupCount() == 2);
        // Lets any pending reply land first, so a late fill cannot race the detach below.
        TestServer.quiet();

        // the list's view is dropped and made anew while the fragment stays, as on a return from the back stack
        Fragment list = a.getSupportFragmentManager().findFragmentById(R.id.fl_depart_user);
        // commitNow runs each transaction synchronously. detach destroys the fragment's view and
        // attach builds it again through onCreateView, with no new fragment instance.
        a.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        TestServer.quiet();
        // The tree is looked up again because the old view is gone; the new one has to get its
        // adapter again even though no new fragment was made.
        ExpandableListView tree = a.findViewById(R.id.exlv_companycontacts);
        assertNotNull(tree.getExpandableListAdapter());
        assertEquals("服务部", ((DepartmentBean) tree.getExpandableListAdapter().getGroup(1)).getName());
    }

    @Test
    public void departmentUserListOpensTheSignStatisticsOfTheTappedMember() {
        TestServer.loginAs("admin");
        DepartUserListActivity a = Robolectric.buildActivity(DepartUserListActivity.class,
                new Intent().putExtra("companyType", 25)).setup().get();
        ExpandableListView tree = a.findViewById(R.id.exlv_companycontacts);
        TestServer.waitFor(() -> tree.getExpandableListAdapter() != null && tree.getExpandableListAdapter().getGroupCount() == 2);
        ExpandableListAdapter departments = tree.getExpandableListAdapter();
        assertEquals("服务部", ((DepartmentBean) departments.getGroup(1)).getName());
        // The search box hint must be the shared search hint resource, compared as text.
        assertEquals(a.getString(R.string.common_screens_hint_search), ((EditText) a.findViewById(R.id.id_ed_Search)).getHint().toString());
        assertTrue(tree.getHeight() > tree.getRootView().getHeight() / 2); // the tree has the screen below the search
        assertEquals(View.GONE, a.findViewById(R.id.btn_clear_edit).getVisibility()); // no blank button that does nothing

        // With group 0 collapsed, expanding the group at position 1 places its first member at
        // flat position 2.
        tapRow(tree, 1);
        tapRow(tree, 2);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SignInStatisticsActivity.class.getName(), next.getComponent().getClassName());
        // the statistics whose menu opened this list take the member (onNewIntent), closing the list
        TestServer.singleTask(next.getComponent());
        // The tapped member travels as a parcelable UserInfo under key_userid.
        assertEquals("李工", ((UserInfo) next.getParcelableExtra("key_userid")).getDisplayName());
    }
}
