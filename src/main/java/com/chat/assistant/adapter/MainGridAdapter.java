/*
 * Feeds a grid of app entries: one cell per list item, plus a trailing "more" cell. getView reuses
 * each cell's holder through the view tag. It then fills either the more cell or an app's name,
 * icon and authorization mark, and wires two click handlers that report to the MainActivity by
 * position. The authorized status is read from and written to the shared list items, so the
 * activity and this adapter see the same state.
 */
package com.chat.assistant.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chat.assistant.MainActivity;
import com.chat.assistant.R;
import com.chat.assistant.net.response.info.MainAppListResponseInfo;
import com.chat.assistant.util.ImageUtil;

import java.util.List;

public class MainGridAdapter extends BaseAdapter {
    private List<MainAppListResponseInfo.DataList> mineList;
    private MainActivity activity;

    public MainGridAdapter(MainActivity activity, List<MainAppListResponseInfo.DataList> mineList) {
        this.activity = activity;
        this.mineList = mineList;
    }

    // One extra cell at the end for the "more" entry
    @Override
    public int getCount() {
        // With 3 apps the grid shows 4 cells, and position 3 is the more cell.
        return mineList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return mineList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // A new cell gets a holder stored as its tag. A recycled cell already carries one, so
            // the view lookups run only once per cell.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_main_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The last position has no list item behind it, so it gets the fixed label and icon and
        // its mark is hidden. Every other position reads from mineList.
        if (position == getCount() - 1) {
            holder.name.setText(R.string.text_more);
            holder.image.setBackgroundResource(R.mipmap.more);
            holder.open_close_robot.setVisibility(View.INVISIBLE);
        } else {
            holder.name.setText(mineList.get(position).getAppName());
            ImageUtil.showPic(activity,mineList.get(position).getAppIcon(),holder.image,2);
            holder.open_close_robot.setVisibility(View.VISIBLE);
            // Status 1 shows the checked mark; any other value shows the unchecked one.
            if (mineList.get(position).getAuthorizedStatus() == 1) {
                holder.open_close_robot.setBackgroundResource(R.mipmap.gou);
            } else {
                holder.open_close_robot.setBackgroundResource(R.mipmap.not_gou);
            }
        }

        final ViewHolder finalHolder = holder;
        // Listeners are set again on every getView call, so a recycled cell acts on the position
        // it was last bound to.
        holder.open_close_robot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 only calls the activity with mode 1 and leaves the item as it is.
                // Otherwise the item is set to 0 and the mark is unchecked here before the
                // activity is called with mode 2.
                if (mineList.get(position).getAuthorizedStatus() == 0) {
                    activity.shouQuan(position, 1);
                } else {
                    mineList.get(position).setAuthorizedStatus(0);
                    finalHolder.open_close_robot.setBackgroundResource(R.mipmap.not_gou);
                    activity.shouQuan(position, 2);
                }
            }
        });

        holder.view_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an app cell reacts only for unauthorized items; tapping the extra cell
                // calls toAppMore.
                if (position < mineList.size()) {
                    if (mineList.get(position).getAuthorizedStatus() == 0) {
                        activity.shouQuan(position, 1);
                    }
                } else {
                    activity.toAppMore();
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.view_item)
        RelativeLayout view_item;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.open_close_robot)
        ImageView open_close_robot;
        @BindView(R.id.image)
        ImageView image;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
