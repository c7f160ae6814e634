package com.m1905.go.bean;

import java.io.Serializable;

/**
 * Reply of an error-collection or feedback post.
 */
public class Feedback implements Serializable {
}
