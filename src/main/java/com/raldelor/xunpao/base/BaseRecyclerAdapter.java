/*
 * Adapter base that holds a caller-owned list, inflates one layout for every row and hands each
 * non-null item to bindItemData. The mutators change the shared list in place and send matching
 * insert or remove notifications so RecyclerView can animate them. It also keeps a current page
 * and page size from which the next page request parameter is built.
 */
package com.raldelor.xunpao.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.raldelor.xunpao.util.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public static final String PAGE_SIZE = String.valueOf(10);

    /**
     * 当前页面初始页数
     */
    public int startPage = 1;
    private int currentPage;
    private int pageSize = 10;

    protected List<T> data;

    private int layoutRes;

    public BaseRecyclerAdapter(List<T> data, int layoutRes) {
        this.data = data;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows nothing instead of failing.
        return data == null ? 0 : data.size();
    }

    public abstract void bindItemData(BaseViewHolder holder, T item, int position);

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when earlier rows are added or removed.
        return position;
    }

    public T getItem(int position) {
        if (data == null) {
            return null;
        }
        // Positions at or past the end give null, which bindItemAt logs and skips.
        if (data.size() <= position) {
            return null;
        }
        return data.get(position);
    }

    public String getNextPageParam(boolean refresh) {
        if (refresh) {
            return "1";
        }
        // The page number is compared with pageSize; with pageSize 10, currentPage 3 gives "4" and
        // currentPage 12 gives "11".
        if (currentPage > pageSize) {
            return String.valueOf(pageSize + 1);
        }
        return String.valueOf(currentPage + 1);
    }

    public static String getDefaultPageSize() {
        return String.valueOf(10);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.create(parent.getContext(), parent, layoutRes);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItemAt(holder, position);
    }

    public void bindItemAt(BaseViewHolder holder, int position) {
        final T item = getItem(position);
        if (item == null) {
            Logger.log("position==" + position + ",数据为空!");
            return;
        }
        bindItemData(holder, item, position);
    }

    public void addItems(int start, List<T> list) {
        // The start index is clamped to the list: with 5 items, start -2 inserts at 0 and start 9
        // inserts at 5, so the notified range always matches where items landed.
        if (start < 0) {
            data.addAll(0, list);
            notifyItemRangeInserted(0, list.size());
        } else if (start > data.size()) {
            start = data.size();
            data.addAll(list);
            notifyItemRangeInserted(start, list.size());
        } else {
            data.addAll(start, list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void appendItems(List<T> list) {
        addItems(getItemCount(), list);
    }

    public void remove(T item) {
        if (data.isEmpty()) {
            return;
        }
        int position = data.indexOf(item);
        // An item not in the list gets a full refresh instead of a targeted removal.
        if (position < 0) {
            notifyDataSetChanged();
        } else {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setItems(List<T> items) {
        if (items == null) {
            return;
        }
        // The clear is announced before the new items are added, so the view sees an empty list
        // first and then one insertion of the whole range.
        data.clear();
        notifyDataSetChanged();
        data.addAll(items);
        notifyItemRangeInserted(0, items.size());
    }

    public List<T> getData() {
        return data;
    }

    public void removeItemSafely(T item) {
        // With one item left, the list is emptied through setItems instead of removing by index.
        if (data.size() == 1) {
            setItems(new ArrayList<>());
        } else {
            remove(item);
        }
    }
}
