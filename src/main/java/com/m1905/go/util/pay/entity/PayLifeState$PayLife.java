/*
 * Declares an empty annotation type with no elements, usable only as a marker.
 */
package com.m1905.go.util.pay.entity;

public @interface PayLifeState$PayLife {
}
