/*
 * Feeds a RecyclerView list of generator sets, optionally preceded by one header row that shows
 * status counts and filter tabs. When headerShown is true, position 0 is the header and each later
 * position maps to list index position minus one. Creating the header holder stores its views in
 * this adapter's fields, and updateCounts, updateTabSelection and setupClickListeners all work
 * through those fields. Item rows show an image, name, address and colored status, and a tap opens
 * a detail screen. Header tab taps move the highlight and pass the tapped view to the registered
 * OnItemClickListener2.
 */
package com.soltebex.genset.adapter;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.view.CircleProgressView;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.bean.Generatorset;

import java.util.List;

public class RvGensetNewAdapter extends RecyclerView.Adapter {
    private static final String TAG = "RvGensetNewAdapter";
    /**
     * View type for ordinary rows; inflateViewHolder also passes the value 0 to the ViewHolder
     * constructor to pick the item branch.
     */
    private final int viewTypeItem = 0;
    /**
     * getItemCount and the position-to-index mapping both read this flag, so a change only shows
     * on screen after the adapter is notified.
     */
    private boolean headerShown;
    private List<Generatorset> generatorsets;
    private Context context;
    private OnItemClickListener2 itemClickListener;
    /**
     * This and the header fields below are assigned by the inner ViewHolder constructor when a
     * header row is inflated; they stay null until then.
     */
    TextView workingLeft;
    TextView workingRight;
    TextView allLeft;
    LinearLayout allButton;
    TextView unlineRight;
    TextView stopCount;
    TextView totalCount;
    TextView workingCount;
    TextView alarmLeft;
    TextView alarmCount;
    View alarmLine;
    View warnLine;
    TextView stopLeft;
    LinearLayout alarmButton;
    TextView warnCount;
    TextView alarmRight;
    View unlineLine;
    LinearLayout workingButton;
    LinearLayout stopButton;
    TextView unlineCount;

    TextView stopRight;
    LinearLayout warnButton;
    LinearLayout unlineButton;
    TextView unlineLeft;
    CircleProgressView progressView;
    TextView warnRight;
    TextView warnLeft;
    LinearLayout flowTabLayout;
    View allLine;
    TextView headWarn;
    TextView headUnline;
    TextView headWorking;
    TextView headStop;
    TextView headAlarm;
    View workingLine;
    View stopLine;

