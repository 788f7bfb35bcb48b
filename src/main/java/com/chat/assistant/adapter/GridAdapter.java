/*
 * Fills a grid of apps for SettingMoreAppActivity, showing each app's name and icon. Each cell
 * carries add and delete icons over the image, and the editable flag together with gridType
 * decides which of them is visible. Tapping one calls the activity's updateListUp with the cell
 * position and 1 for add or 0 for delete. Cell views are reused through a ViewHolder kept in the
 * view's tag.
 */
package com.chat.assistant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chat.assistant.R;
import com.chat.assistant.activity.SettingMoreAppActivity;
import com.chat.assistant.net.response.info.MainAppListResponseInfo;
import com.chat.assistant.util.ImageUtil;

import java.util.List;

public class GridAdapter extends BaseAdapter {
    private List<MainAppListResponseInfo.DataList> list;
    private SettingMoreAppActivity activity;
    /**
     * Overwritten with the current item on each getView call; no state is carried between cells.
     */
    private MainAppListResponseInfo.DataList bean;
    /**
     * False by default, so every overlay icon stays hidden until setEditable(true) is called and
     * the cells are redrawn.
     */
    private boolean editable = false;
    /**
     * Only the value 1 is checked for: 1 makes editable cells show delete, and any other value
     * makes them show add.
     */
    private int gridType = 0;

    public GridAdapter(SettingMoreAppActivity setingActivity, List<MainAppListResponseInfo.DataList> list, int gridType) {
        this.activity = setingActivity;
        this.list = list;
        this.gridType = gridType;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        bean = list.get(position);
        // A new cell is inflated and its holder stored in the tag only when no view is offered for
        // reuse; a reused view gets its holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.activity_setting_app, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Moves the add, delete and checkbox views to the top of their parent's drawing order so
        // they draw over the app image.
        holder.add.bringToFront();
        holder.del.bringToFront();
        holder.checkBox.bringToFront();
        if (editable) {
            // For example, gridType 1 while editable shows only delete, and gridType 0 while
            // editable shows only add.
            if (this.gridType == 1) {
                holder.checkBox.setVisibility(View.GONE);
                holder.add.setVisibility(View.GONE);
                holder.del.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.add.setVisibility(View.VISIBLE);
                holder.del.setVisibility(View.GONE);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.add.setVisibility(View.GONE);
            holder.del.setVisibility(View.GONE);
        }
        holder.textContent.setText(bean.getAppName());
        ImageUtil.showPic(activity,bean.getAppIcon(),holder.imageView,2);
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both icons report the position this cell was bound with; add passes 1 and delete
                // passes 0.
                activity.updateListUp(position, 1);
            }
        });

        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.updateListUp(position, 0);
            }
        });
        // The checkbox is set to GONE in every branch above, yet its checked state still tracks
        // whether the authorized status equals 1.
        holder.checkBox.setChecked(bean.getAuthorizedStatus() == 1);
        return view;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Changes no views itself; the new mode appears only when cells are next rebuilt, for example
     * after notifyDataSetChanged.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    static class ViewHolder {
        @BindView(R.id.name)
        TextView textContent;
        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.open_close_robot)
        CheckBox checkBox;
        @BindView(R.id.iv_add)
        ImageView add;
        @BindView(R.id.iv_del)
        ImageView del;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
