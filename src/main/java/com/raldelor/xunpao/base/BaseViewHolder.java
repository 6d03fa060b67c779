/*
 * Wraps one RecyclerView item view and looks up each child once, caching it by id so later binds
 * skip findViewById. The setters fetch through that cache and cast to the view type they need, so
 * a wrong id or type fails at the call. The plain and item click helpers both set their listener
 * on itemView, so the item variants are aliases.
 */
package com.raldelor.xunpao.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one inflated item view and caches its children by id; the listeners are set on the item
 * root.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * One cache per holder, keyed by view id; an id not found is stored as null and so is looked
     * up again on each call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates without attaching, so a caller may add itemView to a container itself.
     */
    public static BaseViewHolder create(Context context, ViewGroup parent, int layoutRes) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: T is not verified here, so a mismatch throws ClassCastException where
        // the result is used.
        return (T) view;
    }

    public void setText(int id, CharSequence text) {
        // Throws NullPointerException if id is not in this item view.
        this.<TextView>getView(id).setText(text);
    }

    public void setTextColor(int id, int color) {
        this.<TextView>getView(id).setTextColor(color);
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    public void setImageResource(int id, int res) {
        this.<ImageView>getView(id).setImageResource(res);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        itemView.setOnLongClickListener(listener);
    }

    /**
     * Same listener slot as setOnClickListener, so a later call of either replaces the other's
     * listener.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setOnItemLongClickListener(View.OnLongClickListener listener) {
        setOnLongClickListener(listener);
    }
}
