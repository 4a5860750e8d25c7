/*
 * Edits an existing diary entry. It reads the content, time and id from the launching intent and
 * swaps in a saved draft of the same diary if one is non-empty. It shows the text with a
 * 300-character counter, fetches the diary to fill the reader grid with its existing copy
 * recipients, and lets the user replace those readers through a member chooser. On submit it sends
 * the text and the semicolon-joined reader IDs. One main-thread handler receives both the fetch
 * and the submit results; it closes the progress dialog and, on success, clears the draft, stores
 * the IDs, sets RESULT_OK and finishes.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.EditableImageAdapter;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.oa.net.DiaryApi;
import com.soltebex.oa.bean.Diary;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提供OA的WorkLog
 */

public class NoteEditActivity extends AutoLoginAppCompatAty {

    /**
     * These are the what-codes for the diary fetch. MSG_DIARY_ERROR has no case in the handler, so
     * on that result only the dialog closing applies.
     */
    private static final int MSG_DIARY_LOADED = 19;
    private static final int MSG_DIARY_ERROR = 20;
    /**
     * These are the keys the caller uses to pass the current text, time string and diary id.
     */
    public static final String EXTRA_CONTENT = "com.soltebex.deherss.oa.activity.content";
    public static final String EXTRA_TIME = "com.soltebex.deherss.oa.activity.time";
    public static final String EXTRA_ID = "com.soltebex.deherss.oa.activity.id";
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_reader)
    TextView tvReader;
    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;
    /**
     * The same list backs the grid adapter, goes to the chooser as the preselection and supplies
     * the IDs on submit, so changes here must be followed by notifyDataSetChanged.
     */
    private List<UserInfo> readers = new ArrayList<>();
    private EditableImageAdapter readerAdapter;
    public static final int REQUEST_CODE_CHOOSE_READERS = 21;
    private String contentText, timeText;
    /**
     * This stays 0 when the intent carries no id, and it is also the key that ties a saved draft
     * to this diary.
     */
    private int diaryId;
    private Dialog progressDialog;
    private Map<String, String> submitParams;

    /**
     * A Handler built without a Looper attaches to the thread that creates it (here the activity's
     * thread), so the cases below touch views safely.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every result, including failures and unmatched codes, first closes the progress
            // dialog if one is showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }

            switch (msg.what) {
                case MSG_DIARY_LOADED:
                    Diary diary = (Diary) msg.obj;
                    //得到已有抄送人
                    readers.addAll(diary.getCopyForUserName());
                    // readers is filled only after setupViews has created readerAdapter, which is
                    // guaranteed by the call order in onCreate.
                    readerAdapter.notifyDataSetChanged();
                    break;
                case MSG_COMMIT_FAILED:
                    break;
                case MSG_COMMIT_SUCCESS:
                    // Writes an empty draft, which loadDraft ignores, so the next open shows the
                    // intent content again.
                    clearDraft();
                    SpfHelper.putString2("CopyUser", "note", copyUserIds);
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    };

    /**
     * Results come back through handler as MSG_DIARY_LOADED or MSG_DIARY_ERROR; the current date
     * is passed along with the id.
     */
    private void loadDiary() {
        DiaryApi.fetchDiary(diaryId, new Date(),
                getApplicationContext(),
                handler,
                MSG_DIARY_LOADED,
                MSG_DIARY_ERROR);
    }

    private void readIntentExtras() {
        contentText = getIntent().getStringExtra(EXTRA_CONTENT);
        timeText = getIntent().getStringExtra(EXTRA_TIME);
        diaryId = getIntent().getIntExtra(EXTRA_ID, 0);
    }

    private SharedPreferences draftPrefs;
    private void loadDraft() {
        draftPrefs = getSharedPreferences("note", MODE_PRIVATE);
        // If no draft was saved, the intent content is the fallback, so the assignment below
        // changes nothing. A stored empty draft, as written by clearDraft, also keeps the intent
        // content. Only non-empty saved text from this same diary replaces it.
        if (!draftPrefs.contains("NoteDiaryId") || draftPrefs.getInt("NoteDiaryId", diaryId) != diaryId)
            return;
        // A missing NoteContent key yields contentText itself, so an empty intent text also ends
        // here unchanged.
        if (TextUtils.isEmpty(draftPrefs.getString("NoteContent", contentText)))
            return;

        contentText = draftPrefs.getString("NoteContent", contentText);
    }

    private void setupViews() {
        etContent.setText(contentText);
        // Puts the cursor after the last character; contentText must be non-null here, because
        // length() is called on it.
        etContent.setSelection(contentText.length());

        // Tapping the adapter's add item opens the member chooser with the current readers
        // preselected; the result arrives in onActivityResult.
        readerAdapter = new EditableImageAdapter(
                readers,
                NoteEditActivity.this
                , view -> {

            //新的抄送人弹出框
            Intent intent = new Intent(getBaseContext(), CompanyMemberChoseActivity.class);
            intent.putExtra("adaptertype", 23);
            // The cast works because readers is created as an ArrayList.
            intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) readers);
            intent.putExtra("title", getString(R.string.reader));
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_READERS);

        });
        gvReadRange.setAdapter(readerAdapter);
    }

    private void bindTextWatcher() {
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The counter is refreshed on every edit, so its colour follows the length as the
                // user types.
                updateWordCount(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The colour shows whether the text is within the submit limit. For example, 300 characters
     * show blue "(300/300)", and 305 show red "(305/300)".
     */
    public void updateWordCount(CharSequence s) {
        if (s.length() <= 300) {
            tvNumber.setTextColor(getResources().getColor(R.color.material_blue_500));
        } else
            tvNumber.setTextColor(getResources().getColor(R.color.red));

        tvNumber.setText("(" + s.length() + "/" + 300 + ")");
    }

    private void initTitleBar() {
        tvRight.setBackgroundColor(Color.TRANSPARENT);
        tvRight.setTextSize(16);
        tvRight.setText(R.string.commit);

        tvTitleBar.setText(R.string.edit_diary);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_edit);
        ButterKnife.bind(this);

        // The order matters: loadDraft needs diaryId and contentText from the intent, setupViews
        // needs the final contentText, and loadDiary must come after the adapter exists.
        readIntentExtras();
        loadDraft();
        initTitleBar();
        bindTextWatcher();
        setupViews();
        loadDiary();
    }

    /**
     * The back arrow saves without asking, whatever the current text is.
     */
    private void saveDraftAndExit() {
        Toast.makeText(this, R.string.saved_to_draft_box, Toast.LENGTH_SHORT).show();
        saveDraft();
        finish();
    }

    /**
     * OK saves the draft and closes the screen; Cancel only dismisses the dialog.
     */
    public void showExitDialog() {
        new AlertDialog.Builder(this).setPositiveButton(R.string.ok, (dialog, which) -> {
            saveDraft();
            finish();
        }).setNegativeButton(R.string.cancel, (dialog, which) -> {

        }).setMessage(R.string.exit_edit_page).create().show();
    }

    private void saveDraft() {
        saveContent(TextViewUtils.getText(etContent));
    }

    /**
     * The diary id is stored next to the text so that loadDraft can reject a draft written for
     * another diary; apply() writes asynchronously.
     */
    private void saveContent(String content) {
        SharedPreferences.Editor editor = draftPrefs.edit();
        editor.putString("NoteContent", content);
        editor.putInt("NoteDiaryId", diaryId);
        editor.apply();
    }

    private void clearDraft() {
        saveContent("");
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void OnClick(View view){
        switch (view.getId()) {
            case R.id.tv_left:
                saveDraftAndExit();
                break;
            case R.id.tv_right:
                // This uses the same 300 limit as the counter: 301 characters show a toast and
                // nothing is sent.
                if (etContent.getText().length() > 300) {
                    Toast.makeText(NoteEditActivity.this, R.string.diary_word_limit, Toast.LENGTH_SHORT).show();
                    return;
                }
                submitDiary();
                break;
        }
    }

    /**
     * Kept as a field because the handler saves it after a successful submit.
     */
    private String copyUserIds = "";

    private void submitDiary() {
        submitParams = new HashMap<>();
        submitParams.put("Content", TextViewUtils.getText(etContent));

        LogUtils.infoWithTag("123", "Content--->" + TextViewUtils.getText(etContent));
        LogUtils.infoWithTag("123", "time--->" + timeText);
        copyUserIds = "";
        // IDs are joined with ";" and no trailing separator, so readers with IDs 5, 9 and 12 give
        // "5;9;12", and no readers give "".
        for (int i = 0; i < readers.size(); i++) {
            copyUserIds += readers.get(i).getID();
            if (i != readers.size() - 1) {
                copyUserIds += ";";
            }
        }

        submitParams.put("CopyForUsers", copyUserIds);

        ProgressDialogUtils dialogUtils = new ProgressDialogUtils();
        // Stored in the field so the handler can cancel it when the result arrives.
        progressDialog = dialogUtils.createAndShowDialog(this, getString(R.string.committing));
        DiaryApi.editDiary(submitParams, diaryId,
                getApplicationContext(),
                handler,
                MSG_COMMIT_SUCCESS,
                MSG_COMMIT_FAILED);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the current readers untouched.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == REQUEST_CODE_CHOOSE_READERS) {
            // The chooser's list replaces the readers rather than merging with them; a null list
            // leaves the grid empty.
            readers.clear();
            ArrayList<UserInfo> selected = data.getParcelableArrayListExtra("choselist");
            if (selected != null) {
                readers.addAll(selected);
            }
            readerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * These are the submit what-codes; on failure the handler only closes the dialog and the
     * screen stays open.
     */
    public static final int MSG_COMMIT_SUCCESS = 1;
    public static final int MSG_COMMIT_FAILED = 2;
}
