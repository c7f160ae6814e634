/*
 * Serializable holder for one raw string, set in the constructor and only read afterwards.
 */
package com.m1905.go.push;

import java.io.Serializable;

public class ClickMessage implements Serializable {

    private String raw;

    public ClickMessage(String raw) {
        this.raw = raw;
    }

    public String getRaw() {
        return raw;
    }
}
