/*
 * Robolectric tests of the genset profile, run against a TestServer rule and logged in as admin
 * before each test. Each test drives the screens by hand. It builds each activity from the Intent
 * that the previous screen started, fills or taps its views, and hands picker results back with
 * receiveResult. It then checks toasts, views, GensetInfoFragment.currentGensetInfo or rows in the
 * server's store. The field helper finds a form's TitleEditView by its title, openEditor taps a
 * profile section to get the editor's Intent, and answer plays a picker's round trip. Saves finish
 * later, so their outcomes are awaited with TestServer.waitFor.
 */
package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.DeleteItemView;
import com.soltebex.common.view.ImageShowLinearLayout;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.genset.activity.AddBaseInfoActivity;
import com.soltebex.genset.activity.AddBaseStationActivity;
import com.soltebex.genset.activity.AddGensetActivity;
import com.soltebex.genset.activity.AddGensetInfoActivity;
import com.soltebex.genset.activity.GensetControlBrandSelectActivity;
import com.soltebex.genset.activity.GensetControlTypeSelectActivity;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.bean.AgencyGenset;
import com.soltebex.genset.bean.GensentContonlTypeBean;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.fragment.GensetInfoFragment;
import com.soltebex.order_form2.OrderScreens;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The genset profile: adding a genset through its editors, and saving an edited section of an existing one. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Gives each test a TestServer; the assertions reach its store through the static
     * TestServer.server().
     */
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void login() {
        // Runs before every test, so each screen is built for a logged-in admin.
        TestServer.loginAsAdmin();
    }

    /**
     * Depth-first search of the tree under root for the first TitleEditView whose title equals
     * title, or null if none matches; the edit test uses the null both to assert that no field has
     * an empty title and to skip editors without a 出厂日期 field.
     */
    private static TitleEditView field(View root, String title) {
        // equals is called on the argument, so a null title throws, while a field whose own title
        // is null simply does not match.
        if (root instanceof TitleEditView && title.equals(((TitleEditView) root).getTitle())) {
            return (TitleEditView) root;
        }
        // Only view groups are searched further; a non-matching leaf falls through to null.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TitleEditView found = field(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the picker behind the view, then hands its answer back as the picker would. */
    private static void answer(Activity editor, View opener, Intent result) {
        if (opener instanceof TitleEditView) OrderScreens.tapBox(opener); // a picker-only field opens on a tap on its box
        else TestServer.tap(opener);
        // getNextStartedActivity removes the Intent from the shadow's queue, so each call takes
        // the one start that its tap caused; receiveResult then pairs the result with that Intent
        // as the request.
        Intent picker = shadowOf(editor).getNextStartedActivity();
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, result);
        // Idling the main looper runs what the editor posts while handling the result, before the
        // caller checks the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GensetInfoFragment profile(android.support.v4.app.FragmentActivity host) {
        // The first GensetInfoFragment among the host's support fragments wins; a host without one
        // fails the test instead of returning null.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof GensetInfoFragment) {
                return (GensetInfoFragment) f;
            }
        }
        throw new AssertionError("profile not shown");
    }

    /**
     * Taps the section inside the profile fragment and returns the Intent started by the tap,
     * taking it off the queue, so the caller builds the editor itself.
     */
    private static Intent openEditor(android.support.v4.app.FragmentActivity host, int section) {
        TestServer.tap(profile(host).getView().findViewById(section));
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void newGensetIsFilledInTheBaseInfoEditorAndSaved() {
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationClient.SETTING_PREFS, Context.MODE_PRIVATE).edit() // the phone's own place
                .putString("latitude", "23.12").putString("longitude", "113.25").putString("address", "广州市手机所在路1号").commit();
        // The new genset's flow starts here: the add screen is built with no extras.
        ActivityController<AddGensetActivity> addScreen = Robolectric.buildActivity(AddGensetActivity.class).setup();
        AddGensetActivity add = addScreen.get();
        // Committing before the base info is filled in is refused with this toast.
        shadowOf(add).clickMenuItem(R.id.action_commit);
        assertEquals("请填写完整机组基本信息！", ShadowToast.getTextOfLatestToast());

        Intent editor = openEditor(add, R.id.base_info_layout);
        assertEquals(AddBaseInfoActivity.class.getName(), editor.getComponent().getClassName());
        addScreen.pause().stop(); // the editor covers the add screen
        // The editor is built from the exact Intent the add screen started, so it gets whatever
        // extras the add screen put there.
        ActivityController<AddBaseInfoActivity> baseScreen = Robolectric.buildActivity(AddBaseInfoActivity.class, editor).setup();
        AddBaseInfoActivity base = baseScreen.get();
        View form = base.findViewById(R.id.sv_info);
        field(form, "机组名称").getEtView().setText("5号机组");
        field(form, "集控码").getEtView().setText("TOKEN0005");

        PoiInfo place = new PoiInfo();
        place.address = "东莞市示例路5号";
        place.location = new LatLng(23.05, 113.75);
        // The location picker answers with a PoiInfo under baidu_poi. Its longitude 113.75 should
        // then show beside the button as a reading that starts with 113.7 and is labelled 经度.
        answer(base, base.findViewById(R.id.btn_location), new Intent().putExtra("baidu_poi", place));
        TestServer.labelled(Screens.reading((ViewGroup) base.findViewById(R.id.btn_location).getParent(), "113.7"), "经度");
        assertTrue(TestServer.reads((ViewGroup) base.findViewById(R.id.iv_scan_collection_token).getParent(), null, "扫一扫"));
        Bundle picked = new Bundle();
        ArrayList<String> brands = new ArrayList<>();
        brands.add("示例控制器");
        // The brand picker answers with a serializable ArrayList of names under control_data; the
        // model picker below answers with a list of GensentContonlTypeBean, built by Gson from
        // JSON fields, under control_type_data.
        picked.putSerializable("control_data", brands);
        answer(base, field(form, "控制器品牌"), new Intent().putExtras(picked));
        GensentContonlTypeBean type = new com.google.gson.Gson().fromJson(
                "{\"CollectorConfigId\":1,\"CollectorConfigName\":\"示例控制器 A1\"}", GensentContonlTypeBean.class);
        ArrayList<GensentContonlTypeBean> types = new ArrayList<>();
        types.add(type);
        picked = new Bundle();
        picked.putSerializable("control_type_data", types);
        answer(base, field(form, "控制器型号"), new Intent().putExtras(picked));
        ArrayList<AgencyGenset> offices = new ArrayList<>();
        offices.add(new com.google.gson.Gson().fromJson("{\"GeneratorSetOfficeId\":2,\"GeneratorSetOfficeName\":\"深圳办事处\"}", AgencyGenset.class));
        // The dealer picker answers with a parcelable list under spareParts; office id 2 is the
        // GeneratorSetOfficeId expected in the saved row.
        answer(base, field(form, "所属经销商"), new Intent().putParcelableArrayListExtra("spareParts", offices));
        shadowOf(base).clickMenuItem(R.id.action_ensure);
        // The editor is paused before the add screen comes back, which is the order a device uses
        // when going back.
        baseScreen.pause();
        addScreen.restart().resume(); // back on the add screen, whose profile locates the phone again
        shadowOf(Looper.getMainLooper()).idle();
        baseScreen.stop().destroy(); // as on a device, the closed editor stops only once the add screen is back

        shadowOf(add).clickMenuItem(R.id.action_commit);
        // The save finishes later, so the test waits until the generatorsets store holds a row
        // named 5号机组 before reading it.
        TestServer.waitFor(() -> TestServer.server().store.first("generatorsets", "DisplayName", "5号机组") != null);
        JsonObject saved = TestServer.server().store.first("generatorsets", "DisplayName", "5号机组");
        assertEquals("TOKEN0005", saved.get("CollectorToken").getAsString());
        assertEquals("东莞市示例路5号", saved.get("InstallationSite").getAsString());
        // CustomerId 1 is expected even though no field in this test sets it.
        assertEquals(1, saved.get("CustomerId").getAsInt());
        assertEquals(2, saved.get("GeneratorSetOfficeId").getAsInt());
    }

    /** The list lays out all its rows on the screen at once, with no scrolling. */
    private static void allRowsShow(RecyclerView list, int rows) {
        // Waits until the adapter holds exactly rows items and at least one child is laid out.
        // Every position must then have a laid-out view with a visible rect, so a row that is
        // reachable only by scrolling has no view and fails with its index.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
        for (int i = 0; i < rows; i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            assertTrue("row " + i, row != null && row.getGlobalVisibleRect(new Rect()));
        }
    }

    @Test
    public void newGensetsPickersShowSeveralBrandsAndModelsAtOnce() {
        // Built with no extras, so this is a new genset.
        AddGensetActivity add = Robolectric.buildActivity(AddGensetActivity.class).setup().get();
        AddBaseInfoActivity base = Robolectric.buildActivity(AddBaseInfoActivity.class, openEditor(add, R.id.base_info_layout)).setup().get();
        View form = base.findViewById(R.id.sv_info);
        TestServer.tap(field(form, "控制器品牌"));
        // peek leaves the Intent on the queue for Screens.next; it is kept as the request to pair
        // with the picker's result below.
        Intent opened = shadowOf(base).peekNextStartedActivity();
        GensetControlBrandSelectActivity brands = Screens.next(base, GensetControlBrandSelectActivity.class);
        RecyclerView brandList = brands.findViewById(R.id.rlv_control_type_select);
        // Both brands must be on screen at once.
        allRowsShow(brandList, 2);
        // 示例控制器, which has the models A1 and A2, ticked by a finger on its box
        TestServer.touch(Screens.row(brandList, 0).findViewById(R.id.cb_control_checkbox));
        shadowOf(brands).clickMenuItem(R.id.action_submit);
        // handed back as a copy, as the system parcels it (here the picker's list is the editor's own, which it clears)
        Parcel parcel = Parcel.obtain();
        shadowOf(brands).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // receiveResult pairs the parcelled copy with the peeked request Intent.
        shadowOf(base).receiveResult(opened, Activity.RESULT_OK, Intent.CREATOR.createFromParcel(parcel));
        TestServer.tap(field(form, "控制器型号"));
        // After a brand with two models is picked, the model picker must lay out both rows.
        allRowsShow(Screens.next(base, GensetControlTypeSelectActivity.class).findViewById(R.id.rlv_control_type_select), 2);
    }

    @Test
    public void addScreenOpenedWithAGensetsIdEditsThatGenset() {
        // A genset_id extra of 1 turns the add screen into an editor of genset 1, whose title
        // becomes edit_genset.
        AddGensetActivity edit = Robolectric.buildActivity(AddGensetActivity.class, new Intent().putExtra("genset_id", 1)).setup().get();
        assertEquals(edit.getString(R.string.edit_genset), edit.getSupportActionBar().getTitle().toString());
        // genset 1's profile is loaded into the form: its engine model beside the section's heading
        TextView engine = (TextView) ((ViewGroup) edit.findViewById(R.id.engine_layout)).getChildAt(1);
        // The profile loads later, so the engine model's text is awaited instead of read at once.
        TestServer.waitFor(() -> "E1".equals(engine.getText().toString()));
    }

    @Test
    public void editedSectionOfAnExistingGensetIsSaved() throws ClassNotFoundException {
        // The main screen's list is opened first and kept, so its row can be checked after the
        // rename at the end.
        RecyclerView gensets = GensetListTest.openList().getView().findViewById(R.id.rv_genset);
        RealEquipmentActivity detail = DetailTest.open(1);
        // the profile page's own load (the static currentGensetInfo may still hold an earlier test's genset 1)
        TestServer.waitFor(() -> profile(detail).getGensetInfo() != null);
        // Tab 4 shows the profile; tapTab draws frames until the pager settles.
        Screens.tapTab(detail.findViewById(R.id.tab_real_status), 4);
        // each section's heading has the genset's value beside it: genset 1's engine model, its card's customer
        TextView engine = (TextView) ((ViewGroup) detail.findViewById(R.id.engine_layout)).getChildAt(1);
        TestServer.labelled(engine, "原动机");
        assertEquals("E1", engine.getText().toString());
        assertEquals("示例动力设备有限公司", ((TextView) ((ViewGroup) detail.findViewById(R.id.genset_card_layout)).getChildAt(1)).getText().toString());
        // each section's editor names its fields: genset 1's engine brand stands under 品牌
        for (int section : new int[]{R.id.genset_info_layout, R.id.genset_card_layout, R.id.controller_layout,
                R.id.engine_layout, R.id.generator_layout, R.id.collector_layout, R.id.consumable_layout}) {
            Intent opened = openEditor(detail, section);
            // The editor's class comes from the started Intent, so the loop works for whatever
            // editor type a section opens.
            Class<? extends Activity> type = Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class);
            View form = Robolectric.buildActivity(type, opened).setup().get().findViewById(R.id.sv_info);
            assertNull(field(form, ""));
            if (section == R.id.engine_layout) assertEquals("示例发动机", field(form, "品牌").getText());
            if (field(form, "出厂日期") != null) { // picked in the dialog that a tap on its box opens
                OrderScreens.pickDate(field(form, "出厂日期"), 2020, 5, 6);
            }
            if (section == R.id.controller_layout) { // the type, and each sensor's name and unit, picked in the list a tap on its box opens is the one kept
                ViewGroup rows = (ViewGroup) ((ViewGroup) form).getChildAt(0);
                for (int i = 0; i < rows.getChildCount(); i++) {
                    // Visits only the rows titled 控制器类型, 名称 or 单位, in their order on the form;
                    // each one opens a list AlertDialog.
                    if (!(rows.getChildAt(i) instanceof TitleEditView) || !Arrays.asList("控制器类型", "名称", "单位").contains(((TitleEditView) rows.getChildAt(i)).getTitle())) continue;
                    OrderScreens.tapBox(rows.getChildAt(i));
                    AlertDialog list = (AlertDialog) TestServer.showing(d -> d instanceof AlertDialog);
                    // The controller type takes list row 2 and each sensor name or unit takes row
                    // 1. The assertions below expect type 2, names of 液位 and units of ℃.
                    Screens.tapRow(list.getListView(), field(form, "控制器类型") == rows.getChildAt(i) ? 2 : 1);
                    TestServer.tap(list.getButton(DialogInterface.BUTTON_POSITIVE));
                }
                // Picks are read back from the static currentGensetInfo, not from the form's
                // views.
                GensetInfo kept = GensetInfoFragment.currentGensetInfo;
                assertEquals(2, kept.getControllerType());
                assertEquals(Arrays.asList("液位", "液位", "℃", "液位", "℃"), Arrays.asList(kept.getProgrammableSensor3Name(),
                        kept.getProgrammableSensor4Name(), kept.getProgrammableSensor4Unit(), kept.getProgrammableSensor5Name(), kept.getProgrammableSensor5Unit()));
                assertTrue(TestServer.reads((ViewGroup) form.findViewById(R.id.iv_explain).getParent(), null, "传感器设置说明"));
                TestServer.tap(form.findViewById(R.id.iv_explain)); // the sensors' help shows and opens
                // The help is told apart from the pickers' dialogs because it is an AlertDialog
                // with no list view.
                TestServer.showing(d -> d instanceof AlertDialog && ((AlertDialog) d).getListView() == null);
                TestServer.labelled((View) form.findViewById(R.id.rd_control_yes).getParent(), "远程控制");
                TestServer.labelled((View) form.findViewById(R.id.rd_voltage_type_0).getParent(), "电压类型");
            }
        }
        GensetInfo kept = GensetInfoFragment.currentGensetInfo; // each editor's 出厂日期 keeps the picked date
        // The genset, controller, engine, generator and collector dates, each expected as
        // 2020-05-06 after picking month 5.
        assertEquals(Arrays.asList("2020-05-06", "2020-05-06", "2020-05-06", "2020-05-06", "2020-05-06"), Arrays.asList(kept.getManufactureDate(),
                kept.getControllerManufactureDate(), kept.getEngineManufactureDate(), kept.getGeneratorManufactureDate(), kept.getCollectorManufactureDate()));
        Intent editor = openEditor(detail, R.id.base_station_layout);
        AddBaseStationActivity station = Robolectric.buildActivity(AddBaseStationActivity.class, editor).setup().get();
        ((TitleEditView) station.findViewById(R.id.tev_base_station_name)).getEtView().setText("示例基站");
        shadowOf(station).clickMenuItem(R.id.action_commit);
        // JsonString gives null while BaseStationName is absent or JSON null, so polling continues
        // until the store holds the new name.
        TestServer.waitFor(() -> "示例基站".equals(JsonString(TestServer.server().store.get("generatorsets", 1), "BaseStationName")));
        // The station editor is expected to close itself once its save is done.
        TestServer.waitFor(station::isFinishing);
        // a renamed genset reads its new name in the main screen's list (once its reload after the last save is done)
        TestServer.waitFor(() -> !((com.scwang.smartrefresh.layout.SmartRefreshLayout) gensets.getParent()).isRefreshing());
        AddBaseInfoActivity base = Robolectric.buildActivity(AddBaseInfoActivity.class, openEditor(detail, R.id.base_info_layout)).setup().get();
        field(base.findViewById(R.id.sv_info), "机组名称").getEtView().setText("1号机组A");
        shadowOf(base).clickMenuItem(R.id.action_commit);
        // Row 1 of the main list is expected to show genset 1 under its new name.
        TestServer.waitFor(() -> "1号机组A".equals(((android.widget.TextView) Screens.row(gensets, 1).findViewById(R.id.tv_genset_name)).getText().toString()));
    }

    @Test
    public void photosDeletedInThePhotoDialogStayDeletedTheLastOneToo() {
        JsonArray photos = new JsonArray();
        photos.add("../../Images/GeneratorSet/front.jpg");
        photos.add("../../Images/GeneratorSet/side.jpg");
        // deepCopy stores a separate array, so removing items from photos below changes only the
        // expected value that the store is compared with.
        TestServer.server().store.get("generatorsets", 1).add("ImagesUrls", photos.deepCopy());
        RealEquipmentActivity detail = DetailTest.open(1);
        TestServer.waitFor(() -> profile(detail).getGensetInfo() != null);
        Screens.tapTab(detail.findViewById(R.id.tab_real_status), 4);
        ImageShowLinearLayout shown = profile(detail).getView().findViewById(R.id.images_view);
        // Deletes the first photo twice. left is the number of photos expected to remain, 1 then
        // 0, so the second pass removes the last one.
        for (int left = 1; left >= 0; left--) {
            TestServer.tap(profile(detail).getView().findViewById(R.id.image_layout));
            AlertDialog dialog = (AlertDialog) TestServer.showing(d -> d.findViewById(R.id.gv_picture) != null);
            // The clear icon on the grid's first item marks that photo for removal, and the
            // positive button confirms the deletion.
            TestServer.tap(((DeleteItemView) ((GridView) dialog.findViewById(R.id.gv_picture)).getChildAt(0)).getIv_clear());
            TestServer.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            // The lambda needs a copy of left that is effectively final.
            int count = left;
            TestServer.waitFor(() -> shown.getImagePaths().size() == count);
            photos.remove(0);
            // After each pass, the stored ImagesUrls must equal the local array with its head
            // removed, ending as an empty array.
            assertEquals(photos, TestServer.server().store.get("generatorsets", 1).get("ImagesUrls"));
        }
    }

    /**
     * Reads a string field of a store row, giving null instead of throwing when the field is
     * absent or JSON null.
     */
    private static String JsonString(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }
}
