/*
 * Response wrapper for one page of library films, whose Data adds a movie list and an int
 * totalPage to PagingData.
 */
package com.m1905.go.bean;

import java.util.List;

public class FilmLibraryBean extends BaseBean {
  private Data data;

  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }

  public static class Data extends PagingData {
    /**
     * An int that reads 0 when absent, whereas FilmMakerReleatedWorksBean stores its page total as
     * a string.
     */
    private int totalPage;

    private List<BaseMovie> movie;

    public List<BaseMovie> getMovie() {
      return movie;
    }

    public int getTotalPage() {
      return totalPage;
    }

    public void setMovie(List<BaseMovie> movie) {
      this.movie = movie;
    }

    public void setTotalPage(int totalPage) {
      this.totalPage = totalPage;
    }
  }
}
