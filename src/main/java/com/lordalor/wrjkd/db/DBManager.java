/*
 * Wraps the private SQLite file wrjkd.db: openDatabase must run before any query and builds the
 * schema on first use. The question queries append a where fragment straight to the SQL, so it
 * must be empty or begin with a space, as in " where ...". Their rows go through query into
 * QuestionEntity. createRandomQuestion fills the randomQuestion table, and selectRandomQuestion
 * reads it back.
 */
package com.lordalor.wrjkd.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lordalor.wrjkd.common.MyListener;
import com.lordalor.wrjkd.entity.QuestionEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 题库数据库。第一次打开时执行 assets/wrjkd.sql 建表并写入试题。
 */
public class DBManager {
	private Context context;
	private SQLiteDatabase db;

	public DBManager(Context context) {
		this.context = context;
	}

	public void openDatabase() {
		db = context.openOrCreateDatabase("wrjkd.db", Context.MODE_PRIVATE, null);
		// Version 0 marks a fresh file. The script runs in one transaction and sets the version to
		// 1, so it runs only once.
		if (db.getVersion() == 0) {
			db.beginTransaction();
			try {
				// The script is split on ';', so no statement may contain a semicolon inside
				// itself. Blank pieces, such as the one after the final ';', are skipped.
				Scanner script = new Scanner(context.getAssets().open("wrjkd.sql"), "UTF-8").useDelimiter(";");
				while (script.hasNext()) {
					String sql = script.next().trim();
					if (sql.length() > 0) {
						db.execSQL(sql);
					}
				}
				script.close();
				db.setVersion(1);
				db.setTransactionSuccessful();
			} catch (IOException e) {
				// A missing asset becomes an unchecked exception. The finally block still ends the
				// transaction without marking it successful, so it rolls back.
				throw new RuntimeException(e);
			} finally {
				db.endTransaction();
			}
		}
	}

	public void closeDatabase() {
		db.close();
	}

	/**
	 * 按 where 从题库选题，打乱顺序后存为随机试题 (randomQuestion)，结果交给 listener.dbTransaction
	 */
	public void createRandomQuestion(String where, MyListener listener) {
		boolean created = false;
		db.beginTransaction();
		try {
			db.execSQL("delete from randomQuestion");
			db.execSQL("insert into randomQuestion(questionId) select id from (select id from questionBank"
					+ where + ") order by random()");
			Cursor cursor = db.rawQuery("select count(*) from randomQuestion", null);
			cursor.moveToFirst();
			// An empty result counts as failure, even though the transaction still commits.
			created = cursor.getInt(0) > 0;
			cursor.close();
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			// An SQL error, such as a bad where fragment, rolls back the delete too, keeping the
			// previous set, and reports false.
			created = false;
		} finally {
			db.endTransaction();
		}
		// The listener is called on the caller's thread after the transaction has ended.
		listener.dbTransaction(created);
	}

	/**
	 * 随机试题，按生成时的顺序
	 */
	public List<QuestionEntity> selectRandomQuestion(String where) {
		return query("select questionBank.* from randomQuestion join questionBank on questionBank.id=randomQuestion.questionId"
				+ where + " order by randomQuestion.id");
	}

	public List<QuestionEntity> selectQuestion(String where) {
		return query("select * from questionBank" + where + " order by sortno");
	}

	/**
	 * 章节列表：_id 为章节编号，name 为章节名
	 */
	public Cursor selectChapter() {
		return db.rawQuery("select id as _id, name from chapter order by id", null);
	}

	public void updateWrongFlag(int id, int value) {
		db.execSQL("update questionBank set inWrongFlag=? where id=?", new Object[] { value, id });
	}

	public void updateCollectedFlag(int id, int value) {
		db.execSQL("update questionBank set collectedFlag=? where id=?", new Object[] { value, id });
	}

	private List<QuestionEntity> query(String sql) {
		List<QuestionEntity> list = new ArrayList<QuestionEntity>();
		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			QuestionEntity entity = new QuestionEntity();
			// getColumnIndexOrThrow fails on a missing column, so each select list must include
			// all five columns.
			entity.Id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
			entity.Question = cursor.getString(cursor.getColumnIndexOrThrow("question"));
			entity.Options = cursor.getString(cursor.getColumnIndexOrThrow("options"));
			entity.Answer = cursor.getString(cursor.getColumnIndexOrThrow("answer"));
			entity.CollectedFlag = cursor.getString(cursor.getColumnIndexOrThrow("collectedFlag"));
			list.add(entity);
		}
		cursor.close();
		return list;
	}
}
