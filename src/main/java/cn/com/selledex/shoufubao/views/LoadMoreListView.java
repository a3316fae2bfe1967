/*
 * Extends ListView with a footer row that appears when scrolling stops at the end of the list, so
 * a listener can fetch the next page. initUI inflates the footer and hides it with a top padding
 * of minus its own height. Showing the footer sets that padding back to zero. The view is its own
 * scroll listener: each idle stop either reveals the footer and calls OnUpdateDateListener, or
 * hides the footer. Scroll events are also passed to the optional onScrollItemListener.
 * showNoMoreView shows a no-more message, then a Timer task posts to the Handler, which hides the
 * footer.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 上拉加载更多的ListView
 *
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private static final String TAG = LoadMoreListView.class.getName();
    private int mPageIndex = 1;
    /**
     * 当前加载状态
     */
    private LoadStatus loadStatus = LoadStatus.TAP_TO_LOAD;
    /**
     * 底部布局
     */
    private View footerView;
    private TextView tv_load_more;
    private ProgressBar pb_load_more;
    /**
     * Daemon timer, so it does not keep the process alive. A cancelled java.util.Timer cannot
     * schedule again, which is why showNoMoreView replaces both the timer and the task.
     */
    private Timer timer = new Timer(true);
    private TimerTask task = new TimerTask() {

        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };

    public LoadMoreListView setOnScrollItemListener(onScrollItemListener onScrollItemListener) {
        this.onScrollItemListener = onScrollItemListener;
        return this;
    }

    public onScrollItemListener onScrollItemListener;

    /**
     * Created with no Looper argument, so it handles messages on the thread that constructs the
     * view. This moves the footer change off the timer thread. Only what == 1 is acted on.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Logger.e(TAG, "===handleMessage" + msg.what);
            // 定时任务触发后隐藏底部布局并停止计时
            if (msg.what == 1) {
                hideFooterView();
                timer.cancel();
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Nothing in this class moves the status between states. While it stays TAP_TO_LOAD, every
     * idle stop at the end calls onLoadMoreData again.
     */
    public void setLoadStatus(LoadStatus loadStatus) {
        this.loadStatus = loadStatus;
    }

    public LoadMoreListView(Context context) {
        super(context);
        initUI(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initUI(context);
    }

    /**
     * Starts at -1, below any real position, so the first onScroll call always reports its item.
     */
    private int curFirstItem = -1;
    private int lastVisiblePosition;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // An adapter must be set before the first scroll state change, because getAdapter() is
        // dereferenced. Loading starts only when scrolling is idle, the adapter's last row is
        // visible and the status is TAP_TO_LOAD. For example, with a count of 21 the last visible
        // position must be 20.
        lastVisiblePosition = this.getLastVisiblePosition();
        count = this.getAdapter().getCount();
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && lastVisiblePosition == count - 1 && loadStatus == LoadStatus.TAP_TO_LOAD) {
            // Reveals the footer and jumps the list to its end before the listener starts loading.
            footerView.setPadding(0, 0, 0, 0);
            this.setSelection(count);
            if (updateDateListener != null) {
                updateDateListener.onLoadMoreData();
            }
        } else {
            // Any other case collapses the footer: flinging, touch scrolling, not at the end, or a
            // status other than TAP_TO_LOAD.
            hideFooterView();
        }
        if (null != onScrollItemListener)
            onScrollItemListener.scrollTateChange(view, scrollState);

    }

    private int count;

    /**
     * 数据加载完毕，暂无更多
     */
    public void showNoMoreView() {
        pb_load_more.setVisibility(View.GONE);
        tv_load_more.setText(getResources().getText(R.string.text_loading_no_more));
        footerView.setPadding(0, 0, 0, 0);
        // Delay 0 makes the first run happen at once. The handler cancels the timer on that first
        // message, so the footer is hidden soon after the message appears.
        timer.cancel();
        timer = new Timer(true);
        task = new TimerTask() {

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        timer.schedule(task, 0, 1000);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reports only when the first visible position changes, not on every scroll frame.
        if (curFirstItem != firstVisibleItem) {
            curFirstItem = firstVisibleItem;
            if (null != onScrollItemListener) {
                onScrollItemListener.curItem(firstVisibleItem);
            }
        }
    }

    public enum LoadStatus {
        TAP_TO_LOAD, LOADING, PUSH_TO_LOAD, NO_LOAD
    }

    public void initUI(Context context) {
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_view, null);
        pb_load_more = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        tv_load_more = (TextView) footerView.findViewById(R.id.tv_load_more);
        // Measuring with 0 specs (UNSPECIFIED) gives the footer's natural height, which is then
        // used as the negative padding that hides it.
        footerView.measure(0, 0);
        footerHeight = footerView.getMeasuredHeight();
        footerView.setPadding(0, -footerHeight, 0, 0);
        this.addFooterView(footerView);
        this.setOnScrollListener(this);
    }

    private int footerHeight;

    /**
     * 隐藏底部布局
     */
    public void hideFooterView() {
        footerView.setPadding(0, -footerHeight, 0, 0);
    }

    private OnUpdateDateListener updateDateListener;

    public OnUpdateDateListener getUpdateDateListener() {
        return updateDateListener;
    }

    public void setUpdateDateListener(OnUpdateDateListener updateDateListener) {
        this.updateDateListener = updateDateListener;
    }

    public interface onScrollItemListener {
        public void curItem(int i);

        public void scrollTateChange(AbsListView view, int scrollState);
    }

    public interface OnUpdateDateListener {
        public void onLoadMoreData();
    }


}
