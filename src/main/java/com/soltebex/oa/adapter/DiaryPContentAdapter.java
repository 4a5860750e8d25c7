/*
 * Lists the entries of a work diary as rows and lets the user submit or delete entries that exist
 * only as local drafts. getView fills each row from a NotePContent: time range, content, project
 * label, supplement icon, submit and delete buttons for drafts or a comment count otherwise, and
 * submit time. The buttons ask for confirmation; deleteDraft then removes the entry from the local
 * database and the list, while submitContent builds a form map plus image files and uploads them
 * through DiaryRepository. Results reach the screen through the OnContentActionListener given to
 * the constructor, which may be null.
 */
package com.soltebex.oa.adapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.utils.JsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.myApplication;
import com.soltebex.oa.activity.DiaryProjectActivity;
import com.soltebex.oa.bean.NotePContent;
import com.soltebex.oa.event.OAEvent;
import com.soltebex.oa.repository.DiaryRepository;
import com.soltebex.oa.util.DiaryOperationUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiaryPContentAdapter extends BaseListAdapter<NotePContent> {

    private static final String LOG_TAG = "DiaryPContentAdapter";

    private OnContentActionListener listener;

    /**
     * editable only affects the flag icon: when true the arrow stays and the edit icon is never
     * shown.
     */
    private boolean editable;

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public DiaryPContentAdapter(List<NotePContent> items, Context context, OnContentActionListener listener) {
        super(items, context);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new row is inflated and its holder stored as the tag, a reused row
        // returns that holder, so every view state below must be set on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_diary_content, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NotePContent notePContent = getItem(position);
        String timeStr = formatTimeRange(notePContent);
        holder.tvTime.setText(timeStr);

        if (!TextUtils.isEmpty(notePContent.getContent())) {
            holder.tvContent.setText(notePContent.getContent());
        } else {
            // Empty or null content still sets a single space, replacing any text a recycled row
            // holds.
            holder.tvContent.setText(" ");
        }

        // Visibility is reset first because the no-project branch below hides the view, and a
        // recycled row would otherwise stay hidden.
        holder.tvProject.setVisibility(View.VISIBLE);
        // A company project is checked before an other-project here; the row then opens
        // DiaryProjectActivity with the id and name. For a local draft the label shows getProject
        // instead, while the tap still passes the company project name.
        if (notePContent.getCompanyProjectId() != 0) {
            holder.tvProject.setOnClickListener(v -> {
                Intent intent = new Intent(context, DiaryProjectActivity.class);
                intent.putExtra("id", notePContent.getCompanyProjectId());
                intent.putExtra("name", notePContent.getCompanyProjectName());
                context.startActivity(intent);
            });
            holder.tvProject.setText("@" + notePContent.getCompanyProjectName());
            if (isLocalDraft(notePContent)) {
                holder.tvProject.setText("@" + notePContent.getProject());
            }
        } else if (notePContent.getCompanyOtherProjectId() != 0) {
            // Other-project and no-project rows turn clicking off, so taps stop reaching a
            // listener left from an earlier bind.
            holder.tvProject.setClickable(false);
            holder.tvProject.setText(notePContent.getCompanyOtherProjectName());
        } else {
            holder.tvProject.setClickable(false);
            holder.tvProject.setText(" ");
            holder.tvProject.setVisibility(View.INVISIBLE);

        }

        if (notePContent.isAdditional()) {
            holder.ivSupplement.setVisibility(View.VISIBLE);
        } else {
            holder.ivSupplement.setVisibility(View.GONE);
        }

        // A draft shows submit and delete and hides the comment count; any other entry shows its
        // comment count and hides both buttons.
        if (isLocalDraft(notePContent)) {
            holder.btnSubmit.setVisibility(View.VISIBLE);
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.llCommentCount.setVisibility(View.GONE);
        } else {
            holder.llCommentCount.setVisibility(View.VISIBLE);
            holder.btnSubmit.setVisibility(View.GONE);
            holder.btnDelete.setVisibility(View.GONE);
            holder.tvCommentCount.setText(notePContent.getOACommentCount() + "");
        }

        // Three states in order: passed and canAddDiary accepting the start time gives an enabled
        // submit; canAddDiary rejecting it gives a disabled out_of_date button whether passed or
        // not; accepted but not passed gives a disabled submit label.
        if (notePContent.isPass() && DiaryOperationUtils.canAddDiary(notePContent.getStartTime())) {// 审核通过，提交到网络
            holder.btnSubmit.setText(R.string.submit_network);
            holder.btnSubmit.setEnabled(true);
        } else if (!DiaryOperationUtils.canAddDiary(notePContent.getStartTime())) {
            holder.btnSubmit.setEnabled(false);
            holder.btnSubmit.setText(R.string.out_of_date);
        } else {
            holder.btnSubmit.setText(R.string.submit_network);
            holder.btnSubmit.setEnabled(false);
        }
        // Listeners are set again on each bind so they act on this row's entry and position, not
        // on a recycled row's earlier item.
        bindActionButtons(position, holder, notePContent);

        String submitTime = notePContent.getSubmitTime();
        // Without a submit time the block is made INVISIBLE rather than GONE, so it keeps its
        // layout space.
        if (!TextUtils.isEmpty(submitTime)) {
            holder.llSubmitTime.setVisibility(View.VISIBLE);
            holder.tvSubmitTime.setText(DateUtils.normalizeToDateTime(submitTime));
        } else {
            holder.tvSubmitTime.setText(" ");
            holder.llSubmitTime.setVisibility(View.INVISIBLE);
        }

        // The arrow is set first so every path, including the editable early return, resets the
        // icon of a recycled row.
        holder.ivFlag.setImageResource(R.drawable.right_arrow_icon);

        if (editable) {
            return convertView;
        }

        // Outside edit mode the edit icon marks entries whose start time isDiaryAddable accepts.
        if (DiaryOperationUtils.isDiaryAddable(notePContent.getStartTime())) {
            holder.ivFlag.setImageResource(R.drawable.process_edit);
        } else {
            holder.ivFlag.setImageResource(R.drawable.right_arrow_icon);
        }

        return convertView;
    }

    /**
     * Each button opens a confirmation dialog; only OK acts, and Cancel just closes it.
     */
    private void bindActionButtons(int position, ViewHolder holder, final NotePContent notePContent) {
        holder.btnSubmit.setOnClickListener(
                v -> new AlertDialog.Builder(context).setMessage(context.getString(R.string.ensure_submit_item)).setPositiveButton(R.string.ok, (dialog, which) -> {
                    submitContent(notePContent, position);

                }).setNegativeButton(R.string.cancel, (dialog, which) -> {

                }).create().show()

        );

        holder.btnDelete.setOnClickListener(
                v -> new AlertDialog.Builder(context).setMessage(context.getString(R.string.ensure_delete_item)).setPositiveButton(R.string.ok, (dialog, which) -> {

                    deleteDraft(notePContent);

                }).setNegativeButton(R.string.cancel, (dialog, which) -> {

                }).create().show()

        );

    }

    /**
     * The database delete runs in doInBackground. The list removal, refresh and listener
     * callback run in onPostExecute on the main thread.
     */
    private void deleteDraft(NotePContent notePContent) {

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                myApplication.getDaoSession().getNotePContentDao().delete(notePContent);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // After the database delete, the entry is removed from the list by equals, then
                // the adapter redraws before the listener is told.
                items.remove(notePContent);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onContentDeleted(notePContent);
                }
            }
        }.execute();

    }

    /**
     * Builds the upload form from the entry, adds its local images and posts them through
     * DiaryRepository.uploadDiaryFiles; position is used only for the listener callbacks.
     */
    private void submitContent(NotePContent notePContent, int position) {
        // onCommitProgress runs before any data is read, so the screen can show the committing
        // message for the whole upload.
        if (listener != null) {
            listener.onCommitProgress(position, context.getString(R.string.committing));
        }
        Map<String, String> postData = new HashMap<>();
        postData.put("Content", notePContent.getContent());
        postData.put("StartTime", notePContent.getStartTime());
        postData.put("EndTime", notePContent.getEndTime());
        postData.put("WorkTime", notePContent.getWorkTime());
        // WorkDuration is end minus start in milliseconds, converted by millisToHours and
        // formatted with #.00: 1.5 gives 1.50 and 0.5 gives .50, since # drops a zero integer
        // part. If either time fails to parse, WorkDuration is left out and the upload still goes
        // ahead.
        try {
            double hourInterval = DateUtils.millisToHours(DateUtils.parseDateAuto(notePContent.getEndTime()).getTime() - DateUtils.parseDateAuto(notePContent.getStartTime()).getTime());
            Log.i(LOG_TAG, "hourInterval " + hourInterval);
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            postData.put("WorkDuration", decimalFormat.format(hourInterval));
        } catch (ParseException e) {
            Log.i(LOG_TAG, "c");
            ThrowableExtension.printStackTrace(e);
        }

        // An other-project id is checked before a company project id, the reverse of the order
        // getView uses for the label. With neither set only an error is logged and the form is
        // sent without any project keys.
        if (notePContent.getCompanyOtherProjectId() != 0) {
            postData.put("CompanyOtherProjectId", notePContent.getCompanyOtherProjectId() + "");
            postData.put("Project", notePContent.getProject() + "");
        } else if (notePContent.getCompanyProjectId() != 0) {
            postData.put("CompanyProjectId", notePContent.getCompanyProjectId() + "");
            postData.put("Project", notePContent.getProject() + "");
        } else {
            LogUtils.errorWithTag(LOG_TAG, "commitData: 数据出错");
        }
        // Copy-for user ids are sent only when the stored string is non-empty.
        if (!TextUtils.isEmpty(notePContent.getCopyForUserIds())) {
            postData.put("CopyForUserIdStrings", notePContent.getCopyForUserIds());
        }

        List<ImagePath> allImages = new ArrayList<>();

        // Local images are stored as a JSON array of strings; an empty field leaves allImages and
        // so fileList empty.
        String imageUrlStr = notePContent.getLocalImageUrlArray();
        if (!TextUtils.isEmpty(imageUrlStr)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> localImageList = JsonUtils.fromJsonList(imageUrlStr, type);
            List<ImagePath> localPicImages = ImagePath.imageUrl2ImagePath(localImageList);
            if (localPicImages != null && localPicImages.size() > 0) {
                allImages.addAll(localPicImages);
            }

        }
        List<File> fileList = new ArrayList<>();
        fileList.addAll(ImagePath.imagePath2FileList(allImages, ""));

        DiaryRepository.uploadDiaryFiles(postData, fileList).subscribe(baseResponse -> {
            // On Code 1 a local draft is removed from the database. The listener callback and the
            // OAEvent are sent only when a listener is set. The server's Message is shown whatever
            // the code. Any other code, or a failed request, is reported through onCommitFailed; a
            // failed request also shows submit_failed.
            if (baseResponse.Code == 1 && isLocalDraft(notePContent)) {
                myApplication.getDaoSession().getNotePContentDao().delete(notePContent);
            }
            if (baseResponse.Code == 1 && listener != null) {
                listener.onContentSubmitted(position, notePContent);
                EventBus.getDefault().post(new OAEvent(4));
            } else if (listener != null) {
                listener.onCommitFailed(position);
            }
            Toast.makeText(context, baseResponse.Message, Toast.LENGTH_SHORT).show();

        }, t -> {
            ThrowableExtension.printStackTrace(t);
            LogUtils.infoWithTag(LOG_TAG, "==printStackTrace=" + t);
            if (listener != null) {
                listener.onCommitFailed(position);
            }
            Toast.makeText(context, R.string.submit_failed, Toast.LENGTH_SHORT).show();
        });

    }

    /**
     * A draft has ID 0 and a local id that is non-null and non-zero. For example ID 0 with local
     * id 5 is a draft, ID 12 with local id 5 is not, and ID 0 with a null local id is not.
     */
    public boolean isLocalDraft(NotePContent content) {
        return content.getID() == 0 && content.getLocalId() != null && content.getLocalId() != 0;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields, so each id must exist in
     * item_diary_content.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)          TextView    tvTime;
        @BindView(R.id.btn_submit)       TextView    btnSubmit;
        @BindView(R.id.btn_delete)       TextView    btnDelete;
        @BindView(R.id.tv_project)       TextView    tvProject;
        @BindView(R.id.iv_supplement)    ImageView   ivSupplement;
        @BindView(R.id.iv_flag)          ImageView   ivFlag;
        @BindView(R.id.tv_content)       TextView    tvContent;
        @BindView(R.id.tv_submit_time)   TextView    tvSubmitTime;
        @BindView(R.id.ll_submit_time)   LinearLayout llSubmitTime;
        @BindView(R.id.ll_comment_count) LinearLayout llCommentCount;
        @BindView(R.id.tv_comment_count) TextView    tvCommentCount;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps only what follows the date: the first 11 characters, the length of "yyyy-MM-dd ", are
     * cut from each normalized time, so a normalized value must be at least that long. A missing
     * start or end leaves that side empty, giving " - " when both are missing.
     */
    private String formatTimeRange(NotePContent notePContent) {
        String startTime = "";
        if (!TextUtils.isEmpty(notePContent.getStartTime())) {
            startTime = DateUtils.normalizeToDateTime(notePContent.getStartTime()).substring("yyyy-MM-dd ".length());
        }

        String endTime = "";
        if (!TextUtils.isEmpty(notePContent.getEndTime())) {
            endTime = DateUtils.normalizeToDateTime(notePContent.getEndTime()).substring("yyyy-MM-dd ".length());
        }
        return startTime + " - " + endTime;
    }

    /**
     * onCommitProgress fires before the upload. onContentSubmitted fires only on Code 1, and
     * onCommitFailed on any other reply or a failed request. onContentDeleted fires after the
     * local delete.
     */
    public interface OnContentActionListener {

        void onContentSubmitted(int position, NotePContent notePContent);

        void onCommitProgress(int position, String msg);

        void onCommitFailed(int position);

        void onContentDeleted(NotePContent notePContent);
    }
}
