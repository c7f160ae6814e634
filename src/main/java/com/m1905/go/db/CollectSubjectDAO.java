/*
 * Builds a DbHelper for the app database from the given context and keeps it for later use.
 */
package com.m1905.go.db;

import android.content.Context;

public class CollectSubjectDAO {
	private DbHelper mHelper;
	public CollectSubjectDAO(Context context){
		mHelper = new DbHelper(context);
	}
}
