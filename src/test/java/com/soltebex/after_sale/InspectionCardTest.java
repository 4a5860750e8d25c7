package com.soltebex.after_sale;

import static com.soltebex.after_sale.Screens.click;
import static com.soltebex.after_sale.Screens.kept;
import static com.soltebex.after_sale.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.AddInspectionConsumableActivity;
import com.soltebex.after_sale.activity.zings.AddRepairActivity;
import com.soltebex.after_sale.activity.zings.GoToInspectionDialogActivity;
import com.soltebex.after_sale.activity.zings.InspectionCardActivity;
import com.soltebex.after_sale.activity.zings.InspectionReportContents;
import com.soltebex.after_sale.activity.zings.RepaireCardActivity;
import com.soltebex.after_sale.activity.zings.ShowRepairContentActivity;
import com.soltebex.after_sale.api.RepairCardRepository;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A genset's inspection cards (Type 1) and repair cards (Type 2). */
@RunWith(RobolectricTestRunner.class)
public class InspectionCardTest {
    @Rule
    public TestServer server = new TestServer();

    private static Intent forGenset() {
        return new Intent().putExtra("genset_id", 1).putExtra("genset_name", "1号机组");
    }

    private static void waitForRows(android.app.Activity a, int listId, int rows) {
        TestServer.waitFor(() -> {
            ListView list = a.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == rows;
        });
    }

    @Test
    public void chooserOpensTheGensetsInspectionCards() {
        Intent intent = new Intent().putExtra("id", "1").putExtra("genset_name", "1号机组");
        GoToInspectionDialogActivity chooser = Robolectric.buildActivity(GoToInspectionDialogActivity.class, intent).setup().get();

        click(chooser, R.id.tv_inspection);

        Intent opened = shadowOf(chooser).getNextStartedActivity();
        assertEquals(InspectionCardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("genset_id", 0));
    }

    @Test
    public void inspectionAndRepairCardsAreListedApart() {
        TestServer.loginAs("engineer");
        InspectionCardActivity inspections = Robolectric.buildActivity(InspectionCardActivity.class, forGenset()).setup().get();
        waitForRows(inspections, R.id.lv_inspection, 1);
        RepaireCardActivity repairs = Robolectric.buildActivity(RepaireCardActivity.class, forGenset()).setup().get();
        waitForRows(repairs, R.id.lv_inspection, 1);
        InspectionReportContents reports = Robolectric.buildActivity(InspectionReportContents.class, forGenset()).setup().get();
        waitForRows(reports, R.id.lv_inspection, 1);
        assertEquals("WX-0001", ((com.soltebex.after_sale.bean.InspectionCard) ((ListView) repairs.findViewById(R.id.lv_inspection))
                .getAdapter().getItem(0)).getInspectionCardNumber());
    }

    @Test
    public void newInspectionCardIsKeptWithItsFourTestSlots() {
        TestServer.loginAs("engineer");
        AddInspectionConsumableActivity add = Robolectric.buildActivity(AddInspectionConsumableActivity.class, forGenset()).setup().get();
        type(add, R.id.et_InspectionCardNumber, "XJ-0009");
        type(add, R.id.et_engine_oil, "15W-40");

        click(add, R.id.btn_ok);

        TestServer.waitFor(() -> kept("inspectioncards", 4) != null);
        JsonObject card = kept("inspectioncards", 4);
        assertEquals("XJ-0009", card.get("InspectionCardNumber").getAsString());
        assertEquals(1, card.get("Type").getAsInt());
        assertTrue(card.has("InspectionCardTestIdFourth"));
    }

    @Test
    public void repairCardIsSavedLocallyThenSubmitted() {
        TestServer.loginAs("engineer");
        Intent intent = forGenset().putExtra("inspectionCardNumber", "WX-0009");
        AddRepairActivity add = Robolectric.buildActivity(AddRepairActivity.class, intent).setup().get();
        type(add, R.id.et_ault_phenomenon, "无法启动");
        type(add, R.id.et_cause, "电瓶亏电");
        Screens.sign(add, R.id.lin_customer_signature);

        click(add, R.id.btn_submit);

        TestServer.waitFor(() -> kept("inspectioncards", 4) != null && !RepairCardRepository.getAll().isEmpty());
        assertEquals("无法启动", kept("inspectioncards", 4).get("GensetPhenomenon").getAsString());
        assertTrue(RepairCardRepository.getAll().get(0).isUpload());
    }

    @Test
    public void repairCardIsShownReadOnly() {
        TestServer.loginAs("engineer");
        Intent intent = new Intent().putExtra("id", "2").putExtra("genset_name", "1号机组");
        ShowRepairContentActivity show = Robolectric.buildActivity(ShowRepairContentActivity.class, intent).setup().get();

        TestServer.waitFor(() -> ((EditText) show.findViewById(R.id.et_ault_phenomenon)).length() > 0);
        assertEquals("更换电瓶", ((TextView) show.findViewById(R.id.et_solution)).getText().toString());
    }
}
