/*
 * Shows scheduled messages. Each row shows the app icon and type, the first attached image, the
 * message, the send time, a repeat summary and the comma-joined contact names. getView fills a
 * reused row from the TimerList item at that position, clears images the item lacks, and wires the
 * edit and delete buttons. Edit opens TimerAddActivity with the item; delete passes the item's id
 * to TimerFragment.
 */
package com.chat.assistant.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chat.assistant.R;
import com.chat.assistant.activity.TimerAddActivity;
import com.chat.assistant.fragment.TimerFragment;
import com.chat.assistant.net.response.info.GetTimerListResponseInfo;
import com.chat.assistant.util.ImageUtil;
import com.chat.assistant.util.TimeUtils;

import java.util.List;

public class TimerListAdapter extends BaseAdapter {
    private List<GetTimerListResponseInfo.TimerList> mineList;
    private List<GetTimerListResponseInfo.TimerList.ContactList> contactLists;
    private Activity activity;
    private TimerFragment fragment;

    public TimerListAdapter(Activity activity, TimerFragment fragment, List<GetTimerListResponseInfo.TimerList> mineList) {
        this.activity = activity;
        this.fragment = fragment;
        this.mineList = mineList;
    }

    @Override
    public int getCount() {
        return mineList.size();
    }

    @Override
    public Object getItem(int position) {
        return mineList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The contact list is stored in a field on each call and is used only later in this same
        // call to build the users label.
        contactLists = mineList.get(position).getContactList();
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_timer_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the item has no icon or no images, Glide's clear empties the view, so a recycled
        // row does not keep showing the previous item's picture.
        if (!mineList.get(position).getAppIcon().isEmpty()) {
            ImageUtil.showPic(activity, mineList.get(position).getAppIcon(), holder.iv_app_icon, 2);
        } else {
            Glide.with(activity).clear(holder.iv_app_icon);
        }
        if (mineList.get(position).getImageList().size() > 0) {
            ImageUtil.showPic(activity, mineList.get(position).getImageList().get(0), holder.iv_title, 2);
        } else {
            Glide.with(activity).clear(holder.iv_title);
        }
        holder.tv_app_name.setText(mineList.get(position).getAppType());
        holder.tv_title.setText(mineList.get(position).getMessage());
        holder.tv_time.setText(TimeUtils.getDate(mineList.get(position).getSendTime()));

        int repeatFlag = mineList.get(position).getRepeatFlag();// 0为不重复，1为重复
        int repeatDay = mineList.get(position).getRepeatDay();// 重复的天数
        int repeatHour = mineList.get(position).getRepeatHour();  // 重复的时
        int repeatMinute = mineList.get(position).getRepeatMinute(); // 重复的分

        // The repeat label starts from the largest nonzero unit. Day 0, hour 2, minute 30 shows
        // only the hour and minute parts; day 0, hour 0, minute 15 shows only minutes; all zero
        // shows just the repeat word. A nonzero day always shows hour and minute too, even when
        // they are 0.
        if (repeatFlag == 0) {
            holder.tv_chongfu.setText("不重复");
        } else {
            if (repeatDay != 0) {
                holder.tv_chongfu.setText("重复" + "   " + repeatDay + "天" + repeatHour + "时" + repeatMinute + "分");
            } else {
                if (repeatHour != 0) {
                    holder.tv_chongfu.setText("重复" + "   " + repeatHour + "时" + repeatMinute + "分");
                } else {
                    if (repeatMinute != 0) {
                        holder.tv_chongfu.setText("重复" + "   " + repeatMinute + "分");
                    } else {
                        holder.tv_chongfu.setText("重复");
                    }
                }
            }
        }

        StringBuffer stringBuffer = new StringBuffer();
        // Names are joined with commas and no trailing comma, so contacts A and B give "A,B" and
        // an empty list gives an empty label.
        for (int i = 0; i < contactLists.size(); i++) {
            stringBuffer.append(contactLists.get(i).getContactName());
            if (i != contactLists.size() - 1) {
                stringBuffer.append(",");
            }
        }
        holder.tv_users.setText(stringBuffer.toString());
        holder.iv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TIMER extra 1 and the item itself travel as extras. putExtra accepts the
                // item only if TimerList is Serializable or Parcelable.
                Intent intent = new Intent();
                intent.putExtra("TIMER", 1);
                intent.putExtra("timerBean", mineList.get(position));
                intent.setClass(activity, TimerAddActivity.class);
                activity.startActivity(intent);
            }
        });

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the item id is passed; this adapter does not change its own list here.
                fragment.deleteTimerItem(mineList.get(position).getId());
            }
        });


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_update)
        ImageView iv_update;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.iv_app_icon)
        ImageView iv_app_icon;
        @BindView(R.id.tv_app_name)
        TextView tv_app_name;
        @BindView(R.id.iv_title)
        ImageView iv_title;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_chongfu)
        TextView tv_chongfu;
        @BindView(R.id.tv_users)
        TextView tv_users;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
