/*
 * Binds a list of generator units, showing each row's avatar, name and status color, and sends
 * taps to other screens. getView reuses a view holder per row. The maintenance button opens
 * WeihuluruActivity with the unit's serial number. A tap on the row body stores the serial number
 * and display name in shared AppState fields, then opens RealEquipmentActivity with the whole
 * bean. The status code picks both the label text and the bar color.
 */
package com.soltebex.genset.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.activity.WeihuluruActivity;
import com.soltebex.genset.bean.CrewPolicelist;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 机组警告列表
 */

public class CrewPoliceListAdapter extends BaseListAdapter<CrewPolicelist> {
    public CrewPoliceListAdapter(Context mContext, List<CrewPolicelist> dataList) {
        super(dataList, mContext);
    }

    /**
     * Holds the child views looked up for one row, so a recycled row skips findViewById.
     */
    static class CrewPoliceViewHolder {
        public ImageView avatarView;
        public TextView clickMeText,countdownText,nextMaintenanceText;
        public TextView nameText;
        public LinearLayout colorBar;
        public Button policeButton;
         public TextView staticNameText;
        public LinearLayout listLayout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CrewPoliceViewHolder holder;
        if (convertView == null) {
            holder = new CrewPoliceViewHolder();
            convertView = inflater.inflate(R.layout.list_item, parent, false);
            ViewGroup itemContainer = (ViewGroup) convertView;
            // Blocks focus for the row's children, so the button inside cannot take focus and the
            // row keeps it.
            itemContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            holder.avatarView = (ImageView)convertView.findViewById(R.id.img_btn);
            holder.clickMeText = (TextView)convertView.findViewById(R.id.click_me_btn);
            holder.nameText = (TextView)convertView.findViewById(R.id.name_text);
            holder.colorBar = (LinearLayout)convertView.findViewById(R.id.lin_static_color);
            holder.policeButton = (Button) convertView.findViewById(R.id.police_wh_btn);
            holder.staticNameText = (TextView) convertView.findViewById(R.id.staticname_img);
            holder.listLayout = (LinearLayout) convertView.findViewById(R.id.id_policelist_lin);

            holder.countdownText = convertView.findViewById(R.id.tv_maintenance_countdown);
            holder.nextMaintenanceText = convertView.findViewById(R.id.tv_next_maintenance_date);

            convertView.setTag(holder);
        } else {
            holder = (CrewPoliceViewHolder) convertView.getTag();
        }

        // set button
        holder.policeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                Intent intent = new Intent(context,WeihuluruActivity.class);
                intent.putExtra("generatornumber",items.get(position).getGeneratorSerialNumber());
                context.startActivity(intent);
             }
        });

        //机组列表点击事件
        holder.listLayout.setOnClickListener(v -> {

            //包装机组属性
            AppState.generatorNumber = items.get(position).getGeneratorSerialNumber();
            AppState.currentDisplayName = items.get(position).getName();

            //跳转实时状态
            Intent intent = new Intent(context, RealEquipmentActivity.class);
            intent.putExtra("ModuleType", items.get(position).getModuleType() + "");
            intent.putExtra("IsSwitchOpenAndClose", items.get(position).getIsSwitchOpenAndClose());
            intent.putExtra("genset", (Serializable) items.get(position));
            context.startActivity(intent);
        });

        // set avatar
        String temp = items.get(position).getImgUrl();
        // A null image path, an empty one or the literal text "null" shows the default unit
        // picture; any other value is loaded through ImageViewUtils.
        if("".equals(temp) || temp == null || "null".equals(temp)){
            holder.avatarView.setImageResource(R.drawable.default_unit);
        }else{
            ImageViewUtils.loadUnitImage(temp, holder.avatarView);
        }
        // set clickme
        temp = items.get(position).getGeneratorSerialNumber();
        // The name is shown only when the unit has a serial number. Otherwise the text is cleared
        // so a recycled row shows no stale name.
        if("".equals(temp) || temp == null || "null".equals(temp)){
            holder.clickMeText.setText("");
        }else{
            holder.clickMeText.setText(items.get(position).getName());
        }
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            items.get(position).getNextMaintenance();

        // set color
        int state = items.get(position).getStatus();
        switch(state){
            case 1:
                holder.staticNameText.setText(R.string.list_wh_Stop);
                holder.colorBar.setBackgroundResource(R.drawable.policeto_color_lin_shape);
                break;
            case 2:
                holder.staticNameText.setText(R.string.list_wh_warning);
                holder.colorBar.setBackgroundColor(0xffffff00);
                break;
            case 3:
                holder.staticNameText.setText(R.string.list_wh_call_police);
                holder.colorBar.setBackgroundColor(0xffff0000);
                break;
            case 4:
                holder.staticNameText.setText(R.string.list_wh_run);
                holder.colorBar.setBackgroundColor(0xff00ff00);
                break;
            default:
                holder.staticNameText.setText(R.string.list_wh_off_line);
                holder.colorBar.setBackgroundResource(R.drawable.police_color_lin_shape);
                break;
        }
        return convertView;
    }
}
