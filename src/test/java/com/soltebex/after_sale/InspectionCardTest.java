/*
 * Drives the genset card screens under Robolectric against the TestServer rule. Each test logs in,
 * builds an activity with the extras its caller would send, waits for the screen's asynchronous
 * loads, and then checks what the server stored through kept and what the device kept through
 * RepairCardRepository. The helpers wait on conditions rather than on time, so a test goes on only
 * once a list has the expected row count or a field has been filled. Inspection cards and
 * submitted repair cards both end up in the server's inspectioncards collection.
 */
package com.soltebex.after_sale;

import com.soltebex.common.view.TitleEditView;
import static com.soltebex.after_sale.Screens.click;
import static com.soltebex.after_sale.Screens.kept;
import static com.soltebex.after_sale.Screens.started;
import static com.soltebex.after_sale.Screens.tapRow;
import static com.soltebex.after_sale.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.AddInspectionConsumableActivity;
import com.soltebex.after_sale.activity.zings.AddRepairActivity;
import com.soltebex.after_sale.activity.zings.GoToInspectionDialogActivity;
import com.soltebex.after_sale.activity.zings.InspectionCardActivity;
import com.soltebex.after_sale.activity.zings.InspectionOptionActivity;
import com.soltebex.after_sale.activity.zings.RepaireCardActivity;
import com.soltebex.after_sale.activity.zings.ShowRepairContentActivity;
import com.soltebex.after_sale.api.RepairCardRepository;
import com.soltebex.genset.activity.WeihuluruActivity;
import com.soltebex.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A genset's inspection cards (Type 1) and repair cards (Type 2), opened from its row in the genset list. */
@RunWith(RobolectricTestRunner.class)
public class InspectionCardTest {
    /**
     * JUnit builds a new TestServer for each test method, because a rule field belongs to the test
     * instance.
     */
    @Rule
    public TestServer server = new TestServer();

    /** As the genset list's row buttons start the card screens (GensetListAdapter). */
    private static Intent fromGensetRow(Class<?> screen, int gensetId, String name) {
        // Both card list screens are started this way, so the genset id chosen here decides which
        // cards and which card number they load.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("genset_id", gensetId).putExtra("genset_name", name);
    }

    /**
     * The null checks let this be called before the first load has set an adapter. Because the
     * count must match exactly, waiting for 0 rows passes as soon as an empty adapter is set.
     */
    private static void waitForRows(android.app.Activity a, int listId, int rows) {
        TestServer.waitFor(() -> {
            ListView list = a.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == rows;
        });
    }

    /** Genset 1's card number XJ-0001 has loaded into its card list, which hands it to a new card. */
    private static void waitForCardNumber(android.app.Activity list) {
        TestServer.waitFor(() -> "XJ-0001".equals(((TextView) list.findViewById(R.id.tv_genset_number)).getText().toString()));
    }

