/*
 * Response wrapper for the film library filter menus. Each Data entry names one filter parameter
 * and lists its choices as Dictionary key/value pairs, each with an optional brand logo. The
 * string constants hold the parameter names for these filters.
 */
package com.m1905.go.bean;

import java.util.List;

public class FilmLibraryAllMenuBean extends BaseBean {
  public static final String MYTYPE = "mtype";// 类型
  public static final String ORDER = "or";// 排序
  public static final String BRANDS = "brands";// 品牌
  public static final String FILMTYPE = "filmtype";// 影片类型
  public static final String YEAR = "year";// 年代
  public static final String TAGID = "tagid";// 特色
  public static final String CLIME = "clime";// 地区

  private List<Data> data;

  public List<Data> getData() {
    return data;
  }

  public void setData(List<Data> data) {
    this.data = data;
  }

  /**
   * parametername and parameter are separate strings, and nothing here ties parameter to any of
   * the constants above.
   */
  public static class Data {
    private String parametername;
    private String parameter;
    private List<Dictionary> dictionary;

    public List<Dictionary> getDictionary() {
      return dictionary;
    }

    public String getParameter() {
      return parameter;
    }

    public String getParametername() {
      return parametername;
    }

    public void setDictionary(List<Dictionary> dictionary) {
      this.dictionary = dictionary;
    }

    public void setParameter(String parameter) {
      this.parameter = parameter;
    }

    public void setParametername(String parametername) {
      this.parametername = parametername;
    }
  }

  /**
   * A non-static inner class, unlike Data, so creating one in code needs an enclosing
   * FilmLibraryAllMenuBean instance, as in menu.new Dictionary().
   */
  public class Dictionary {
    private String key;
    private String value;
    private String brandslogo;

    public String getBrandslogo() {
      return brandslogo;
    }

    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }

    public void setBrandslogo(String brandslogo) {
      this.brandslogo = brandslogo;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }
}
