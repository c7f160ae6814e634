/*
 * Response wrapper whose data is a bare list of related films, each an Item extending BaseMovie.
 */
package com.m1905.go.bean;

import java.util.List;

public class FilmGenneralReleatedBean extends BaseBean {
  private List<Item> data;

  public List<Item> getData() {
    return data;
  }

  public void setData(List<Item> data) {
    this.data = data;
  }

  /**
   * Keeps its own cross_img and flackthumb fields behind overridden getters and setters, so access
   * through a BaseMovie reference uses these fields. relatefilm is an extra string.
   */
  public static class Item extends BaseMovie {
    private String cross_img;
    private String flackthumb;
    private String relatefilm;

    @Override
    public String getCross_img() {
      return cross_img;
    }

    @Override
    public String getFlackthumb() {
      return flackthumb;
    }

    public String getRelatefilm() {
      return relatefilm;
    }

    @Override
    public void setCross_img(String cross_img) {
      this.cross_img = cross_img;
    }

    @Override
    public void setFlackthumb(String flackthumb) {
      this.flackthumb = flackthumb;
    }

    public void setRelatefilm(String relatefilm) {
      this.relatefilm = relatefilm;
    }
  }
}
