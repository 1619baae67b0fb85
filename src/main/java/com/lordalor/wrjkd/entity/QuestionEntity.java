package com.lordalor.wrjkd.entity;

/**
 * 一道试题，字段取自 questionBank 表
 */
public class QuestionEntity {
	public String Id, Question, Options, Answer, CollectedFlag;

	/**
	 * 取试题编号
	 */
	public String getId() {
		return Id;
	}

	/**
	 * 取题目
	 */
	public String getQuestion() {
		return Question;
	}

	/**
	 * 取选项，以 | 分隔
	 */
	public String getOptions() {
		return Options;
	}

	/**
	 * 取正确选项的序号 (从 0 起)
	 */
	public String getAnswer() {
		return Answer;
	}

	/**
	 * 取收藏标志
	 */
	public String getCollectedFlag() {
		return CollectedFlag;
	}

	/**
	 * 设置收藏标志
	 */
	public void setCollectedFlag(String collectedFlag) {
		CollectedFlag = collectedFlag;
	}
}