    /**
     * Header view type; only its difference from viewTypeItem matters, since the code checks for
     * equality with viewTypeItem and nothing else.
     */
    private final int viewTypeHead = 22222;
    /**
     * Makes the first header bind select the all tab exactly once, so later rebinds keep whatever
     * tab was picked afterwards.
     */
    private boolean needsTabInit = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RvGensetNewAdapter.ViewHolder) holder, position);
    }


    /**
     * The list is kept by reference, so the caller's later changes to it appear once the adapter
     * is notified.
     */
    public RvGensetNewAdapter(List<Generatorset> generatorsets, Context context) {
        this.generatorsets = generatorsets;
        this.context = context;

    }

    /**
     * Any viewType other than viewTypeItem inflates the header layout, and getItemViewType only
     * returns these two values.
     */
    public RvGensetNewAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v3_genset_item_monitor, parent, false);
            RvGensetNewAdapter.ViewHolder viewHolder = new RvGensetNewAdapter.ViewHolder(view, 0);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_genset_head, parent, false);
            RvGensetNewAdapter.ViewHolder viewHolder = new RvGensetNewAdapter.ViewHolder(view, viewTypeHead);
            return viewHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only while headerShown is true; without a header, position 0 is
        // the first generator set.
        if (hasHeader() && position == 0) {
            return viewTypeHead;
        } else {
            return viewTypeItem;
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header; for example, 5 sets with the header shown give 6 rows, and
        // the same 5 without it give 5.
        if (hasHeader()) {
            return generatorsets.size() + 1;
        }
        return generatorsets.size();
    }

    public void bindItem(RvGensetNewAdapter.ViewHolder holder, int position) {
        // The tag is set on position 0 whether that row is the header or, without a header, the
        // first item.
        if (position == 0) {
            holder.itemView.setTag("head");
        }
        if (getItemViewType(position) == viewTypeItem) {
            Log.i(TAG, "onBindViewHolder: position " + position);
            // With the header shown, position 3 reads generatorsets.get(2); without it, position 3
            // reads get(3).
            Generatorset g = hasHeader() ? generatorsets.get(position - 1) : generatorsets.get(position);
            ImageViewUtils.loadUnitImage(g.getImgUrl(), holder.ivGenset);
            TextViewUtils.setText(holder.tvGensetName, g.getDisplayName());
            String installationSite = g.getInstallationSite();
            // The coordinate fallback is used only when the site text is null or empty.
            if (TextUtils.isEmpty(installationSite)) {
                double latitude = g.getLatitude();
                double longitude = g.getLongitude();
                // A zero in either coordinate counts as missing; for example, latitude 31.2 and
                // longitude 121.5 display as "31.2 ; 121.5", while 31.2 and 0 hide the text.
                boolean isEmptyLatLng = latitude == 0 || longitude == 0;
                if (isEmptyLatLng) {
                    // INVISIBLE keeps the row height steady. Every branch sets visibility
                    // explicitly because a recycled holder may still carry the previous row's
                    // state.
                    holder.tvGensetAddress.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvGensetAddress.setVisibility(View.VISIBLE);
                    holder.tvGensetAddress.setText(latitude + " ; " + longitude);
                }
            } else {
                holder.tvGensetAddress.setVisibility(View.VISIBLE);
                holder.tvGensetAddress.setText(installationSite);
            }
            updateStatus(holder, g.getStatus(), g.isStartup());
            bindItemClick(holder, g);
        } else {
            // Binding the header row installs the tab listeners and, on the first bind only,
            // highlights the all tab.
            setupClickListeners();

        }

    }

    /**
     * Wires each header tab so that a tap first moves the highlight to that tab and then passes
     * the tapped view to itemClickListener. The listener can tell the tabs apart by the view it
     * receives.
     */
    private void setupClickListeners() {
        if (needsTabInit) {
            needsTabInit = false;
            updateTabSelection(0);
        }
        // Tab listeners are attached only if a listener was registered before this bind. A
        // listener set later takes effect at the next header rebind, such as the one updateCounts
        // triggers.
        if (itemClickListener != null) {
            if (allButton != null) {
                allButton.setOnClickListener(view -> {
                    updateTabSelection(0);
                    itemClickListener.onClick(view);
                });
            }
            
            if (alarmButton != null) {
                alarmButton.setOnClickListener(view -> {
                    updateTabSelection(2);
                    itemClickListener.onClick(view);
                });
            }
            
            if (warnButton != null) {
                warnButton.setOnClickListener(view -> {
                    updateTabSelection(3);
                    itemClickListener.onClick(view);
                });
            }
            
            if (workingButton != null) {
                workingButton.setOnClickListener(view -> {
                    updateTabSelection(4);
                    itemClickListener.onClick(view);
                });
            }
            
            if (stopButton != null) {
                stopButton.setOnClickListener(view -> {
                    updateTabSelection(5);
                    itemClickListener.onClick(view);
                });
            }
            
            if (unlineButton != null) {
                unlineButton.setOnClickListener(view -> {
                    updateTabSelection(6);
                    itemClickListener.onClick(view);
                });
            }
            
            // Tapping the progress view selects the all tab, the same as allButton, but the
            // listener receives the progress view.
            if (progressView != null) {
                progressView.setOnClickListener(view -> {
                    updateTabSelection(0);
                    itemClickListener.onClick(view);
                });
            }
        }
    }

    /**
     * Selects a tab from code without calling itemClickListener. It does nothing if no listener is
     * registered, if the matching button is still null because no header exists, or if i is not 0,
     * 2, 3, 4, 5 or 6.
     */
    public void onTabClick(int i) {
        if (itemClickListener != null) {
            switch (i) {
                case 0:
                    if (allButton != null) {
                        updateTabSelection(0);
                    }
                    break;
                case 2:
                    if (alarmButton != null) {
                        updateTabSelection(2);
                    }
                    break;
                case 3:
                    if (warnButton != null) {
                        updateTabSelection(3);
                    }
                    break;
                case 4:
                    if (workingButton != null) {
                        updateTabSelection(4);
                    }
                    break;
                case 5:
                    if (stopButton != null) {
                        updateTabSelection(5);
                    }
                    break;
                case 6:
                    if (unlineButton != null) {
                        updateTabSelection(6);
                    }
                    break;
            }
        }
    }

    /**
     * Highlights one tab and clears the rest: the chosen tab's texts become selected and its
     * underline becomes VISIBLE, while every other underline becomes INVISIBLE. Any other i
     * changes nothing. All header views must already be assigned, or the first setter throws
     * NullPointerException.
     */
    public void updateTabSelection(int i) {
        switch (i) {
            case 0:
                alarmLeft.setSelected(false);
                alarmRight.setSelected(false);
                alarmLine.setVisibility(View.INVISIBLE);
                warnLeft.setSelected(false);
                warnRight.setSelected(false);
                warnLine.setVisibility(View.INVISIBLE);
                workingLeft.setSelected(false);
                workingRight.setSelected(false);
                workingLine.setVisibility(View.INVISIBLE);
                stopLeft.setSelected(false);
                stopRight.setSelected(false);
                stopLine.setVisibility(View.INVISIBLE);
                unlineLeft.setSelected(false);
                unlineRight.setSelected(false);
                unlineLine.setVisibility(View.INVISIBLE);
                // The all tab has no right text, so only allLeft and allLine change for it.
                allLeft.setSelected(true);
                allLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                alarmLeft.setSelected(true);
                alarmRight.setSelected(true);
                alarmLine.setVisibility(View.VISIBLE);
                warnLeft.setSelected(false);
                warnRight.setSelected(false);
                warnLine.setVisibility(View.INVISIBLE);
                workingLeft.setSelected(false);
                workingRight.setSelected(false);
                workingLine.setVisibility(View.INVISIBLE);
                stopLeft.setSelected(false);
                stopRight.setSelected(false);
                stopLine.setVisibility(View.INVISIBLE);
                unlineLeft.setSelected(false);
                unlineRight.setSelected(false);
                unlineLine.setVisibility(View.INVISIBLE);
                allLeft.setSelected(false);
                allLine.setVisibility(View.INVISIBLE);
                break;
            case 3:
                alarmLeft.setSelected(false);
                alarmRight.setSelected(false);
                alarmLine.setVisibility(View.INVISIBLE);
                warnLeft.setSelected(true);
                warnRight.setSelected(true);
                warnLine.setVisibility(View.VISIBLE);
                workingLeft.setSelected(false);
                workingRight.setSelected(false);
                workingLine.setVisibility(View.INVISIBLE);
                stopLeft.setSelected(false);
                stopRight.setSelected(false);
                stopLine.setVisibility(View.INVISIBLE);
                unlineLeft.setSelected(false);
                unlineRight.setSelected(false);
                unlineLine.setVisibility(View.INVISIBLE);
                allLeft.setSelected(false);
                allLine.setVisibility(View.INVISIBLE);
                break;
            case 4:
                alarmLeft.setSelected(false);
                alarmRight.setSelected(false);
                alarmLine.setVisibility(View.INVISIBLE);
                warnLeft.setSelected(false);
                warnRight.setSelected(false);
                warnLine.setVisibility(View.INVISIBLE);
                workingLeft.setSelected(true);
                workingRight.setSelected(true);
                workingLine.setVisibility(View.VISIBLE);
                stopLeft.setSelected(false);
                stopRight.setSelected(false);
                stopLine.setVisibility(View.INVISIBLE);
                unlineLeft.setSelected(false);
                unlineRight.setSelected(false);
                unlineLine.setVisibility(View.INVISIBLE);
                allLeft.setSelected(false);
                allLine.setVisibility(View.INVISIBLE);
                break;
            case 5:
                alarmLeft.setSelected(false);
                alarmRight.setSelected(false);
                alarmLine.setVisibility(View.INVISIBLE);
                warnLeft.setSelected(false);
                warnRight.setSelected(false);
                warnLine.setVisibility(View.INVISIBLE);
                workingLeft.setSelected(false);
                workingRight.setSelected(false);
                workingLine.setVisibility(View.INVISIBLE);
                stopLeft.setSelected(true);
                stopRight.setSelected(true);
                stopLine.setVisibility(View.VISIBLE);
                unlineLeft.setSelected(false);
                unlineRight.setSelected(false);
                unlineLine.setVisibility(View.INVISIBLE);
                allLeft.setSelected(false);
                allLine.setVisibility(View.INVISIBLE);
                break;
            case 6:
                alarmLeft.setSelected(false);
                alarmRight.setSelected(false);
                alarmLine.setVisibility(View.INVISIBLE);
                warnLeft.setSelected(false);
                warnRight.setSelected(false);
                warnLine.setVisibility(View.INVISIBLE);
                workingLeft.setSelected(false);
                workingRight.setSelected(false);
                workingLine.setVisibility(View.INVISIBLE);
                stopLeft.setSelected(false);
                stopRight.setSelected(false);
                stopLine.setVisibility(View.INVISIBLE);
                unlineLeft.setSelected(true);
                unlineRight.setSelected(true);
                unlineLine.setVisibility(View.VISIBLE);
                allLeft.setSelected(false);
                allLine.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Pushes five status counts into the header, in the order offline, stop, alarm, warn, working,
     * matching the label each index is written to below. It returns early when no header has been
     * created. At least five values are required, or indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    public void updateCounts(int... genset_status) {
        if (progressView == null) {
            return;
        }
        // The total adds every value passed, including any beyond the fifth; for example, counts
        // 3, 1, 2, 0 and 10 give a total of 16.
        int total = sumCounts(genset_status);
        // The progress view takes the counts in reverse order (working first, offline last),
        // followed by the total.
        progressView.setCurrentValue(genset_status[4], genset_status[3], genset_status[2], genset_status[1],
                genset_status[0], total);
        headUnline.setText("离线 " + genset_status[0] + " 台");
        headStop.setText("停机 " + genset_status[1] + " 台");
        headAlarm.setText("报警 " + genset_status[2] + " 台");
        headWarn.setText("提醒 " + genset_status[3] + " 台");
        headWorking.setText("运行 " + genset_status[4] + " 台");

        // Counts are capped for the tab badges: 150 shows as "99+", and 99 shows as "99". The head
        // labels above always show the exact number.
        unlineCount.setText(genset_status[0] > 99 ? 99 + "+" : genset_status[0] + "");
        stopCount.setText(genset_status[1] > 99 ? 99 + "+" : genset_status[1] + "");
        alarmCount.setText(genset_status[2] > 99 ? 99 + "+" : genset_status[2] + "");
        warnCount.setText(genset_status[3] > 99 ? 99 + "+" : genset_status[3] + "");
        workingCount.setText(genset_status[4] > 99 ? 99 + "+" : genset_status[4] + "");
        totalCount.setText("全部" + total + "台");
        // The refresh rebinds all rows, including the header, which reattaches the tab listeners
        // through setupClickListeners.
        notifyDataSetChanged();
    }

    /**
     * Plain sum of all entries; an empty array gives 0, and very large counts could overflow int
     * silently.
     */
    private int sumCounts(int[] genset_status) {
        int total = 0;
        for (int i = 0; i < genset_status.length; i++) {
            int item = genset_status[i];
            total += item;
        }
        return total;
    }

    /**
     * Types 0 and 1 both open RealEquipmentActivity. Any other type only shows a toast.
     */
    private void bindItemClick(ViewHolder holder, final Generatorset g) {
        // A new listener is set on every bind, so a recycled row always opens the set it currently
        // shows.
        holder.rootView.setOnClickListener(v -> {
            Intent intent;
            if (g.getGeneratorSetType() == 0) {
                intent = new Intent(context, RealEquipmentActivity.class);
            } else if (g.getGeneratorSetType() == 1) {
                intent = new Intent(context, RealEquipmentActivity.class);
            } else {
                Toast.makeText(context, R.string.unknown_device_type, Toast.LENGTH_SHORT).show();
                return;
            }
            // The detail screen receives the controller type as a string, fixed "False" strings
            // for the two flags, and both the whole set object and its ID.
            intent.putExtra("ModuleType", String.valueOf(g.getControllerType()));
            intent.putExtra("isalarm", "False");
            intent.putExtra("ismaintenance", "False");
            intent.putExtra("genset", g);
            intent.putExtra("genset_id", g.getID());
            context.startActivity(intent);
            // The shared current ID is updated only on the path that starts the activity; an
            // unknown type returns before this point and leaves it unchanged.
            AppState.currentGensetId = g.getID();
        });
    }

    /**
     * Maps the status code to a dot image, text color and label: 4 green, 1 blue, 2 yellow, 3 red,
     * 0 gray. This numbering differs from the tab indexes used by updateTabSelection.
     */
    private void updateStatus(ViewHolder holder, int status, boolean isStartUp) {
        if (status == 4) {
            holder.llBtnGensetStatus.setVisibility(View.VISIBLE);
            holder.ivGensetStatus.setImageResource(R.mipmap.dot_green);
            holder.tvGensetStatus.setTextColor(context.getResources().getColor(R.color.genset_green));
            holder.tvGensetStatus.setText("运行");
        } else if (status == 1) {
            holder.llBtnGensetStatus.setVisibility(View.VISIBLE);
            holder.ivGensetStatus.setImageResource(R.mipmap.dot_blue);
            holder.tvGensetStatus.setTextColor(context.getResources().getColor(R.color.genset_blue));
            holder.tvGensetStatus.setText("停机");
        } else if (status == 2) {
            holder.llBtnGensetStatus.setVisibility(View.VISIBLE);
            holder.llBtnGensetStatus.setVisibility(View.VISIBLE);
            holder.ivGensetStatus.setImageResource(R.mipmap.dot_yellow);
            holder.tvGensetStatus.setTextColor(context.getResources().getColor(R.color.genset_yellow));
            holder.tvGensetStatus.setText("提醒");
        } else if (status == 3) {
            holder.llBtnGensetStatus.setVisibility(View.VISIBLE);
            holder.llBtnGensetStatus.setVisibility(View.VISIBLE);
            holder.ivGensetStatus.setImageResource(R.mipmap.dot_red);
            holder.tvGensetStatus.setTextColor(context.getResources().getColor(R.color.genset_red));
            holder.tvGensetStatus.setText("报警");
        } else if (status == 0) {
            holder.llBtnGensetStatus.setVisibility(View.VISIBLE);
            holder.ivGensetStatus.setImageResource(R.mipmap.dot_gray);
            holder.tvGensetStatus.setTextColor(context.getResources().getColor(R.color.genset_gray));
            holder.tvGensetStatus.setText("离线");
        } else {
            // Any other code hides the whole status block. GONE frees its space, and each branch
            // above sets VISIBLE again for recycled rows.
            holder.llBtnGensetStatus.setVisibility(View.GONE);
        }
    }

    public boolean hasHeader() {
        return headerShown;
    }

    public void setHasHeader(boolean hasHeader) {
        this.headerShown = hasHeader;
    }

    public OnItemClickListener2 getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Non-static inner class, so in the header branch its constructor can assign the enclosing
     * adapter's header fields directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        @BindView(R.id.iv_genset)
        ImageView ivGenset;

        @BindView(R.id.tv_genset_name)
        TextView tvGensetName;

        @BindView(R.id.tv_genset_address)
        TextView tvGensetAddress;

        @BindView(R.id.iv_genset_status)
        ImageView ivGensetStatus;

        @BindView(R.id.tv_genset_status)
        TextView tvGensetStatus;

        @BindView(R.id.ll_btn_genset_status)
        LinearLayout llBtnGensetStatus;


        /**
         * itemType picks between binding the annotated row fields and collecting header views.
         * Only the item branch fills the annotated fields; in a header holder they stay null, and
         * bindItem never reads them for the header.
         */
        public ViewHolder(View itemView, int itemType) {
            super(itemView);
            if (itemType == viewTypeItem) {
                rootView = itemView;
                ButterKnife.bind(this, rootView);
            } else  {
                // The header views are kept on the adapter itself
                rootView = itemView;
                // Each new header holder overwrites these adapter fields, so the adapter always
                // works with the most recently created header's views.
                progressView = rootView.findViewById(R.id.cpv_genset_progress);
                headWorking = rootView.findViewById(R.id.item_genset_head_working);
                headWarn = rootView.findViewById(R.id.item_genset_head_warn);
                headAlarm = rootView.findViewById(R.id.item_genset_head_alarm);
                headStop = rootView.findViewById(R.id.item_genset_head_stop);
                headUnline = rootView.findViewById(R.id.item_genset_head_unline);

                allLeft = rootView.findViewById(R.id.tv_genset_all_left);
                allLine = rootView.findViewById(R.id.line_genset_all);
                allButton = rootView.findViewById(R.id.ll_btn_genset_all);

                alarmLeft = rootView.findViewById(R.id.tv_genset_alarm_left);
                alarmCount = rootView.findViewById(R.id.tv_genset_alarm_count);
                alarmRight = rootView.findViewById(R.id.tv_genset_alarm_right);
                alarmLine = rootView.findViewById(R.id.line_gesent_alarm);
                alarmButton = rootView.findViewById(R.id.ll_btn_genset_alarm);

                warnLeft = rootView.findViewById(R.id.tv_genset_warn_left);
                warnCount = rootView.findViewById(R.id.tv_genset_warn_count);
                warnRight = rootView.findViewById(R.id.tv_genset_warn_right);
                warnLine = rootView.findViewById(R.id.line_gesent_worn);
                warnButton = rootView.findViewById(R.id.ll_btn_genset_warn);

                workingLeft = rootView.findViewById(R.id.tv_genset_working_left);
                workingCount = rootView.findViewById(R.id.tv_genset_working_count);
                workingRight = rootView.findViewById(R.id.tv_genset_working_right);
                workingLine = rootView.findViewById(R.id.line_gesent_working);
                workingButton = rootView.findViewById(R.id.ll_btn_genset_working);

                stopLeft = rootView.findViewById(R.id.tv_genset_stop_left);
                stopCount = rootView.findViewById(R.id.tv_genset_stop_count);
                stopRight = rootView.findViewById(R.id.tv_genset_stop_right);
                stopLine = rootView.findViewById(R.id.line_gesent_stop);
                stopButton = rootView.findViewById(R.id.ll_btn_genset_stop);

                unlineLeft = rootView.findViewById(R.id.tv_genset_unline_left);
                unlineCount = rootView.findViewById(R.id.tv_genset_unline_count);
                unlineRight = rootView.findViewById(R.id.tv_genset_unline_right);
                unlineLine = rootView.findViewById(R.id.line_gesentunline);
                unlineButton = rootView.findViewById(R.id.ll_btn_genset_unline);

                flowTabLayout = rootView.findViewById(R.id.ll_include_genset_tab_flow);
                totalCount = rootView.findViewById(R.id.tv_genset_total_count);
            }
        }

    }


    /**
     * Callback for header tab taps; it receives the tapped tab view, or the progress view.
     */
    public interface OnItemClickListener2 {
        public void onClick(View view);
    }
}
