/*
 * Feeds a RecyclerView with one row per rule item from a list response, each row pairing a sending
 * app and a receiving app. It shows their icons and names, their contact names one per line, and
 * the item's keywords. Rows where neither app id is in Constants.authAppSet get a gray background.
 * The update and delete icons hand the tapped item, or its id, to the owning FHTFragment. The list
 * is read by reference at bind, count and click time. SpacesItemDecoration adds even spacing
 * around the rows.
 */
package com.chat.assistant.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chat.assistant.R;
import com.chat.assistant.constants.Constants;
import com.chat.assistant.fragment.FHTFragment;
import com.chat.assistant.net.response.info.GetFHTListResponseInfo;
import com.chat.assistant.util.ImageUtil;

import java.util.List;

public class FhtListAdapters extends RecyclerView.Adapter<FhtListAdapters.MyViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list are seen on the next bind, count
     * or click, once the adapter is notified.
     */
    private List<GetFHTListResponseInfo.DataList> mineList;//动态数据源
    private Activity activity;
    /**
     * sendContactList, bean, receiveContactLists and keywordsList are overwritten from the current
     * item on every onBindViewHolder call and carry nothing from one bind to the next.
     */
    private List<GetFHTListResponseInfo.DataList.SendContactList> sendContactList;
    private GetFHTListResponseInfo.DataList bean;
    private List<GetFHTListResponseInfo.DataList.ReceiveContactList> receiveContactLists;
    private List<GetFHTListResponseInfo.DataList.Keywords> keywordsList;
    private FHTFragment fragment;
    private Drawable grayBgDrawable;

    public FhtListAdapters(Activity activity, FHTFragment fragment, List<GetFHTListResponseInfo.DataList> mineList) {
        // Loaded once here and reused as the background of every grayed row.
        grayBgDrawable = ContextCompat.getDrawable(activity.getBaseContext(), R.drawable.bg_gray_linear_round);
        this.activity = activity;
        this.mineList = mineList;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fht_list, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        GetFHTListResponseInfo.DataList item = mineList.get(position);
        // A row is grayed only when neither its send app id nor its receive app id is in the set;
        // for example, a send id in the set with a receive id not in it gives no gray.
        if (!Constants.authAppSet.contains(item.getSendAppId()) && !Constants.authAppSet.contains(item.getReceiveAppId())) {
            holder.itemView.setBackground(grayBgDrawable);
        } else {
            // Holders are recycled, so a row that was gray for an earlier item must have its
            // background cleared explicitly.
            holder.itemView.setBackground(null);
        }

        sendContactList = mineList.get(position).getSendContactList();
        receiveContactLists = mineList.get(position).getReceiveContactList();
        keywordsList = mineList.get(position).getKeywords();
        bean = mineList.get(position);

        ImageUtil.showPic(activity, bean.getSendAppIcon(), holder.iv_app_icon_left, 2);
        ImageUtil.showPic(activity, bean.getReceiveAppIcon(), holder.iv_app_icon_right, 2);
        holder.tv_app_name_left.setText(bean.getSendAppName());
        holder.tv_app_name_right.setText(bean.getReceiveAppName());
        // Names are joined with a two-character backslash-n marker between them and none after the
        // last, and the marker becomes a real line break before display; names A and B show as A,
        // line break, B, and an empty list shows empty text.
        StringBuffer sendContactName = new StringBuffer();
        for (int i = 0; i < sendContactList.size(); i++) {
            sendContactName.append(sendContactList.get(i).getContactName());
            if (i != sendContactList.size() - 1) {
                sendContactName.append("\\n");
            }
        }
        holder.ll_users_left.setText(sendContactName.toString().replace("\\n", "\n"));

        StringBuffer receiveContactName = new StringBuffer();
        for (int i = 0; i < receiveContactLists.size(); i++) {
            receiveContactName.append(receiveContactLists.get(i).getContactName());
            if (i != receiveContactLists.size() - 1) {
                receiveContactName.append("\\n");
            }
        }
        holder.ll_users_right.setText(receiveContactName.toString().replace("\\n", "\n"));

        // Keywords are joined by commas with no trailing comma and shown after a fixed prefix;
        // keywords x and y give the prefix followed by "x,y", and no keywords give the prefix
        // alone.
        StringBuffer keyWord = new StringBuffer();
        for (int i = 0; i < keywordsList.size(); i++) {
            keyWord.append(keywordsList.get(i).getKeyword());
            if (i != keywordsList.size() - 1) {
                keyWord.append(",");
            }
        }
        holder.key_work.setText("关键词：" + keyWord.toString());

        // The position captured at bind time is used to read the item from mineList when the icon
        // is tapped; update receives the whole item, while delete below receives only its id.
        holder.iv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.updateFHTItem(mineList.get(position));
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.deleteFhtItem(mineList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list's current size.
        return mineList.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_app_icon_left)
        ImageView iv_app_icon_left;
        @BindView(R.id.tv_app_name_left)
        TextView tv_app_name_left;
        @BindView(R.id.ll_users_left)
        TextView ll_users_left;

        @BindView(R.id.iv_app_icon_right)
        ImageView iv_app_icon_right;
        @BindView(R.id.tv_app_name_right)
        TextView tv_app_name_right;
        @BindView(R.id.ll_users_right)
        TextView ll_users_right;
        @BindView(R.id.key_work)
        TextView key_work;

        @BindView(R.id.iv_update)
        ImageView iv_update;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Puts space on the left, right and bottom of every row and on top only of the row at position
     * 0; with space 10, the first row has 10 above it and each pair of rows sits 10 apart.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }
}
