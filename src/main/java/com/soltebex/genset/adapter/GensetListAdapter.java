/*
 * Renders generator-set rows for three screens chosen by Type: a main list, an alarm list and a
 * maintenance list, each with its own row layout. getView builds or reuses an ItemViewHolder,
 * fills the image, name and status colour, and hands the row to bindActions. bindActions attaches
 * per-type button handlers that start activities with the genset's id and name. In MAINTEN mode
 * getView also shows the next maintenance date and an hour countdown. updateItemView refreshes the
 * image and status of one visible row in place from a fresh list, and can play a pulse animation
 * on the status label.
 */
package com.soltebex.genset.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.after_sale.activity.zings.InspectionCardActivity;
import com.soltebex.after_sale.activity.zings.RepaireCardActivity;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.activity.AlarmActivity;
import com.soltebex.genset.activity.WeihuluruActivity;
import com.soltebex.genset.bean.Generatorset;

import a8.soltebex.com.precommon.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 主界面列表适配器
 *
 */

public class GensetListAdapter extends BaseListAdapter<Generatorset> {

    private static final String TAG = "GensetListAdapter";

    /**
     * The type selects the row layout, which optional holder fields are looked up and which click
     * actions are attached.
     */
    public enum Type {
        GENSET, ALARM, MAINTEN
    }

    /**
     * The type is set only by the constructors, so every row of one adapter uses the same layout
     * and a recycled view always fits the holder read from its tag.
     */
    private Type type = Type.GENSET;

    public GensetListAdapter(List<Generatorset> mList, Context context) {
        // Without an explicit type the adapter renders main-list rows.
        this(mList, context, Type.GENSET);
    }

    private int index = 0;

    public GensetListAdapter(List<Generatorset> mList, Context context, Type t) {
        super(mList, context);
        type = t;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Generatorset genset = getItem(position);

        ItemViewHolder holder = null;
        // A new row is built only when no recycled view is given. The common fields are looked up
        // for every type, and any id missing from the chosen layout leaves its field null.
        if (convertView == null) {
            switch (type) {
                case GENSET:
                    convertView = inflater.inflate(R.layout.list_items, null);
                    break;
                case ALARM:
                    convertView = inflater.inflate(R.layout.list_item_alarm, null);
                    break;
                case MAINTEN:
                    convertView = inflater.inflate(R.layout.list_item, null);
                    break;
            }
            holder = new ItemViewHolder();

            holder.icon = (ImageView)convertView.findViewById(R.id.img_btn);
            holder.clickMeButton = (TextView)convertView.findViewById(R.id.click_me_btn);
            holder.policeWhButton = (Button)convertView.findViewById(R.id.police_wh_btn);
            holder.staticName = (TextView)convertView.findViewById(R.id.staticname_img);
            holder.statusLayout = (LinearLayout)convertView.findViewById(R.id.lin_status_color);

            // Only GENSET rows look up the inspection and repair views, and only MAINTEN rows look
            // up the date and countdown views. ALARM rows leave all of these null, and later code
            // touches them only for the matching type.
            switch (type) {
                case GENSET:
                    holder.inspectionLayout = (LinearLayout)convertView.findViewById(R.id.ll_inspection);
                    holder.repairLayout = (LinearLayout)convertView.findViewById(R.id.ll_repair);
                    // Visibility is set once, when the row is inflated, from
                    // BuildFlavor.afterSaleEnabled. Recycled rows keep it.
                    holder.inspectionLayout.setVisibility(BuildFlavor.afterSaleEnabled ? View.VISIBLE : View.GONE);
                    holder.repairLayout.setVisibility(BuildFlavor.afterSaleEnabled ? View.VISIBLE : View.GONE);
                    holder.inspectionButton = (Button)convertView.findViewById(R.id.btn_inspection);
                    holder.repairButton = (Button)convertView.findViewById(R.id.btn_repair);
                    break;
                case MAINTEN:
                    holder.nextMaintenanceDate = convertView.findViewById(R.id.tv_next_maintenance_date);
                    holder.maintenanceCountdown = convertView.findViewById(R.id.tv_maintenance_countdown);
                    break;
            }

            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder)convertView.getTag();
        }

        // 加载照片
        ImageViewUtils.loadUnitImage(genset.getImgUrl(), holder.icon);

        // 机组名
        String gensetdisplayname = genset.getDisplayName();

