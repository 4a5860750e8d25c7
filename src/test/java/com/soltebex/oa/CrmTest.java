/*
 * Exercises the customer, contact and project screens under Robolectric with a TestServer rule.
 * Each test signs in as admin and opens the customer list first. Tests move between screens by
 * taking the intent the previous screen started. Where a list must be paused and later resumed to
 * show refreshed data, an ActivityController builds it. Records are seeded by copying stored ones
 * and read back with kept to confirm what the screens sent. The delete helper covers the
 * long-press delete path, and shows scans the rows currently visible.
 */
package com.soltebex.oa;

import static com.soltebex.oa.OaScreens.alert;
import static com.soltebex.oa.OaScreens.kept;
import static com.soltebex.oa.OaScreens.open;
import static com.soltebex.oa.OaScreens.press;
import static com.soltebex.oa.OaScreens.pressRow;
import static com.soltebex.oa.OaScreens.receive;
import static com.soltebex.oa.OaScreens.rowShowing;
import static com.soltebex.oa.OaScreens.started;
import static com.soltebex.oa.OaScreens.tap;
import static com.soltebex.oa.OaScreens.tapMenu;
import static com.soltebex.oa.OaScreens.tapRow;
import static com.soltebex.oa.OaScreens.text;
import static com.soltebex.oa.OaScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.oa.activity.AddCustomerActivity;
import com.soltebex.oa.activity.CompanyDetail;
import com.soltebex.oa.activity.ContactDetail;
import com.soltebex.oa.activity.ContactSelectListActivity;
import com.soltebex.oa.activity.CustomerSelectActivity;
import com.soltebex.oa.activity.ProjectDetail;
import com.soltebex.oa.bean.Contact;
import com.soltebex.order_form2.OrderScreens;
import com.soltebex.server.BackendServer;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * Customers, contacts and projects against the backend stand-in, from the module grid's customer
 * list (CustomerSelectActivity): a new customer with its first contact, the customer's card with its
 * contacts and projects, editing a contact and a project from it, picking a contact, and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmTest {
    /**
     * Each test's records come from this rule. They are seeded or changed through
     * TestServer.server() and kept before the screens that load them are opened.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Set before each test. Some tests replace it with a list built by a controller, or a fresh
     * open after seeding, so that the list can be resumed or will load the new records.
     */
    private CustomerSelectActivity customers;

    @Before
    public void openCustomers() {
        TestServer.loginAsAdmin();
        customers = open(CustomerSelectActivity.class);
    }

    /** The customer's card, from a long press on its row and "view" in the operation dialog. */
    private CompanyDetail openCard() {
        // A long press opens the operation dialog; the positive button there opens the card rather
        // than deleting.
        pressRow(rowShowing(customers.findViewById(R.id.lvContent), R.id.tv_company_name, "示例客户有限公司"));
        press(DialogInterface.BUTTON_POSITIVE);
        CompanyDetail card = open(CompanyDetail.class, started(customers));
        // The card counts as ready once one contact row and one project row are drawn, matching
        // the seeded customer.
        TestServer.waitFor(() -> ((ViewGroup) card.findViewById(R.id.include_contact)).getChildCount() == 1
                && ((ViewGroup) card.findViewById(R.id.include_project)).getChildCount() == 1);
        return card;
    }

    @Test
    public void addsACustomerWithItsFirstContactAndTheListShowsIt() {
        ActivityController<CustomerSelectActivity> list = Robolectric.buildActivity(CustomerSelectActivity.class).setup();
        customers = list.get();
        // The add menu item starts the add screen. Pausing the list afterwards mirrors it going
        // into the background.
        tapMenu(customers, R.id.action_add);
        list.pause().stop(); // the add screen covers the list
        AddCustomerActivity add = open(AddCustomerActivity.class, started(customers));
        type(add, R.id.et_company_name, "新客户机电公司");
        type(add, R.id.tv_company_short_name, "新客户");
        type(add, R.id.et_contact_name, "钱经理");
        type(add, R.id.et_contact_telephone, "13700000022");
        tap(add, R.id.bt_oa_confirm);

        TestServer.waitFor(add::isFinishing);
        // The new customer and its contact become record 2 in their tables, and the contact points
        // at company 2.
        assertEquals("新客户机电公司", kept("companies", 2).get("Name").getAsString());
        JsonObject contact = kept("contacts", 2);
        assertEquals("钱经理", contact.get("Name").getAsString());
        assertEquals(2, contact.get("OACompanyId").getAsInt());
        // Resuming the list is what lets it reload. rowShowing is then relied on to find the new
        // customer among its rows.
        list.restart().resume(); // back on the list, which the add screen told to refresh
        rowShowing(customers.findViewById(R.id.lvContent), R.id.tv_company_name, "新客户机电公司");
    }

    @Test
    public void customerCardListsContactsAndProjectsAndAddsAContact() {
        CompanyDetail card = openCard();
        TestServer.labelled(card.findViewById(R.id.et_company_telephone), card.getString(R.string.svl_company_phone));
        // The add icon opens a dialog with a name field; the positive button saves the contact
        // under the card's customer, company 1.
        tap(card, R.id.iv_add_contact);
        ((EditText) alert().findViewById(R.id.et_contact_name)).setText("孙工");
        press(DialogInterface.BUTTON_POSITIVE);

        TestServer.waitFor(() -> kept("contacts", 2) != null);
        assertEquals("孙工", kept("contacts", 2).get("Name").getAsString());
        assertEquals(1, kept("contacts", 2).get("OACompanyId").getAsInt());
    }

    @Test
    public void editsAContactAndAProjectFromTheCustomerCard() {
        ActivityController<CustomerSelectActivity> list = Robolectric.buildActivity(CustomerSelectActivity.class).setup();
        customers = list.get();
        CompanyDetail card = openCard();
        list.pause().stop(); // the card covers the list
        tap(((ViewGroup) card.findViewById(R.id.include_contact)).getChildAt(0));
        // The intent is kept so the contact screen's result can later be handed back to the card.
        Intent opened = started(card);
        ContactDetail contact = open(ContactDetail.class, opened);
        // display mode clears the hints: each value shows beside its label
        TestServer.labelled(contact.findViewById(R.id.et_contact_name), contact.getString(R.string.svl_contact_name));
        TestServer.labelled(contact.findViewById(R.id.et_contact_of_company), contact.getString(R.string.svl_company));
        // The right title button switches to edit mode here; the second tap further down saves.
        tap(contact, R.id.tv_right);
        // In edit mode, the company field leads to the customer picker instead of taking typed
        // text.
        OrderScreens.tapBox(contact.findViewById(R.id.et_contact_of_company)); // the company comes from the customer picker only
        assertEquals(CustomerSelectActivity.class.getName(), started(contact).getComponent().getClassName());
        type(contact, R.id.et_contact_telephone, "13700000033");
        tap(contact, R.id.tv_right);
        // The save is asynchronous, so the stored phone is polled.
        TestServer.waitFor(() -> kept("contacts", 1).get("Phone").getAsString().equals("13700000033"));

        tap(((ViewGroup) card.findViewById(R.id.include_project)).getChildAt(0));
        ProjectDetail project = open(ProjectDetail.class, started(card));
        TestServer.labelled(project.findViewById(R.id.et_project_start_time), project.getString(R.string.svl_start_time));
        // The project screen uses the same pattern: the first right-button tap edits and the
        // second saves.
        tap(project, R.id.tv_right);
        type(project, R.id.et_project_name, "客户备用电源二期");
        tap(project, R.id.tv_right);
        TestServer.waitFor(() -> kept("projects", 1).get("Name").getAsString().equals("客户备用电源二期"));

        // The left button closes the contact screen, and its result goes back to the card through
        // the saved intent.
        tap(contact, R.id.tv_left);
        receive(card, opened, contact); // the edited contact's row is redrawn on the card
        tap(card, R.id.tv_right); // edit mode: each row shows its delete icon, the edited one too
        // The delete target is the icon's parent, the row's red square, which carries the readable
        // text checked next.
        ViewGroup delete = (ViewGroup) ((ViewGroup) card.findViewById(R.id.include_contact)).getChildAt(0).findViewById(R.id.iv_delete).getParent();
        assertTrue(TestServer.reads(delete, null, "删除")); // the red square says what it does
        tap(delete);
        press(DialogInterface.BUTTON_POSITIVE);
        TestServer.waitFor(() -> kept("contacts", 1) == null);
        // The company name is edited on the card itself and saved with the same right button.
        type(card, R.id.et_company_name, "示例客户电力有限公司");
        tap(card, R.id.tv_right); // the renamed customer is saved
        TestServer.waitFor(() -> kept("companies", 1).get("Name").getAsString().equals("示例客户电力有限公司"));
        list.restart().resume(); // back on the list, which shows the new name
        rowShowing(customers.findViewById(R.id.lvContent), R.id.tv_company_name, "示例客户电力有限公司");
    }

    @Test
    public void deletesTheTappedContactsOneAfterAnotherOnTheCustomerCard() {
        // Two more contacts of company 1 are copied from contact 1. Removing ID keeps the copies
        // from clashing with contact 1, and the test then treats them as contacts 2 and 3.
        for (String name : new String[]{"钱工", "孙工"}) {
            JsonObject more = kept("contacts", 1).deepCopy();
            more.remove("ID");
            more.addProperty("Name", name);
            TestServer.server().store.add("contacts", more);
        }
        pressRow(rowShowing(customers.findViewById(R.id.lvContent), R.id.tv_company_name, "示例客户有限公司"));
        press(DialogInterface.BUTTON_POSITIVE);
        CompanyDetail card = open(CompanyDetail.class, started(customers));
        ViewGroup contacts = card.findViewById(R.id.include_contact);
        TestServer.waitFor(() -> contacts.getChildCount() == 3);
        tap(card, R.id.tv_right); // edit mode: each row shows its delete icon
        // The first row is contact 1, so its deletion is awaited through that record.
        tap((View) contacts.getChildAt(0).findViewById(R.id.iv_delete).getParent());
        press(DialogInterface.BUTTON_POSITIVE);
        TestServer.waitFor(() -> kept("contacts", 1) == null);
        tap((View) contacts.getChildAt(0).findViewById(R.id.iv_delete).getParent()); // 钱工 now heads the list
        press(DialogInterface.BUTTON_POSITIVE);
        // Either later record vanishing ends the wait, so the assertions after it can tell which
        // one went.
        TestServer.waitFor(() -> kept("contacts", 2) == null || kept("contacts", 3) == null);
        assertNotNull(kept("contacts", 3)); // 孙工 was not tapped
        assertEquals("孙工", text(contacts.getChildAt(0), R.id.tv_contact_name));
    }

    @Test
    public void picksAContactOfTheCustomer() {
        // The extras name company 1 and a request code, so the picker lists that customer's
        // contacts and returns a result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactSelectListActivity.class)
                .putExtra("companyId", 1L).putExtra("companyName", "示例客户有限公司").putExtra("requestCode", 6002);
        ActivityController<ContactSelectListActivity> list = Robolectric.buildActivity(ContactSelectListActivity.class, intent).setup();
        ContactSelectListActivity contacts = list.get();
        tapMenu(contacts, R.id.action_add); // a contact added from the picker
        list.pause().stop();
        ContactDetail add = open(ContactDetail.class, started(contacts));
        type(add, R.id.et_contact_name, "孙工");
        tap(add, R.id.bt_oa_confirm);
        TestServer.waitFor(add::isFinishing);
        list.restart().resume(); // back on the list, which the contact screen told to refresh
        // Tapping a row selects the contact, and the submit menu item returns the selection.
        tap(rowShowing(contacts.findViewById(R.id.lvContent), R.id.tv_company_name, "孙工"));
        tapMenu(contacts, R.id.action_submit);

        // The selection comes back under the extra key spareParts, as a list of Contact
        // parcelables.
        ArrayList<Contact> picked = shadowOf(contacts).getResultIntent().getParcelableArrayListExtra("spareParts");
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());
        assertEquals(1, picked.size());
        assertEquals("孙工", picked.get(0).getName());
    }

    @Test
    public void contactListWithNoCompanyGivenListsEveryContact() {
        // A contact of another company, 9, proves the list isn't limited to one customer when no
        // company is passed.
        JsonObject other = kept("contacts", 1).deepCopy();
        other.remove("ID");
        other.addProperty("Name", "周工");
        other.addProperty("OACompanyId", 9);
        TestServer.server().store.add("contacts", other);
        ContactSelectListActivity contacts = open(ContactSelectListActivity.class); // as the address book's contact button opens it
        rowShowing(contacts.findViewById(R.id.lvContent), R.id.tv_company_name, "赵经理");
        rowShowing(contacts.findViewById(R.id.lvContent), R.id.tv_company_name, "周工");
        delete(contacts, "周工");
        TestServer.waitFor(() -> kept("contacts", 2) == null);
        pressRow(rowShowing(contacts.findViewById(R.id.lvContent), R.id.tv_company_name, "赵经理"));
        press(DialogInterface.BUTTON_POSITIVE); // 查看详情 shows checked again: it opens the contact, deleting nothing
        assertEquals(ContactDetail.class.getName(), started(contacts).getComponent().getClassName());
        // Typing replaces the search text each time, so the second search is for 赵 alone.
        type(contacts, R.id.id_ed_Search, "周");
        type(contacts, R.id.id_ed_Search, "赵");
        rowShowing(contacts.findViewById(R.id.lvContent), R.id.tv_company_name, "赵经理"); // a search by name finds it
        tap(contacts, R.id.btn_clear_edit); // the clear button beside the search box empties it
        assertEquals("", ((EditText) contacts.findViewById(R.id.id_ed_Search)).getText().toString());
        rowShowing(contacts.findViewById(R.id.lvContent), R.id.tv_company_name, "赵经理"); // and every contact shows again
    }

    @Test
    public void aDeletedContactIsGoneFromTheSearch() {
        JsonObject other = kept("contacts", 1).deepCopy();
        other.remove("ID");
        other.addProperty("Name", "周工");
        TestServer.server().store.add("contacts", other);
        ContactSelectListActivity contacts = open(ContactSelectListActivity.class);
        delete(contacts, "周工");
        // The deleted row is polled until it leaves the list, before the search runs.
        TestServer.waitFor(() -> !shows(contacts, "周工"));
        type(contacts, R.id.id_ed_Search, "周"); // the search reads the contacts kept on the phone
        // Idling the main looper lets the search filter run before the rows are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shows(contacts, "周工"));
    }

    /**
     * Only rows currently attached to the list view are scanned, so a match scrolled off screen
     * would not count. The label must be a TextView whose text equals name exactly.
     */
    private static boolean shows(Activity list, String name) {
        ViewGroup rows = list.findViewById(R.id.lvContent);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View label = rows.getChildAt(i).findViewById(R.id.tv_company_name);
            if (label instanceof TextView && name.contentEquals(((TextView) label).getText())) return true;
        }
        return false;
    }

    @Test
    public void deletesOnlyACustomerWithoutContactsOrProjects() {
        // A customer built with only an ID and a name has no contacts or projects, so it can be
        // deleted.
        JsonObject empty = new JsonObject();
        empty.addProperty("ID", 2);
        empty.addProperty("Name", "空壳公司");
        TestServer.server().store.add("companies", empty);
        customers = open(CustomerSelectActivity.class);
        type(customers, R.id.id_ed_Search, "空壳");
        tap(customers, R.id.btn_clear_edit); // the clear button beside the search box empties it
        assertEquals("", ((EditText) customers.findViewById(R.id.id_ed_Search)).getText().toString());

        delete(customers, "空壳公司");
        TestServer.waitFor(() -> kept("companies", 2) == null);
        pressRow(rowShowing(customers.findViewById(R.id.lvContent), R.id.tv_company_name, "示例客户有限公司"));
        press(DialogInterface.BUTTON_POSITIVE); // 查看详情 shows checked again: it opens the card, deleting nothing
        assertEquals(CompanyDetail.class.getName(), started(customers).getComponent().getClassName());
        // The delete handler is wrapped to record its answer, because a refused delete shows
        // nothing on screen. The original handler still does the work.
        BackendServer.Handler deleter = TestServer.server().handler("api/oa/deletecompany");
        Object[] refusal = new Object[1];
        TestServer.server().on("api/oa/deletecompany", r -> refusal[0] = deleter.handle(r));
        delete(customers, "示例客户有限公司");
        TestServer.waitFor(() -> refusal[0] != null); // the server has answered, nothing on screen tells
        // Company 1 has a contact and a project, and it is still stored after the refused delete.
        assertNotNull(kept("companies", 1));
    }

    /**
     * The row in the operation dialog's list picks delete, and the positive button confirms it.
     * This differs from the plain positive press that opens the card or contact.
     */
    private static void delete(Activity list, String name) {
        pressRow(rowShowing(list.findViewById(R.id.lvContent), R.id.tv_company_name, name));
        tapRow(alert().getListView(), 2, 1);
        press(DialogInterface.BUTTON_POSITIVE);
    }
}
