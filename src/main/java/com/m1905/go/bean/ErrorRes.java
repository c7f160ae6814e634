/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.m1905.go.bean;

public class ErrorRes {
}
