/*
 * Exercises the genset search screens end to end against the test server, logged in as admin
 * before each test. The name search checks the toast shown for an empty field, one match for 2号,
 * and that a second instance of the screen lists the kept keyword. The card-number search narrows
 * four gensets to one, goes through the office picker by handing the screen that picker's result,
 * and opens the inspection card for the match. The alarm-list and more-search tests follow the
 * started intents into SearchCrewList and count its rows. The next and rows helpers collect
 * activity starts posted to the main looper and unwrap header-wrapped list adapters.
 */
package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.InspectionCardNewActivity;
import com.soltebex.genset.activity.GensetAgencySelectActivity;
import com.soltebex.genset.activity.GensetSearchActivity;
import com.soltebex.genset.activity.GensetSearchNewActivity;
import com.soltebex.genset.activity.MoreSearchActivity;
import com.soltebex.genset.activity.Policelist;
import com.soltebex.genset.activity.SearchCrewList;
import com.soltebex.genset.bean.AgencyGenset;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The genset searches: by name with keyword history, by card number and office, the alarm list's search, more search. */
@RunWith(RobolectricTestRunner.class)
public class GensetSearchTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void login() {
        TestServer.loginAsAdmin();
    }

    /**
     * Idles the main looper first so that an activity start posted by a tap is recorded, then
     * takes the next started intent; Robolectric returns null when nothing was started.
     */
    private static Intent next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Counts data rows only: the list has header views, so its adapter is a HeaderViewListAdapter,
     * and the wrapped adapter's count leaves the headers out.
     */
    private static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void nameSearchListsMatchesAndKeepsTheKeyword() {
        GensetSearchActivity search = Robolectric.buildActivity(GensetSearchActivity.class).setup().get();
        RecyclerView found = search.findViewById(R.id.rv_genset);
        // Searching with the field empty must only toast the prompt asking for a genset name.
        shadowOf(search).clickMenuItem(R.id.action_search);
        assertEquals(search.getString(R.string.please_input_genset_name), ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("2号");
        shadowOf(search).clickMenuItem(R.id.action_search);
        // Exactly one genset on the test server matches 2号.
        TestServer.waitFor(() -> found.getAdapter().getItemCount() == 1);

        // A second instance of the screen lists the keyword saved by the first search, so the
        // history outlives the activity that made it.
        GensetSearchActivity again = Robolectric.buildActivity(GensetSearchActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.rv_history);
        // a touch on the field focuses it, which shows the kept keywords over the results
        again.findViewById(R.id.et_search).requestFocus();
        // the kept keyword and the "clear history" row
        assertEquals(2, history.getAdapter().getItemCount());
        // Row 0 is the kept keyword itself; the clear-history row follows it.
        assertEquals("2号", ((TextView) Screens.row(history, 0).findViewById(R.id.tv_history_item)).getText().toString());
    }

    @Test
    public void cardNumberAndOfficeSearchOpensTheInspectionCard() {
        GensetSearchNewActivity search = Robolectric.buildActivity(GensetSearchNewActivity.class).setup().get();
        RecyclerView found = search.findViewById(R.id.rlv_genset_search_new);
        // With no filter, the screen lists all four gensets on the test server.
        TestServer.waitFor(() -> found.getAdapter().getItemCount() == 4);

        ((EditText) search.findViewById(R.id.et_genset_search_inspection_number)).setText("XJ-0004");
        // Committing card number XJ-0004 leaves the single genset with that card.
        TestServer.tap(search.findViewById(R.id.tv_commit));
        TestServer.waitFor(() -> found.getAdapter().getItemCount() == 1);

        ((EditText) search.findViewById(R.id.et_genset_search_inspection_number)).setText("");
        // The card field is emptied first so the office becomes the only condition; tapping the
        // office field starts the agency picker instead of taking text.
        TestServer.tap(search.findViewById(R.id.et_genset_search_office));
        Intent picker = next(search);
        assertEquals(GensetAgencySelectActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<AgencyGenset> chosen = new ArrayList<>();
        AgencyGenset office = new AgencyGenset();
        office.setGeneratorSetOfficeId(1L);
        office.setGeneratorSetOfficeName("广州办事处");
        chosen.add(office);
        // The picker isn't run: its result is delivered to the screen directly, RESULT_OK with one
        // office under the spareParts key, as the picker itself returns it.
        shadowOf(search).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("spareParts", chosen));
        // The list must drop to one genset and the field must show the picked office's name; both
        // are checked in one wait because the refresh arrives asynchronously.
        TestServer.waitFor(() -> found.getAdapter().getItemCount() == 1
                && "广州办事处".equals(((TextView) search.findViewById(R.id.et_genset_search_office)).getText().toString()));

        TestServer.tap(Screens.row(found, 0));
        Intent card = next(search);
        assertEquals(InspectionCardNewActivity.class.getName(), card.getComponent().getClassName());
        // The one match is genset 3, whose id travels in the genset_id extra; 0 would be read if
        // the extra were absent.
        assertEquals(3, card.getIntExtra("genset_id", 0));
    }

    @Test
    public void alarmListShowsGensetsInAlarmAndSearchesThem() {
        Policelist alarms = Robolectric.buildActivity(Policelist.class).setup().get();
        ListView list = alarms.findViewById(R.id.policelist);
        // One genset is in alarm on the test server, and the title counts it as (1/1).
        TestServer.waitFor(() -> rows(list) == 1);
        assertTrue(((TextView) alarms.findViewById(R.id.common_title_TV_center)).getText().toString().contains("(1/1)"));

        ((EditText) alarms.findViewById(R.id.id_ed_Search)).setText("3号");
        // Search on the alarm list doesn't filter in place; it starts SearchCrewList with the
        // intent checked below.
        TestServer.tap(alarms.findViewById(R.id.btnSearch));
        Intent results = next(alarms);
        assertEquals(SearchCrewList.class.getName(), results.getComponent().getClassName());

        // The captured intent is used to build the results screen, because Robolectric doesn't
        // launch started activities by itself.
        SearchCrewList found = Robolectric.buildActivity(SearchCrewList.class, results).setup().get();
        ListView foundList = found.findViewById(R.id.searchlist);
        TestServer.waitFor(() -> foundList.getAdapter() != null && foundList.getAdapter().getCount() == 1);
    }

    @Test
    public void moreSearchSendsItsConditionsToTheResults() {
        Policelist alarms = Robolectric.buildActivity(Policelist.class).setup().get();
        // The alarm list must have loaded before more search is opened from it.
        TestServer.waitFor(() -> rows(alarms.findViewById(R.id.policelist)) == 1);
        TestServer.tap(alarms.findViewById(R.id.more_Search));
        Intent more = next(alarms);
        MoreSearchActivity conditions = Robolectric.buildActivity(MoreSearchActivity.class, more).setup().get();
        TestServer.tap(conditions.findViewById(R.id.btnSearch));
        // With no card number, the search only toasts its prompt and starts nothing.
        assertEquals(conditions.getString(R.string.please_enter_selectnumber), ShadowToast.getTextOfLatestToast());

        ((EditText) conditions.findViewById(R.id.et_more_card_number)).setText("XJ-000");
        TestServer.tap(conditions.findViewById(R.id.btnSearch));
        Intent results = next(conditions);
        // Opened from the alarm list, more search passes isalarm to the results as the string
        // True, not as a boolean extra.
        assertEquals("True", results.getStringExtra("isalarm"));

        SearchCrewList found = Robolectric.buildActivity(SearchCrewList.class, results).setup().get();
        ListView foundList = found.findViewById(R.id.searchlist);
        // cards XJ-0003 and XJ-0004; of the two only 3号 is in alarm
        TestServer.waitFor(() -> foundList.getAdapter().getCount() == 1);
    }
}
