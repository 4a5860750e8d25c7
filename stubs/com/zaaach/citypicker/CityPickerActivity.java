// Stand-in for the CityPicker library's activity (not served): the city is typed in (no city database here); OK returns it as result code 1 with extras "city" and the caller's "position".
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaaach.citypicker.util.ToastUtils;

public class CityPickerActivity extends Activity {
    public static final String KEY_PICKED_CITY = "city";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText cityInput = new EditText(this);
        cityInput.setHint("请输入城市名");
        cityInput.setSingleLine();
        Button ok = new Button(this);
        ok.setText("确定");
        root.addView(cityInput);
        root.addView(ok);
        setContentView(root);
        ok.setOnClickListener(v -> {
            String city = cityInput.getText().toString().trim();
            if (TextUtils.isEmpty(city)) {
                ToastUtils.showToast(this, "请输入城市名");
                return;
            }
            Intent data = new Intent();
            data.putExtra(KEY_PICKED_CITY, city);
            data.putExtra("position", getIntent().getIntExtra("position", 100));
            setResult(RESULT_FIRST_USER, data);
            finish();
        });
    }
}
