/*
 * Response wrapper whose data carries a download flag and three download urls, one per quality, on
 * top of the common result fields of BaseBean.
 */
package com.m1905.go.bean;

public class DownloadInfo extends BaseBean {

  private DataEntity data;

  public DataEntity getData() {
    return data;
  }

  public void setData(DataEntity data) {
    this.data = data;
  }

  public static class DataEntity {
    /**
     * A primitive int, so it reads 0 when never set, while the three url strings read null
     * instead.
     */
    private int isdownload;
    private String d_hdUrl;
    private String d_sdUrl;
    private String d_soonUrl;

    public String getD_hdUrl() {
      return d_hdUrl;
    }

    public String getD_sdUrl() {
      return d_sdUrl;
    }

    public String getD_soonUrl() {
      return d_soonUrl;
    }

    public int getIsdownload() {
      return isdownload;
    }

    public void setD_hdUrl(String d_hdUrl) {
      this.d_hdUrl = d_hdUrl;
    }

    public void setD_sdUrl(String d_sdUrl) {
      this.d_sdUrl = d_sdUrl;
    }

    public void setD_soonUrl(String d_soonUrl) {
      this.d_soonUrl = d_soonUrl;
    }

    public void setIsdownload(int isdownload) {
      this.isdownload = isdownload;
    }
  }
}
