/*
 * Keeps the search history in tab_history_search. Each insert adds a row with a title, search time
 * and count, then removes older rows that share the same title. The newest entries can be read
 * back up to a limit, and one title or the whole history can be deleted. Every method opens the
 * database through the one DbHelper built in the constructor, runs its SQL inside a transaction
 * and closes the database before returning.
 */
package com.m1905.go.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.m1905.go.bean.SearchHisRecordBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDB {
	private DbHelper dbHelper;
	private Context context;

	/**
	 * SearchHistoryDB constructors.
	 */
	public SearchHistoryDB(Context context) {
		this.context = context;
		dbHelper = new DbHelper(context);
	}

	/**
	 * clear search history records. 
	 */
	public void clearSearchHistory() {
		// Removes every history row and leaves the table itself in place.
		SQLiteDatabase readableDb = dbHelper.getReadableDatabase();
		readableDb.beginTransaction();
		try {
			SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
			String sql = "delete from tab_history_search";
			writableDb.execSQL(sql);
			writableDb.setTransactionSuccessful();
		} finally {
			readableDb.endTransaction();
			readableDb.close();
		}
	}

	/**
	 * Delete a search history.
	 * 
	 * @param title title of the search history.
	 */
	public void deleteSearchHistory(String title) {
		// Deletes every row whose title exactly equals the given one. The title is bound as an
		// argument, not joined into the SQL.
		SQLiteDatabase readableDb = dbHelper.getReadableDatabase();
		readableDb.beginTransaction();
		try {
			String sql = "delete from tab_history_search where title = ?";
			SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
			writableDb.execSQL(sql, new Object[] { title });
			writableDb.setTransactionSuccessful();
		} finally {
			readableDb.endTransaction();
			readableDb.close();
		}
	}

	/**
	 * insert search history into database , delete these of duplicated.
	 * 
	 * @param record
	 *        search history bean .
	 */
	public void insertSearchHistory(SearchHisRecordBean record) {
		// Each call adds a new row, even when the title is already stored. The cleanup run
		// afterwards keeps one row per title.
		SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
		writableDb.beginTransaction();
		try {
			String sql = new StringBuffer("insert into ")
					.append("tab_history_search").append("(")
					.append("title").append(",")
					.append("search_time").append(",")
					.append("num").append(")")
					.append("values(?,?,?)").toString();
			writableDb.execSQL(sql, new Object[] { record.getTitle(),
					record.getSearchTime(), record.getNum() });
			writableDb.setTransactionSuccessful();
		} finally {
			writableDb.endTransaction();
			writableDb.close();
		}
		// Runs after the insert has been committed and its database closed, in a transaction of
		// its own.
		deleteDuplicateSearchHistory();
	}
	
	/**
	 * delete these of duplicated.
 	 */
	public final void deleteDuplicateSearchHistory() {
		SQLiteDatabase readableDb = dbHelper.getReadableDatabase();
		readableDb.beginTransaction();
		try {
			SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
			// For each title, keeps only the row holding its latest search_time. For example, rows
			// ("film", 100) and ("film", 200) leave ("film", 200). The test compares times only,
			// so a row also survives when its time equals another title's maximum.
			String sql = "delete from tab_history_search"
					+ " where search_time"
					+ " not in (select max([search_time]) from tab_history_search"
					+ " group by title)";
			writableDb.execSQL(sql);
			writableDb.setTransactionSuccessful();
		} finally {
			readableDb.endTransaction();
			readableDb.close();
		}
	}

	/**
	 * get all of search history.
	 * 
	 * @param maxSizeOfResult
	 *            only return max size record of search history.
	 * @return all of search history. if there is not search history, return a
	 *         new empty List,not null to avoid NullPointerException.
	 */
	public List<SearchHisRecordBean> getSearchHistory(int maxSizeOfResult) {
		// Returns a new list, empty when there is no history, and never null. Rows are read newest
		// first, and reading stops after maxSizeOfResult rows, so a limit of 0 or less gives an
		// empty list. Only title and num are copied into each bean.
		List<SearchHisRecordBean> result = new ArrayList<SearchHisRecordBean>();
		SQLiteDatabase readableDb = dbHelper.getReadableDatabase();
		readableDb.beginTransaction();
		try {
			String sql = "select * from tab_history_search order by search_time desc";
			Cursor cursor = readableDb.rawQuery(sql, null);
			int size = 0;
			while (cursor.moveToNext() && size < maxSizeOfResult) {
				SearchHisRecordBean bean = new SearchHisRecordBean();
				bean.setTitle(cursor.getString(cursor
						.getColumnIndex("title")));
				bean.setNum(cursor.getInt(cursor.getColumnIndex("num")));
				result.add(bean);
				size++;
			}
			cursor.close();
			readableDb.setTransactionSuccessful();
		} finally {
			readableDb.endTransaction();
			readableDb.close();
		}
		return result;
	}
}
