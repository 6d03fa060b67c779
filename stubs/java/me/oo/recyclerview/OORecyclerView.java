// Stand-in for the OORecyclerView library's OORecyclerView: a RecyclerView that asks for the next page at its end.
package me.oo.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Load-more statuses, as set by the list's owner after each load: 1 more pages to come, 2 the load failed,
 * 3 no more pages after a load-more, 4 no more pages after a refresh. The listener is asked once when the
 * end of the list shows while the status is 1 (or after a failure, when the user scrolls there again),
 * and then not again until the owner sets the next status.
 */
public class OORecyclerView extends RecyclerView {
    private static final int STATUS_MORE = 1;
    private static final int STATUS_ERROR = 2;
    private static final int STATUS_LOADING = 0;

    private OOLoadMoreListener loadMoreListener;
    private int status = STATUS_LOADING;

    public OORecyclerView(Context context) {
        super(context);
    }

    public OORecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OORecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(OOLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        boolean armed = status == STATUS_MORE || (status == STATUS_ERROR && (dx != 0 || dy != 0));
        if (armed && loadMoreListener != null && atEnd()) {
            status = STATUS_LOADING;
            loadMoreListener.loadMore();
        }
    }

    private boolean atEnd() {
        Adapter adapter = getAdapter();
        return adapter != null && adapter.getItemCount() > 0 && !canScrollVertically(1) && !canScrollHorizontally(1);
    }
}
