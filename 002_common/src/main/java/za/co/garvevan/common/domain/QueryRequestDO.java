/*
 * Carries the parameters of a paged query: a date range for selection, a cap on how many records
 * are wanted, and a cursor handle. Each is a plain field with a getter and a setter, and the
 * setters store values as given.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;
import java.util.Date;

public class QueryRequestDO implements Serializable {
	
	private Date selectionRangeStartDate;
	private Date selectionRangeEndDate;
	/**
	 * Defaults to zero when never set; no range is enforced here.
	 */
	private int maximumRecordsRequested;
	private String cursorHandle;
	
	
	public Date getSelectionRangeStartDate() {
		return selectionRangeStartDate;
	}
	public void setSelectionRangeStartDate(Date selectionRangeStartDate) {
		this.selectionRangeStartDate = selectionRangeStartDate;
	}
	public Date getSelectionRangeEndDate() {
		return selectionRangeEndDate;
	}
	public void setSelectionRangeEndDate(Date selectionRangeEndDate) {
		this.selectionRangeEndDate = selectionRangeEndDate;
	}
	public int getMaximumRecordsRequested() {
		return maximumRecordsRequested;
	}
	public void setMaximumRecordsRequested(int maximumRecordsRequested) {
		this.maximumRecordsRequested = maximumRecordsRequested;
	}
	public String getCursorHandle() {
		return cursorHandle;
	}
	public void setCursorHandle(String cursorHandle) {
		this.cursorHandle = cursorHandle;
	}
}
