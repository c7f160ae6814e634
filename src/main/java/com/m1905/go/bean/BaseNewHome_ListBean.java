/*
 * Holds one item of a home-page list: content, sharing, pricing and free-window strings, an int
 * type, a nested list of items of the same class, and four ad fields. Values come in through the
 * setters or through the Parcel constructor, which CREATOR calls. writeToParcel and that
 * constructor must move the same fields in the same order, because a Parcel is read back by
 * position. createAdJson packs only the ad fields into a JSON string. The nested list goes through
 * CREATOR recursively, so a whole tree of items travels as one parcel.
 */
package com.m1905.go.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseNewHome_ListBean implements Parcelable {
	
	/**
	 * 广告数据
	 */
	public String createAdJson() {
		// Builds the JSON from ad_type, ad_from, pid and appid only. On Android's JSONObject, put
		// with a null value removes the key rather than writing null. For example, with only
		// ad_type set to "x" the result is {"ad_type":"x"}.
		JSONObject json = new JSONObject();
		try {
			json.put("ad_type", ad_type);
			json.put("ad_from", ad_from);
			json.put("pid", pid);
			json.put("appid", appid);
		} catch (JSONException e) {
			// If a put throws, the stack trace is printed and the method still returns the JSON
			// built from the keys added before the failure.
			e.printStackTrace();
		}
		return json.toString();
	}

	
	/**
	 * The four ad fields feed createAdJson only. writeToParcel and the Parcel constructor do not
	 * carry them, so they are null on any copy rebuilt from a parcel.
	 */
	private String ad_from;
	
	private String ad_type;
	
	private String appid;
	
	private String pid;
	
	private String id;
	
	private String contentid;
	private String title;
	/**
	 * type is the only primitive item field. It reads 0 until set and is moved with
	 * writeInt/readInt rather than the string calls.
	 */
	private int type;
	private String content;
	private String url;
	private String duration;
	private String thumb;
	private String islogin;
	private String share_url;
	private String share_thumb;
	private String icon;
	private String istrailervideo;
	private String score;
	private String snum;
	private String freetime;
	
	private String free_lefttime;
	
	private String free_starttime;
	
	private String free_endtime;
	
	private String bmonth;
	private String price;
	private String ysprice;
	/**
	 * Child items of the same class. A null list is written as a null marker and comes back null,
	 * and an empty list comes back as an empty ArrayList.
	 */
	private List<BaseNewHome_ListBean> list;
	
	private String yimg;
	private String ximg;
	private String afp_id;
	private String gif_thumb;
	
	private String url_router;
	
	public String getAd_from() {
		return ad_from;
	}

	public String getAd_type() {
		return ad_type;
	}

	public String getAfp_id() {
		return afp_id;
	}

	public String getAppid() {
		return appid;
	}

	public String getBmonth() {
		return bmonth;
	}

	public String getContent() {
		return content;
	}

	public String getContentid() {
		return contentid;
	}

	public String getDuration() {
		return duration;
	}

	public String getFree_endtime() {
		return free_endtime;
	}

	public String getFree_lefttime() {
		return free_lefttime;
	}

	public String getFree_starttime() {
		return free_starttime;
	}

	public String getFreetime() {
		return freetime;
	}

	public String getGif_thumb() {
		return gif_thumb;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getIslogin() {
		return islogin;
	}

	public String getIstrailervideo() {
		return istrailervideo;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this item.
	 */
	public List<BaseNewHome_ListBean> getList() {
		return list;
	}

	public String getPid() {
		return pid;
	}

	public String getPrice() {
		return price;
	}

	public String getScore() {
		return score;
	}

	public String getShare_thumb() {
		return share_thumb;
	}

	public String getShare_url() {
		return share_url;
	}

	public String getSnum() {
		return snum;
	}

	public String getThumb() {
		return thumb;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getUrl_router() {
		return url_router;
	}

	public String getXimg() {
		return ximg;
	}

	public String getYimg() {
		return yimg;
	}

	public String getYsprice() {
		return ysprice;
	}

	public void setAd_from(String ad_from) {
		this.ad_from = ad_from;
	}

	public void setAd_type(String ad_type) {
		this.ad_type = ad_type;
	}

	public void setAfp_id(String afp_id) {
		this.afp_id = afp_id;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setBmonth(String bmonth) {
		this.bmonth = bmonth;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentid(String contentid) {
		this.contentid = contentid;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setFree_endtime(String free_endtime) {
		this.free_endtime = free_endtime;
	}

	public void setFree_lefttime(String free_lefttime) {
		this.free_lefttime = free_lefttime;
	}

	public void setFree_starttime(String free_starttime) {
		this.free_starttime = free_starttime;
	}

	public void setFreetime(String freetime) {
		this.freetime = freetime;
	}

	public void setGif_thumb(String gif_thumb) {
		this.gif_thumb = gif_thumb;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIslogin(String islogin) {
		this.islogin = islogin;
	}

	public void setIstrailervideo(String istrailervideo) {
		this.istrailervideo = istrailervideo;
	}

	/**
	 * Stores the given list reference, not a copy.
	 */
	public void setList(List<BaseNewHome_ListBean> list) {
		this.list = list;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setShare_thumb(String share_thumb) {
		this.share_thumb = share_thumb;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public void setSnum(String snum) {
		this.snum = snum;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrl_router(String url_router) {
		this.url_router = url_router;
	}

	public void setXimg(String ximg) {
		this.ximg = ximg;
	}

	public void setYimg(String yimg) {
		this.yimg = yimg;
	}

	public void setYsprice(String ysprice) {
		this.ysprice = ysprice;
	}

	/**
	 * Writes 28 values: 26 strings, the int type in fourth place, and the typed list between
	 * ysprice and yimg. The Parcel constructor reads them back one for one. A new field must be
	 * added at the same position in both methods; otherwise every later read picks up the wrong
	 * value. flags is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(contentid);
		dest.writeString(title);
		dest.writeInt(type);
		dest.writeString(content);
		dest.writeString(url);
		dest.writeString(duration);
		dest.writeString(thumb);
		dest.writeString(islogin);
		dest.writeString(share_url);
		dest.writeString(share_thumb);
		dest.writeString(icon);
		dest.writeString(istrailervideo);
		dest.writeString(score);
		dest.writeString(snum);
		dest.writeString(freetime);
		dest.writeString(free_lefttime);
		dest.writeString(free_starttime);
		dest.writeString(free_endtime);
		dest.writeString(bmonth);
		dest.writeString(price);
		dest.writeString(ysprice);
		// Writes the list size and then each child through the child's own writeToParcel, so
		// children also lose their ad fields.
		dest.writeTypedList(list);
		dest.writeString(yimg);
		dest.writeString(ximg);
		dest.writeString(afp_id);
		dest.writeString(gif_thumb);
		dest.writeString(url_router);
	}
	
	/**
	 * Android reads this public static field to rebuild items. createFromParcel hands the whole
	 * read to the Parcel constructor, and the same CREATOR rebuilds the nested list.
	 */
	public static final Creator<BaseNewHome_ListBean> CREATOR = new Creator<BaseNewHome_ListBean>() {
		
		@Override
		public BaseNewHome_ListBean createFromParcel(Parcel source) {
			return new BaseNewHome_ListBean(source);
		}
		
		@Override
		public BaseNewHome_ListBean[] newArray(int size) {
			return new BaseNewHome_ListBean[size];
		}
	};
	
	/**
	 * Used when an item is filled through setters. Every string starts null and type starts at 0.
	 */
	public BaseNewHome_ListBean() {
		
	}
	
	/**
	 * Reads each value in writeToParcel's order. The ad fields are not read and stay null.
	 */
	public BaseNewHome_ListBean(Parcel src) {
		id = src.readString();
		contentid = src.readString();
		title = src.readString();
		type = src.readInt();
		content = src.readString();
		url = src.readString();
		duration = src.readString();
		thumb = src.readString();
		islogin = src.readString();
		share_url = src.readString();
		share_thumb = src.readString();
		icon = src.readString();
		istrailervideo = src.readString();
		score = src.readString();
		snum = src.readString();
		freetime = src.readString();
		free_lefttime = src.readString();
		free_starttime = src.readString();
		free_endtime = src.readString();
		bmonth = src.readString();
		price = src.readString();
		ysprice = src.readString();
		// Each child is built by CREATOR and so runs this same constructor, which reads that
		// child's own nested list in turn.
		list = src.createTypedArrayList(CREATOR);
		yimg = src.readString();
		ximg = src.readString();
		afp_id = src.readString();
		gif_thumb = src.readString();
		url_router = src.readString();
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