        // An invalid name is replaced by an empty string so that a recycled row does not show the
        // previous genset's name.
        if (MiscUtils.isValidString(gensetdisplayname)) {
            holder.clickMeButton.setText(gensetdisplayname);
        } else {
            holder.clickMeButton.setText("");
        }

        // 状态 灯
        int unit_status = genset.getStatus();
        TextView tv_status = holder.staticName;
        LinearLayout linearLayout = holder.statusLayout;

        updateStatus(tv_status, linearLayout, unit_status);

        // Listeners are re-attached on every getView call, so the buttons of a recycled row act on
        // the genset now shown in it.
        bindActions(position, holder);

        if (type == Type.MAINTEN) {
            /********** 保养时间列表 **********/
            TextView  next_maintenance_date  = holder.nextMaintenanceDate;
            TextView  maintenance_countdown = holder.maintenanceCountdown;
            // The next date is a digit string that DateUtils.digitsToDate parses. It is then shown
            // as four-digit year, month and day joined by dashes, and an invalid string leaves the
            // label empty.
            SimpleDateFormat sdf      = new SimpleDateFormat("yyyy-MM-dd");


            // 下次保养时间
            if (MiscUtils.isValidString(genset.getNextDate())) {
                String date = sdf.format(DateUtils.digitsToDate(genset.getNextDate()));
                next_maintenance_date.setText(date);
            } else {
                next_maintenance_date.setText("");
            }

            // 下次保养倒计时时间
            maintenance_countdown.setText(genset.getHourCountDown()+"h");
        }

