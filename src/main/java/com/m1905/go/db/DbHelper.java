/*
 * Defines the SQLite schema of the app database and lets SQLiteOpenHelper create or rebuild it
 * from the name and version held here. On first open, onCreate calls the four create methods in
 * turn to build record, sync_record, tab_history_search and collect_subject. On a version change,
 * onUpgrade drops all four tables and calls onCreate again, so no stored rows survive an upgrade.
 * The record and sync_record tables share the same columns and the same composite key, which lets
 * Recorder read and write both with one set of row methods.
 */
package com.m1905.go.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

	/**
	 * 1905.db 数据库名稱
	 */
	private static final String DB_NAME = "1905.db";
	/**
	 * 1905.db版本
	 */
	private static final int VERSION = 5;

	/**
	 * Opens the database under DB_NAME at VERSION. Raising VERSION makes SQLiteOpenHelper call
	 * onUpgrade on existing databases, and that wipes every table.
	 */
	public DbHelper(Context context) {
		this(context, DB_NAME, null, VERSION);
	}

	public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createRecordTable(db);
		createSyncRecordTable(db);
		createTabHistorySearchTable(db);
		createCollectSubjectTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each drop uses "if exists", so the upgrade still succeeds when a table is absent from
		// the old database.
		db.execSQL("drop table if exists record");
		db.execSQL("drop table if exists sync_record");
		db.execSQL("drop table if exists tab_history_search");
		db.execSQL("drop table if exists collect_subject");
		// Recreates all tables empty, because nothing is copied over before the drops.
		onCreate(db);
	}
	/**
	 * 本地收藏 TABLE_NAME = collect_subject ; _id 作为自增主键
	 */
	public final void createCollectSubjectTable(SQLiteDatabase db) {
		// subjectId, url_router and style are declared not null, so an insert that lacks any of
		// them fails. SQLite assigns _id.
		db.execSQL("create table collect_subject"
				+ " (_id integer primary key autoincrement ,"
				+ "  title text ,"
				+ "  desc text ,"
				+ "  imgUrl text ,"
				+ "  subjectId varchar(50) not null ,"
				+ "  url_router varchar(1000) not null ,"
				+ "  style varchar(50) not null)");
	}

	/**
	 * RECORD 播放历史记录 , TABLE_NAME = record ; (_id, user_id, bucket) 作为联合主键
	 */
	public void createRecordTable(SQLiteDatabase db) {
		// The key (_id, user_id, bucket) allows one row per record id for each user and bucket. A
		// second insert with all three values equal violates the key and fails.
		db.execSQL(new StringBuffer("create table ").append(
				"record").append("(")
				.append("user_id")
				.append(" varchar(50) not null, ")
				.append("url_router")
				.append(" varchar(1000) not null, ")
				.append("bucket")
				.append(" text not null, ")
				.append("_id")
				.append(" varchar(50) not null, ")
				.append("filmid")
				.append(" varchar(50) not null, ")
				.append("title").append(" text , ")
				.append("type").append(" integer , ")
				.append("bmonth").append(" integer , ")
				.append("img").append(" text , ")
				.append("img_cross").append(" text , ")
				.append("description").append(" text , ")
				.append("duration").append(" text , ")
				.append("watch_time").append(" text , ")
				.append("create_time").append(" text , ")
				.append("op").append(" text , ")
				.append("terminal").append(" text , ")
				.append("primary key(").append("_id")
				.append(",").append("user_id").append(",")
				.append("bucket").append("))").toString());
	}

	/**
	 * 电影搜索历史记录 , TABLE_NAME = tab_history_search ; _id 作为唯一主键
	 */
	public void createTabHistorySearchTable(SQLiteDatabase db) {
		// search_time is the column that SearchHistoryDB sorts on and uses to remove duplicate
		// titles. The autoincrement _id never reuses a deleted value.
		db.execSQL("create table tab_history_search(" +
				 "_id integer primary key autoincrement , " +
				 "title varchar(50) , " +
				 "search_time long , " +
				 "num integer)");
	}

	/**
	 * 待同步的操作记录 , TABLE_NAME = sync_record ; (_id, user_id, bucket) 作为联合主键
	 */
	public void createSyncRecordTable(SQLiteDatabase db) {
		// Uses the same columns and key as record, so Recorder can reach either table by changing
		// only the table name.
		db.execSQL(new StringBuffer("create table ").append(
				"sync_record").append("(")
				.append("user_id")
				.append(" varchar(50) not null, ")
				.append("url_router")
				.append(" varchar(1000) not null, ")
				.append("bucket")
				.append(" text not null, ")
				.append("_id")
				.append(" varchar(50) not null, ")
				.append("filmid")
				.append(" varchar(50) not null, ")
				.append("title").append(" text , ")
				.append("type").append(" integer , ")
				.append("bmonth").append(" integer , ")
				.append("img").append(" text , ")
				.append("img_cross").append(" text , ")
				.append("description")
				.append(" text , ")
				.append("duration").append(" text , ")
				.append("watch_time")
				.append(" text , ")
				.append("create_time")
				.append(" text , ").append("op")
				.append(" text , ").append("terminal")
				.append(" text , ").append("primary key(")
				.append("_id").append(",")
				.append("user_id").append(",")
				.append("bucket").append("))")
				.toString());
	}
}