    /** Adds a card on the list's 新增: the number comes from the genset; true when the new screen closed. */
    private static boolean addCard(InspectionCardActivity list) {
        // tv_right is the list's add action; the new screen fills in the card number
        // asynchronously, so OK is pressed only once that field is non-empty.
        click(list, R.id.tv_right);
        AddInspectionConsumableActivity add = started(list, AddInspectionConsumableActivity.class);
        TestServer.waitFor(() -> ((EditText) add.findViewById(R.id.et_InspectionCardNumber)).length() > 0);
        click(add, R.id.btn_ok);
        // A toast marks that the server has answered; whether the screen is finishing is what
        // tells success from refusal.
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > 0);
        return add.isFinishing();
    }

    /**
     * Genset 3 starts with no cards, and adding one stores card XJ-0003. A second add with the
     * same number is refused with the 卡号已存在 toast and stores nothing, so the collection stays at
     * four records. Tapping the single row opens its options screen, titled with the card number,
     * whose tabs switch the pager's pages.
     */
    @Test
    public void gensetsCardIsCreatedOnceAndItsTabsOpen() {
        TestServer.loginAs("engineer");
        ActivityController<InspectionCardActivity> screen = Robolectric.buildActivity(InspectionCardActivity.class,
                fromGensetRow(InspectionCardActivity.class, 3, "3号机组")).setup();
        InspectionCardActivity list = screen.get();
        waitForRows(list, R.id.lv_inspection, 0);

        assertTrue(addCard(list));
        JsonObject card = kept("inspectioncards", 4);
        assertEquals("XJ-0003", card.get("InspectionCardNumber").getAsString());
        assertTrue(card.has("InspectionCardTestIdFourth"));
        // Pausing and resuming, as on returning from the add screen, makes the list reload, after
        // which the new card is its single row.
        screen.pause().resume();
        waitForRows(list, R.id.lv_inspection, 1);
        ListView rows = list.findViewById(R.id.lv_inspection);
        TestServer.labelled(rows.getChildAt(0).findViewById(R.id.tv_number), list.getString(R.string.as_label_card_row_number));
        TestServer.labelled(rows.getChildAt(0).findViewById(R.id.tv_create_name), list.getString(R.string.as_label_card_row_creator));
        TestServer.labelled(list.findViewById(R.id.tv_genset_number), list.getString(R.string.as_label_inspection_card_number));

        // Reset so the next addCard waits for this second add's own toast, and the latest toast
        // text checked below is that one.
        ShadowToast.reset();
        assertFalse(addCard(list));
        assertEquals("卡号已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(4, TestServer.server().store.list("inspectioncards").size());

        tapRow(list.findViewById(R.id.lv_inspection), 0);
        InspectionOptionActivity options = started(list, InspectionOptionActivity.class);
        assertEquals("XJ-0003", ((TextView) options.findViewById(R.id.tv_title_bar)).getText().toString());
        TabLayout tabs = options.findViewById(R.id.sliding_tabs);
        // The TabLayout's first child is the strip holding one view per tab, so its children are
        // the tabs in order.
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        click(tabViews.getChildAt(1));
        assertEquals(1, ((ViewPager) options.findViewById(R.id.viewpager)).getCurrentItem());
        click(tabViews.getChildAt(0));
        assertEquals(0, ((ViewPager) options.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /**
     * From a genset's maintenance record screen, the choice dialog forwards genset_id 1 to
     * whichever card list is picked: the inspection list, which then loads XJ-0001, or the repair
     * list.
     */
    @Test
    public void maintenanceRecordOpensTheChosenCards() {
        TestServer.loginAs("engineer");
        Intent intent = new Intent().putExtra("WeihuluruActivity.gensetdispalyname", "1号机组").putExtra("genset_id", 1);
        WeihuluruActivity record = Robolectric.buildActivity(WeihuluruActivity.class, intent).setup().get();
        click(record, R.id.tv_inspection_maintenance);
        GoToInspectionDialogActivity choice = started(record, GoToInspectionDialogActivity.class);

        click(choice, R.id.tv_inspection);
        InspectionCardActivity cards = started(choice, InspectionCardActivity.class);
        assertEquals(1, cards.getIntent().getIntExtra("genset_id", 0));
        waitForCardNumber(cards);

        // A second choice screen built from the same intent tries the repair branch, since the
        // first one has already been used for the inspection branch.
        choice = Robolectric.buildActivity(GoToInspectionDialogActivity.class, choice.getIntent()).setup().get();
        click(choice, R.id.tv_repair);
        assertEquals(1, started(choice, RepaireCardActivity.class).getIntent().getIntExtra("genset_id", 0));
    }

    /**
     * Covers a repair card submitted online and then viewed, and another saved on the device and
     * submitted later.
     */
    @Test
    public void repairCardIsAddedSignedAndViewed() {
        TestServer.loginAs("engineer");
        ActivityController<RepaireCardActivity> screen = Robolectric.buildActivity(RepaireCardActivity.class,
                fromGensetRow(RepaireCardActivity.class, 1, "1号机组")).setup();
        RepaireCardActivity list = screen.get();
        waitForRows(list, R.id.lv_inspection, 1);
        TestServer.labelled(list.findViewById(R.id.tv_genset_number), list.getString(R.string.as_label_inspection_card));
        waitForCardNumber(list);

        click(list, R.id.tv_right);
        AddRepairActivity add = started(list, AddRepairActivity.class);
        assertEquals(add.getString(R.string.as_tv_address_label), ((TitleEditView) add.findViewById(R.id.tev_address)).getTitle());
        assertEquals("XJ-0001", ((TextView) add.findViewById(R.id.et_inspection_card)).getText().toString());
        type(add, R.id.et_ault_phenomenon, "无法启动");
        type(add, R.id.et_cause, "电瓶亏电");
        Screens.sign(add, R.id.lin_customer_signature);
        click(add, R.id.btn_submit);

        // Submitting both stores the card on the server and records it locally, marked as
        // uploaded.
        TestServer.waitFor(() -> kept("inspectioncards", 4) != null && !RepairCardRepository.getAll().isEmpty());
        assertEquals("无法启动", kept("inspectioncards", 4).get("GensetPhenomenon").getAsString());
        assertTrue(RepairCardRepository.getAll().get(0).isUpload());

        // a card with no replaced parts (its one part dropped on the server) hides only its parts list
        TestServer.server().store.delete("spareparts", TestServer.server().store.list("spareparts").get(2).get("ID").getAsLong());
        screen.pause().resume(); // back on the list from the add screen
        // The list now has two rows, the fixture's card and the new one, and row 1 is expected to
        // be the new card, carrying the cause typed above.
        waitForRows(list, R.id.lv_inspection, 2);
        tapRow(list.findViewById(R.id.lv_inspection), 1);
        ShowRepairContentActivity show = started(list, ShowRepairContentActivity.class);
        TestServer.waitFor(() -> ((EditText) show.findViewById(R.id.et_ault_phenomenon)).length() > 0);
        assertEquals("电瓶亏电", ((TextView) show.findViewById(R.id.et_cause)).getText().toString());
        TestServer.labelled(show.findViewById(R.id.et_cause), show.getString(R.string.as_label_cause));
        // the genset's name and number, hidden here, take their labels with them
        assertFalse(TestServer.reads((ViewGroup) show.findViewById(R.id.tv_name).getParent(), null, show.getString(R.string.as_tv_name_label)));
        assertFalse(TestServer.reads((ViewGroup) show.findViewById(R.id.tv_number).getParent(), null, show.getString(R.string.as_tv_number_label)));
        Screens.showsSignature(show.findViewById(R.id.img_customer_sign));
        TestServer.labelled(show.findViewById(R.id.img_customer_sign), show.getString(R.string.add_signature_client));
        // The card was submitted without photos, so its stored image URL list is empty.
        assertEquals(0, kept("inspectioncards", 4).getAsJsonArray("InspectionCardImageUrlArrays").size());

        // one kept on the device, reopened as the offline list reopens it, is sent with its genset and place
        Screens.locateAt("23.02", "113.12", "佛山市示例路2号");
        // The location set above is what fills the new card's address field, which is waited on
        // before saving.
        waitForCardNumber(list);
        click(list, R.id.tv_right);
        AddRepairActivity draft = started(list, AddRepairActivity.class);
        TestServer.waitFor(() -> ((TitleEditView) draft.findViewById(R.id.tev_address)).getText().length() > 0);
        Screens.sign(draft, R.id.lin_customer_signature);
        // btn_save keeps the card on the device instead of sending it, which brings the local
        // repository to two cards.
        click(draft, R.id.btn_save);
        TestServer.waitFor(() -> RepairCardRepository.getAll().size() == 2);
        // The repository order is not relied on: whichever of the two cards is not uploaded is the
        // saved draft.
        long cardId = RepairCardRepository.getAll().get(RepairCardRepository.getAll().get(0).isUpload() ? 1 : 0).getId();
        AddRepairActivity reopened = Robolectric.buildActivity(AddRepairActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRepairActivity.class).putExtra("inspectionCardNumber", "XJ-0001").putExtra("show_content", true)
                .putExtra("offline", true).putExtra("local_card_id", cardId)).setup().get();
        Screens.showsSignature(reopened.findViewById(R.id.img_customer_sign)); // the kept card is loaded (the number comes from the extra)
        click(reopened, R.id.btn_submit);
        // Record 5 is the draft once it has been sent. It must carry genset 1 and the address
        // captured when it was saved, even though the reopened screen got neither from its intent.
        TestServer.waitFor(() -> kept("inspectioncards", 5) != null);
        assertEquals(1, kept("inspectioncards", 5).get("GeneratorSetId").getAsInt());
        assertEquals("佛山市示例路2号", kept("inspectioncards", 5).get("Address").getAsString());
        TestServer.loginAs("admin"); // another user of the phone neither sees nor sends the engineer's kept cards
        assertTrue(RepairCardRepository.getAll().isEmpty());
    }

    /**
     * Part rows in lin_view start at one. Two adds make three, and the name is typed into the
     * third. Deleting the second moves that named row to index 1. Another add puts a fresh row at
     * index 2, and deleting it leaves two rows, with the named row still at index 1.
     */
    @Test
    public void deletingAPartRowAddedAfterADeletionKeepsTheOlderRow() {
        TestServer.loginAs("engineer");
        RepaireCardActivity list = Robolectric.buildActivity(RepaireCardActivity.class, fromGensetRow(RepaireCardActivity.class, 1, "1号机组")).setup().get();
        waitForCardNumber(list);
        click(list, R.id.tv_right);
        AddRepairActivity add = started(list, AddRepairActivity.class);
        ViewGroup parts = add.findViewById(R.id.lin_view);
        click(add, R.id.tv_add_parts);
        click(add, R.id.tv_add_parts);
        TextView third = parts.getChildAt(2).findViewById(R.id.et_parets_name);
        click(third);
        third.setText("滤清器");
        click(parts.getChildAt(1).findViewById(R.id.ib_delete));
        click(add, R.id.tv_add_parts);
        click(parts.getChildAt(2).findViewById(R.id.ib_delete)); // the row just added
        assertEquals(2, parts.getChildCount());
        assertEquals("滤清器", ((TextView) parts.getChildAt(1).findViewById(R.id.et_parets_name)).getText().toString());
    }
}
