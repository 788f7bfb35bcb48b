// 替身：未提供的第三方库 com.jcodecraeer.xrecyclerview（XRecyclerView），按本应用的调用写成
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头部 View、下拉刷新、上拉加载更多的 RecyclerView。
 * 头部显示在适配器的条目之上（外包一层适配器）；在顶部往下拉超过一段距离松手时回调 onRefresh；
 * 停止滚动时最后一条可见（且条目多于一屏）时回调 onLoadMore。
 */
public class XRecyclerView extends RecyclerView {

    /**
     * 头部条目的 viewType 起点，第 i 个头部是 HEADER_TYPE + i
     */
    private static final int HEADER_TYPE = 10002;
    /**
     * 触发刷新的下拉距离（dp）
     */
    private static final int PULL_DISTANCE = 80;

    private final List<View> mHeaderViews = new ArrayList<>();
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private float mLastY;
    private float mPulled;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 加一个头部 View，显示在所有条目之上
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新动画样式：真库用于选择加载动画，替身不画刷新动画，样式不起作用
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * 加载更多动画样式：真库用于选择加载动画，替身不画加载动画，样式不起作用
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * 刷新结束，可以再次刷新
     */
    public void refreshComplete() {
        // This only clears the flag. The library also collapses its refresh header, which this
        // stub never shows.
        isRefreshing = false;
    }

    /**
     * 加载更多结束，可以再次加载
     */
    public void loadMoreComplete() {
        // This only clears the flag. The library also hides its loading-more footer row.
        isLoadingMore = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mWrapAdapter.observer);
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    /**
     * The stub only measures how far the finger travels. Unlike the library, it shows no refresh
     * header that follows the pull, and the list does not stretch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // 只累计在顶部时往下拉的距离
                mPulled = canScrollVertically(-1) ? 0 : mPulled + ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float distance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PULL_DISTANCE,
                        getResources().getDisplayMetrics());
                if (mPulled > distance && mLoadingListener != null && !isRefreshing && !isLoadingMore) {
                    isRefreshing = true;
                    mLoadingListener.onRefresh();
                }
                mPulled = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingMore || isRefreshing
                || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (layoutManager.getChildCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            isLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * 刷新 / 加载更多的回调
     */
    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * 外包的适配器：前面是头部 View，后面是原适配器的条目；原适配器的数据变化转发过来
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
            }
        };

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            // Only headers and data rows are counted. There is no refresh-header row or footer row
            // as in the library, so data position p sits at p plus the header count.
            return mHeaderViews.size() + adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaderViews.size()) {
                return HEADER_TYPE + position;
            }
            return adapter.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int header = viewType - HEADER_TYPE;
            if (header >= 0 && header < mHeaderViews.size()) {
                View view = mHeaderViews.get(header);
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(view) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= mHeaderViews.size()) {
                adapter.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }
    }
}
