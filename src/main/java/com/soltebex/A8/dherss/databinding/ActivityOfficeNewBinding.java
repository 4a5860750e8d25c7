/*
 * Binds a dashboard screen of cards and water-drop badges to twelve nullable values: header,
 * slogan, notify and expend texts, a responsible name, a sign summary, sign-in and sign-out times,
 * and task, approval, note and diary lists. Each setter stores its value and ORs one bit into a
 * shared dirty mask under the object lock, then asks the framework to rebind. On the rebind,
 * executeBindings takes and clears the mask, derives more bits for which list items and sign
 * counts must be read, and pushes only the changed values into views through BindingAdapters. The
 * static inflate and bind methods create an instance from the layout, and the constructor maps
 * every view into a fixed slot array.
 */
package com.soltebex.A8.dherss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.soltebex.oa.binding.BindingAdapters;
import com.soltebex.oa.bean.Diary;
import com.soltebex.oa.bean.NotePContent;
import com.soltebex.oa.bean.OASign;
import com.soltebex.oa.bean.Taskbean;
import com.soltebex.oa.bean.approval.Approval;
import com.view.drop.WaterDrop;

import java.util.List;

/**
 * Holds typed references to the views of the activity_office_new layout plus the bound values. It
 * tracks which of them changed in a long bit mask, so a rebind touches only the views that depend
 * on changed values. Public fields are views the screen code reaches by id. Private fields are
 * views that only executeBindings writes.
 */
