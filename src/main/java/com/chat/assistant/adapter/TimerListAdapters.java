/*
 * RecyclerView adapter that reuses a list-style TimerListAdapter built over the same timer list.
 * Each new row gets that adapter's ViewHolder as its tag, binding a row calls the list adapter's
 * getView on it, and the item count also comes from the list adapter.
 */
package com.chat.assistant.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.assistant.R;
import com.chat.assistant.fragment.TimerFragment;
import com.chat.assistant.net.response.info.GetTimerListResponseInfo;

import java.util.List;

/**
 * 定时器列表（RecyclerView 版），每一行交给 TimerListAdapter 显示
 */
public class TimerListAdapters extends RecyclerView.Adapter<TimerListAdapters.MyViewHolder> {
    /**
     * Draws each row and supplies the count; this class adds only the update-button listener.
     */
    private TimerListAdapter listAdapter;
    private TimerFragment fragment;
    private List<GetTimerListResponseInfo.TimerList> mineList;

    public TimerListAdapters(Activity activity, TimerFragment fragment, List<GetTimerListResponseInfo.TimerList> mineList) {
        listAdapter = new TimerListAdapter(activity, fragment, mineList);
        this.fragment = fragment;
        this.mineList = mineList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timer_list, parent, false);
        // The tag holds the ViewHolder that onBindViewHolder casts back to reach iv_update.
        view.setTag(new TimerListAdapter.ViewHolder(view));
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The row view itself is passed as the convertView, with no parent.
        listAdapter.getView(position, holder.itemView, null);
        //修改交给 TimerFragment.updateTimerItem，返回后列表重新加载
        ((TimerListAdapter.ViewHolder) holder.itemView.getTag()).iv_update.setOnClickListener(
                v -> fragment.updateTimerItem(mineList.get(position)));
    }

    @Override
    public int getItemCount() {
        return listAdapter.getCount();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
