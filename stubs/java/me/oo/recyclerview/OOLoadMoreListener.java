// Stand-in for the OORecyclerView library's OOLoadMoreListener: asked for the next page at the end of the list.
package me.oo.recyclerview;

public interface OOLoadMoreListener {
    void loadMore();
}
