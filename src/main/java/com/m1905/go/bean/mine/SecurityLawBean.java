package com.m1905.go.bean.mine;

/**
 * Reply of /func/security_law (account-deletion terms); no caller reads a member.
 */
public class SecurityLawBean {
}
