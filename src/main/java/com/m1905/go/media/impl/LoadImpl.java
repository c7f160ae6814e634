/*
 * Contract for showing and ending request and buffering indicators with messages.
 */
package com.m1905.go.media.impl;

public interface LoadImpl {
    void requesting(CharSequence message);

    void requestCompletion();

    void buffering(CharSequence message);

    void bufferCompletion();
}
