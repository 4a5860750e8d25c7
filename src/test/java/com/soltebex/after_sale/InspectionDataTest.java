package com.soltebex.after_sale;

import static com.soltebex.after_sale.Screens.answer;
import static com.soltebex.after_sale.Screens.click;
import static com.soltebex.after_sale.Screens.confirm;
import static com.soltebex.after_sale.Screens.kept;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.AddInspectionActivity;
import com.soltebex.after_sale.activity.zings.FaultHandlingRecordsActivity;
import com.soltebex.after_sale.activity.zings.InspectionOptionActivity;
import com.soltebex.after_sale.bean.InspectionCard;
import com.soltebex.common.view.SignatureView;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tests and fault records of an inspection card. */
@RunWith(RobolectricTestRunner.class)
public class InspectionDataTest {
    @Rule
    public TestServer server = new TestServer();

    /** Card 1 as the card list hands it on. */
    private static InspectionCard card() {
        return new Gson().fromJson(kept("inspectioncards", 1).toString(), InspectionCard.class);
    }

    @Test
    public void firstTestOfACardIsSubmittedFromItsOptions() {
        TestServer.loginAs("engineer");
        Intent intent = new Intent().putExtra("data", card()).putExtra("genset_id", 1);
        InspectionOptionActivity options = Robolectric.buildActivity(InspectionOptionActivity.class, intent).setup().get();
        assertEquals(2, ((TabLayout) options.findViewById(R.id.sliding_tabs)).getTabCount());

        click(options, R.id.tv_right);
        click(Screens.dialog().findViewById(R.id.tv_inspection_data));
        Intent add = shadowOf(options).getNextStartedActivity();
        assertEquals("1", add.getStringExtra("id"));
        AddInspectionActivity test = Robolectric.buildActivity(AddInspectionActivity.class, add).setup().get();
        ((SignatureView) test.findViewById(R.id.sgv_customer)).showSignatureDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        confirm();
        click(test, R.id.btn_submit);

        TestServer.waitFor(() -> kept("inspectioncards", 1).get("First").getAsBoolean());
        assertTrue(kept("inspectiontests", 1).has("InspectionUserId"));
    }

    @Test
    public void faultRecordIsKeptWithItsSignature() {
        TestServer.loginAs("engineer");
        Intent intent = new Intent().putExtra("data", card());
        FaultHandlingRecordsActivity records = Robolectric.buildActivity(FaultHandlingRecordsActivity.class, intent).setup().get();
        ListView list = records.findViewById(R.id.lv_addrecord);
        TestServer.waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        answer(row.findViewById(R.id.et_reimbursement_name), "水温高");
        answer(row.findViewById(R.id.et_handling_method), "清洗散热器");
        answer(row.findViewById(R.id.et_replace_accessories), "无");
        click(row.findViewById(R.id.et_mainten_date));
        confirm();
        click(row.findViewById(R.id.lin_customer_signature));
        click(Screens.dialog().findViewById(R.id.btn_savepicture));
        click(row.findViewById(R.id.lin_mainten_name));
        click(Screens.dialog().findViewById(R.id.btn_savepicture));

        click(records, R.id.bt_conserve);

        TestServer.waitFor(() -> !TestServer.server().store.where("faultrecords", "InspectionCardId", 1).isEmpty());
        assertEquals("清洗散热器", TestServer.server().store.first("faultrecords", "InspectionCardId", 1).get("Approach").getAsString());
    }
}
