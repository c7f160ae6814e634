/*
 * Carries one public int index passed to the constructor.
 */
package com.m1905.go.bean;

import java.io.Serializable;

public class ChangeHomeIndex implements Serializable {
    public int index;

    public ChangeHomeIndex(int mc) {
        this.index = mc;
    }

}
