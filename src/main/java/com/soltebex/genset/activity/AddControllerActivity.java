/*
 * Edits a genset's controller details through a data-bound form. onCreate builds the binding, sets
 * up the toolbar, loads four string-array resources, binds the inherited genset if it is non-null,
 * and then wires the click listeners. The manufacture date field opens a date picker, and the info
 * icon opens a hint dialog. The controller type, the sensor 3 name and the sensor 4 and 5 names
 * and units each open a single-choice dialog. That dialog preselects the entry equal to the
 * field's current text and writes the chosen entry back on OK. Each dialog keeps its selection in
 * a one-element array that its lambdas capture.
 */
package com.soltebex.genset.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.ActivityAddControllerBinding;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.view.TitleEditView;

public class AddControllerActivity extends BaseModifiedGensetActivity {


    private ActivityAddControllerBinding binding;
    /**
     * Name choices shared by programmable sensors 4 and 5, both through showControlNameDialog.
     */
    private String[] control_names;
    /**
     * Name choices for sensor 3 only, kept apart from control_names and used only by
     * showControlName3Dialog.
     */
    private String[] control_name3s;
    /**
     * Unit choices shared by the sensor 4 and 5 unit fields through showUnitDialog.
     */
    private String[] control_units;
    /**
     * Entries of the controller type dialog, loaded from the ControllerType array resource.
     */
    private String[] controllerTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolbar, because initToolbar reads binding.toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_controller);
        initToolbar();
        // The option arrays are loaded before initListeners attaches the click listeners that
        // read them.
        loadOptionArrays();

        if (genset != null) binding.setGensetInfo(genset);

        initListeners();
    }

    /**
     * Each dialog indexes these arrays directly, so they must be loaded before any dialog can
     * open.
     */
    private void loadOptionArrays() {
        control_names = getResources().getStringArray(R.array.control_names);
        control_name3s = getResources().getStringArray(R.array.control_name3s);
        control_units = getResources().getStringArray(R.array.control_units);
        controllerTypes = getResources().getStringArray(R.array.ControllerType);

    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Sensors 4 and 5 reuse one name dialog and one unit dialog, which receive the target field
     * and a title. The title is the program_sensor string, then the sensor number, then the
     * field's own title. For example, sensor 5's name dialog title ends with "5" followed by the
     * field title.
     */
    private void initListeners() {
        binding.titleManufactureDate.setOnClickListener(v -> DatePickerUtils.showDatePicker(
                this, binding.titleManufactureDate.getEtView()));
        binding.titleControllerTypeStr.setOnClickListener(v -> showControllerTypeDialog());
        binding.ivExplain.setOnClickListener(v -> showSensorSettingDialog());

        binding.titleProgrammableSensor3Name.setOnClickListener(v -> showControlName3Dialog());
        binding.titleProgrammableSensor4Name.setOnClickListener(v ->
                showControlNameDialog(binding.titleProgrammableSensor4Name,
                        getString(R.string.program_sensor) + "4" + binding.titleProgrammableSensor4Name.getTitle()));
        binding.titleProgrammableSensor5Name.setOnClickListener(v ->
                showControlNameDialog(binding.titleProgrammableSensor5Name,
                        getString(R.string.program_sensor) + "5" + binding.titleProgrammableSensor5Name.getTitle()));
        binding.titleProgrammableSensor4Unit.setOnClickListener(v ->
                showUnitDialog(binding.titleProgrammableSensor4Unit,
                        getString(R.string.program_sensor) + "4" + binding.titleProgrammableSensor4Unit.getTitle()));
        binding.titleProgrammableSensor5Unit.setOnClickListener(v ->
                showUnitDialog(binding.titleProgrammableSensor5Unit,
                        getString(R.string.program_sensor) + "5" + binding.titleProgrammableSensor5Unit.getTitle()));
    }

    /**
     * Purely informational: OK has an empty handler, so the dialog just closes.
     */
    private void showSensorSettingDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.sensor_setting)
                .setMessage(R.string.sensor_setting_hint)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                }).create()
                .show();
    }

    /**
     * Scans controllerTypes for an exact equals match with the field's text. If several entries
     * match, the last one wins, because the loop keeps overwriting. With no match the index stays
     * -1, so no row starts checked. Example: if the text equals controllerTypes[2], row 2 opens
     * checked, and tapping row 0 then OK sets the text to controllerTypes[0].
     */
    private void showControllerTypeDialog() {
        String typeName = binding.titleControllerTypeStr.getText();
        // A one-element array lets the lambdas below change the selection, since a plain local int
        // could not be reassigned inside them.
        final int[] selectIndex = {-1};
        for (int i = 0; i < controllerTypes.length; i++) {
            if (typeName.equals(controllerTypes[i])) selectIndex[0] = i;
        }
        new AlertDialog.Builder(this).setTitle(binding.titleControllerTypeStr.getTitle())
                        .setSingleChoiceItems(controllerTypes, selectIndex[0], (dialog, which) -> selectIndex[0] = which)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            // -1 means no row was preselected or tapped, so OK leaves the field's
                            // text unchanged.
                            if (selectIndex[0] != -1){
                                binding.titleControllerTypeStr.setText(controllerTypes[selectIndex[0]]);
                            }
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        })
                        .create().show();
    }

    /**
     * Same select-and-write-back flow as the controller type dialog, but over control_name3s. The
     * title is built inline with the number 3.
     */
    private void showControlName3Dialog() {
        String controlName = binding.titleProgrammableSensor3Name.getText();
        final int[] selectIndex = {-1};
        for (int i = 0; i < control_name3s.length; i++) {
            if (controlName.equals(control_name3s[i])) selectIndex[0] = i;
        }
        new AlertDialog.Builder(this).setTitle(getString(R.string.program_sensor) + "3" + binding.titleProgrammableSensor3Name.getTitle())
                .setSingleChoiceItems(control_name3s, selectIndex[0], (dialog, which) -> selectIndex[0] = which)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (selectIndex[0] != -1){
                        binding.titleProgrammableSensor3Name.setText(control_name3s[selectIndex[0]]);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .create()
                .show();

    }

    /**
     * The caller passes the target field, which is captured by the OK lambda, so one method serves
     * both sensor 4 and sensor 5 names.
     */
    private void showControlNameDialog(TitleEditView editView, String title) {
        String controlName = editView.getText();
        final int[] selectIndex = {-1};
        for (int i = 0; i < control_names.length; i++) {
            if (controlName.equals(control_names[i])) selectIndex[0] = i;
        }
        new AlertDialog.Builder(this).setTitle(title)
                .setSingleChoiceItems(control_names, selectIndex[0], (dialog, which) -> selectIndex[0] = which)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (selectIndex[0] != -1) editView.setText(control_names[selectIndex[0]]);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .create()
                .show();

    }

    /**
     * Same flow as showControlNameDialog, but over control_units, for the sensor 4 and 5 unit
     * fields.
     */
    private void showUnitDialog(TitleEditView editView, String title) {
        String unitName = editView.getText();
        final int[] selectIndex = {-1};
        for (int i = 0; i < control_units.length; i++) {
            if (unitName.equals(control_units[i])) selectIndex[0] = i;
        }
        new AlertDialog.Builder(this).setTitle(title)
                .setSingleChoiceItems(control_units, selectIndex[0], (dialog, which) -> selectIndex[0] = which)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (selectIndex[0] != -1) editView.setText(control_units[selectIndex[0]]);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .create()
                .show();

    }
}
