/*
 * Parses a user response by running the JSON text through AssetReader.decode and then Gson into an
 * EUser whose data is a User.
 */
package com.m1905.go.bean;

import com.google.gson.GsonBuilder;

import unnamed.AdConfigSerializer;
import unnamed.AssetReader;

public class EUser extends BaseBean {

  private User data;

  public static EUser parseUser(String json) {
    EUser ret;
    try {
      // On any exception from decoding or parsing, the catch runs parseBaseBean on the raw,
      // undecoded json and keeps only res and message, leaving data null.
      ret = new GsonBuilder().create().fromJson(AssetReader.decode(json), EUser.class);
    } catch (Exception e) {
      // fall back to reading only the common result fields
      BaseBean b = AdConfigSerializer.parseBaseBean(json);
      if (b != null) {
        ret = new EUser();
        ret.setRes(b.getRes());
        ret.setMessage(b.getMessage());
      } else {
        // Returned when both parses fail, so callers must null-check the result.
        ret = null;
      }
    }
    return ret;
  }

  public User getData() {
    return data;
  }

  public void setData(User data) {
    this.data = data;
  }
}
