/*
 * Shows gensets in a RecyclerView, optionally preceded by one header row that summarizes counts
 * per status. When hasHeader is set, position 0 uses view type 22222 and every list index shifts
 * down by one. Each item row gets an image, a name, a status colour and text, a pulse animation,
 * and click handlers that start the detail, inspection, repair or maintenance screens. The
 * header's views are stored on the adapter itself rather than on its holder. So setWeights and the
 * status-tab listeners work only after a header holder has been created, and they use the most
 * recently created header.
 */
package com.soltebex.genset.adapter;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.after_sale.activity.zings.InspectionCardActivity;
import com.soltebex.after_sale.activity.zings.RepaireCardActivity;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.view.FiveColorView;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.activity.WeihuluruActivity;
import com.soltebex.genset.bean.Generatorset;

import java.util.List;

public class RvGensetAdapter extends RecyclerView.Adapter {

    /**
     * Inflates the row layout for itemType and the header layout for every other type. The int
     * passed to ViewHolder decides whether its fields are bound with ButterKnife or the header
     * views are looked up; attachToRoot is false because RecyclerView attaches the row itself.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == itemType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v3_genset_item, parent, false);
            return new ViewHolder(view,0);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v3_head_item, parent, false);
            return new ViewHolder(view,headType);
        }


    }

    /**
     * Holds one row. For header rows the ten annotated fields stay null and only rootView is set,
     * while the header's views go into the enclosing adapter's fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.iv_genset)
        ImageView ivGenset;
        @BindView(R.id.tv_genset_name)
        TextView tvGensetName;
        @BindView(R.id.lin_status_color)
        LinearLayout linStatusColor;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.lin_status2)
        LinearLayout linStatus2;
        @BindView(R.id.ll_inspection)
        LinearLayout llInspection;
        @BindView(R.id.ll_repair)
        LinearLayout llRepair;
        @BindView(R.id.tv_inspection)
        TextView tvInspection;
        @BindView(R.id.tv_repair)
        TextView tvRepair;
        @BindView(R.id.tv_maintenance)
        TextView tvMaintenance;

        public ViewHolder(View view, int viewType) {
            super(view);
            if (viewType == itemType) {
                rootView = view;
                ButterKnife.bind(this,view);
            } else {
                // the header row holds the status summary of all gensets
                rootView = view;
                // These assignments write the adapter's fields, not the holder's, so a later
                // header holder replaces the views that an earlier one set.
                colorView = (FiveColorView) rootView.findViewById(R.id.fcv_genset);
                tvTotalCount = (TextView) rootView.findViewById(R.id.tv_total_count);
                tvStopCount = (TextView) rootView.findViewById(R.id.tv_stop_count);
                tvRunCount = (TextView) rootView.findViewById(R.id.tv_run_count);
                tvWarnCount = (TextView) rootView.findViewById(R.id.tv_warn_count);
                tvAlarmCount = (TextView) rootView.findViewById(R.id.tv_alarm_count);
                tvOfflineCount = (TextView) rootView.findViewById(R.id.tv_offline_count);
                llAll = (LinearLayout) rootView.findViewById(R.id.ll_all);
                llRun = (LinearLayout) rootView.findViewById(R.id.ll_run);
                llWarn = (LinearLayout) rootView.findViewById(R.id.ll_warn);
                llStop = (LinearLayout) rootView.findViewById(R.id.ll_stop);
                llAlarm = (LinearLayout) rootView.findViewById(R.id.ll_alarm);
                llOffline = (LinearLayout) rootView.findViewById(R.id.ll_offline);
                ivAll = (ImageView) rootView.findViewById(R.id.iv_all);
                ivRun = (ImageView) rootView.findViewById(R.id.iv_run);
                ivWarn = (ImageView) rootView.findViewById(R.id.iv_warn);
                ivStop = (ImageView) rootView.findViewById(R.id.iv_stop);
                ivAlarm = (ImageView) rootView.findViewById(R.id.iv_alarm);
                ivOffline = (ImageView) rootView.findViewById(R.id.iv_offline);
            }
        }
    }

    private static final String TAG = "RvGensetAdapter";
    /**
     * ViewHolder compares against itemType, so any other type value is treated as a header.
     */
    private final int itemType = 0;
    private final int headType = 22222;
    private List<Generatorset> generatorsets;
    private Context context;
    /**
     * Defaults to false. getItemCount, getItemViewType and bindHolder read it on every call, so
     * all three must see the same value.
     */
    private boolean hasHeader;
    FiveColorView colorView;
    TextView tvTotalCount;
    TextView tvStopCount;
    TextView tvRunCount;
    TextView tvWarnCount;
    TextView tvAlarmCount;
    TextView tvOfflineCount;
    LinearLayout llAll;
    LinearLayout llStop;
    LinearLayout llRun;
    LinearLayout llWarn;
    LinearLayout llAlarm;
    LinearLayout llOffline;
    ImageView ivAll;
    ImageView ivStop;
    ImageView ivRun;
    ImageView ivWarn;
    ImageView ivAlarm;
    ImageView ivOffline;
    LinearLayout llExtra;
    TextView tvExtra;
    /**
     * Receives clicks on the header's status tabs. It is attached to the tabs only when the header
     * row is bound.
     */
    private OnItemClickListener2 listener;

