/*
 * Stores a user's play history in the record table under bucket "playlog". When asked, it also
 * logs each add or delete as a pending operation in sync_record, from which it can be read back
 * later. The public entry points saveRecord, updateRecord, deleteRecord and saveOrUpdateRecord
 * call the synchronized *Row methods to do the SQL. When addLog is set, they then call
 * applyRecordOperation, which updates the sync row already held for that id or inserts a new one.
 * Each *Row method opens a database from the one shared DbHelper, works inside a transaction and
 * closes the database before returning. user_id is always required, and a null optional filter
 * simply drops that condition.
 */
package com.m1905.go.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.m1905.go.bean.Record;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

/***
 * 历史记录
 * 
 */
public class Recorder {

	/**
	 * The single helper that every method opens its database from. Each method that opens a
	 * database also closes it, so no handle is kept between calls.
	 */
	private DbHelper mHelper;

	public Recorder(Context context) {
		mHelper = new DbHelper(context);
	}

	/**
	 * 保存播放历史
	 * 
	 * @param record 播放历史记录实例
	 * @param userId 用户ID
	 * @param addLog 是否同时添加同步操作记录
	 * @return 是否保存成功
	 */
	public boolean saveRecord(Record record, String userId, boolean addLog) {
		// The sync log is touched only after the insert succeeds, so a failed save leaves no
		// pending "add" behind.
		boolean result = this.insertRecordRow("record",
				record, userId, "playlog");
		if (addLog && result) {
			applyRecordOperation(record, userId, "playlog",
					"add");
		}
		return result;
	}

	/**
	 * Returns false, without touching the database, when the table, user or bucket is empty, the
	 * record is null, or the watch time is 0 or less. If a row with the same (_id, user_id,
	 * bucket) already exists, insert returns -1 and the result is false. The existing row is not
	 * replaced.
	 */
	public synchronized boolean insertRecordRow(String tableName,
			Record record, String userId, String bucket) {
		if (TextUtils.isEmpty(tableName) || record == null
				|| TextUtils.isEmpty(userId) || TextUtils.isEmpty(bucket)
				|| record.getWatchTime() <= 0)
			return false;
		boolean result = false;
		SQLiteDatabase db = mHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("user_id", userId);
		values.put("bucket", bucket);
		values.put("_id", record.getRecordId());
		// filmid, and type two lines below, must be numeric strings. Otherwise Integer.valueOf
		// throws before any write is attempted.
		values.put("filmid", Integer.valueOf(record.getFilmid()));
		values.put("title", record.getTitle());
		values.put("type", Integer.valueOf(record.getType()));
		values.put("bmonth", record.getBmonth());
		values.put("img", record.getImg());
		values.put("img_cross", record.getCross_img());
		values.put("description", record.getDescription());
		values.put("duration", record.getDuration());
		values.put("watch_time", record.getWatchTime());
		// When create_time is unset, it falls back to the current time in seconds: 1700000000123
		// ms becomes 1700000000. Queries sort on this value, newest first.
		values.put(
				"create_time",
				record.getCreateTime() <= 0 ? (System.currentTimeMillis() / 1000)
						: record.getCreateTime());
		// An empty terminal is stored as "android".
		values.put("terminal",
				StringUtils.isEmpty(record.getTerminal()) ? "android"
						: record.getTerminal());
		values.put("op", record.getOp());
		// url_router is declared not null in the schema, so an unset router is replaced by an
		// empty string. The change is made on the caller's record object as well.
		if (StringUtils.isEmpty(record.getUrl_router()))
			record.setUrl_router("");
		values.put("url_router", record.getUrl_router());
		try {
			db.beginTransaction();
			long ret = db.insert(tableName, null, values);
			db.setTransactionSuccessful();
			// insert returns the new rowid, or -1 on error, so ret > 0 means a row was added.
			result = ret > 0;
		} finally {
			db.endTransaction();
			db.close();
		}
		return result;
	}

	public boolean insertSyncRecord(Record record, String userId, String bucket) {
		boolean result = this.insertRecordRow("sync_record",
				record, userId, bucket);
		return result;
	}

