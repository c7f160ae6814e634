/*
 * Response wrapper whose data holds three play urls, one per quality, alongside BaseBean's common
 * result fields.
 */
package com.m1905.go.bean;

public class FilmGenneralPlayUrlBean extends BaseBean {
  private Data data;

  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }

  /**
   * Any url missing from the response reads null, so callers pick a quality by checking each one.
   */
  public static class Data {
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

    public void setHdUrl(String hdUrl) {
      this.hdUrl = hdUrl;
    }

    public void setSdUrl(String sdUrl) {
      this.sdUrl = sdUrl;
    }

    public void setSoonUrl(String soonUrl) {
      this.soonUrl = soonUrl;
    }
  }
}
