/*
 * Callback that receives the clicked item's position and its data object.
 */
package com.m1905.go.base;

public interface BaseOnItemClickListener<T> {

    void onItemClick(int pos, T data);

}
