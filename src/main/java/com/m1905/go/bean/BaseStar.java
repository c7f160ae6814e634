/*
 * Holds one film person. The id and type are stored as strings and converted to ints through
 * NumberParser each time they are read.
 */
package com.m1905.go.bean;

import java.io.Serializable;

import unnamed.NumberParser;

/**
 * 影人
 *
 */

public class BaseStar implements Serializable{
	
	/**
	 * Named int codes; nothing in this class compares startype with them.
	 */
	public static final int TYPE_ACTOR = 1;
	
	public static final int TYPE_DIRECTOR = 2;
	
	private String starid;
	
	private String name;
	
	private String pic;
	
	private String startype;
	
	public String getName() {
		return name;
	}
	
	public String getPic() {
		return pic;
	}
	
	/**
	 * Parses the stored string on every call. What a null or non-numeric id yields depends on
	 * NumberParser.
	 */
	public int getStarid() {
		return NumberParser.parseInt(starid);
	}
	
	public int getStartype() {
		return NumberParser.parseInt(startype);
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPic(String pic) {
		this.pic = pic;
	}
	
	public void setStarid(String starid) {
		this.starid = starid;
	}
	
	public void setStartype(String startype) {
		this.startype = startype;
	}
}
