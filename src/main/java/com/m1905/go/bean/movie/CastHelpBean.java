package com.m1905.go.bean.movie;

import java.io.Serializable;

/**
 * Screen-projection help reply.
 */
public class CastHelpBean implements Serializable {
}
