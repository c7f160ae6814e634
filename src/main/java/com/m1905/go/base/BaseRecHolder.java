/*
 * Abstract RecyclerView holder that adds a public rootView field for subclasses.
 */
package com.m1905.go.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public BaseRecHolder(View itemView) {
        super(itemView);
    }
}
