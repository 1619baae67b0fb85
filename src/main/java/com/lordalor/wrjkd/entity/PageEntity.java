/*
 * Holds paging state: setting the total count derives the page count, and setting the current page
 * derives the starting record, both from the page size at call time, so set any custom page size
 * first.
 */
package com.lordalor.wrjkd.entity;

public class PageEntity {
	public Long TotalCount;
	public int TotalPage, CurrentPage, PageSize = 2000, CurrentRecord;

	/**
	 * 取总记录数
	 */
	public Long getTotalCount() {
		return TotalCount;
	}

	/**
	 * 设置总记录数
	 */
	public void setTotalCount(Long totalCount) {
		this.TotalCount = totalCount;
		// Rounds up so a partial last page counts, e.g. 4500 records at 2000 per page gives 3
		// pages.
		setTotalPage((int) Math.ceil((double) totalCount / getPageSize()));
	}

	/**
	 * 取总页数
	 */
	public int getTotalPage() {
		return TotalPage;
	}

	/**
	 * 设置总页数
	 */
	public void setTotalPage(int totalPage) {
		TotalPage = totalPage;
	}

	/**
	 * 取当前页号
	 */
	public int getCurrentPage() {
		return CurrentPage;
	}

	/**
	 * 设置当前页
	 */
	public void setCurrentPage(int currentPage) {
		this.CurrentPage = currentPage;
		// The offset is page size times page number, so page 0 starts at record 0 and page 1 at
		// record 2000.
		setCurrentRecord(getPageSize() * currentPage);
	}

	/**
	 * 取每页显示记录数
	 */
	public int getPageSize() {
		return PageSize;
	}

	/**
	 * 设置每页显示记录数
	 */
	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	/**
	 * 取当前页从那个纪录开
	 */
	public int getCurrentRecord() {
		return CurrentRecord;
	}

	/**
	 * 设置当前页从那个纪录开
	 */
	public void setCurrentRecord(int currentRecord) {
		this.CurrentRecord = currentRecord;
	}

}
