package com.m1905.go.bean.vip;

/**
 * Reply of /vip/privilege: the VIP privileges, the same block the product list carries.
 */
public class PrivilegeBean extends VipProductBean.PrivilegeBean {
}
