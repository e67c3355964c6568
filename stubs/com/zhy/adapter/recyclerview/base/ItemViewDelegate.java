// Replacement for base-rvadapter's (zhy) ItemViewDelegate: one row type of a MultiItemTypeAdapter.
package com.zhy.adapter.recyclerview.base;

import adapter.base.ViewHolder;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
