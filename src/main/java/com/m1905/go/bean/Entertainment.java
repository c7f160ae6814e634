/*
 * Response wrapper for a paged video list, where data holds a list of BaseVideo items plus paging
 * values.
 */
package com.m1905.go.bean;

import java.io.Serializable;
import java.util.List;

public class Entertainment extends BaseBean {

  private DataEntity data;

  public DataEntity getData() {
    return data;
  }

  public void setData(DataEntity data) {
    this.data = data;
  }

  public static class DataEntity implements Serializable {
    /**
     * count and page arrive as strings while num is an int, so callers convert them before
     * comparing or doing arithmetic. An absent num reads 0.
     */
    private String count;
    private int num;
    private String page;
    private List<BaseVideo> video;

    public String getCount() {
      return count;
    }

    public int getNum() {
      return num;
    }

    public String getPage() {
      return page;
    }

    public List<BaseVideo> getVideo() {
      return video;
    }

    public void setCount(String count) {
      this.count = count;
    }

    public void setNum(int num) {
      this.num = num;
    }

    public void setPage(String page) {
      this.page = page;
    }

    public void setVideo(List<BaseVideo> video) {
      this.video = video;
    }
  }
}