        return convertView;
    }

    private void bindActions(int position, ItemViewHolder holder) {
        // The genset is read from items by position, which gives the same entry getView already
        // used.
        final Generatorset genset = items.get(position);

        switch (type) {
            case GENSET:
                // The inspection and repair buttons both open their activity with the genset's id
                // and display name as extras.
                holder.inspectionButton.setOnClickListener(v -> {
                    Intent intent = new Intent(context, InspectionCardActivity.class);
                    intent.putExtra("genset_id", genset.getID());
                    intent.putExtra("genset_name", genset.getDisplayName());
                    context.startActivity(intent);
                });

                holder.repairButton.setOnClickListener(v -> {
                    Intent intent = new Intent(context, RepaireCardActivity.class);
                    intent.putExtra("genset_id", genset.getID());
                    intent.putExtra("genset_name", genset.getDisplayName());
                    context.startActivity(intent);
                });
                holder.policeWhButton.setOnClickListener(v -> {
                    Intent intent = new Intent(context, WeihuluruActivity.class);
                    intent.putExtra("WeihuluruActivity.gensetdispalyname", genset.getDisplayName());
                    intent.putExtra("genset_id", genset.getID());
                    context.startActivity(intent);
                });
                break;
            case ALARM:
                // throttleFirst passes the first click and drops any further clicks within the
                // next second, so a quick double tap starts AlarmActivity only once.
                RxView.clicks(holder.policeWhButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(v -> {
                    Intent intent = new Intent(context, AlarmActivity.class);
                    intent.putExtra("AlarminfoActivity.gensetname", genset.getDisplayName());
                    intent.putExtra("genset_id", genset.getID());
                    // The whole Generatorset goes in as an extra, which requires it to be
                    // Serializable or Parcelable.
                    intent.putExtra("genset", genset);
                    context.startActivity(intent);
                });
                break;
            case MAINTEN:
                holder.policeWhButton.setOnClickListener(v -> {
                    Intent intent = new Intent(context, WeihuluruActivity.class);
                    intent.putExtra("WeihuluruActivity.gensetdispalyname", genset.getDisplayName());
                    intent.putExtra("genset_id", genset.getID());
                    context.startActivity(intent);
                });
                break;
        }
    }

    /**
     * Maps the status code to a label and a background: 1 is stopped with a drawable, 2 is warning
     * on yellow, 3 is alarm on red and 4 is running on green. Any other value, including 0 or a
     * negative one, is shown as offline with another drawable. For example, status 3 gives the
     * alarm label on a red background.
     */
    private void updateStatus(TextView tv_status, LinearLayout linearLayout, int status) {
        if (status == 1) {
            tv_status.setText(R.string.list_wh_Stop);
            linearLayout.setBackgroundResource(R.drawable.policeto_color_lin_shape);
        } else if (status == 2) {
            tv_status.setText(R.string.list_wh_warning);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.yellow));//黄色
        } else if (status == 3) {
            tv_status.setText(R.string.list_wh_call_police);
            linearLayout.setBackgroundColor(Color.RED);//红色
        } else if (status == 4) {
            tv_status.setText(R.string.list_wh_run);//运行
            linearLayout.setBackgroundColor(Color.GREEN);//绿色
        } else {
            tv_status.setText(R.string.list_wh_off_line);//离线
            linearLayout.setBackgroundResource(R.drawable.police_color_lin_shape);
        }
    }

    /**
     * 更新故障列表状态
     *
     * @param listView 控件
     * @param listPosition 列表第一个可见
     * @param genrator 传递进来的实体类
     */
    public void updateItemView(View listView,int listPosition,List<Generatorset> genrator,boolean
            isfocus){
        // Does nothing when the view is null or the adapter has no items.
        if (listView == null) {
            return;
        }
        final ItemViewHolder holder;
        holder = (ItemViewHolder)listView.getTag();
        if (items.size()<=0){
            return;
        }
        // The row position is offset by two, so listPosition 2 maps to items[0] and listPosition 5
        // to items[3]. Any listPosition below 2, or at or above items.size() + 2, throws an
        // IndexOutOfBoundsException.
        final Generatorset genset = items.get(listPosition - 2);
        Generatorset gg = null;
        // Finds the entry in genrator equal to this row's genset. It returns early when genrator
        // has no equal entry.
        for (int i=0;i<genrator.size();i++){
            if (genset.equals(genrator.get(i))){
                gg=genrator.get(i);
                break;
            }else if (i == genrator.size() -1){
                return;
            }
        }
        // gg stays null when genrator is empty, because the loop then never runs.
        if (gg == null) {
            return;
        }

        // 加载照片
        if (holder.icon!=null) {
            // The image comes from the adapter's own entry, while the status below comes from the
            // matching entry in genrator, which carries the new value.
            ImageViewUtils.loadUnitImage(genset.getImgUrl(), holder.icon);
        }
        // 状态 灯
        if (holder.staticName!=null && holder.statusLayout!=null) {
            LogUtils.infoWithTag(TAG,"holder-------------update--------update--------update--------update-------------");
            updateStatus(holder.staticName, holder.statusLayout, gg.getStatus());

            // Both scales are centred on the view. The second one starts when the first ends, so
            // the pulse takes 600 ms in all, and AnimationSet(true) makes the two share one
            // interpolator.
            ScaleAnimation animation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,  Animation.RELATIVE_TO_SELF, 0.5F,Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(300);//设置动画持续时间
                //ScaleAnimation的参数分别为：
                //X轴的伸缩比例，对应图片宽度缩放比例，1.0f表示原图大小
                //Y轴的伸缩比例，对应图片高度缩放比例，1.0F表示原图大小
                //缩放中心点X坐标的类型，有ABSOLUTE、RELATIVE_TO_SELF、RELATIVE_TO_PARENT
                //缩放中心点X坐标的值
                //缩放中心点Y坐标的类型，有ABSOLUTE、RELATIVE_TO_SELF、RELATIVE_TO_PARENT
                //缩放中心点Y坐标的值
                //后面的将图片在运行期间放大2倍，所以X和Y轴都为相应的2.0F
            ScaleAnimation animation1 = new ScaleAnimation(1.0f, 2.0f,1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            //后一个ScaleAnimation在前一个结束后开始
            animation1.setStartOffset(300);
            animation1.setDuration(300);
            //将前后两个ScaleAnimation添加至一个AnimationSet中
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(animation);
            animationSet.addAnimation(animation1);
            // The status is updated either way, but the pulse plays only when isfocus is true.
            if (isfocus){
                holder.staticName.startAnimation(animationSet);
            }
        }
    }

    /**
     * Holds the views of one row for reuse through the view's tag. Fields that the row's type does
     * not look up remain null.
     */
    static class ItemViewHolder {
        // 机组照片
        ImageView     icon;
        // 机组名
        TextView      clickMeButton;
        // 报警布局按钮
        Button        policeWhButton;
        // 状态
        TextView      staticName;
        // 状态 红,绿,黄
        LinearLayout  statusLayout;
        // 检查布局
        LinearLayout  inspectionLayout;
        // 检查按钮
        Button        inspectionButton;
        // 维修卡按钮
        Button        repairButton;
        // 维修卡布局
        LinearLayout  repairLayout;
        TextView nextMaintenanceDate;
        TextView maintenanceCountdown;
    }
}
