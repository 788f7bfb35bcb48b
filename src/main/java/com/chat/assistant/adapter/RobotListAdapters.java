/*
 * A RecyclerView version of the question and answer list. Each row toggles between read mode and
 * edit mode, saves through RobotFragment.updateRobotItem and deletes through
 * RobotFragment.deleteRobotItem. The butType flag on the shared list items records which mode a
 * row is in. MyViewHolder finds the row views once per holder, and SpacesItemDecoration adds even
 * gaps around the rows.
 */
package com.chat.assistant.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.assistant.R;
import com.chat.assistant.fragment.RobotFragment;
import com.chat.assistant.net.response.info.GetRobotResponseInfo;

import java.util.List;

public class RobotListAdapters extends RecyclerView.Adapter<RobotListAdapters.MyViewHolder> {
    private List<GetRobotResponseInfo.DataList> mineList;
    private Activity activity;
    private RobotFragment fragment;

    public RobotListAdapters(Activity activity, RobotFragment fragment, List<GetRobotResponseInfo.DataList> list) {
        this.activity = activity;
        this.fragment = fragment;
        this.mineList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A holder is built only when RecyclerView has none to reuse; onBindViewHolder then fills
        // it for each position.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_robot_list, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Each bind resets the row to read mode and butType to 0, because a reused holder may
        // still show another item's edit fields.
        holder.tv_question.setVisibility(View.VISIBLE);
        holder.tv_answer.setVisibility(View.VISIBLE);
        holder.et_question.setVisibility(View.GONE);
        holder.et_answer.setVisibility(View.GONE);
        mineList.get(position).setButType(0);//重新显示为非编辑状态
        holder.iv_update.setBackground(activity.getResources().getDrawable(R.mipmap.but_updata));
        holder.tv_question.setText(mineList.get(position).getQuestion());
        holder.tv_answer.setText(mineList.get(position).getAnswer());
        // The listeners capture this bind's position and holder. The next bind replaces them, so a
        // reused holder acts on its newest item.
        holder.iv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the tap saves the trimmed texts for the qid. Otherwise it switches
                // the row to edit mode, shows the finish image and fills the edit fields from the
                // item.
                if (mineList.get(position).getButType() == 1){
                    fragment.updateRobotItem(mineList.get(position).getQid(),holder.et_question.getText().toString().trim(),holder.et_answer.getText().toString().trim());
                }else {
                    mineList.get(position).setButType(1);
                    holder.iv_update.setBackground(activity.getResources().getDrawable(R.mipmap.finish));
                    holder.tv_question.setVisibility(View.GONE);
                    holder.tv_answer.setVisibility(View.GONE);
                    holder.et_question.setVisibility(View.VISIBLE);
                    holder.et_answer.setVisibility(View.VISIBLE);
                    holder.et_question.setText(mineList.get(position).getQuestion());
                    holder.et_answer.setText(mineList.get(position).getAnswer());
                }
            }
        });

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the qid and the bound position to the fragment.
                fragment.deleteRobotItem(mineList.get(position).getQid(),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mineList.size();
    }

    /**
     * Adds space pixels on the left, right and bottom of every row, and on the top of the first
     * row only. With space 10, neighbouring rows are 10 apart rather than 20, and the list has a
     * 10 gap at both ends.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView
                parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            // Only the view at position 0 gets a top gap; all later rows rely on the bottom gap of
            // the row above.
            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_question;
        private TextView tv_answer;
        private EditText et_question;
        private EditText et_answer;
        private ImageView iv_update;
        private ImageView iv_delete;

        /**
         * Finds the six row views once per holder. If the layout lacks an id, findViewById returns
         * null and that field stays null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_question = (TextView) itemView.findViewById(R.id.tv_question);
            tv_answer = (TextView) itemView.findViewById(R.id.tv_answer);
            et_question = (EditText) itemView.findViewById(R.id.et_question);
            et_answer = (EditText) itemView.findViewById(R.id.et_answer);
            iv_update = (ImageView) itemView.findViewById(R.id.iv_update);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
