/*
 * Describes one playback quality choice as a url, a display name and an optional file size. It is
 * built either from a quality flag entry or from three explicit values.
 */
package com.m1905.go.bean;

import com.m1905.go.bean.mvideo.VideoBean;

public class DefinitionBean {
  private String url;
  private String name;
  private String fileSize;

  /**
   * Copies the flag's key into url and its name into name. fileSize stays null until setFileSize
   * is called, and a null argument throws NullPointerException.
   */
  public DefinitionBean(VideoBean.QuatityFlagBean quatityFlagBean) {
    this.url = quatityFlagBean.getKey();
    this.name = quatityFlagBean.getName();
  }

  public String getFileSize() {
    return fileSize;
  }

  public String getName() {
    return name;
  }

  public String getUrl() {
    return url;
  }

  public void setFileSize(String fileSize) {
    this.fileSize = fileSize;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public DefinitionBean(String url, String name, String fileSize) {
    this.url = url;
    this.name = name;
    this.fileSize = fileSize;
  }
}
