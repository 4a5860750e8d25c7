/*
 * Tests the new-style inspection screens under Robolectric against the TestServer store. The tests
 * list genset 1's inspections, save a new one, show inspection 3 read-only, and sign the
 * engineer's records in one batch. Each test builds its screen from intent extras, then waits on a
 * RecyclerView's item count, on a view's text, or on the store's inspectioncards and
 * inspectiontests records. The card saved by the save test is expected with IsCompleted 1, and the
 * batch-signed card 3 with IsCompleted 0.
 */
package com.soltebex.after_sale;

import static com.soltebex.after_sale.Screens.click;
import static com.soltebex.after_sale.Screens.kept;
import static com.soltebex.after_sale.Screens.sign;
import static com.soltebex.after_sale.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.AddInspectionConsumableDetailNewActivity;
import com.soltebex.after_sale.activity.zings.AddInspectionConsumableNewActivity;
import com.soltebex.after_sale.activity.zings.InspectionCardNewActivity;
import com.soltebex.after_sale.activity.zings.OfflineNewActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The new-style inspection records (Type A to D): IsCompleted 0 signed, 1 waiting for signatures. */
@RunWith(RobolectricTestRunner.class)
public class NewInspectionTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Polls until the RecyclerView exists, has an adapter, and holds exactly the given number of
     * rows. The null checks let it poll before the list is set up, and a count above the target
     * keeps it waiting.
     */
    private static void waitForRows(Activity a, int listId, int rows) {
        TestServer.waitFor(() -> {
            RecyclerView list = a.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
    }

    @Test
    public void gensetsInspectionsAreListed() {
        TestServer.loginAs("engineer");
        Intent intent = new Intent().putExtra("genset_id", 1).putExtra("genset_name", "1号机组");
        InspectionCardNewActivity list = Robolectric.buildActivity(InspectionCardNewActivity.class, intent).setup().get();

        // Exactly one inspection is expected for genset 1.
        waitForRows(list, R.id.rlv_inspection_new, 1);
    }

    @Test
    public void savedInspectionWaitsForItsSignatures() {
        TestServer.loginAs("engineer");
        // The genset name travels under the key gensetName here, while the list screen above takes
        // genset_name.
        Intent intent = new Intent().putExtra("genset_id", 1).putExtra("inspectionType", 1).putExtra("gensetName", "1号机组");
        AddInspectionConsumableNewActivity add = Robolectric.buildActivity(AddInspectionConsumableNewActivity.class, intent).setup().get();
        type(add, R.id.et_add_inspecttion_genset_fault, "无");

        click(add, R.id.btn_save);

        // Card 4 is the record the save creates.
        TestServer.waitFor(() -> kept("inspectioncards", 4) != null);
        JsonObject card = kept("inspectioncards", 4);
        assertEquals(1, card.get("IsCompleted").getAsInt());
        assertEquals("1号机组", card.get("GenSetName").getAsString());
        // a maintenance inspection's items follow, as the test that the saved card answered
        long test = card.get("InspectionCardTestIdFirst").getAsLong();
        TestServer.waitFor(() -> kept("inspectiontests", test).has("InspectionUserId"));
        assertEquals("1;2;3", kept("inspectiontests", test).get("Itemids").getAsString());
    }

    @Test
    public void inspectionIsShownReadOnly() {
        TestServer.loginAs("engineer");
        Intent intent = new Intent().putExtra("genset_id", 1).putExtra("inspectionId", 3).putExtra("inspectionType", 1);
        AddInspectionConsumableDetailNewActivity show = Robolectric.buildActivity(AddInspectionConsumableDetailNewActivity.class, intent).setup().get();

        // engineer_new must hold the genset's name, 1号机组.
        TestServer.waitFor(() -> ((TextView) show.findViewById(R.id.engineer_new)).length() > 0);
        assertEquals("1号机组", ((TextView) show.findViewById(R.id.engineer_new)).getText().toString());
        // its items with their results, its readings and its spare part
        TestServer.waitFor(() -> ((android.view.ViewGroup) show.findViewById(R.id.llout)).getChildCount() == 2);
        // Of the two item rows under llout, the second is the one whose result reads 不通过.
        android.view.View second = ((android.view.ViewGroup) show.findViewById(R.id.llout)).getChildAt(1);
        assertEquals("不通过", ((TextView) second.findViewById(R.id.tv_maintenance_rules_content)).getText().toString());
        assertEquals("80", ((TextView) show.findViewById(R.id.et_WaterTemperatureKongzai)).getText().toString());
        // The content block must be VISIBLE, not merely present in the layout.
        assertEquals(android.view.View.VISIBLE, show.findViewById(R.id.ll_inspection_content_new).getVisibility());
        // each value beside its label: a reading, a work condition, the genset data and the service
        TestServer.labelled(show.findViewById(R.id.et_WaterTemperatureKongzai), show.getString(R.string.as_label_WaterTemperatureKongzai));
        TestServer.labelled(show.findViewById(R.id.et_genst_inspection_work_condition_phases), show.getString(R.string.as_label_genst_inspection_work_condition_phases));
        TestServer.labelled(show.findViewById(R.id.et_genst_inspection_material_address_and_company), show.getString(R.string.as_label_genst_inspection_material_address_and_company));
        TestServer.labelled(show.findViewById(R.id.et_add_inspecttion_genset_server_user), show.getString(R.string.as_label_add_inspecttion_genset_server_user));
    }

    @Test
    public void myRecordsAreSignedInOneBatch() {
        TestServer.loginAs("engineer");
        OfflineNewActivity mine = Robolectric.buildActivity(OfflineNewActivity.class).setup().get();
        waitForRows(mine, R.id.rlv_select_inspection_new, 1);
        // the card number follows its label 巡检卡号： on the row
        android.view.ViewGroup row = (android.view.ViewGroup) ((RecyclerView) mine.findViewById(R.id.rlv_select_inspection_new)).getChildAt(0).findViewById(R.id.tv_inspection_check_card).getParent();
        assertEquals("巡检卡号：XJN-0001", ((android.widget.TextView) row.getChildAt(0)).getText() + "" + ((android.widget.TextView) row.getChildAt(1)).getText());

        // Order matters here: tv_commit first, then select all, both customer signatures, and
        // finally the ok button.
        click(mine, R.id.tv_commit);
        click(mine, R.id.cb_select_all_inspection);
        sign(mine, R.id.lin_btn_customer_signature_new);
        sign(mine, R.id.lin_btn_customer_signature2_new);
        click(mine, R.id.btn_setlect_inspection_ok);

        TestServer.waitFor(() -> kept("inspectioncards", 3).get("IsCompleted").getAsInt() == 0);
        // Card 3 must end with exactly one customer signature entry and an engineer signature path
        // ending in .png.
        assertEquals(1, kept("inspectioncards", 3).getAsJsonArray("CustomerSignatureArrays").size());
        assertTrue(kept("inspectioncards", 3).get("EngineerSignature").getAsString().endsWith(".png"));
    }
}
