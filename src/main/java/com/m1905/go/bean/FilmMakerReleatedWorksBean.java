/*
 * Response wrapper for one page of a film maker's related works, whose Data adds a film list and a
 * page total to PagingData.
 */
package com.m1905.go.bean;

import java.util.List;

public class FilmMakerReleatedWorksBean extends BaseBean {
  private Data data;

  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }

  public static class Data extends PagingData {
    /**
     * The page total is kept as a string, so callers parse it before any numeric use.
     */
    private String totalpage;
    private List<BaseMovie> film;

    public List<BaseMovie> getFilm() {
      return film;
    }

    public String getTotalpage() {
      return totalpage;
    }

    public void setFilm(List<BaseMovie> film) {
      this.film = film;
    }

    public void setTotalpage(String totalpage) {
      this.totalpage = totalpage;
    }
  }
}
