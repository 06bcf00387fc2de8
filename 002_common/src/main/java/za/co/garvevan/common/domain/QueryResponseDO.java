/*
 * Reports the result of a query as a count of matched records, a count of records sent and a
 * cursor string, each stored as given through plain getters and setters.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

public class QueryResponseDO implements Serializable {

		private int matchedRecords;
		private int sendRecords;
		private String cursor;
	
		public int getMatchedRecords() {
			return matchedRecords;
		}
		public void setMatchedRecords(int matchedRecords) {
			this.matchedRecords = matchedRecords;
		}
		public int getSendRecords() {
			return sendRecords;
		}
		public void setSendRecords(int sendRecords) {
			this.sendRecords = sendRecords;
		}
		public String getCursor() {
			return cursor;
		}
		public void setCursor(String cursor) {
			this.cursor = cursor;
		}
		
		
}
