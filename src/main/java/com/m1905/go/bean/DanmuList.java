/*
 * Plain holder for one comment record with ids, text, time, author name and icon, and the title of
 * the item it belongs to. All eight fields are strings with paired getters and setters and no
 * logic.
 */
package com.m1905.go.bean;

public class DanmuList {
  private String cmtid;
  private String content;
  /**
   * Kept as a string, so no parsing or format check happens on the time here.
   */
  private String ctime;
  private String nickname;
  /**
   * Stored as text like every other field here, so any numeric handling of ids is left to callers.
   */
  private String sourceid;
  private String title;
  private String usericon;
  private String userid;

  public String getCmtid() {
    return cmtid;
  }

  public String getContent() {
    return content;
  }

  public String getCtime() {
    return ctime;
  }

  public String getNickname() {
    return nickname;
  }

  public String getSourceid() {
    return sourceid;
  }

  public String getTitle() {
    return title;
  }

  public String getUsericon() {
    return usericon;
  }

  public String getUserid() {
    return userid;
  }

  public void setCmtid(String cmtid) {
    this.cmtid = cmtid;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setCtime(String ctime) {
    this.ctime = ctime;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setSourceid(String sourceid) {
    this.sourceid = sourceid;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUsericon(String usericon) {
    this.usericon = usericon;
  }

  public void setUserid(String userid) {
    this.userid = userid;
  }
}
