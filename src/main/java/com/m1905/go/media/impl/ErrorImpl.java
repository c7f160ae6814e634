/*
 * Contract for showing an error with a code and message, and for hiding it.
 */
package com.m1905.go.media.impl;

public interface ErrorImpl {
    void error(int code, CharSequence message);

    void hideError();
}
