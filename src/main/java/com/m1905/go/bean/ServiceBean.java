package com.m1905.go.bean;

import java.io.Serializable;

/**
 * Customer-service information reply.
 */
public class ServiceBean implements Serializable {
}
