/*
 * Lists chapters from the database and opens QuestionActivity for the one tapped. The database
 * stays open from onCreate to onDestroy because the SimpleCursorAdapter keeps reading the chapter
 * cursor while the list is shown.
 */
package com.lordalor.wrjkd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.lordalor.wrjkd.R;
import com.lordalor.wrjkd.common.MyConstants;
import com.lordalor.wrjkd.db.DBManager;

/**
 * 章节练习：列出章节，点一章练习该章的题
 */
public class ChapterExercisesActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	DBManager dbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		setHeadTitle("章节练习");
		dbHelper = new DBManager(this);
		dbHelper.openDatabase();
		ListView list = (ListView) findViewById(R.id.list);
		// SimpleCursorAdapter needs an _id column, which selectChapter supplies by aliasing id;
		// flag 0 turns off automatic requery.
		list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, dbHelper.selectChapter(),
				new String[] { "name" }, new int[] { android.R.id.text1 }, 0));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, QuestionActivity.class);
		intent.putExtra("QuestionType", MyConstants.EnumQuestionType.Chapter.getValue());
		// The id given to onItemClick is the row's _id, that is the chapter id, sent as text;
		// tapping chapter 2 sends "2".
		intent.putExtra("QuestionClassId", String.valueOf(id));
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dbHelper.closeDatabase();
	}
}
