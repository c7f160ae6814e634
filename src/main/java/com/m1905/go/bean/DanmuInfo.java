/*
 * Holds one danmu message as content text, a numeric id and a source tag. The two-argument
 * constructor sets the source to SOURCE_DANMU_FROM_CY, while the three-argument one takes any
 * source string, such as SOURCE_DANMU_FROM_GATEWAY.
 */
package com.m1905.go.bean;

public class DanmuInfo {
  public static final String SOURCE_DANMU_FROM_CY = "changyan";
  public static final String SOURCE_DANMU_FROM_GATEWAY = "gateway";
  private String content;
  private Long danmuId;
  /**
   * Source tag that setDm_from can overwrite after construction, including the constructor's
   * default.
   */
  private String dm_from;

  public DanmuInfo(String content, Long danmuId) {
    this.content = content;
    this.danmuId = danmuId;
    this.dm_from = SOURCE_DANMU_FROM_CY;
  }

  public String getContent() {
    return content;
  }

  public Long getDanmuId() {
    return danmuId;
  }

  public String getDm_from() {
    return dm_from;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDanmuId(Long danmuId) {
    this.danmuId = danmuId;
  }

  public void setDm_from(String dm_from) {
    this.dm_from = dm_from;
  }

  public DanmuInfo(String content, Long danmuId, String dm_from) {
    this.content = content;
    this.danmuId = danmuId;
    this.dm_from = dm_from;
  }
}
