/*
 * Drives the inspection card screens under Robolectric against the TestServer rule's server. Each
 * test logs in, opens card row 0 of genset 1 through openCard, then adds either an inspection test
 * or fault-handling rows through the card's add dialog. Results are checked in two places: in what
 * the server store kept, and in what the card shows after returnTo brings it back. The helpers
 * must run in order within a test: openCard before add, faultSheet before fillFaultRow, and sign
 * only on a screen whose signature row opens the pad dialog.
 */
package com.soltebex.after_sale;

import com.soltebex.common.view.TitleEditView;
import static com.soltebex.after_sale.Screens.answer;
import static com.soltebex.after_sale.Screens.click;
import static com.soltebex.after_sale.Screens.confirm;
import static com.soltebex.after_sale.Screens.kept;
import static com.soltebex.after_sale.Screens.returnTo;
import static com.soltebex.after_sale.Screens.showsSignature;
import static com.soltebex.after_sale.Screens.started;
import static com.soltebex.after_sale.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.AddInspectionActivity;
import com.soltebex.after_sale.activity.zings.FaultHandlingRecordsActivity;
import com.soltebex.after_sale.activity.zings.InspectionCardActivity;
import com.soltebex.after_sale.activity.zings.InspectionOptionActivity;
import com.soltebex.testsupport.TestServer;

import a8.soltebex.com.precommon.util.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/** The tests and fault records of an inspection card, added from the card's tabs. */
@RunWith(RobolectricTestRunner.class)
public class InspectionDataTest {
    /**
     * JUnit applies the rule around each test method, and the static TestServer and Screens calls
     * below run inside it.
     */
    @Rule
    public TestServer server = new TestServer();

    /** Genset 1's inspection card XJ-0001, opened from its row in the card list. */
    private static InspectionOptionActivity openCard() {
        TestServer.loginAs("engineer");
        // These are the extras a genset row passes: the id 1 and the genset's display name.
        Intent fromGensetRow = new Intent().putExtra("genset_id", 1).putExtra("genset_name", "1号机组");
        InspectionCardActivity list = Robolectric.buildActivity(InspectionCardActivity.class, fromGensetRow).setup().get();
        // Tapping row 0 launches the card screen, and started returns that
        // InspectionOptionActivity as launched from the list.
        tapRow(list.findViewById(R.id.lv_inspection), 0);
        return started(list, InspectionOptionActivity.class);
    }

    /** The card's 新增 dialog, then one of its choices. */
    private static void add(InspectionOptionActivity card, int choice) {
        click(card, R.id.tv_right);
        // choice is a view id inside the dialog that tv_right just opened, such as
        // R.id.tv_inspection_data or R.id.tv_fault_handing.
        click(Screens.dialog().findViewById(choice));
    }

    /** Signs with a finger: one stroke across the pad that the signature's row opens, then 确定. */
    private static void sign(View signature) {
        click(signature.findViewById(R.id.ll_signature));
        // The pad is the first child of the first child of the dialog's R.id.custom frame, so a
        // change to that layout breaks this lookup with a cast or null error.
        View pad = ((ViewGroup) ((ViewGroup) Screens.dialog().findViewById(R.id.custom)).getChildAt(0)).getChildAt(0);
        // One stroke (argument 100) gives the pad something to save before confirm closes the
        // dialog.
        TestServer.stroke(pad, 100);
        confirm();
    }