public class ActivityOfficeNewBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included sub-layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots 39 through 70 of the array that mapBindings fills. Views in slots 0
     * through 38 are found by their binding tags instead, so they have no entry here.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Each slot number here must match the index the constructor casts from, or a field gets
        // the wrong view or a ClassCastException.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.toolbar, 39);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.tv_slogan, 40);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.tv_oa_expend, 41);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.ll_sign_in, 42);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.ll_task, 43);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.ll_approval, 44);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.ll_diary, 45);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.ll_sign_and_plan, 46);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.ll_out_sign_in, 47);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.ll_plan_task, 48);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.swipe_layout, 49);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.cv_notification, 50);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.marquee_view, 51);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.tv_notify_1, 52);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.tv_notify_2, 53);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.tv_notify_3, 54);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.tv_notify_4, 55);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.cv_sign, 56);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.btn_sign_detail, 57);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.btn_sign_statistic, 58);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.btn_sign_for_me, 59);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.cv_task, 60);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.wd_task, 61);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.btn_responsible, 62);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.btn_send, 63);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.btn_copy_me, 64);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.cv_approval, 65);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.btn_pending, 66);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.btn_pass, 67);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.btn_reject, 68);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.cv_diary, 69);
        VIEW_IDS.put(com.soltebex.A8.dherss.R.id.btn_diary_more, 70);
    }

    /**
     * Buttons, cards and containers found by id (slots 42 to 70). No binding expression writes
     * them; screen code attaches listeners or toggles them directly.
     */
    @NonNull
    public final TextView btnCopyMe;
    @NonNull
    public final TextView btnDiaryMore;
    @NonNull
    public final TextView btnPass;
    @NonNull
    public final TextView btnPending;
    @NonNull
    public final TextView btnReject;
    @NonNull
    public final TextView btnResponsible;
    @NonNull
    public final TextView btnSend;
    @NonNull
    public final TextView btnSignDetail;
    @NonNull
    public final TextView btnSignForMe;
    @NonNull
    public final TextView btnSignStatistic;
    @NonNull
    public final CardView cvApproval;
    @NonNull
    public final CardView cvDiary;
    @NonNull
    public final CardView cvNotification;
    @NonNull
    public final CardView cvSign;
    @NonNull
    public final CardView cvTask;
    @NonNull
    public final LinearLayout llApproval;
    @NonNull
    public final LinearLayout llDiary;
    @NonNull
    public final LinearLayout llOutSignIn;
    @NonNull
    public final LinearLayout llPlanTask;
    @NonNull
    public final LinearLayout llSignAndPlan;
    @NonNull
    public final LinearLayout llSignIn;
    @NonNull
    public final LinearLayout llTask;
    @NonNull
    public final ViewFlipper marqueeView;
    /**
     * Private views from tagged slots 0 to 38, written only from executeBindings. Tasks use slots
     * 4 to 13, approvals 18 to 27 and notes 29 to 38, with one label and one time view per item.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final TextView taskTitleView;
    @NonNull
    private final TextView taskTimeView;
    @NonNull
    private final TextView taskOwnerView;
    @NonNull
    private final TextView taskOwnerTimeView;
    @NonNull
    private final WaterDrop waterDropResponsible;
    @NonNull
    private final WaterDrop waterDropSlogan;
    @NonNull
    private final WaterDrop waterDropHeader;
    @NonNull
    private final TextView approvalLabelOne;
    @NonNull
    private final TextView approvalTimeOne;
    @NonNull
    private final TextView signDaysView;
    @NonNull
    private final TextView approvalLabelTwo;
    @NonNull
    private final TextView approvalTimeTwo;
    @NonNull
    private final TextView approvalLabelThree;
    @NonNull
    private final TextView approvalTimeThree;
    @NonNull
    private final TextView approvalLabelFour;
    @NonNull
    private final TextView approvalTimeFour;
    @NonNull
    private final TextView approvalLabelFive;
    @NonNull
    private final TextView approvalTimeFive;
    @NonNull
    private final TextView noteLabelOne;
    @NonNull
    private final TextView signTodayCountView;
    @NonNull
    private final TextView noteTimeOne;
    @NonNull
    private final TextView noteLabelTwo;
    @NonNull
    private final TextView noteTimeTwo;
    @NonNull
    private final TextView noteLabelThree;
    @NonNull
    private final TextView noteTimeThree;
    @NonNull
    private final TextView noteLabelFour;
    @NonNull
    private final TextView noteTimeFour;
    @NonNull
    private final TextView noteLabelFive;
    @NonNull
    private final TextView noteTimeFive;
    @NonNull
    private final TextView taskLabelOne;
    @NonNull
    private final TextView taskTimeOne;
    @NonNull
    private final TextView taskLabelTwo;
    @NonNull
    private final TextView taskTimeTwo;
    @NonNull
    private final TextView taskLabelThree;
    @NonNull
    private final TextView taskTimeThree;
    /**
     * Also found by id. The three water drops at the end differ: waterDropNotify and
     * waterDropExpend are tagged slots and get badge text, while waterDropTask (slot 61) is
     * id-only.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView signStatusView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView notifyLabelOne;
    @NonNull
    public final TextView notifyLabelTwo;
    @NonNull
    public final TextView notifyLabelThree;
    @NonNull
    public final TextView notifyLabelFour;
    @NonNull
    public final TextView expendLabel;
    @NonNull
    public final TextView sloganLabel;
    @NonNull
    public final WaterDrop waterDropNotify;
    @NonNull
    public final WaterDrop waterDropExpend;
    @NonNull
    public final WaterDrop waterDropTask;
    /**
     * Bit mask of pending work, guarded by synchronized(this). Bits 1 to 2048 mark each setter's
     * value, one bit per value, and 4096 (0x1000) means rebind everything. Higher bits are only
     * derived inside executeBindings, for list items 0 to 4 and the two sign counts.
     */
    private long dirtyFlags;
    /**
     * Last values passed to the setters, read once per rebind. Any of them may be null, and
     * executeBindings treats a null list or sign summary as empty.
     */
    @Nullable
    private String headerTitle;
    @Nullable
    private List<Diary> diaryList;
    @Nullable
    private String signInTime;
    @Nullable
    private String signOutTime;
    @Nullable
    private List<Approval> approvalList;
    @Nullable
    private OASign oaSign;
    @Nullable
    private String responsibleName;
    @Nullable
    private List<Taskbean> taskList;
    @Nullable
    private String notifyText;
    @Nullable
    private List<NotePContent> noteList;
    @Nullable
    private String expendText;
    @Nullable
    private String slogan;

    /**
     * Runs only from bind, after the root view's tag has been checked. The 0 passed to super says
     * there are no observable fields to watch, which is why onFieldChange has nothing to handle.
     */
    public ActivityOfficeNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The constructor ends with invalidateAll, which replaces this with the 0x1000 bit.
        this.dirtyFlags = -1;
        // Fills 71 slots: tagged views by the number in their tag, id-only views through VIEW_IDS.
        // Each cast below depends on that slot holding the expected view type.
        Object[] bindings = mapBindings(bindingComponent, root, 71, INCLUDES, VIEW_IDS);
        this.btnCopyMe = (TextView) bindings[64];
        this.btnDiaryMore = (TextView) bindings[70];
        this.btnPass = (TextView) bindings[67];
        this.btnPending = (TextView) bindings[66];
        this.btnReject = (TextView) bindings[68];
        this.btnResponsible = (TextView) bindings[62];
        this.btnSend = (TextView) bindings[63];
        this.btnSignDetail = (TextView) bindings[57];
        this.btnSignForMe = (TextView) bindings[59];
        this.btnSignStatistic = (TextView) bindings[58];
        this.cvApproval = (CardView) bindings[65];
        this.cvDiary = (CardView) bindings[69];
        this.cvNotification = (CardView) bindings[50];
        this.cvSign = (CardView) bindings[56];
        this.cvTask = (CardView) bindings[60];
        this.llApproval = (LinearLayout) bindings[44];
        this.llDiary = (LinearLayout) bindings[45];
        this.llOutSignIn = (LinearLayout) bindings[47];
        this.llPlanTask = (LinearLayout) bindings[48];
        this.llSignAndPlan = (LinearLayout) bindings[46];
        this.llSignIn = (LinearLayout) bindings[42];
        this.llTask = (LinearLayout) bindings[43];
        this.marqueeView = (ViewFlipper) bindings[51];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the binding tag returns setTag to the app's use. Only views that were found by
        // tag get this; id-only views keep whatever tag the layout gave them.
        this.rootLayout.setTag(null);
        this.taskTitleView = (TextView) bindings[10];
        this.taskTitleView.setTag(null);
        this.taskTimeView = (TextView) bindings[11];
        this.taskTimeView.setTag(null);
        this.taskOwnerView = (TextView) bindings[12];
        this.taskOwnerView.setTag(null);
        this.taskOwnerTimeView = (TextView) bindings[13];
        this.taskOwnerTimeView.setTag(null);
        this.waterDropResponsible = (WaterDrop) bindings[14];
        this.waterDropResponsible.setTag(null);
        this.waterDropSlogan = (WaterDrop) bindings[15];
        this.waterDropSlogan.setTag(null);
        this.waterDropHeader = (WaterDrop) bindings[16];
        this.waterDropHeader.setTag(null);
        this.approvalLabelOne = (TextView) bindings[18];
        this.approvalLabelOne.setTag(null);
        this.approvalTimeOne = (TextView) bindings[19];
        this.approvalTimeOne.setTag(null);
        this.signDaysView = (TextView) bindings[2];
        this.signDaysView.setTag(null);
        this.approvalLabelTwo = (TextView) bindings[20];
        this.approvalLabelTwo.setTag(null);
        this.approvalTimeTwo = (TextView) bindings[21];
        this.approvalTimeTwo.setTag(null);
        this.approvalLabelThree = (TextView) bindings[22];
        this.approvalLabelThree.setTag(null);
        this.approvalTimeThree = (TextView) bindings[23];
        this.approvalTimeThree.setTag(null);
        this.approvalLabelFour = (TextView) bindings[24];
        this.approvalLabelFour.setTag(null);
        this.approvalTimeFour = (TextView) bindings[25];
        this.approvalTimeFour.setTag(null);
        this.approvalLabelFive = (TextView) bindings[26];
        this.approvalLabelFive.setTag(null);
        this.approvalTimeFive = (TextView) bindings[27];
        this.approvalTimeFive.setTag(null);
        this.noteLabelOne = (TextView) bindings[29];
        this.noteLabelOne.setTag(null);
        this.signTodayCountView = (TextView) bindings[3];
        this.signTodayCountView.setTag(null);
        this.noteTimeOne = (TextView) bindings[30];
        this.noteTimeOne.setTag(null);
        this.noteLabelTwo = (TextView) bindings[31];
        this.noteLabelTwo.setTag(null);
        this.noteTimeTwo = (TextView) bindings[32];
        this.noteTimeTwo.setTag(null);
        this.noteLabelThree = (TextView) bindings[33];
        this.noteLabelThree.setTag(null);
        this.noteTimeThree = (TextView) bindings[34];
        this.noteTimeThree.setTag(null);
        this.noteLabelFour = (TextView) bindings[35];
        this.noteLabelFour.setTag(null);
        this.noteTimeFour = (TextView) bindings[36];
        this.noteTimeFour.setTag(null);
        this.noteLabelFive = (TextView) bindings[37];
        this.noteLabelFive.setTag(null);
        this.noteTimeFive = (TextView) bindings[38];
        this.noteTimeFive.setTag(null);
        this.taskLabelOne = (TextView) bindings[4];
        this.taskLabelOne.setTag(null);
        this.taskTimeOne = (TextView) bindings[5];
        this.taskTimeOne.setTag(null);
        this.taskLabelTwo = (TextView) bindings[6];
        this.taskLabelTwo.setTag(null);
        this.taskTimeTwo = (TextView) bindings[7];
        this.taskTimeTwo.setTag(null);
        this.taskLabelThree = (TextView) bindings[8];
        this.taskLabelThree.setTag(null);
        this.taskTimeThree = (TextView) bindings[9];
        this.taskTimeThree.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[49];
        this.signStatusView = (TextView) bindings[1];
        this.signStatusView.setTag(null);
        this.toolbar = (Toolbar) bindings[39];
        this.notifyLabelOne = (TextView) bindings[52];
        this.notifyLabelTwo = (TextView) bindings[53];
        this.notifyLabelThree = (TextView) bindings[54];
        this.notifyLabelFour = (TextView) bindings[55];
        this.expendLabel = (TextView) bindings[41];
        this.sloganLabel = (TextView) bindings[40];
        this.waterDropNotify = (WaterDrop) bindings[17];
        this.waterDropNotify.setTag(null);
        this.waterDropExpend = (WaterDrop) bindings[28];
        this.waterDropExpend.setTag(null);
        this.waterDropTask = (WaterDrop) bindings[61];
        // Stores this binding on the root view so that DataBindingUtil can find it again for the
        // same view.
        setRootTag(root);
        // Schedules the first full pass, so every view gets its initial value even if no setter is
        // ever called.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding by setting only the all bit. Each check in executeBindings
     * includes 0x1000 in its mask, so this one bit reaches every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: the all bit already covers every per-value bit, so any
            // earlier bits can be dropped.
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, between a setter or invalidateAll and the next executeBindings,
     * which clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Generic entry point used by the framework with generated variable ids. An unknown id changes
     * nothing and returns false. A value of the wrong type fails with ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id here must match the id the matching setter passes to notifyPropertyChanged. For
        // example, 3 goes to setHeaderTitle, which notifies 3.
        if (3 == variableId) {
            setHeaderTitle((String) variable);
        } else if (35 == variableId) {
            setDiaryList((List<Diary>) variable);
        } else if (101 == variableId) {
            setSignInTime((String) variable);
        } else if (105 == variableId) {
            setSignOutTime((String) variable);
        } else if (9 == variableId) {
            setApprovalList((List<Approval>) variable);
        } else if (100 == variableId) {
            setOaSign((OASign) variable);
        } else if (1 == variableId) {
            setResponsibleName((String) variable);
        } else if (106 == variableId) {
            setTaskList((List<Taskbean>) variable);
        } else if (8 == variableId) {
            setNotifyText((String) variable);
        } else if (36 == variableId) {
            setNoteList((List<NotePContent>) variable);
        } else if (34 == variableId) {
            setExpendText((String) variable);
        } else if (2 == variableId) {
            setSlogan((String) variable);
        } else {
            // Reached for ids this layout does not declare, such as ids meant for another binding
            // class.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 1 covers only waterDropHeader's text. The header's drop type is set only on the all bit.
     */
    public void setHeaderTitle(@Nullable String headerTitle) {
        this.headerTitle = headerTitle;
        // The bit is set under the same lock executeBindings uses to take and clear the mask. A
        // set racing with a rebind therefore lands either in that pass or in the next one, and is
        // not lost.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Tells property observers that this value changed, then queues a rebind. Several setters
        // called in a row share one pending rebind, and their bits accumulate until it runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public String getHeaderTitle() {
        return this.headerTitle;
    }

    /**
     * Bit 2. In executeBindings the diary items are written into the same five label and time
     * views that the note list uses.
     */
    public void setDiaryList(@Nullable List<Diary> diaryList) {
        this.diaryList = diaryList;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public List<Diary> getDiaryList() {
        return this.diaryList;
    }

    /**
     * Stores the value and returns. Unlike the setters around it, it sets no dirty bit and
     * requests no rebind.
     */
    public void setSignInTime(@Nullable String signInTime) {
        this.signInTime = signInTime;
    }

    @Nullable
    public String getSignInTime() {
        return this.signInTime;
    }

    /**
     * Stores the value and returns, with no dirty bit and no rebind request.
     */
    public void setSignOutTime(@Nullable String signOutTime) {
        this.signOutTime = signOutTime;
    }

    @Nullable
    public String getSignOutTime() {
        return this.signOutTime;
    }

    /**
     * Bit 16 triggers a re-read of up to five approval items, indices 0 to 4.
     */
    public void setApprovalList(@Nullable List<Approval> approvalList) {
        this.approvalList = approvalList;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public List<Approval> getApprovalList() {
        return this.approvalList;
    }

    /**
     * Bit 32 drives the sign-days count, the today count and the sign status view.
     */
    public void setOaSign(@Nullable OASign oaSign) {
        this.oaSign = oaSign;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Nullable
    public OASign getOaSign() {
        return this.oaSign;
    }

    /**
     * Bit 64. Checked as 0x1040 in executeBindings, so it is shown on waterDropResponsible.
     */
    public void setResponsibleName(@Nullable String responsibleName) {
        this.responsibleName = responsibleName;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public String getResponsibleName() {
        return this.responsibleName;
    }

    /**
     * Bit 128 triggers a re-read of up to five tasks, indices 0 to 4.
     */
    public void setTaskList(@Nullable List<Taskbean> taskList) {
        this.taskList = taskList;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Nullable
    public List<Taskbean> getTaskList() {
        return this.taskList;
    }

    /**
     * Bit 256. Checked as 0x1100, it sets the text of waterDropNotify.
     */
    public void setNotifyText(@Nullable String notifyText) {
        this.notifyText = notifyText;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public String getNotifyText() {
        return this.notifyText;
    }

    /**
     * Bit 512 triggers a re-read of up to five note items for the note label and time views.
     */
    public void setNoteList(@Nullable List<NotePContent> noteList) {
        this.noteList = noteList;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public List<NotePContent> getNoteList() {
        return this.noteList;
    }

    /**
     * Bit 1024, read through expendTextFlags (0x1400), sets waterDropExpend's text.
     */
    public void setExpendText(@Nullable String expendText) {
        this.expendText = expendText;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Nullable
    public String getExpendText() {
        return this.expendText;
    }

    /**
     * Bit 2048, read through sloganFlags (0x1800), sets waterDropSlogan's text.
     */
    public void setSlogan(@Nullable String slogan) {
        this.slogan = slogan;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public String getSlogan() {
        return this.slogan;
    }

    /**
     * Runs on the framework's rebind pass. It works in three stages. First, for each dirty value
     * it adds derived bits that choose which list items or counts to read. Next it reads those
     * items into locals, using null when not needed. Last, it writes each group of views whose
     * mask overlaps the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a copy of the mask and zeroes it in one locked step. Work done below uses only the
        // copy, and setters called meanwhile set bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are copied to locals so the whole pass sees one consistent set of values even if
        // a setter runs mid-pass.
        String headerTitle = this.headerTitle;
        List<Diary> diaryList = this.diaryList;
        List<Approval> approvalList = this.approvalList;
        OASign oaSign = this.oaSign;
        String responsibleName = this.responsibleName;
        List<Taskbean> taskList = this.taskList;
        String notifyText = this.notifyText;
        List<NotePContent> noteList = this.noteList;
        String expendText = this.expendText;
        String slogan = this.slogan;
        // Each null check marks the branch taken, so only the list items that are shown get read below.
        boolean hasDiaryList = false;
        // The mask 0x1002 means the diary bit or the all bit. The inner test repeats the outer
        // one, so the null check runs once and then picks a bit set.
        if ((dirtyFlags & 0x1002L) != 0L) {
            hasDiaryList = diaryList != null;
            if ((dirtyFlags & 0x1002L) != 0L) {
                if (hasDiaryList) {
                    // A non-null list sets the five bits that later gate the reads of diary items
                    // 1, 0, 2, 3 and 4. For example, 0x40000 gates item 0.
                    dirtyFlags = dirtyFlags | 0x10000L | 0x40000L | 0x40000000000L | 0x4000000000000L | 0x100000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x20000L | 0x20000000000L | 0x2000000000000L | 0x80000000000000L;
                }
            }
        }
        boolean hasApprovalList = false;
        if ((dirtyFlags & 0x1010L) != 0L) {
            hasApprovalList = approvalList != null;
            if ((dirtyFlags & 0x1010L) != 0L) {
                if (hasApprovalList) {
                    // With a list present, these bits gate approval items 1, 0, 3, 4 and 2, in
                    // that order of the OR.
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L | 0x100000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L;
                }
            }
        }
        boolean oaSignIsNull = false;
        if ((dirtyFlags & 0x1020L) != 0L) {
            // oaSignIsNull picks the literal "0" for both counts later. Only the non-null branch
            // sets 0x80000 and 0x200000, which gate calling the getters on oaSign.
            oaSignIsNull = oaSign == null;
            if ((dirtyFlags & 0x1020L) != 0L) {
                if (oaSignIsNull) {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                }
            }
        }
        boolean hasTaskList = false;
        if ((dirtyFlags & 0x1080L) != 0L) {
            hasTaskList = taskList != null;
            if ((dirtyFlags & 0x1080L) != 0L) {
                if (hasTaskList) {
                    // These bits gate task items 3, 1, 4, 2 and 0.
                    dirtyFlags = dirtyFlags | 0x400000000L | 0x10000000000L | 0x100000000000L | 0x1000000000000L | 0x40000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000000L | 0x8000000000L | 0x80000000000L | 0x800000000000L | 0x20000000000000L;
                }
            }
        }
        boolean hasNoteList = false;
        if ((dirtyFlags & 0x1200L) != 0L) {
            hasNoteList = noteList != null;
            if ((dirtyFlags & 0x1200L) != 0L) {
                if (hasNoteList) {
                    // These bits gate note items 2, 0, 4, 1 and 3.
                    dirtyFlags = dirtyFlags | 0x4000L | 0x1000000000L | 0x4000000000L | 0x400000000000L | 0x10000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x800000000L | 0x2000000000L | 0x200000000000L | 0x8000000000000L;
                }
            }
        }
        // Both single-value masks are taken here, once all derived bits are in place. They are
        // used only at the end of the pass.
        long expendTextFlags = dirtyFlags & 0x1400L;
        long sloganFlags = dirtyFlags & 0x1800L;
        Taskbean taskListInt2;
        // Each read below follows one pattern: read only when its derived bit is set, and repeat
        // the null check. This item, task index 2, feeds taskLabelThree and taskTimeThree.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            if (taskList != null) {
                // getFromList returns null when the list is shorter than the index, so a two-item
                // list leaves items 2 to 4 null instead of throwing.
                taskListInt2 = getFromList(taskList, 2);
            } else {
                taskListInt2 = null;
            }
        } else {
            taskListInt2 = null;
        }
        NotePContent noteListInt_3;
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (noteList != null) {
                noteListInt_3 = getFromList(noteList, 3);
            } else {
                noteListInt_3 = null;
            }
        } else {
            noteListInt_3 = null;
        }
        Approval approvalListInt_4;
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (approvalList != null) {
                approvalListInt_4 = getFromList(approvalList, 4);
            } else {
                approvalListInt_4 = null;
            }
        } else {
            approvalListInt_4 = null;
        }
        Diary diaryListInt_0;
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (diaryList != null) {
                diaryListInt_0 = getFromList(diaryList, 0);
            } else {
                diaryListInt_0 = null;
            }
        } else {
            diaryListInt_0 = null;
        }
        NotePContent noteListInt_2;
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (noteList != null) {
                noteListInt_2 = getFromList(noteList, 2);
            } else {
                noteListInt_2 = null;
            }
        } else {
            noteListInt_2 = null;
        }
        Taskbean taskListInt_1;
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (taskList != null) {
                taskListInt_1 = getFromList(taskList, 1);
            } else {
                taskListInt_1 = null;
            }
        } else {
            taskListInt_1 = null;
        }
        // Computed only when oaSign was non-null at flag time. The inner null branch of 0 is kept
        // to match the pattern of the other reads.
        String oaSignGetDaysString;
        if ((dirtyFlags & 0x200000L) != 0L) {
            int days;
            if (oaSign != null) {
                days = oaSign.getDays();
            } else {
                days = 0;
            }
            // String concatenation turns the int into text. For example, getDays() returning 12
            // yields "12" for signDaysView.
            oaSignGetDaysString = "" + days;
        } else {
            oaSignGetDaysString = null;
        }
        Taskbean taskListInt_0;
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            if (taskList != null) {
                taskListInt_0 = getFromList(taskList, 0);
            } else {
                taskListInt_0 = null;
            }
        } else {
            taskListInt_0 = null;
        }
        Diary diaryListInt_1;
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (diaryList != null) {
                diaryListInt_1 = getFromList(diaryList, 1);
            } else {
                diaryListInt_1 = null;
            }
        } else {
            diaryListInt_1 = null;
        }
        NotePContent noteListInt_1;
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            if (noteList != null) {
                noteListInt_1 = getFromList(noteList, 1);
            } else {
                noteListInt_1 = null;
            }
        } else {
            noteListInt_1 = null;
        }
        Approval approvalListInt_3;
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (approvalList != null) {
                approvalListInt_3 = getFromList(approvalList, 3);
            } else {
                approvalListInt_3 = null;
            }
        } else {
            approvalListInt_3 = null;
        }
        Diary diaryListInt_2;
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            if (diaryList != null) {
                diaryListInt_2 = getFromList(diaryList, 2);
            } else {
                diaryListInt_2 = null;
            }
        } else {
            diaryListInt_2 = null;
        }
        Approval approvalListInt_2;
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (approvalList != null) {
                approvalListInt_2 = getFromList(approvalList, 2);
            } else {
                approvalListInt_2 = null;
            }
        } else {
            approvalListInt_2 = null;
        }
        NotePContent noteListInt_0;
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            if (noteList != null) {
                noteListInt_0 = getFromList(noteList, 0);
            } else {
                noteListInt_0 = null;
            }
        } else {
            noteListInt_0 = null;
        }
        Taskbean taskListInt_4;
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            if (taskList != null) {
                taskListInt_4 = getFromList(taskList, 4);
            } else {
                taskListInt_4 = null;
            }
        } else {
            taskListInt_4 = null;
        }
        // Same as the days value: getTodayCount() returning 3 gives "3", which later goes to
        // signTodayCountView.
        String oaSignGetTodayCountString;
        if ((dirtyFlags & 0x80000L) != 0L) {
            int todayCount;
            if (oaSign != null) {
                todayCount = oaSign.getTodayCount();
            } else {
                todayCount = 0;
            }
            oaSignGetTodayCountString = "" + todayCount;
        } else {
            oaSignGetTodayCountString = null;
        }
        Diary diaryListInt_3;
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            if (diaryList != null) {
                diaryListInt_3 = getFromList(diaryList, 3);
            } else {
                diaryListInt_3 = null;
            }
        } else {
            diaryListInt_3 = null;
        }
        Approval approvalListInt_1;
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (approvalList != null) {
                approvalListInt_1 = getFromList(approvalList, 1);
            } else {
                approvalListInt_1 = null;
            }
        } else {
            approvalListInt_1 = null;
        }
        Diary diaryListInt_4;
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            if (diaryList != null) {
                diaryListInt_4 = getFromList(diaryList, 4);
            } else {
                diaryListInt_4 = null;
            }
        } else {
            diaryListInt_4 = null;
        }
        NotePContent noteListInt_4;
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            if (noteList != null) {
                noteListInt_4 = getFromList(noteList, 4);
            } else {
                noteListInt_4 = null;
            }
        } else {
            noteListInt_4 = null;
        }
        Approval approvalListInt_0;
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (approvalList != null) {
                approvalListInt_0 = getFromList(approvalList, 0);
            } else {
                approvalListInt_0 = null;
            }
        } else {
            approvalListInt_0 = null;
        }
        Taskbean taskListInt_3;
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (taskList != null) {
                taskListInt_3 = getFromList(taskList, 3);
            } else {
                taskListInt_3 = null;
            }
        } else {
            taskListInt_3 = null;
        }
        // Nonzero when the note bit or the all bit is set. Only then are the five shown notes
        // chosen and their views written.
        long noteFlags = dirtyFlags & 0x1200L;
        NotePContent shownNote0 = null;
        NotePContent shownNote1 = null;
        NotePContent shownNote2 = null;
        NotePContent shownNote3 = null;
        NotePContent shownNote4 = null;
        if (noteFlags != 0L) {
            // With no list every shown note is null, so the adapters get null for all five rows.
            // With a list, the item read above is used, which is itself null past the list's end.
            shownNote2 = hasNoteList ? noteListInt_2 : null;
            shownNote0 = hasNoteList ? noteListInt_0 : null;
            shownNote4 = hasNoteList ? noteListInt_4 : null;
            shownNote1 = hasNoteList ? noteListInt_1 : null;
            shownNote3 = hasNoteList ? noteListInt_3 : null;
        }
        // The diary pass mirrors the note pass, gated by 0x1002.
        long diaryFlags = dirtyFlags & 0x1002L;
        Diary shownDiary0 = null;
        Diary shownDiary1 = null;
        Diary shownDiary2 = null;
        Diary shownDiary3 = null;
        Diary shownDiary4 = null;
        if (diaryFlags != 0L) {
            shownDiary1 = hasDiaryList ? diaryListInt_1 : null;
            shownDiary0 = hasDiaryList ? diaryListInt_0 : null;
            shownDiary2 = hasDiaryList ? diaryListInt_2 : null;
            shownDiary3 = hasDiaryList ? diaryListInt_3 : null;
            shownDiary4 = hasDiaryList ? diaryListInt_4 : null;
        }
        // Both counts fall back to "0" when oaSign is null. Otherwise they take the strings built
        // above. For example, days 7 with today count 2 gives "7" and "2".
        long signFlags = dirtyFlags & 0x1020L;
        String todayCountText = null;
        String daysText = null;
        if (signFlags != 0L) {
            todayCountText = oaSignIsNull ? "0" : oaSignGetTodayCountString;
            daysText = oaSignIsNull ? "0" : oaSignGetDaysString;
        }
        long approvalFlags = dirtyFlags & 0x1010L;
        Approval shownApproval0 = null;
        Approval shownApproval1 = null;
        Approval shownApproval2 = null;
        Approval shownApproval3 = null;
        Approval shownApproval4 = null;
        // Missing approvals become null the same way, so the views for rows past the list's size
        // receive null.
        if (approvalFlags != 0L) {
            shownApproval1 = hasApprovalList ? approvalListInt_1 : null;
            shownApproval0 = hasApprovalList ? approvalListInt_0 : null;
            shownApproval3 = hasApprovalList ? approvalListInt_3 : null;
            shownApproval4 = hasApprovalList ? approvalListInt_4 : null;
            shownApproval2 = hasApprovalList ? approvalListInt_2 : null;
        }
        long taskFlags = dirtyFlags & 0x1080L;
        Taskbean shownTask0 = null;
        Taskbean shownTask1 = null;
        Taskbean shownTask2 = null;
        Taskbean shownTask3 = null;
        Taskbean shownTask4 = null;
        // shownTask2 comes from taskListInt2, the index-2 read whose variable has no underscore.
        if (taskFlags != 0L) {
            shownTask3 = hasTaskList ? taskListInt_3 : null;
            shownTask4 = hasTaskList ? taskListInt_4 : null;
            shownTask0 = hasTaskList ? taskListInt_0 : null;
            shownTask1 = hasTaskList ? taskListInt_1 : null;
            shownTask2 = hasTaskList ? taskListInt2 : null;
        }
        // Item 3 fills taskTitleView and taskTimeView, and item 4 fills taskOwnerView and
        // taskOwnerTimeView. Items 0 to 2 go to the numbered label and time views.
        if (taskFlags != 0L) {
            BindingAdapters.bindItemLabel(taskTitleView, shownTask3);
            BindingAdapters.bindItemTime(taskTimeView, shownTask3);
            BindingAdapters.bindItemLabel(taskOwnerView, shownTask4);
            BindingAdapters.bindItemTime(taskOwnerTimeView, shownTask4);
            // The first item of each group uses bindFirstItemLabel while the rest use
            // bindItemLabel, so the top row can be formatted differently by that adapter.
            BindingAdapters.bindFirstItemLabel(taskLabelOne, shownTask0);
            BindingAdapters.bindItemTime(taskTimeOne, shownTask0);
            BindingAdapters.bindItemLabel(taskLabelTwo, shownTask1);
            BindingAdapters.bindItemTime(taskTimeTwo, shownTask1);
            BindingAdapters.bindItemLabel(taskLabelThree, shownTask2);
            BindingAdapters.bindItemTime(taskTimeThree, shownTask2);
        }
        // 0x1040 is the responsible-name bit plus the all bit.
        if ((0x1040L & dirtyFlags) != 0L) {
            BindingAdapters.bindDropText(waterDropResponsible, responsibleName);
        }
        if (sloganFlags != 0L) {
            BindingAdapters.bindDropText(waterDropSlogan, slogan);
        }
        // The drop types are fixed constants, so they are applied only on a full rebind (the all
        // bit) and never on a single setter's rebind.
        if ((0x1000L & dirtyFlags) != 0L) {
            BindingAdapters.bindDropType(waterDropHeader, 6);
            BindingAdapters.bindDropType(waterDropNotify, 5);
            BindingAdapters.bindDropType(waterDropExpend, 3);
        }
        // Header text changes on bit 1 or a full rebind, independent of the drop type set just
        // above.
        if ((0x1001L & dirtyFlags) != 0L) {
            BindingAdapters.bindDropText(waterDropHeader, headerTitle);
        }
        if (approvalFlags != 0L) {
            BindingAdapters.bindFirstItemLabel(approvalLabelOne, shownApproval0);
            BindingAdapters.bindItemTime(approvalTimeOne, shownApproval0);
            BindingAdapters.bindItemLabel(approvalLabelTwo, shownApproval1);
            BindingAdapters.bindItemTime(approvalTimeTwo, shownApproval1);
            BindingAdapters.bindItemLabel(approvalLabelThree, shownApproval2);
            BindingAdapters.bindItemTime(approvalTimeThree, shownApproval2);
            BindingAdapters.bindItemLabel(approvalLabelFour, shownApproval3);
            BindingAdapters.bindItemTime(approvalTimeFour, shownApproval3);
            BindingAdapters.bindItemLabel(approvalLabelFive, shownApproval4);
            BindingAdapters.bindItemTime(approvalTimeFive, shownApproval4);
        }
        if (signFlags != 0L) {
            // Sign text views get the strings built from oaSign. bindSignStatus receives the raw
            // oaSign, which may be null.
            TextViewBindingAdapter.setText(signDaysView, daysText);
            TextViewBindingAdapter.setText(signTodayCountView, todayCountText);
            BindingAdapters.bindSignStatus(signStatusView, oaSign);
        }
        // Notes are written before diaries. When both bits are set in one pass, the diary writes
        // run last on the same views.
        if (noteFlags != 0L) {
            BindingAdapters.bindFirstItemLabel(noteLabelOne, shownNote0);
            BindingAdapters.bindItemTime(noteTimeOne, shownNote0);
            BindingAdapters.bindItemLabel(noteLabelTwo, shownNote1);
            BindingAdapters.bindItemTime(noteTimeTwo, shownNote1);
            BindingAdapters.bindItemLabel(noteLabelThree, shownNote2);
            BindingAdapters.bindItemTime(noteTimeThree, shownNote2);
            BindingAdapters.bindItemLabel(noteLabelFour, shownNote3);
            BindingAdapters.bindItemTime(noteTimeFour, shownNote3);
            BindingAdapters.bindItemLabel(noteLabelFive, shownNote4);
            BindingAdapters.bindItemTime(noteTimeFive, shownNote4);
        }
        if (diaryFlags != 0L) {
            BindingAdapters.bindFirstItemLabel(noteLabelOne, shownDiary0);
            BindingAdapters.bindItemTime(noteTimeOne, shownDiary0);
            BindingAdapters.bindItemLabel(noteLabelTwo, shownDiary1);
            BindingAdapters.bindItemTime(noteTimeTwo, shownDiary1);
            BindingAdapters.bindItemLabel(noteLabelThree, shownDiary2);
            BindingAdapters.bindItemTime(noteTimeThree, shownDiary2);
            BindingAdapters.bindItemLabel(noteLabelFour, shownDiary3);
            BindingAdapters.bindItemTime(noteTimeFour, shownDiary3);
            BindingAdapters.bindItemLabel(noteLabelFive, shownDiary4);
            BindingAdapters.bindItemTime(noteTimeFive, shownDiary4);
        }
        // 0x1100 is the notify-text bit plus the all bit.
        if ((dirtyFlags & 0x1100L) != 0L) {
            BindingAdapters.bindDropText(waterDropNotify, notifyText);
        }
        // Last write of the pass. Any setter called while this method ran has set fresh bits for
        // the next rebind.
        if (expendTextFlags != 0L) {
            BindingAdapters.bindDropText(waterDropExpend, expendText);
        }
    }

    /**
     * Inflates with the default binding component taken from DataBindingUtil.
     */
    @NonNull
    public static ActivityOfficeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate the layout into the given parent and build this binding. The
     * cast holds because that layout resource is tied to this class.
     */
    @NonNull
    public static ActivityOfficeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOfficeNewBinding) DataBindingUtil
                .inflate(inflater, com.soltebex.A8.dherss.R.layout.activity_office_new, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, using the default binding component.
     */
    @NonNull
    public static ActivityOfficeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then checks the root tag through bind.
     */
    @NonNull
    public static ActivityOfficeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.soltebex.A8.dherss.R.layout.activity_office_new, null, false), bindingComponent);
    }

    /**
     * Binds to a view that was already inflated, using the default component.
     */
    @NonNull
    public static ActivityOfficeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The check on the root tag keeps this class from being bound to a view from some other
     * layout. The tag must be exactly "layout/activity_office_new_0", and a null or different tag
     * throws a RuntimeException that shows the tag found.
     */
    @NonNull
    public static ActivityOfficeNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_office_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOfficeNewBinding(bindingComponent, view);
    }

    /**
     * Returns false for every call. The constructor registered no observable fields, so there are
     * no field changes that could trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