    public RvGensetAdapter(List<Generatorset> generatorsets, Context context) {
        this.generatorsets = generatorsets;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // With a header and three gensets, positions 0 to 3 map to the header and then to list
        // indices 0, 1 and 2.
        if (getHasHeader() && position == 0) {
            return headType;
        } else {
            return itemType;
        }
    }

    @Override
    public int getItemCount() {
        if (getHasHeader()) {
            return generatorsets.size() + 1;
        } else {
            return generatorsets.size();
        }

    }

    public void bindHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == itemType) {
            Log.i(TAG, "onBindViewHolder: position " + position);
            Generatorset generatorset;
            if (getHasHeader()) {
                // Position 1 is the first genset when the header occupies position 0.
                generatorset = generatorsets.get(position - 1);
            } else {
                generatorset = generatorsets.get(position);
            }
            // Visibility is set in both directions on every bind because a recycled holder keeps
            // whatever visibility its previous row left.
            if (!BuildFlavor.showAfterSaleCards) {
                holder.llInspection.setVisibility(View.GONE);
                holder.llRepair.setVisibility(View.GONE);
            } else {
                holder.llInspection.setVisibility(View.VISIBLE);
                holder.llRepair.setVisibility(View.VISIBLE);
            }
            ImageViewUtils.loadUnitImage(generatorset.getImgUrl(), holder.ivGenset);
            TextViewUtils.setText(holder.tvGensetName, generatorset.getDisplayName());
            setStatus(holder, generatorset.getStatus(), generatorset.isStartup());
            // The status label pulses on every bind, including the rebinds triggered by
            // setWeights.
            playStatusAnimation(holder);
            bindItemClicks(holder, generatorset);
        } else {
            bindClickListeners();
            colorView.playAnimation();
        }

    }

    /**
     * Each tab hides all six marker icons, reports the tapped tab to the listener, then shows its
     * own marker, so exactly one marker is visible afterwards. The null checks skip any tab whose
     * id findViewById did not find in the header layout.
     */
    private void bindClickListeners() {
        if (listener != null) {
            if (llAll != null) {
                llAll.setOnClickListener(view -> {
                    hideAllIcons();
                    listener.onItemClick(view);
                    showView(ivAll);
                });
            }
            if (llStop != null) {
                llStop.setOnClickListener(view -> {
                    hideAllIcons();
                    listener.onItemClick(view);
                    showView(ivStop);
                });
            }
            if (llRun != null) {
                llRun.setOnClickListener(view -> {
                    hideAllIcons();
                    listener.onItemClick(view);
                    showView(ivRun);
                });
            }
            if (llWarn != null) {
                llWarn.setOnClickListener(view -> {
                    hideAllIcons();
                    listener.onItemClick(view);
                    showView(ivWarn);
                });
            }
            if (llAlarm != null) {
                llAlarm.setOnClickListener(view -> {
                    hideAllIcons();
                    listener.onItemClick(view);
                    showView(ivAlarm);
                });
            }
            if (llOffline != null) {
                llOffline.setOnClickListener(view -> {
                    hideAllIcons();
                    listener.onItemClick(view);
                    showView(ivOffline);
                });
            }
        }
    }

    /**
     * Reached only from header tab clicks, so the header's icon fields have been assigned by then.
     */
    private void hideAllIcons() {
        ivAll.setVisibility(View.GONE);
        ivStop.setVisibility(View.GONE);
        ivRun.setVisibility(View.GONE);
        ivWarn.setVisibility(View.GONE);
        ivAlarm.setVisibility(View.GONE);
        ivOffline.setVisibility(View.GONE);
    }

    private void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Expects counts in the order stop, run, warning, alarm, offline; fewer than five values throw
     * ArrayIndexOutOfBoundsException. Does nothing before a header holder exists. Each count is
     * truncated to int on its own, while the total is the sum of all values truncated once. For
     * example, 2, 5, 1, 0, 3 shows a total of 11, but 1.5, 1.5, 0, 0, 0 shows 1 and 1 with a total
     * of 3.
     */
    public void setWeights(float... weights) {
        if (colorView == null) return;
        colorView.setWeight(weights);
        tvStopCount.setText((int) weights[0] + context.getString(R.string.genset_unit));
        tvRunCount.setText((int) weights[1] + context.getString(R.string.genset_unit));
        tvWarnCount.setText((int) weights[2] + context.getString(R.string.genset_unit));
        tvAlarmCount.setText((int) weights[3] + context.getString(R.string.genset_unit));
        tvOfflineCount.setText((int) weights[4] + context.getString(R.string.genset_unit));
        tvTotalCount.setText((int) sumWeights(weights) + context.getString(R.string.genset_unit));
        // Rebinds every row, which replays the header's colour animation and every row's status
        // pulse.
        notifyDataSetChanged();
    }

    private float sumWeights(float[] weights) {
        float sum = 0;
        for (int i = 0; i < weights.length; i++) {
            sum += weights[i];
        }
        return sum;
    }

    private void playStatusAnimation(ViewHolder holder) {
        // The first animation shrinks the label to half size about its centre over 300 ms. The
        // second starts at 300 ms and doubles the size. The set multiplies both scales, so the
        // label ends at 0.5 × 2 = 1, its original size.
        ScaleAnimation sca1 = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sca1.setDuration(300);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 2f, 1f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setStartOffset(300);
        scaleAnimation.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(sca1);
        set.addAnimation(scaleAnimation);
        holder.tvStatus.startAnimation(set);
    }

    private void bindItemClicks(ViewHolder holder, Generatorset generatorset) {
        // Every listener captures this bind's genset; when the holder is recycled, the next bind
        // replaces these listeners with ones for the new genset.
        holder.rootView.setOnClickListener(view -> {
            Intent intent;

            // Types 0 and 1 both open the genset screen. Any other type shows a toast and opens
            // nothing.
            if (generatorset.getGeneratorSetType() == 0) {
                intent = new Intent(context, RealEquipmentActivity.class);
            } else if (generatorset.getGeneratorSetType() == 1) {
                intent = new Intent(context, RealEquipmentActivity.class);
            } else {
                Toast.makeText(context, R.string.unknown_device_type, Toast.LENGTH_SHORT).show();
                return;
            }

            // The flags are sent as the strings "False" rather than as booleans, and the
            // controller type as its decimal string.
            intent.putExtra("ModuleType", String.valueOf(generatorset.getControllerType()));
            intent.putExtra("isalarm", "False");
            intent.putExtra("ismaintenance", "False");
            intent.putExtra("genset", generatorset);
            intent.putExtra("genset_id", generatorset.getID());
            context.startActivity(intent);
            // Recorded as the current genset only when the detail screen is requested; the
            // inspection, repair and maintenance buttons leave it unchanged.
            AppState.currentGensetId = generatorset.getID();

        });
        holder.tvInspection.setOnClickListener(view -> {
            Intent intent = new Intent(context, InspectionCardActivity.class);
            intent.putExtra("genset_id", generatorset.getID());
            intent.putExtra("genset_name", generatorset.getDisplayName());
            context.startActivity(intent);

        });
        holder.tvRepair.setOnClickListener(view -> {
            Intent intent = new Intent(context, RepaireCardActivity.class);
            intent.putExtra("genset_id", generatorset.getID());
            intent.putExtra("genset_name", generatorset.getDisplayName());
            context.startActivity(intent);
        });
        holder.tvMaintenance.setOnClickListener(view -> {
            Intent intent = new Intent(context, WeihuluruActivity.class);
            intent.putExtra("WeihuluruActivity.gensetdispalyname", generatorset.getDisplayName());
            intent.putExtra("genset_id", generatorset.getID());
            context.startActivity(intent);
        });
    }

    /**
     * Example: status 2 with isStartup true paints the bar yellow and shows linStatus2. Status 4
     * never shows linStatus2, and any code outside 1 to 4 falls through to offline.
     */
    private void setStatus(ViewHolder holder, int status, boolean isStartup) {
        if (status == 4) {//run
            holder.tvStatus.setText(R.string.list_wh_run);
            holder.linStatusColor.setBackgroundColor(Color.GREEN);
        } else if (status == 1) {//stop
            holder.tvStatus.setText(R.string.list_wh_Stop);
            holder.linStatusColor.setBackgroundResource(R.drawable.policeto_color_lin_shape);
        } else if (status == 2) {//warning
            holder.tvStatus.setText(R.string.list_wh_warning);
            holder.linStatusColor.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        } else if (status == 3) {//alarm
            holder.tvStatus.setText(R.string.list_wh_call_police);
            holder.linStatusColor.setBackgroundColor(Color.RED);
        } else {//offline
            holder.tvStatus.setText(R.string.list_wh_off_line);
            holder.linStatusColor.setBackgroundResource(R.drawable.police_color_lin_shape);
        }
        if (status != 4 && isStartup) {
            holder.linStatus2.setVisibility(View.VISIBLE);
        } else {
            holder.linStatus2.setVisibility(View.GONE);
        }
    }


    public boolean getHasHeader() {
        return hasHeader;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public OnItemClickListener2 getListener() {
        return listener;
    }

    /**
     * Must be set before the header row is bound, otherwise the status tabs get no click handlers
     * until the header is bound again.
     */
    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * The view passed is the tapped tab layout, so the receiver can tell the six tabs apart by its
     * id.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view);
    }
}
