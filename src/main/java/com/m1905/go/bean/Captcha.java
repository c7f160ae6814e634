package com.m1905.go.bean;

/**
 * Reply of the verification-code calls (send_vcode, check_reg, check_repwd, shiming): the callers
 * only check that a reply came back, so the bean carries no fields.
 */
public class Captcha {
}
