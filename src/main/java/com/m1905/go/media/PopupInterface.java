/*
 * Lets a popup be hidden through one shared call.
 */
package com.m1905.go.media;

public interface PopupInterface {
    void dismiss();
}
