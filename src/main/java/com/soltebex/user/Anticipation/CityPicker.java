package com.soltebex.user.Anticipation;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Province and city entry for the region popup: two fields side by side; every change reports
 * both to the listener. No city database ships with the app, so the names are typed in.
 */
public class CityPicker extends LinearLayout {
    private final EditText provinceView;
    private final EditText cityView;
    private OnCitySelectListener listener;

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provinceView = new EditText(context);
        cityView = new EditText(context);
        provinceView.setHint("省");
        cityView.setHint("市");
        addView(provinceView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(cityView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onCitySelect(provinceView.getText().toString(), cityView.getText().toString());
                }
            }
        };
        provinceView.addTextChangedListener(watcher);
        cityView.addTextChangedListener(watcher);
    }

    /** The province entered so far. */
    public String getCity_string() {
        return provinceView.getText().toString();
    }

    public void setCity(OnCitySelectListener listener) {
        this.listener = listener;
    }

    public interface OnCitySelectListener {
        void onCitySelect(String province, String city);
    }
}
