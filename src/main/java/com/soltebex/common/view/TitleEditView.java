package com.soltebex.common.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.databinding.InverseBindingListener;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.ex.ImportEmptyException;
import com.soltebex.common.ex.TextLengthException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A title on the left and an input field on the right. Attributes: titleText, hintText,
 * maxTextLength (0 means no limit) and editable. Data binding writes edits back through
 * setValueChangedListener.
 */
public class TitleEditView extends LinearLayout {

    /** Told whenever the text of the input field changes. */
    public interface TitleEditCallback {
        void onAction();
    }

    private static final String SAVED_INPUT_FILE = "title_edit_input";

    private final TextView titleView;
    private final AutoCompleteTextView etView;
    private int maxTextLength;
    private TitleEditCallback callback;
    private boolean saveInput;

    public TitleEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        etView = new AutoCompleteTextView(context);
        etView.setThreshold(1);
        etView.setSingleLine(false);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(etView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleEditView);
        titleView.setText(a.getString(R.styleable.TitleEditView_titleText));
        etView.setHint(a.getString(R.styleable.TitleEditView_hintText));
        maxTextLength = a.getInt(R.styleable.TitleEditView_maxTextLength, 0);
        setEditable(a.getBoolean(R.styleable.TitleEditView_editable, true));
        a.recycle();
        if (maxTextLength > 0) {
            etView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTextLength)});
        }
        etView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callback != null) {
                    callback.onAction();
                }
            }
        });
        etView.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && saveInput) {
                rememberInput();
            }
        });
    }

    /** Binding adapter of the two-way "text" attribute: edits reach the listener. */
    public static void setValueChangedListener(TitleEditView view, InverseBindingListener listener) {
        view.callback = listener == null ? null : DataBindingActionAdapter.wrap(listener);
    }

    public void setText(String text) {
        String value = text == null ? "" : text;
        // Rebinding the value the user just typed would move the cursor and notify again.
        if (value.equals(etView.getText().toString())) {
            return;
        }
        etView.setText(value);
        etView.setSelection(value.length());
    }

    public String getText() {
        return etView.getText().toString();
    }

    public EditText getEtView() {
        return etView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public int getMaxTextLength() {
        return maxTextLength;
    }

    /**
     * The trimmed text, refused when empty or longer than maxTextLength.
     */
    public String getCheckedText() throws ImportEmptyException, TextLengthException {
        String text = getText().trim();
        if (TextUtils.isEmpty(text)) {
            throw new ImportEmptyException(getTitle());
        }
        if (maxTextLength > 0 && text.length() > maxTextLength) {
            throw new TextLengthException(getTitle());
        }
        return text;
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        setEditable(focusable);
    }

    /** A field that takes no typing is filled from a picker: a tap anywhere on it, its box too, goes to its click listener. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !etView.isFocusable() || super.onInterceptTouchEvent(ev);
    }

    private void setEditable(boolean editable) {
        etView.setFocusable(editable);
        etView.setFocusableInTouchMode(editable);
        etView.setCursorVisible(editable);
    }

    /**
     * With save on, the inputs typed before under this title are offered as suggestions, and the
     * current input is remembered when the field loses focus.
     */
    public void setSaveInput(Context context, boolean save) {
        saveInput = save;
        if (!save) {
            etView.setAdapter(null);
            return;
        }
        Set<String> saved = savedInputs(context);
        etView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line,
                new ArrayList<>(saved)));
    }

    private void rememberInput() {
        String text = getText().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Set<String> saved = new HashSet<>(savedInputs(getContext()));
        if (saved.add(text)) {
            prefs(getContext()).edit().putStringSet(inputKey(), saved).apply();
            setSaveInput(getContext(), true);
        }
    }

    private Set<String> savedInputs(Context context) {
        return prefs(context).getStringSet(inputKey(), new HashSet<String>());
    }

    private String inputKey() {
        return getId() + ":" + getTitle();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SAVED_INPUT_FILE, Context.MODE_PRIVATE);
    }
}
