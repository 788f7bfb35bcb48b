/*
 * Lays out the images of a TimerAddActivity as square grid cells, each one fifth of the stored
 * screen width. Position 0 shows a placeholder image without a delete icon, and every other
 * position shows its item's URL with a delete icon. Image and delete taps forward the cell
 * position to the activity's addImage and deleteImage. Cells are reused through a ViewHolder kept
 * in the view's tag.
 */
package com.chat.assistant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chat.assistant.R;
import com.chat.assistant.activity.TimerAddActivity;
import com.chat.assistant.bean.TimerImageBean;
import com.chat.assistant.util.ImageUtil;
import com.chat.assistant.util.PrefUtils;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private List<TimerImageBean> list;
    private TimerAddActivity activity;

    public ImageGridAdapter(TimerAddActivity activity, List<TimerImageBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only fresh cells are inflated, sized and given a holder; a reused view is assumed to
        // carry a ViewHolder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_timer_grid, null);
            // Screen width defaults to 0 when never stored, which makes the cells zero-size; a
            // stored 720 gives 144 by 144 cells.
            int width = PrefUtils.getInt(activity, "SCREEN_WIDTH", 0);
            convertView.setLayoutParams(new AbsListView.LayoutParams(width / 5, width / 5));
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Slot 0 ignores its list entry and shows an empty-path image in mode 1 with the delete
        // icon hidden.
        if (position == 0) {
            ImageUtil.showPic(activity, "", viewHolder.image, 1);
            viewHolder.image_del.setVisibility(View.GONE);
        } else {
            viewHolder.image_del.setVisibility(View.VISIBLE);
            ImageUtil.showPic(activity,list.get(position).getUrl(),viewHolder.image,2);
        }
        // The listeners are replaced on every bind, so a reused cell reports its current position
        // rather than the one it held before.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.addImage(position);
            }
        });

        viewHolder.image_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.deleteImage(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.image_del)
        ImageView image_del;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
