package com.m1905.go.bean.movie;

import java.io.Serializable;

/**
 * Reply of the add / remove favourite call (collect/add_collect); the envelope carries the result.
 */
public class CollectBean implements Serializable {
}