    /** The signature shown was saved in dark strokes on its white pad, readable. */
    private static void darkStrokes(ImageView image) {
        // The image must hold a BitmapDrawable; any other drawable fails here with a
        // ClassCastException.
        Bitmap saved = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int dark = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int pixel = saved.getPixel(x, y);
                // A pixel counts only if it is fully opaque (alpha 255) and its luminance is below
                // 0.3. For example, opaque black has luminance 0 and counts, opaque white has 1
                // and does not, and a transparent pixel does not count whatever its colour.
                dark += Color.alpha(pixel) == 255 && Color.luminance(pixel) < 0.3f ? 1 : 0;
            }
        }
        // One dark pixel is enough, but the scan does not stop early, so every pixel of the bitmap
        // is read.
        assertTrue("no dark strokes", dark > 0);
    }

    /**
     * NATIVE graphics mode gives darkStrokes real drawn pixels to read; the other tests here do
     * not inspect pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inspectionTestIsSignedTwiceAndShownInItsTab() {
        InspectionOptionActivity card = openCard();
        TabLayout tabs = card.findViewById(R.id.sliding_tabs);
        // The card starts with two tabs; after the save the count must be three.
        assertEquals(2, tabs.getTabCount());
        TestServer.labelled(card.findViewById(R.id.et_engine_oil), card.getString(R.string.as_label_engine_oil));

        add(card, R.id.tv_inspection_data);
        AddInspectionActivity test = started(card, AddInspectionActivity.class);
        assertEquals(test.getString(R.string.as_tv_address_label), ((TitleEditView) test.findViewById(R.id.tev_address)).getTitle());
        // Submitting before anything is signed must not close the screen.
        click(test, R.id.btn_submit);
        assertFalse(test.isFinishing());
        sign(test.findViewById(R.id.sgv_customer));
        sign(test.findViewById(R.id.sgv_customer2));
        click(test, R.id.btn_submit);

        // The wait is on the server side first, so the card is not refreshed before the test is
        // stored.
        TestServer.waitFor(() -> kept("inspectioncards", 1).get("First").getAsBoolean());
        returnTo(card, test);
        assertEquals(3, tabs.getTabCount());
        // The tabs sit in the TabLayout's first child, a strip whose child 1 is the second tab;
        // clicking it must move the pager to page 1.
        click(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) card.findViewById(R.id.viewpager)).getCurrentItem());
        // the 第1次 tab shows both signatures in their slots and the day of the test
        for (int signature : new int[]{R.id.sgv_customer, R.id.sgv_customer2}) {
            // Each slot is checked twice: showsSignature for the image, then darkStrokes for
            // readable pixels.
            showsSignature(card.findViewById(signature).findViewById(R.id.iv_signature));
            darkStrokes(card.findViewById(signature).findViewById(R.id.iv_signature));
        }
        // The shown inspection date must equal today's date as DateUtils.formatDate renders it.
        assertEquals(DateUtils.formatDate(new Date()), ((TextView) card.findViewById(R.id.tv_inspection_date)).getText().toString());
        TestServer.labelled(card.findViewById(R.id.et_WaterTemperatureKongzai), card.getString(R.string.as_label_WaterTemperatureKongzai));
        TestServer.labelled(card.findViewById(R.id.et_inspection_card_number), card.getString(R.string.as_label_inspection_card_number));
    }

    @Test
    public void faultRecordOfTwoRowsIsKept() {
        InspectionOptionActivity card = openCard();
        // The sheet opens with one row; llout_boom is clicked, and the list must reach two
        // laid-out rows before they are filled.
        FaultHandlingRecordsActivity records = faultSheet(card);
        ListView list = records.findViewById(R.id.lv_addrecord);
        click(records, R.id.llout_boom);
        TestServer.waitFor(() -> list.getChildCount() == 2);
        // Each pair is a fault and then its approach; afterwards only the approaches are checked
        // in the store.
        String[][] rows = {{"水温高", "清洗散热器"}, {"漏油", "更换油封"}};
        for (int i = 0; i < rows.length; i++) {
            fillFaultRow(list.getChildAt(i), rows[i][0], rows[i][1]);
        }

        click(records, R.id.bt_conserve);

        returnTo(card, records);
        Set<String> kept = new HashSet<>();
        // Collects the Approach of every faultrecords entry with InspectionCardId 1 into a set, so
        // the order in which rows were stored does not matter. A duplicate approach would collapse
        // in the set and fail the comparison.
        TestServer.server().store.where("faultrecords", "InspectionCardId", 1).forEach(r -> kept.add(r.get("Approach").getAsString()));
        assertEquals(new HashSet<>(Arrays.asList("清洗散热器", "更换油封")), kept);
        ListView shown = card.findViewById(R.id.lv_addrecord);
        // The wait is on the card's own list, not the sheet's, until its adapter holds both
        // records.
        TestServer.waitFor(() -> shown.getAdapter().getCount() == 2);
        // Only row 0 is inspected: a non-empty method, both signature images, and today's
        // maintenance date.
        assertTrue(((TextView) shown.getChildAt(0).findViewById(R.id.et_handling_method)).getText().length() > 0);
        showsSignature(shown.getChildAt(0).findViewById(R.id.img_customer_signature));
        showsSignature(shown.getChildAt(0).findViewById(R.id.img_mainten_name));
        assertEquals(DateUtils.formatDate(new Date()), ((TextView) shown.getChildAt(0).findViewById(R.id.et_mainten_date)).getText().toString());
    }

    @Test
    public void faultRecordTheServerRefusesKeepsTheSheetOpen() {
        InspectionOptionActivity card = openCard();
        FaultHandlingRecordsActivity records = faultSheet(card);
        ListView list = records.findViewById(R.id.lv_addrecord);
        fillFaultRow(list.getChildAt(0), "水温高", "清洗散热器");
        TestServer.server().store.delete("inspectioncards", 1); // the server refuses: 巡检卡不存在
        click(records, R.id.bt_conserve);
        // Deleting card 1 from the store makes the save fail, and this toast text is the sign that
        // the refusal arrived.
        TestServer.waitFor(() -> "巡检卡不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the save button must be enabled again, and the sheet must stay open
        // with its single row intact.
        assertTrue(records.findViewById(R.id.bt_conserve).isEnabled());
        assertFalse(records.isFinishing());
        assertEquals(1, list.getAdapter().getCount());
    }

    /** Opens the card's fault record sheet and waits for its first row. */
    private static FaultHandlingRecordsActivity faultSheet(InspectionOptionActivity card) {
        add(card, R.id.tv_fault_handing);
        FaultHandlingRecordsActivity records = started(card, FaultHandlingRecordsActivity.class);
        // The wait is on getChildCount, the laid-out rows, so callers can reach row 0 with
        // getChildAt.
        TestServer.waitFor(() -> ((ListView) records.findViewById(R.id.lv_addrecord)).getChildCount() == 1);
        return records;
    }

    /**
     * Fills one row in this order: three text answers, then the date field whose dialog confirm
     * closes, then each of the two signature rows. Each signature dialog is saved through
     * btn_savepicture without drawing a stroke.
     */
    private static void fillFaultRow(View row, String fault, String approach) {
        answer(row.findViewById(R.id.et_reimbursement_name), fault);
        answer(row.findViewById(R.id.et_handling_method), approach);
        answer(row.findViewById(R.id.et_replace_accessories), "无");
        click(row.findViewById(R.id.et_mainten_date));
        confirm();
        click(row.findViewById(R.id.lin_customer_signature));
        click(Screens.dialog().findViewById(R.id.btn_savepicture));
        click(row.findViewById(R.id.lin_mainten_name));
        click(Screens.dialog().findViewById(R.id.btn_savepicture));
    }
}
