/*
 * Runs the question screen as a mock exam by forcing the QuestionType extra to Ramdom (1) before
 * super.onCreate runs.
 */
package com.lordalor.wrjkd.activity;

import android.os.Bundle;

import com.lordalor.wrjkd.common.MyConstants;

/**
 * 模拟考试：逐题显示 createRandomQuestion 刚生成的考试试题，答题同练习
 */
public class ExamActivity extends QuestionActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("QuestionType", MyConstants.EnumQuestionType.Ramdom.getValue());
		super.onCreate(savedInstanceState);
	}
}
