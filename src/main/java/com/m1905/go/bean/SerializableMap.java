package com.m1905.go.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a map of playback-trace fields through an Intent extra.
 */
public class SerializableMap implements Serializable {
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
