/*
 * Tests inspections kept on the device through InspectionCardItemRepository before they reach the
 * server. One test saves an inspection from AddInspectionActivity, then selects and submits it
 * from OfflineActivity. It then runs each upload service Robolectric recorded, checks the server,
 * and checks that another user sees none of the items. The other test signs two stored rows one
 * batch at a time and checks that both signature files exist.
 */
package com.soltebex.after_sale;

import static com.soltebex.after_sale.Screens.click;
import static com.soltebex.after_sale.Screens.confirm;
import static com.soltebex.after_sale.Screens.kept;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.AddInspectionActivity;
import com.soltebex.after_sale.activity.zings.OfflineActivity;
import com.soltebex.after_sale.api.InspectionCardItemRepository;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.after_sale.service.InspectionUploadService;
import com.soltebex.common.api.AppState;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** Inspections kept on the device first and uploaded from the offline store. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStoreTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void savedInspectionIsUploadedFromTheOfflineStore() {
        TestServer.loginAs("engineer");
        // Other tests of this run leave their items in the device's database; start from none.
        InspectionCardItemRepository.deleteAll(InspectionCardItemRepository.getAll());
        // This is the count after the clean start; the save must add exactly one item.
        int before = 0;
        Intent intent = new Intent().putExtra("inspectionNumber", "XJ-0001");
        AddInspectionActivity test = Robolectric.buildActivity(AddInspectionActivity.class, intent).setup().get();
        // Opens the customer signature dialog and confirms it.
        click(test.findViewById(R.id.sgv_customer).findViewById(R.id.ll_signature));
        confirm();
        click(test, R.id.btn_save);
        assertEquals(before + 1, InspectionCardItemRepository.getAll().size());

        ActivityController<OfflineActivity> controller = Robolectric.buildActivity(OfflineActivity.class).setup();
        OfflineActivity store = controller.get();
        // The list and its adapter are checked before the count because they may not be ready
        // right after setup.
        TestServer.waitFor(() -> {
            ListView list = store.findViewById(R.id.listView);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == before + 1;
        });
        click(store, R.id.btn_select_all);
        click(store, R.id.btn_submit);
        confirm();
        // The user leaves the store while the uploads run (its list listens only while shown).
        controller.pause().stop();
        // Robolectric only records started services. Each recorded intent is run here by building
        // InspectionUploadService and calling startCommand with flags 0 and startId 1, until none
        // are left.
        for (Intent upload; (upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService(InspectionUploadService.class, upload).create().startCommand(0, 1);
        }

        TestServer.waitFor(() -> kept("inspectioncards", 1).get("First").getAsBoolean());
        // The uploaded test must carry a non-empty InspectionNumber.
        assertFalse(kept("inspectiontests", 1).get("InspectionNumber").getAsString().isEmpty());
        TestServer.loginAs("admin"); // another user of the phone neither sees nor sends the engineer's kept inspections
        assertEquals(0, InspectionCardItemRepository.getAll().size());
    }

    @Test
    public void rowsSignedEarlierKeepTheirSignatureWhenOthersAreSigned() {
        TestServer.loginAs("engineer");
        InspectionCardItemRepository.deleteAll(InspectionCardItemRepository.getAll());
        for (String number : new String[]{"XJ-0001", "XJ-0002"}) {
            InspectionCardItem item = new InspectionCardItem();
            item.setInspectionNumber(number);
            // Each item is tagged with the current user's id, because the first test shows that
            // items are kept per user.
            item.setInspectionUserId(AppState.currentUser.getID());
            InspectionCardItemRepository.save(item);
        }
        OfflineActivity store = Robolectric.buildActivity(OfflineActivity.class).setup().get();

        for (int row = 0; row < 2; row++) { // one batch a row: show the check boxes, check the row, sign
            click(store, R.id.btn_sign);
            Screens.tapRow(store.findViewById(R.id.listView), row);
            Screens.sign(store, R.id.btn_sign);
        }

        for (InspectionCardItem item : InspectionCardItemRepository.getAll()) {
            // Each item's CustomerSignature path must name an existing file, and the failure
            // message gives the item's number. A path lost while the other row was signed fails
            // here.
            assertTrue(item.getInspectionNumber(), new File(item.getCustomerSignature()).exists());
        }
    }
}
