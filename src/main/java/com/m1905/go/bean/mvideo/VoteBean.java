package com.m1905.go.bean.mvideo;

import java.io.Serializable;

/**
 * Reply of a vote.
 */
public class VoteBean implements Serializable {
}
