package com.m1905.go.bean.live;

import java.io.Serializable;

/**
 * Reply of a live-room vote.
 */
public class LiveVoteBean implements Serializable {
}
