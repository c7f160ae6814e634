/*
 * Serializable holder for a token and three quality urls, with a toString for logging.
 */
package com.m1905.go.bean;

import java.io.Serializable;

public class DrmInfo implements Serializable {

  private String token;
  private String soonUrl;
  private String hdUrl;
  private String sdUrl;

  public String getHdUrl() {
    return hdUrl;
  }

  public String getSdUrl() {
    return sdUrl;
  }

  public String getSoonUrl() {
    return soonUrl;
  }

  public String getToken() {
    return token;
  }

  public void setHdUrl(String hdUrl) {
    this.hdUrl = hdUrl;
  }

  public void setSdUrl(String sdUrl) {
    this.sdUrl = sdUrl;
  }

  public void setSoonUrl(String soonUrl) {
    this.soonUrl = soonUrl;
  }

  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public String toString() {
    // Wraps each value in single quotes, so a null field prints as the text null inside them, for
    // example token='null'.
    return "DrmInfo{" +
        "token='" + token + '\'' +
        ", soonUrl='" + soonUrl + '\'' +
        ", hdUrl='" + hdUrl + '\'' +
        ", sdUrl='" + sdUrl + '\'' +
        '}';
  }
}
