package com.lordalor.wrjkd.common;

public interface MyListener {
	void onItemClick(boolean bl);

	/**
	 * 数据库事务结束：bl 为 true 表示成功
	 */
	void dbTransaction(boolean bl);
}
