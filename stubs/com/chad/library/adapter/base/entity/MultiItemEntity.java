// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which the Maven registry does not serve:
// an item whose row layout is chosen by its type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
