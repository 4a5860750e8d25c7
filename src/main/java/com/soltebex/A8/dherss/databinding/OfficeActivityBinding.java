/*
 * Accepts twelve variables for the office dashboard layout: lists of tasks, approvals, notes and
 * diary entries, sign-in data, and several summary and caption strings. Most setters store the
 * value, set one bit in dirtyFlags under the object lock and request a rebind. executeBindings
 * then takes and clears those bits, derives the first five items of each list and the sign-in
 * counts, and pushes them to views through the BindingAdapters helpers. The constructor resolves
 * every view from the inflated tree once, and the static inflate and bind methods are the only
 * ways shown to build an instance.
 */
package com.soltebex.A8.dherss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.soltebex.A8.dherss.R;
import com.soltebex.oa.binding.BindingAdapters;
import com.soltebex.oa.bean.Diary;
import com.soltebex.oa.bean.NotePContent;
import com.soltebex.oa.bean.OASign;
import com.soltebex.oa.bean.Taskbean;
import com.soltebex.oa.bean.approval.Approval;
import com.view.drop.WaterDrop;

import java.util.List;

public class OfficeActivityBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the R.id of each view that is reached by id rather than by a binding tag to its slot in
     * the bindings array. These are slots 39 to 66, which come after the tagged slots 0 to 38.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match the index the constructor reads from bindings for that
        // view. Changing one without the other casts the wrong view, or leaves a field null.
        sViewsWithIds.put(R.id.toolbar, 39);
        sViewsWithIds.put(R.id.tv_slogan, 40);
        sViewsWithIds.put(R.id.ll_sign_in, 41);
        sViewsWithIds.put(R.id.ll_task, 42);
        sViewsWithIds.put(R.id.ll_approval, 43);
        sViewsWithIds.put(R.id.ll_diary, 44);
        sViewsWithIds.put(R.id.swipe_layout, 45);
        sViewsWithIds.put(R.id.cv_notification, 46);
        sViewsWithIds.put(R.id.marquee_view, 47);
        sViewsWithIds.put(R.id.tv_notify_1, 48);
        sViewsWithIds.put(R.id.tv_notify_2, 49);
        sViewsWithIds.put(R.id.tv_notify_3, 50);
        sViewsWithIds.put(R.id.tv_notify_4, 51);
        sViewsWithIds.put(R.id.cv_sign, 52);
        sViewsWithIds.put(R.id.btn_sign_detail, 53);
        sViewsWithIds.put(R.id.btn_sign_statistic, 54);
        sViewsWithIds.put(R.id.btn_sign_for_me, 55);
        sViewsWithIds.put(R.id.cv_task, 56);
        sViewsWithIds.put(R.id.wd_task, 57);
        sViewsWithIds.put(R.id.btn_responsible, 58);
        sViewsWithIds.put(R.id.btn_send, 59);
        sViewsWithIds.put(R.id.btn_copy_me, 60);
        sViewsWithIds.put(R.id.cv_approval, 61);
        sViewsWithIds.put(R.id.btn_pending, 62);
        sViewsWithIds.put(R.id.btn_pass, 63);
        sViewsWithIds.put(R.id.btn_reject, 64);
        sViewsWithIds.put(R.id.cv_diary, 65);
        sViewsWithIds.put(R.id.btn_diary_more, 66);
    }

    /**
     * Fields filled from the id map. executeBindings never writes to them, so callers attach
     * listeners or content to them directly.
     */
    @NonNull
    public final TextView copyMeButton;
    @NonNull
    public final TextView moreButton;
    @NonNull
    public final TextView passButton;
    @NonNull
    public final TextView pendingButton;
    @NonNull
    public final TextView rejectButton;
    @NonNull
    public final TextView responsibleButton;
    @NonNull
    public final TextView sendButton;
    @NonNull
    public final TextView signDetailButton;
    @NonNull
    public final TextView signForMeButton;
    @NonNull
    public final TextView signStatisticButton;
    @NonNull
    public final CardView approvalCard;
    @NonNull
    public final CardView diaryCard;
    @NonNull
    public final CardView notificationCard;
    @NonNull
    public final CardView signCard;
    @NonNull
    public final CardView taskCard;
    @NonNull
    public final LinearLayout approvalLayout;
    @NonNull
    public final LinearLayout diaryLayout;
    @NonNull
    public final LinearLayout signInLayout;
    @NonNull
    public final LinearLayout taskLayout;
    @NonNull
    public final ViewFlipper marqueeView;
    /**
     * Views found through their layout tags in slots 0 to 38; most are written only inside
     * executeBindings.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final TextView taskOwner;
    @NonNull
    private final TextView taskOwnerLabel;
    @NonNull
    private final TextView taskDate;
    @NonNull
    private final TextView taskDateLabel;
    @NonNull
    private final WaterDrop taskDrop;
    @NonNull
    private final WaterDrop summaryDrop;
    @NonNull
    private final WaterDrop textDrop;
    @NonNull
    private final TextView approvalFirst;
    @NonNull
    private final TextView approvalFirstLabel;
    @NonNull
    private final TextView signDaysText;
    @NonNull
    private final TextView approvalSecond;
    @NonNull
    private final TextView approvalSecondLabel;
    @NonNull
    private final TextView approvalThird;
    @NonNull
    private final TextView approvalThirdLabel;
    @NonNull
    private final TextView approvalFourth;
    @NonNull
    private final TextView approvalFourthLabel;
    @NonNull
    private final TextView approvalFifth;
    @NonNull
    private final TextView approvalFifthLabel;
    @NonNull
    private final TextView noteFirst;
    @NonNull
    private final TextView todayCountText;
    @NonNull
    private final TextView noteFirstLabel;
    @NonNull
    private final TextView noteSecond;
    @NonNull
    private final TextView noteSecondLabel;
    @NonNull
    private final TextView noteThird;
    @NonNull
    private final TextView noteThirdLabel;
    @NonNull
    private final TextView noteFourth;
    @NonNull
    private final TextView noteFourthLabel;
    @NonNull
    private final TextView noteFifth;
    @NonNull
    private final TextView noteFifthLabel;
    @NonNull
    private final TextView taskFirst;
    @NonNull
    private final TextView taskFirstLabel;
    @NonNull
    private final TextView taskSecond;
    @NonNull
    private final TextView taskSecondLabel;
    @NonNull
    private final TextView taskThird;
    @NonNull
    private final TextView taskThirdLabel;
    /**
     * swipeRefresh, toolbar, the notify texts, sloganText and taskWaterDrop come from the id map
     * and are never written here. signView, captionDrop and noteDrop are tagged slots that
     * executeBindings does write.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView signView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView notifyText1;
    @NonNull
    public final TextView notifyText2;
    @NonNull
    public final TextView notifyText3;
    @NonNull
    public final TextView notifyText4;
    @NonNull
    public final TextView sloganText;
    @NonNull
    public final WaterDrop captionDrop;
    @NonNull
    public final WaterDrop noteDrop;
    @NonNull
    public final WaterDrop taskWaterDrop;
    /**
     * Bit set guarded by this object's lock. Bits 0x1 through 0x800 each belong to one variable:
     * dropText 0x1, diaryList 0x2, approvalList 0x10, signData 0x20, taskSummary 0x40, taskList
     * 0x80, dropCaption 0x100, noteList 0x200, noteSummary 0x400 and approvalSummary 0x800. 0x1000
     * means rebind everything, and higher bits are set only inside executeBindings for values that
     * depend on null checks.
     */
    private long dirtyFlags;
    /**
     * The setters write these values outside the lock. executeBindings reads each one once at the
     * start of a pass, so a pass uses whatever value was last stored.
     */
    @Nullable
    private List<Taskbean> taskList;
    @Nullable
    private String approvalSummary;
    @Nullable
    private String taskSummary;
    @Nullable
    private List<Diary> diaryList;
    @Nullable
    private String dropText;
    @Nullable
    private List<Approval> approvalList;
    @Nullable
    private String dropCaption;
    @Nullable
    private String noteSummary;
    @Nullable
    private String noticeTitle;
    @Nullable
    private OASign signData;
    @Nullable
    private List<NotePContent> noteList;
    @Nullable
    private String noticeContent;

    public OfficeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The local field count of zero means no observable objects are tracked, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // All bits are set while the views are being resolved; invalidateAll at the end narrows
        // this to the full-rebind bit.
        this.dirtyFlags = -1;

        // Walks the inflated tree and fills 67 slots: tagged views at their tag index, and id
        // views at the index from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds);

        // Each cast must match the view type at that slot in activity_office. A mismatch throws
        // ClassCastException while the binding is built.
        this.copyMeButton = (TextView) bindings[60];
        this.moreButton = (TextView) bindings[66];
        this.passButton = (TextView) bindings[63];
        this.pendingButton = (TextView) bindings[62];
        this.rejectButton = (TextView) bindings[64];
        this.responsibleButton = (TextView) bindings[58];
        this.sendButton = (TextView) bindings[59];
        this.signDetailButton = (TextView) bindings[53];
        this.signForMeButton = (TextView) bindings[55];
        this.signStatisticButton = (TextView) bindings[54];
        this.approvalCard = (CardView) bindings[61];
        this.diaryCard = (CardView) bindings[65];
        this.notificationCard = (CardView) bindings[46];
        this.signCard = (CardView) bindings[52];
        this.taskCard = (CardView) bindings[56];
        this.approvalLayout = (LinearLayout) bindings[43];
        this.diaryLayout = (LinearLayout) bindings[44];
        this.signInLayout = (LinearLayout) bindings[41];
        this.taskLayout = (LinearLayout) bindings[42];
        this.marqueeView = (ViewFlipper) bindings[47];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Only tagged slots have their tag cleared once found, which frees the view tag for other
        // use; id-map views keep whatever tag they have.
        this.rootLayout.setTag(null);
        this.taskOwner = (TextView) bindings[10];
        this.taskOwner.setTag(null);
        this.taskOwnerLabel = (TextView) bindings[11];
        this.taskOwnerLabel.setTag(null);
        this.taskDate = (TextView) bindings[12];
        this.taskDate.setTag(null);
        this.taskDateLabel = (TextView) bindings[13];
        this.taskDateLabel.setTag(null);
        this.taskDrop = (WaterDrop) bindings[14];
        this.taskDrop.setTag(null);
        this.summaryDrop = (WaterDrop) bindings[15];
        this.summaryDrop.setTag(null);
        this.textDrop = (WaterDrop) bindings[16];
        this.textDrop.setTag(null);
        this.approvalFirst = (TextView) bindings[18];
        this.approvalFirst.setTag(null);
        this.approvalFirstLabel = (TextView) bindings[19];
        this.approvalFirstLabel.setTag(null);
        this.signDaysText = (TextView) bindings[2];
        this.signDaysText.setTag(null);
        this.approvalSecond = (TextView) bindings[20];
        this.approvalSecond.setTag(null);
        this.approvalSecondLabel = (TextView) bindings[21];
        this.approvalSecondLabel.setTag(null);
        this.approvalThird = (TextView) bindings[22];
        this.approvalThird.setTag(null);
        this.approvalThirdLabel = (TextView) bindings[23];
        this.approvalThirdLabel.setTag(null);
        this.approvalFourth = (TextView) bindings[24];
        this.approvalFourth.setTag(null);
        this.approvalFourthLabel = (TextView) bindings[25];
        this.approvalFourthLabel.setTag(null);
        this.approvalFifth = (TextView) bindings[26];
        this.approvalFifth.setTag(null);
        this.approvalFifthLabel = (TextView) bindings[27];
        this.approvalFifthLabel.setTag(null);
        this.noteFirst = (TextView) bindings[29];
        this.noteFirst.setTag(null);
        this.todayCountText = (TextView) bindings[3];
        this.todayCountText.setTag(null);
        this.noteFirstLabel = (TextView) bindings[30];
        this.noteFirstLabel.setTag(null);
        this.noteSecond = (TextView) bindings[31];
        this.noteSecond.setTag(null);
        this.noteSecondLabel = (TextView) bindings[32];
        this.noteSecondLabel.setTag(null);
        this.noteThird = (TextView) bindings[33];
        this.noteThird.setTag(null);
        this.noteThirdLabel = (TextView) bindings[34];
        this.noteThirdLabel.setTag(null);
        this.noteFourth = (TextView) bindings[35];
        this.noteFourth.setTag(null);
        this.noteFourthLabel = (TextView) bindings[36];
        this.noteFourthLabel.setTag(null);
        this.noteFifth = (TextView) bindings[37];
        this.noteFifth.setTag(null);
        this.noteFifthLabel = (TextView) bindings[38];
        this.noteFifthLabel.setTag(null);
        this.taskFirst = (TextView) bindings[4];
        this.taskFirst.setTag(null);
        this.taskFirstLabel = (TextView) bindings[5];
        this.taskFirstLabel.setTag(null);
        this.taskSecond = (TextView) bindings[6];
        this.taskSecond.setTag(null);
        this.taskSecondLabel = (TextView) bindings[7];
        this.taskSecondLabel.setTag(null);
        this.taskThird = (TextView) bindings[8];
        this.taskThird.setTag(null);
        this.taskThirdLabel = (TextView) bindings[9];
        this.taskThirdLabel.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[45];
        this.signView = (TextView) bindings[1];
        this.signView.setTag(null);
        this.toolbar = (Toolbar) bindings[39];
        this.notifyText1 = (TextView) bindings[48];
        this.notifyText2 = (TextView) bindings[49];
        this.notifyText3 = (TextView) bindings[50];
        this.notifyText4 = (TextView) bindings[51];
        this.sloganText = (TextView) bindings[40];
        this.captionDrop = (WaterDrop) bindings[17];
        this.captionDrop.setTag(null);
        this.noteDrop = (WaterDrop) bindings[28];
        this.noteDrop.setTag(null);
        this.taskWaterDrop = (WaterDrop) bindings[57];
        // Associates this binding with the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pass never sees
        // an unassigned view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x1000 is part of every mask that executeBindings tests,
            // so this one bit makes each derived value and each view binding run again on the next
            // pass.
            this.dirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the pass lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, counts as pending work.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by the same integer ids that the setters pass to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, while a value of the wrong type fails its
        // cast with ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setDropText((String) variable);
        } else if (35 == variableId) {
            setDiaryList((List<Diary>) variable);
        } else if (101 == variableId) {
            setNoticeTitle((String) variable);
        } else if (105 == variableId) {
            setNoticeContent((String) variable);
        } else if (9 == variableId) {
            setApprovalList((List<Approval>) variable);
        } else if (100 == variableId) {
            setSignData((OASign) variable);
        } else if (1 == variableId) {
            setTaskSummary((String) variable);
        } else if (106 == variableId) {
            setTaskList((List<Taskbean>) variable);
        } else if (8 == variableId) {
            setDropCaption((String) variable);
        } else if (36 == variableId) {
            setNoteList((List<NotePContent>) variable);
        } else if (34 == variableId) {
            setNoteSummary((String) variable);
        } else if (2 == variableId) {
            setApprovalSummary((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value, ORs bit 0x1 under the lock, notifies listeners of id 3, then requests a
     * rebind. Because the bit is ORed, several calls before the pass leave one bit set, and the
     * pass binds only the last value.
     */
    public void setDropText(@Nullable String DropText) {
        this.dropText = DropText;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public String getDropText() {
        return this.dropText;
    }

    /**
     * Sets bit 0x2. executeBindings tests this bit together with 0x1000 as diaryDirty, so any
     * change rebinds all five diary rows, not just the ones that differ.
     */
    public void setDiaryList(@Nullable List<Diary> DiaryList) {
        this.diaryList = DiaryList;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public List<Diary> getDiaryList() {
        return this.diaryList;
    }

    public void setNoticeTitle(@Nullable String NoticeTitle) {
        this.noticeTitle = NoticeTitle;
    }

    @Nullable
    public String getNoticeTitle() {
        return this.noticeTitle;
    }

    public void setNoticeContent(@Nullable String NoticeContent) {
        this.noticeContent = NoticeContent;
    }

    @Nullable
    public String getNoticeContent() {
        return this.noticeContent;
    }

    /**
     * Sets bit 0x10, which is read as approvalDirty (mask 0x1010) and rebinds all five approval
     * rows and their detail labels.
     */
    public void setApprovalList(@Nullable List<Approval> ApprovalList) {
        this.approvalList = ApprovalList;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public List<Approval> getApprovalList() {
        return this.approvalList;
    }

    /**
     * Sets bit 0x20, which rebinds both sign-in counts and signView together.
     */
    public void setSignData(@Nullable OASign SignData) {
        this.signData = SignData;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Nullable
    public OASign getSignData() {
        return this.signData;
    }

    /**
     * Sets bit 0x40, which affects only the text of taskDrop, not the task rows.
     */
    public void setTaskSummary(@Nullable String TaskSummary) {
        this.taskSummary = TaskSummary;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public String getTaskSummary() {
        return this.taskSummary;
    }

    /**
     * Sets bit 0x80, read as taskDirty, which rebinds all five task rows.
     */
    public void setTaskList(@Nullable List<Taskbean> TaskList) {
        this.taskList = TaskList;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Nullable
    public List<Taskbean> getTaskList() {
        return this.taskList;
    }

    /**
     * Sets bit 0x100, which rebinds only the text of captionDrop.
     */
    public void setDropCaption(@Nullable String DropCaption) {
        this.dropCaption = DropCaption;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public String getDropCaption() {
        return this.dropCaption;
    }

    /**
     * Sets bit 0x200, read as noteDirty, which rebinds all five note rows.
     */
    public void setNoteList(@Nullable List<NotePContent> NoteList) {
        this.noteList = NoteList;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public List<NotePContent> getNoteList() {
        return this.noteList;
    }

    /**
     * Sets bit 0x400, which rebinds only the text of noteDrop.
     */
    public void setNoteSummary(@Nullable String NoteSummary) {
        this.noteSummary = NoteSummary;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Nullable
    public String getNoteSummary() {
        return this.noteSummary;
    }

    /**
     * Sets bit 0x800, which rebinds only the text of summaryDrop.
     */
    public void setApprovalSummary(@Nullable String ApprovalSummary) {
        this.approvalSummary = ApprovalSummary;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public String getApprovalSummary() {
        return this.approvalSummary;
    }

    /**
     * No observable fields are registered with the superclass, so no field change can arrive;
     * returning false requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int objectFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes view values from the variable snapshot and binds only the groups whose bits are
     * set. For each list or signData it first records whether the value is null, ORs in the bits
     * for the item values that case needs, then fetches items, picks the shown values and calls
     * the adapters.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen as one step under the lock. A setter that runs during this
        // pass then sets its bit for the next pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies give every view in this pass the same values, even if a setter stores a new
        // one mid-pass.
        String dropText = this.dropText;
        List<Diary> diaryList = this.diaryList;
        List<Approval> approvalList = this.approvalList;
        OASign signData = this.signData;
        String taskSummary = this.taskSummary;
        List<Taskbean> taskList = this.taskList;
        String dropCaption = this.dropCaption;
        List<NotePContent> noteList = this.noteList;
        String noteSummary = this.noteSummary;
        String approvalSummary = this.approvalSummary;

        // The high bits mark which derived values depend on whether each variable is null
        long diaryDirty = dirtyFlags & 0x1002L;
        // Only meaningful when diaryDirty is nonzero. Every later read is guarded by that same
        // test, so the default of false is never used.
        boolean diaryListNotNull;
        if (diaryDirty != 0L) {
            diaryListNotNull = diaryList != null;
            if (diaryListNotNull) {
                // The non-null group enables fetching diary items 0 to 4; the null group only
                // marks the values as null. For example, a non-null diaryList sets 0x40000, which
                // lets the fetch of diaryItem0 run.
                dirtyFlags = dirtyFlags | 0x10000L | 0x40000L | 0x40000000000L | 0x4000000000000L | 0x100000000000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x8000L | 0x20000L | 0x20000000000L | 0x2000000000000L | 0x80000000000000L;
            }
        } else {
            diaryListNotNull = false;
        }
        long approvalDirty = dirtyFlags & 0x1010L;
        boolean approvalListNotNull;
        if (approvalDirty != 0L) {
            // Same pattern as diaryList. A non-null approvalList sets the five bits that enable
            // fetching approval items 0 to 4.
            approvalListNotNull = approvalList != null;
            if (approvalListNotNull) {
                dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L | 0x100000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L;
            }
        } else {
            approvalListNotNull = false;
        }
        long signDirty = dirtyFlags & 0x1020L;
        boolean signDataNull;
        if (signDirty != 0L) {
            // signData is tested for null rather than non-null. The non-null branch sets 0x80000
            // and 0x200000, which enable the todayCount and days strings.
            signDataNull = signData == null;
            if (signDataNull) {
                dirtyFlags = dirtyFlags | 0x100000L | 0x400000L;
            } else {
                dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
            }
        } else {
            signDataNull = false;
        }
        long taskDirty = dirtyFlags & 0x1080L;
        boolean taskListNotNull;
        if (taskDirty != 0L) {
            // A non-null taskList enables fetching task items 0 to 4. Each of the five bits gates
            // exactly one index.
            taskListNotNull = taskList != null;
            if (taskListNotNull) {
                dirtyFlags = dirtyFlags | 0x400000000L | 0x10000000000L | 0x100000000000L | 0x1000000000000L | 0x40000000000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x200000000L | 0x8000000000L | 0x80000000000L | 0x800000000000L | 0x20000000000000L;
            }
        } else {
            taskListNotNull = false;
        }
        long noteDirty = dirtyFlags & 0x1200L;
        boolean noteListNotNull;
        if (noteDirty != 0L) {
            // A non-null noteList enables fetching note items 0 to 4.
            noteListNotNull = noteList != null;
            if (noteListNotNull) {
                dirtyFlags = dirtyFlags | 0x4000L | 0x1000000000L | 0x4000000000L | 0x400000000000L | 0x10000000000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x2000L | 0x800000000L | 0x2000000000L | 0x200000000000L | 0x8000000000000L;
            }
        } else {
            noteListNotNull = false;
        }
        // The two summary strings need no null-dependent values, so their masks are tested
        // directly later on.
        long noteSummaryDirty = dirtyFlags & 0x1400L;
        long approvalSummaryDirty = dirtyFlags & 0x1800L;

        // getFromList yields null for an index past the end of the list. For example, a taskList
        // of two entries gives taskItem0 and taskItem1, while items 2, 3 and 4 stay null and reach
        // their adapters as null.
        Taskbean taskItem2 = (dirtyFlags & 0x1000000000000L) != 0L && taskList != null ? getFromList(taskList, 2) : null;
        NotePContent noteItem3 = (dirtyFlags & 0x10000000000000L) != 0L && noteList != null ? getFromList(noteList, 3) : null;
        Approval approvalItem4 = (dirtyFlags & 0x40000000L) != 0L && approvalList != null ? getFromList(approvalList, 4) : null;
        Diary diaryItem0 = (dirtyFlags & 0x40000L) != 0L && diaryList != null ? getFromList(diaryList, 0) : null;
        NotePContent noteItem2 = (dirtyFlags & 0x4000L) != 0L && noteList != null ? getFromList(noteList, 2) : null;
        Taskbean taskItem1 = (dirtyFlags & 0x10000000000L) != 0L && taskList != null ? getFromList(taskList, 1) : null;
        String daysString = null;
        // Runs only when signData was non-null at this pass. The inner null check then always
        // takes the getDays branch.
        if ((dirtyFlags & 0x200000L) != 0L) {
            int days = signData != null ? signData.getDays() : 0;
            // String concatenation turns the int into text, so 7 days becomes "7".
            daysString = "" + days;
        }
        Taskbean taskItem0 = (dirtyFlags & 0x40000000000000L) != 0L && taskList != null ? getFromList(taskList, 0) : null;
        Diary diaryItem1 = (dirtyFlags & 0x10000L) != 0L && diaryList != null ? getFromList(diaryList, 1) : null;
        NotePContent noteItem1 = (dirtyFlags & 0x400000000000L) != 0L && noteList != null ? getFromList(noteList, 1) : null;
        Approval approvalItem3 = (dirtyFlags & 0x10000000L) != 0L && approvalList != null ? getFromList(approvalList, 3) : null;
        Diary diaryItem2 = (dirtyFlags & 0x40000000000L) != 0L && diaryList != null ? getFromList(diaryList, 2) : null;
        Approval approvalItem2 = (dirtyFlags & 0x100000000L) != 0L && approvalList != null ? getFromList(approvalList, 2) : null;
        NotePContent noteItem0 = (dirtyFlags & 0x1000000000L) != 0L && noteList != null ? getFromList(noteList, 0) : null;
        Taskbean taskItem4 = (dirtyFlags & 0x100000000000L) != 0L && taskList != null ? getFromList(taskList, 4) : null;
        String todayCountString = null;
        if ((dirtyFlags & 0x80000L) != 0L) {
            int todayCount = signData != null ? signData.getTodayCount() : 0;
            // Same conversion as days: a todayCount of 3 becomes "3".
            todayCountString = "" + todayCount;
        }
        Diary diaryItem3 = (dirtyFlags & 0x4000000000000L) != 0L && diaryList != null ? getFromList(diaryList, 3) : null;
        Approval approvalItem1 = (dirtyFlags & 0x1000000L) != 0L && approvalList != null ? getFromList(approvalList, 1) : null;
        Diary diaryItem4 = (dirtyFlags & 0x100000000000000L) != 0L && diaryList != null ? getFromList(diaryList, 4) : null;
        NotePContent noteItem4 = (dirtyFlags & 0x4000000000L) != 0L && noteList != null ? getFromList(noteList, 4) : null;
        Approval approvalItem0 = (dirtyFlags & 0x4000000L) != 0L && approvalList != null ? getFromList(approvalList, 0) : null;
        Taskbean taskItem3 = (dirtyFlags & 0x400000000L) != 0L && taskList != null ? getFromList(taskList, 3) : null;

        NotePContent shownNote0 = null;
        NotePContent shownNote1 = null;
        NotePContent shownNote2 = null;
        NotePContent shownNote3 = null;
        NotePContent shownNote4 = null;
        // The shown value is the fetched item when the list was non-null and null otherwise, so a
        // null list clears all five note rows.
        if (noteDirty != 0L) {
            shownNote2 = noteListNotNull ? noteItem2 : null;
            shownNote0 = noteListNotNull ? noteItem0 : null;
            shownNote4 = noteListNotNull ? noteItem4 : null;
            shownNote1 = noteListNotNull ? noteItem1 : null;
            shownNote3 = noteListNotNull ? noteItem3 : null;
        }
        Diary shownDiary0 = null;
        Diary shownDiary1 = null;
        Diary shownDiary2 = null;
        Diary shownDiary3 = null;
        Diary shownDiary4 = null;
        if (diaryDirty != 0L) {
            shownDiary1 = diaryListNotNull ? diaryItem1 : null;
            shownDiary0 = diaryListNotNull ? diaryItem0 : null;
            shownDiary2 = diaryListNotNull ? diaryItem2 : null;
            shownDiary3 = diaryListNotNull ? diaryItem3 : null;
            shownDiary4 = diaryListNotNull ? diaryItem4 : null;
        }
        String shownTodayCount = null;
        String shownDays = null;
        if (signDirty != 0L) {
            // A null signData shows "0" for both counts instead of leaving the old text on screen.
            shownTodayCount = signDataNull ? "0" : todayCountString;
            shownDays = signDataNull ? "0" : daysString;
        }
        Approval shownApproval0 = null;
        Approval shownApproval1 = null;
        Approval shownApproval2 = null;
        Approval shownApproval3 = null;
        Approval shownApproval4 = null;
        if (approvalDirty != 0L) {
            // A null approvalList gives null for all five rows, and a short list gives null for
            // the rows past its end.
            shownApproval1 = approvalListNotNull ? approvalItem1 : null;
            shownApproval0 = approvalListNotNull ? approvalItem0 : null;
            shownApproval3 = approvalListNotNull ? approvalItem3 : null;
            shownApproval4 = approvalListNotNull ? approvalItem4 : null;
            shownApproval2 = approvalListNotNull ? approvalItem2 : null;
        }
        Taskbean shownTask0 = null;
        Taskbean shownTask1 = null;
        Taskbean shownTask2 = null;
        Taskbean shownTask3 = null;
        Taskbean shownTask4 = null;
        if (taskDirty != 0L) {
            // The task rows follow the same rule: null list or missing index gives null.
            shownTask3 = taskListNotNull ? taskItem3 : null;
            shownTask4 = taskListNotNull ? taskItem4 : null;
            shownTask0 = taskListNotNull ? taskItem0 : null;
            shownTask1 = taskListNotNull ? taskItem1 : null;
            shownTask2 = taskListNotNull ? taskItem2 : null;
        }

        // Item 0 goes to taskFirst through bindFirstItem, and items 1 and 2 go to taskSecond and
        // taskThird. Items 3 and 4 go to taskOwner and taskDate. Each row's detail label is bound
        // to the same item.
        if (taskDirty != 0L) {
            BindingAdapters.bindItem(this.taskOwner, shownTask3);
            BindingAdapters.bindItemDetail(this.taskOwnerLabel, shownTask3);
            BindingAdapters.bindItem(this.taskDate, shownTask4);
            BindingAdapters.bindItemDetail(this.taskDateLabel, shownTask4);
            BindingAdapters.bindFirstItem(this.taskFirst, shownTask0);
            BindingAdapters.bindItemDetail(this.taskFirstLabel, shownTask0);
            BindingAdapters.bindItem(this.taskSecond, shownTask1);
            BindingAdapters.bindItemDetail(this.taskSecondLabel, shownTask1);
            BindingAdapters.bindItem(this.taskThird, shownTask2);
            BindingAdapters.bindItemDetail(this.taskThirdLabel, shownTask2);
        }
        // Mask 0x1040 is taskSummary's bit plus the full-rebind bit.
        if ((dirtyFlags & 0x1040L) != 0L) {
            BindingAdapters.bindDropText(this.taskDrop, taskSummary);
        }
        if (approvalSummaryDirty != 0L) {
            BindingAdapters.bindDropText(this.summaryDrop, approvalSummary);
        }
        // No setter sets 0x1000 on its own, so these fixed type codes are applied only on a pass
        // that follows invalidateAll, including the first pass after construction.
        if ((dirtyFlags & 0x1000L) != 0L) {
            BindingAdapters.bindDropType(this.textDrop, 6);
            BindingAdapters.bindDropType(this.captionDrop, 5);
            BindingAdapters.bindDropType(this.noteDrop, 3);
        }
        // Runs after the type is applied when both are pending, so the text is always bound last.
        if ((dirtyFlags & 0x1001L) != 0L) {
            BindingAdapters.bindDropText(this.textDrop, dropText);
        }
        // The first approval row uses bindFirstItem and the rest use bindItem, each followed by
        // its detail label.
        if (approvalDirty != 0L) {
            BindingAdapters.bindFirstItem(this.approvalFirst, shownApproval0);
            BindingAdapters.bindItemDetail(this.approvalFirstLabel, shownApproval0);
            BindingAdapters.bindItem(this.approvalSecond, shownApproval1);
            BindingAdapters.bindItemDetail(this.approvalSecondLabel, shownApproval1);
            BindingAdapters.bindItem(this.approvalThird, shownApproval2);
            BindingAdapters.bindItemDetail(this.approvalThirdLabel, shownApproval2);
            BindingAdapters.bindItem(this.approvalFourth, shownApproval3);
            BindingAdapters.bindItemDetail(this.approvalFourthLabel, shownApproval3);
            BindingAdapters.bindItem(this.approvalFifth, shownApproval4);
            BindingAdapters.bindItemDetail(this.approvalFifthLabel, shownApproval4);
        }
        // shownDays and shownTodayCount go to plain TextViews, while signView receives the whole
        // signData object, including null.
        if (signDirty != 0L) {
            TextViewBindingAdapter.setText(this.signDaysText, shownDays);
            TextViewBindingAdapter.setText(this.todayCountText, shownTodayCount);
            BindingAdapters.bindSign(this.signView, signData);
        }
        // Note rows follow the same first-row and detail-label pattern as the approvals.
        if (noteDirty != 0L) {
            BindingAdapters.bindFirstItem(this.noteFirst, shownNote0);
            BindingAdapters.bindItemDetail(this.noteFirstLabel, shownNote0);
            BindingAdapters.bindItem(this.noteSecond, shownNote1);
            BindingAdapters.bindItemDetail(this.noteSecondLabel, shownNote1);
            BindingAdapters.bindItem(this.noteThird, shownNote2);
            BindingAdapters.bindItemDetail(this.noteThirdLabel, shownNote2);
            BindingAdapters.bindItem(this.noteFourth, shownNote3);
            BindingAdapters.bindItemDetail(this.noteFourthLabel, shownNote3);
            BindingAdapters.bindItem(this.noteFifth, shownNote4);
            BindingAdapters.bindItemDetail(this.noteFifthLabel, shownNote4);
        }
        if (diaryDirty != 0L) {
            BindingAdapters.bindFirstItem(this.noteFirst, shownDiary0);
            BindingAdapters.bindItemDetail(this.noteFirstLabel, shownDiary0);
            BindingAdapters.bindItem(this.noteSecond, shownDiary1);
            BindingAdapters.bindItemDetail(this.noteSecondLabel, shownDiary1);
            BindingAdapters.bindItem(this.noteThird, shownDiary2);
            BindingAdapters.bindItemDetail(this.noteThirdLabel, shownDiary2);
            BindingAdapters.bindItem(this.noteFourth, shownDiary3);
            BindingAdapters.bindItemDetail(this.noteFourthLabel, shownDiary3);
            BindingAdapters.bindItem(this.noteFifth, shownDiary4);
            BindingAdapters.bindItemDetail(this.noteFifthLabel, shownDiary4);
        }
        // Mask 0x1100 is dropCaption's bit plus the full-rebind bit.
        if ((dirtyFlags & 0x1100L) != 0L) {
            BindingAdapters.bindDropText(this.captionDrop, dropCaption);
        }
        // The last binding of the pass. Its mask 0x1400 covers noteSummary and the full-rebind
        // bit.
        if (noteSummaryDirty != 0L) {
            BindingAdapters.bindDropText(this.noteDrop, noteSummary);
        }
    }

    /**
     * Uses the default DataBindingComponent; the overload below does the work.
     */
    @NonNull
    public static OfficeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OfficeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_office and, when attachToRoot is true, adds the result
        // to root before returning the binding.
        return (OfficeActivityBinding)
                DataBindingUtil.inflate(inflater, R.layout.activity_office, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OfficeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent; the overload below inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OfficeActivityBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means no layout params come from a parent, and the view is not
        // attached anywhere. The result is passed to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_office, null, false), bindingComponent);
    }

    @NonNull
    public static OfficeActivityBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent; the overload below checks the view's tag.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OfficeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view inflated from activity_office carries this tag. Any other view, or
        // one whose tag was changed, throws a RuntimeException that reports the tag it found.
        if (!"layout/activity_office_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding over the same view tree and resolves every view again.
        return new OfficeActivityBinding(bindingComponent, view);
    }
}
