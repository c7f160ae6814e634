package com.m1905.go.bean;

import java.io.Serializable;

/**
 * Base of the video beans (related and recommended videos of a detail page).
 */
public class BaseVideo implements Serializable {
}