	/**
	 * With addLog set, the row is read before it is deleted so the sync log can keep its fields.
	 * If no row is found, record stays null and applyRecordOperation returns false without
	 * logging.
	 */
	public boolean deleteRecord(String userId, String recordId, boolean addLog) {
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(recordId)) {
			return false;
		}
		Record record = null;
		if (addLog) {
			List<Record> records = this.queryRecords(userId, recordId);
			if (!records.isEmpty()) {
				record = records.get(0);
			}
		}
		// A null op deletes the user's playlog rows with this id whatever op they carry.
		boolean result = this.deleteRecordRows("record",
				userId, "playlog", recordId, null);
		if (addLog && result) {
			applyRecordOperation(record, userId, "playlog",
					"del");
		}
		return result;
	}

	/**
	 * Builds the where clause from user_id plus each non-null filter, all bound as ? arguments.
	 * With bucket, recordId and op all null, it deletes every row the user has in that table.
	 * Returns true only when at least one row was removed.
	 */
	public synchronized boolean deleteRecordRows(String tableName,
			String userId, String bucket, String recordId, String op) {
		if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(userId))
			return false;
		SQLiteDatabase db = mHelper.getWritableDatabase();
		try {
			db.beginTransaction();
			StringBuffer whereStr = new StringBuffer("");
			List<String> whereValue = new ArrayList<String>();
			whereStr.append("user_id").append("=?");
			whereValue.add(userId);
			if (bucket != null) {
				whereStr.append(" and ").append("bucket")
						.append("=?");
				whereValue.add(bucket);
			}
			if (recordId != null) {
				whereStr.append(" and ")
						.append("_id").append("=?");
				whereValue.add(recordId);
			}
			if (op != null) {
				whereStr.append(" and ").append("op")
						.append("=?");
				whereValue.add(op);
			}
			long ret = db.delete(tableName, whereStr.toString(),
					whereValue.toArray(new String[0]));
			db.setTransactionSuccessful();
			return ret > 0;
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * All three arguments must be non-empty, so this removes the playlog sync row for one id and
	 * one op, never a wider set.
	 */
	public boolean deleteSyncRecord(String userId, String recordId, String op) {
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(recordId)
				|| TextUtils.isEmpty(op)) {
			return false;
		}
		boolean result = this.deleteSyncRecordRows(userId,
				"playlog", recordId, op);
		return result;
	}

	public boolean deleteSyncRecordRows(String userId, String bucket,
			String recordId, String op) {
		return this.deleteRecordRows("sync_record", userId,
				bucket, recordId, op);
	}

	/**
	 * A null recordId returns all of the user's playlog rows, newest first.
	 */
	public List<Record> queryRecords(String userId, String recordId) {
		return this.queryRecordRows("record", userId,
				"playlog", null, recordId);
	}

	/**
	 * Returns an empty list, never null, when the table or user is empty. Filters work as in
	 * deleteRecordRows. Rows are ordered by create_time and then rowid, both descending, so two
	 * entries saved in the same second still list the later insert first.
	 */
	public synchronized List<Record> queryRecordRows(String tableName,
			String userId, String bucket, String op, String recordId) {
		List<Record> cRecords = new ArrayList<Record>();

		if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(userId))
			return cRecords;
		SQLiteDatabase db = mHelper.getReadableDatabase();
		try {
			db.beginTransaction();
			StringBuffer whereStr = new StringBuffer("");
			List<String> whereValue = new ArrayList<String>();
			whereStr.append("user_id").append("=?");
			whereValue.add(userId);
			if (bucket != null) {
				whereStr.append(" and ").append("bucket")
						.append("=?");
				whereValue.add(bucket);
			}
			if (op != null) {
				whereStr.append(" and ").append("op")
						.append("=?");
				whereValue.add(op);
			}
			if (recordId != null) {
				whereStr.append(" and ")
						.append("_id").append("=?");
				whereValue.add(recordId);
			}

			Cursor cursor = db.query(tableName, null, whereStr.toString(),
					whereValue.toArray(new String[0]), null, null,
					"create_time DESC , rowid DESC", null);
			while (cursor.moveToNext()) {
				// type is stored as an integer and turned back into a string for Record, so 2
				// becomes "2".
				int type = cursor
						.getInt(cursor.getColumnIndex("type"));
				Record re = new Record();
				re.setRecordId(cursor.getString(cursor
						.getColumnIndex("_id")));
				re.setFilmid(cursor.getString(cursor
						.getColumnIndex("filmid")));
				re.setType(type + "");
				re.setBmonth(cursor.getString(cursor
						.getColumnIndex("bmonth")));
				re.setTitle(cursor.getString(cursor
						.getColumnIndex("title")));
				re.setUserId(cursor.getString(cursor
						.getColumnIndex("user_id")));
				re.setImg(cursor.getString(cursor
						.getColumnIndex("img")));
				re.setCross_img(cursor.getString(cursor
						.getColumnIndex("img_cross")));
				re.setDescription(cursor.getString(cursor
						.getColumnIndex("description")));
				re.setDuration(cursor.getString(cursor
						.getColumnIndex("duration")));
				re.setWatchTime(cursor.getLong(cursor
						.getColumnIndex("watch_time")));
				re.setCreateTime(cursor.getLong(cursor
						.getColumnIndex("create_time")));
				re.setTerminal(cursor.getString(cursor
						.getColumnIndex("terminal")));
				re.setBucket(cursor.getString(cursor
						.getColumnIndex("bucket")));
				re.setOp(cursor.getString(cursor
						.getColumnIndex("op")));
				re.setUrl_router(cursor.getString(cursor
						.getColumnIndex("url_router")));
				cRecords.add(re);
			}
			cursor.close();
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
		return cRecords;
	}

	/***
	 * 取要同步的操作记录
	 * 
	 * @param userId 用户ID
	 * @param op 操作类型 "add" 或 "del"
	 * @param recordId 记录ID
	 * @return 同步操作记录列表
	 */
	public List<Record> querySyncRecords(String userId, String op,
			String recordId) {
		// The bucket is fixed to playlog. A null op or recordId removes that filter.
		return this.queryRecordRows("sync_record", userId,
				"playlog", op, recordId);
	}

	/**
	 * Returns whether any row matches rather than a count. Any exception during the query is
	 * printed and gives false, so a database error reads the same as no match.
	 */
	public synchronized boolean countRecordRows(String tableName,
			String userId, String bucket, String op, String recordId) {
		if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(userId))
			return false;
		SQLiteDatabase db = mHelper.getReadableDatabase();
		long count = 0;
		try {
			db.beginTransaction();
			StringBuffer whereStr = new StringBuffer("");
			List<String> whereValue = new ArrayList<String>();
			whereStr.append("user_id").append("=?");
			whereValue.add(userId);
			if (bucket != null) {
				whereStr.append(" and ").append("bucket")
						.append("=?");
				whereValue.add(bucket);
			}
			if (op != null) {
				whereStr.append(" and ").append("op")
						.append("=?");
				whereValue.add(op);
			}
			if (recordId != null) {
				whereStr.append(" and ")
						.append("_id").append("=?");
				whereValue.add(recordId);
			}
			Cursor cursor = db.query(tableName, null, whereStr.toString(),
					whereValue.toArray(new String[0]), null, null, null);
			count = cursor.getCount();
			cursor.close();
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return count > 0;
	}

	public boolean countSyncRecordRows(String userId, String bucket,
			String op, String recordId) {
		return this.countRecordRows("sync_record", userId,
				bucket, op, recordId);
	}

	/**
	 * 是否记录
	 * 
	 * @param userId 用户ID
	 * @param recordId 记录ID
	 * @return 是否存在该播放历史
	 */
	public boolean hasRecord(String userId, String recordId) {
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(recordId)) {
			return false;
		}
		// op is passed as null so that a row counts whatever op it carries.
		return this.countRecordRows("record", userId,
				"playlog", null, recordId);
	}

	/**
	 * 记录同步操作
	 * 
	 * @param record 播放历史记录实例
	 * @param userId 用户ID
	 * @param bucket 分类
	 * @param op 操作类型
	 * @return 是否执行成功
	 */
	public boolean applyRecordOperation(Record record, String userId,
			String bucket, String op) {
		if (record == null || TextUtils.isEmpty(record.getRecordId())
				|| TextUtils.isEmpty(userId) || TextUtils.isEmpty(bucket)
				|| TextUtils.isEmpty(op)) {
			return false;
		}
		// The op is written into the caller's record, so it is stored with the sync row and stays
		// set on the object after this call returns.
		record.setOp(op);
		// The lookup is by id alone, regardless of op, so only one sync row is kept per id. For
		// example, a "del" after an "add" for the same id changes that row's op to "del" rather
		// than adding a second row.
		if (this.countSyncRecordRows(userId, bucket, null,
				record.getRecordId())) {
			return this.updateSyncRecord(record, userId, bucket);
		} else {
			return this.insertSyncRecord(record, userId, bucket);
		}
	}

	/**
	 * Follows the same flow as saveRecord but updates the row in place. The logged op is still
	 * "add".
	 */
	public boolean updateRecord(Record record, String userId, boolean addLog) {
		boolean result = this.updateRecordRow("record",
				record, userId, "playlog");
		if (addLog && result) {
			applyRecordOperation(record, userId, "playlog",
					"add");
		}
		return result;
	}

	/**
	 * Uses the same argument checks as insertRecordRow. Only the data columns are set, and the key
	 * columns form the where clause, so a row's identity never changes. Returns false when no row
	 * matches.
	 */
	public synchronized boolean updateRecordRow(String tableName,
			Record record, String userId, String bucket) {
		if (TextUtils.isEmpty(tableName) || record == null
				|| TextUtils.isEmpty(userId) || TextUtils.isEmpty(bucket)
				|| record.getWatchTime() <= 0)
			return false;
		boolean result = false;
		SQLiteDatabase db = mHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("filmid", Integer.valueOf(record.getFilmid()));
		values.put("title", record.getTitle());
		values.put("type", Integer.valueOf(record.getType()));
		values.put("bmonth", record.getBmonth());
		values.put("img", record.getImg());
		values.put("img_cross", record.getCross_img());
		values.put("description", record.getDescription());
		values.put("duration", record.getDuration());
		values.put("watch_time", record.getWatchTime());
		values.put(
				"create_time",
				record.getCreateTime() <= 0 ? (System.currentTimeMillis() / 1000)
						: record.getCreateTime());
		values.put("terminal",
				StringUtils.isEmpty(record.getTerminal()) ? "android"
						: record.getTerminal());
		values.put("op", record.getOp());
		values.put("url_router", record.getUrl_router());
		// An unset router is stored as an empty string, since this put replaces the value set just
		// above.
		if (StringUtils.isEmpty(record.getUrl_router()))
			record.setUrl_router("");
		values.put("url_router", record.getUrl_router());
		try {
			db.beginTransaction();
			String whereClause = "_id=? and user_id=? and bucket=? ";
			long ret = db.update(tableName, values, whereClause, new String[] {
					record.getRecordId(), userId, bucket });
			db.setTransactionSuccessful();
			result = ret > 0;
		} finally {
			db.endTransaction();
			db.close();
		}
		return result;
	}

	public boolean updateSyncRecord(Record record, String userId, String bucket) {
		boolean result = this.updateRecordRow("sync_record",
				record, userId, bucket);
		return result;
	}

	/**
	 * Requires a non-empty record id. Updates when the user already has a playlog row with that id
	 * and inserts otherwise, passing addLog through to either path.
	 */
	public boolean saveOrUpdateRecord(Record re, String userId, boolean addLog) {
		if (re == null || TextUtils.isEmpty(userId)
				|| TextUtils.isEmpty(re.getRecordId())) {
			return false;
		}
		boolean result = false;
		if (hasRecord(userId, re.getRecordId())) {
			result = updateRecord(re, userId, addLog);
		} else {
			result = saveRecord(re, userId, addLog);
		}
		return result;
	}
}
