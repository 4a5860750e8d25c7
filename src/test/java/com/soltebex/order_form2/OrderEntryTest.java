/*
 * Robolectric tests that start the order module's screens through OrderScreens.open, after logging
 * in to the TestServer backend, and then read what each screen shows. open re-creates the intent
 * through a Parcel and runs setup() before returning, so role checks and the first server calls
 * have already run when a test asserts. Taps that start a new screen only record an intent, so a
 * test reads that intent with OrderScreens.started or startedClass and opens the next screen
 * itself. The client search test also fetches the page's address over HTTP to see what the server
 * serves there.
 */
package com.soltebex.order_form2;

import static com.soltebex.order_form2.OrderScreens.intent;
import static com.soltebex.order_form2.OrderScreens.open;
import static com.soltebex.order_form2.OrderScreens.startedClass;
import static com.soltebex.order_form2.OrderScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.view.activity.CreateFromListActivity;
import com.soltebex.order_form2.view.activity.MainOrderActivity;
import com.soltebex.order_form2.view.activity.OrderApprovalListActivity;
import com.soltebex.order_form2.view.activity.OrderClientSearchActivity;
import com.soltebex.order_form2.view.activity.OrderMenuActivity;
import com.soltebex.order_form2.view.activity.SubOrderTrackListActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The order module's entries (jobs 1, 2 and 26, and the menu that starts jobs 3, 4, 14 and 15), started as the module
 * grids of common/fragment start them: the order menu by role, the order overview and the client's order search page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderEntryTest {
    /**
     * JUnit applies this rule around each test method, and the tests reach its backend through
     * TestServer's static calls.
     */
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void orderMenuShowsApprovalAndCreationByRole() {
        // Login comes before open, because the menu's visibility is asserted straight after open
        // and so must already be settled during setup.
        TestServer.loginAs("admin");
        OrderMenuActivity menu = open(OrderMenuActivity.class, intent(OrderMenuActivity.class));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_order_approval).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_order_create).getVisibility());
        // Robolectric only records the start request from this tap, so the next line takes that
        // intent and opens the track list itself.
        tap(menu.findViewById(R.id.ll_order_track));
        // the track list comes by due time, latest first; its 订单编号 button sorts by number (ascending at first)
        SubOrderTrackListActivity track = open(SubOrderTrackListActivity.class, OrderScreens.started(menu));
        RecyclerView rows = track.findViewById(R.id.rv_sub_order);
        // Rows load from the server after setup, so the test polls until the first row shows;
        // 002-1 comes first in the default order.
        TestServer.waitFor(() -> "HT-2024-002-1".equals(OrderScreens.text(OrderScreens.recyclerRow(rows, 0), R.id.et_order_number)));
        // Tapping rb_no switches to the number sort, so the lower number 001-1 moves to the top.
        tap(track.findViewById(R.id.rb_no));
        TestServer.waitFor(() -> "HT-2024-001-1".equals(OrderScreens.text(OrderScreens.recyclerRow(rows, 0), R.id.et_order_number)));
        assertEquals("交货日期", ((TitleEditView) OrderScreens.recyclerRow(rows, 0).findViewById(R.id.et_submit_time)).getTitle());

        // A second login in the same test needs a fresh menu, because visibility was settled when
        // the first menu was set up.
        TestServer.loginAs("engineer");
        OrderMenuActivity engineer = open(OrderMenuActivity.class, intent(OrderMenuActivity.class));
        assertEquals(View.GONE, engineer.findViewById(R.id.ll_order_approval).getVisibility());
        assertEquals(View.GONE, engineer.findViewById(R.id.ll_order_create).getVisibility());
    }

    @Test
    public void overviewListsTheOrderFormsProgressAndOpensItsShortcuts() {
        TestServer.loginAsAdmin();
        MainOrderActivity overview = open(MainOrderActivity.class, intent(MainOrderActivity.class));
        // The list has no id in this lookup, so the first RecyclerView under the decor view is
        // taken.
        RecyclerView list = OrderScreens.find(overview.getWindow().getDecorView(), RecyclerView.class);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        View first = OrderScreens.recyclerRow(list, 0);
        // The order number is read from the row's second child view, since the row gives it no id
        // here.
        assertEquals("HT-2024-002-1", ((android.widget.TextView) ((android.view.ViewGroup) first).getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, overview.findViewById(R.id.ll_order_create).getVisibility());

        tap(overview.findViewById(R.id.ll_order_create));
        // startedClass takes the next recorded start request, so the create tap is checked first
        // and the approval tap on the following lines is checked second.
        assertEquals(CreateFromListActivity.class.getName(), startedClass(overview));
        tap(overview.findViewById(R.id.ll_order_approval));
        assertEquals(OrderApprovalListActivity.class.getName(), startedClass(overview));
    }

    @Test
    public void overviewShowsTheOnSiteCountOfTheEquipmentDone() {
        // The store is changed before login and open, so the overview's first load already reads
        // the new status of record 4.
        TestServer.server().store.get("manufactures", 4).addProperty("EquipmentStatus", 7); // a second set of six in warranty
        TestServer.loginAsAdmin();
        MainOrderActivity overview = open(MainOrderActivity.class, intent(MainOrderActivity.class));
        RecyclerView list = OrderScreens.find(overview.getWindow().getDecorView(), RecyclerView.class);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // Rows are found by order number rather than by position, because this test does not
        // depend on the sort order.
        for (int i = 0; i < 4; i++) {
            View row = OrderScreens.recyclerRow(list, i);
            if ("HT-2024-002-3".equals(((android.widget.TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText().toString())) {
                assertEquals("2", OrderScreens.text(row, R.id.tv_on_site_number));
                return;
            }
        }
        throw new AssertionError("no row HT-2024-002-3");
    }

    @Test
    public void clientSearchShowsTheServersOrderPage() {
        TestServer.loginAsAdmin();
        OrderClientSearchActivity page = open(OrderClientSearchActivity.class, intent(OrderClientSearchActivity.class));
        // The shadow only records the URL the WebView was asked to load, so the page content is
        // fetched separately below.
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(TestServer.server().baseUrl()));
        assertTrue(url.endsWith("/Order/OrderContractForClient"));
        // The query parameter narrows the server's page to one contract number, and the line for
        // sub-order 002-3 must appear in the result.
        String found = fetch(url + "?number=HT-2024-002");
        assertTrue(found, found.contains("HT-2024-002-3 500kW 发电机组 ×6：现场服务中"));
    }

    /**
     * With the \A delimiter, the Scanner returns the whole response body as a single token, and an
     * IOException becomes an AssertionError so the test fails.
     */
    private static String fetch(String url) {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
