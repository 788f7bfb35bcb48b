/*
 * Shows a list of question and answer pairs in which each row switches between a read-only view
 * and an editing view. getView resets the row to read mode and sets its item's butType to 0 on
 * every bind. The edit button's first tap switches the row to edit mode and sets butType to 1. A
 * second tap sends the edited text to RobotFragment.updateRobotItem. Delete goes straight to
 * RobotFragment.deleteRobotItem with the item's qid.
 */
package com.chat.assistant.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chat.assistant.R;
import com.chat.assistant.fragment.RobotFragment;
import com.chat.assistant.net.response.info.GetRobotResponseInfo;

import java.util.List;

public class RobotListAdapter extends BaseAdapter {
    private List<GetRobotResponseInfo.DataList> mineList;
    private Activity activity;
    private RobotFragment fragment;
    private int butType;

    public RobotListAdapter(Activity activity, RobotFragment fragment, List<GetRobotResponseInfo.DataList> mineList) {
        this.activity = activity;
        this.mineList = mineList;
        this.fragment = fragment;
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

    @SuppressLint({"ViewHolder", "UseCompatLoadingForDrawables"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row gets a holder kept in its tag; a recycled row reuses the holder it already
        // carries.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_robot_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Every bind starts from read mode because a recycled row may still show the edit fields
        // of its previous item. This also means an unsaved edit is dropped when its row is bound
        // again.
        holder.tv_question.setVisibility(View.VISIBLE);
        holder.tv_answer.setVisibility(View.VISIBLE);
        holder.et_question.setVisibility(View.GONE);
        holder.et_answer.setVisibility(View.GONE);
        mineList.get(position).setButType(0);//重新显示为非编辑状态
        holder.iv_update.setBackground(activity.getResources().getDrawable(R.mipmap.but_updata));
        holder.tv_question.setText(mineList.get(position).getQuestion());
        holder.tv_answer.setText(mineList.get(position).getAnswer());


        final ViewHolder finalHolder = holder;
        holder.iv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // butType 1 means the row is already in edit mode, so this tap saves: the trimmed
                // edit texts go to the fragment together with the qid. The row is not switched
                // back to read mode here.
                if (mineList.get(position).getButType() == 1){
                    fragment.updateRobotItem(mineList.get(position).getQid(),finalHolder.et_question.getText().toString().trim(),finalHolder.et_answer.getText().toString().trim());
                }else {
                    // Otherwise the row enters edit mode: the button shows the finish image and
                    // both edit fields are filled from the item's current question and answer.
                    mineList.get(position).setButType(1);
                    finalHolder.iv_update.setBackground(activity.getResources().getDrawable(R.mipmap.finish));
                    finalHolder.tv_question.setVisibility(View.GONE);
                    finalHolder.tv_answer.setVisibility(View.GONE);
                    finalHolder.et_question.setVisibility(View.VISIBLE);
                    finalHolder.et_answer.setVisibility(View.VISIBLE);
                    finalHolder.et_question.setText(mineList.get(position).getQuestion());
                    finalHolder.et_answer.setText(mineList.get(position).getAnswer());
                }
            }
        });

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The second argument is always 0 here, so only the qid identifies the item.
               fragment.deleteRobotItem(mineList.get(position).getQid(),0);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_question)
        TextView tv_question;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.et_question)
        EditText et_question;
        @BindView(R.id.et_answer)
        EditText et_answer;
        @BindView(R.id.iv_update)
        ImageView iv_update;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
