/*
 * Wraps one inflated page view and stores itself in the view's tag, so get can recover it from a
 * reused view. It also caches child lookups by id for the chained setters.
 */
package com.lordazo.bannerview;

import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewHolder {
    private View itemView;
    private SparseArray<View> views;

    private ViewHolder(View itemView) {
        views = new SparseArray<>();
        this.itemView = itemView;
        this.itemView.setTag(this);
    }

    private ViewHolder(ViewGroup parent, int layoutId) {
        // Inflates against parent to get layout parameters without attaching; the adapter adds the
        // view itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public static ViewHolder get(View convertView, ViewGroup parent, int layoutId) {
        return convertView == null ? new ViewHolder(parent, layoutId) : (ViewHolder) convertView.getTag();
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A miss stores null, so the same id is searched again on the next call.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a wrong target type fails at the caller's assignment with
        // ClassCastException.
        return (T) view;
    }

    public ViewHolder setImage(int viewId, int imageResId) {
        ImageView view = findView(viewId);
        if (view == null) {
            // A missing id is logged and skipped; the holder is still returned for chaining.
            Log.e("get ImageView failed", "viewId==0x" + Integer.toHexString(viewId));
        } else {
            view.setImageResource(imageResId);
        }
        return this;
    }

    public ViewHolder setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }
}
