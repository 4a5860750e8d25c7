/*
 * Collects extra search conditions and opens SearchCrewList with them. search builds a Param list
 * from the two boxes and stops when both are blank. It then copies the caller's two flags into the
 * new Intent, using "False" for any flag the caller left out.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.net.Param;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;

import java.util.ArrayList;

/**
 * More search conditions for the genset lists (name and inspection-card number). The filled ones
 * go to SearchCrewList as its "paramList"; the caller's "isalarm" and "ismaintenance" flags are
 * passed on unchanged.
 */
public class MoreSearchActivity extends AutoLoginAppCompatAty {

    private EditText displayNameEdit;
    private EditText cardNumberEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_search);
        displayNameEdit = (EditText) findViewById(R.id.et_more_display_name);
        cardNumberEdit = (EditText) findViewById(R.id.et_more_card_number);
        findViewById(R.id.list_back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.btnSearch).setOnClickListener(v -> search());
    }

    private void search() {
        ArrayList<Param> paramList = new ArrayList<>();
        addParam(paramList, "DisplayName", displayNameEdit);
        addParam(paramList, "InspectionCardNumber", cardNumberEdit);
        // When both boxes are blank or hold only spaces, a hint is shown and nothing opens.
        if (paramList.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_selectnumber, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, SearchCrewList.class);
        intent.putParcelableArrayListExtra("paramList", paramList);
        intent.putExtra("isalarm", flag("isalarm"));
        intent.putExtra("ismaintenance", flag("ismaintenance"));
        startActivity(intent);
    }

    /**
     * Trims the box text and adds a Param only when something is left, so " abc " becomes
     * ("DisplayName", "abc") and "   " adds nothing.
     */
    private static void addParam(ArrayList<Param> paramList, String key, EditText edit) {
        String value = edit.getText().toString().trim();
        if (!value.isEmpty()) {
            paramList.add(new Param(key, value));
        }
    }

    /**
     * A flag the caller did not pass becomes "False", so SearchCrewList always gets both extras.
     */
    private String flag(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "False" : value;
    }
}
