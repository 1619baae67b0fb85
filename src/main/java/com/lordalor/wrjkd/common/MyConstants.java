/*
 * Maps each question type to the number sent as the QuestionType extra; getValue returns it, e.g.
 * Error 3.
 */
package com.lordalor.wrjkd.common;

public class MyConstants {
	/**
	 * 试题类型。QuestionActivity 无参数打开时类型为 0 (顺序练习)，所以这里不用 0；章节为 2。
	 */
	public enum EnumQuestionType {
		Ramdom(1), Chapter(2), Error(3), Collect(4);

		private int value;

		EnumQuestionType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
}
