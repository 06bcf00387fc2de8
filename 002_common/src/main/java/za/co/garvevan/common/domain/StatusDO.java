package za.co.garvevan.common.domain;

import java.io.Serializable;
import java.util.Date;

/**
*The StatusDO conveys a status code with its descriptions and effective dates.
*/

public class StatusDO implements Serializable {
  
	/**
	 * These fields are public, so they can change without going through the setters.
	 */
	public String theCode;
	public String description;
	public String additionalDescription;
	Date startDate;
	Date endDate;
	Date resolvePendingDate;
	

	 /**
	  * Each constructor fills a leading subset of code, description, start and end, and anything
	  * not passed stays null. No order between start and end is checked.
	  */
	 public StatusDO(String theCode) 
	    {
		 this.theCode = theCode;
	    }
	 
	 public StatusDO(String theCode, String description) 
	    {
		 this.theCode = theCode;
		 this.description = description;
	    }
	 
	 public StatusDO(String theCode, String description, Date startDate ) 
	    {
		 this.theCode = theCode;
		 this.description = description;
		 this.startDate = startDate;
	    }
	 
	 public StatusDO(String theCode, String description, Date startDate, Date endDate ) 
	    {
		 this.theCode = theCode;
		 this.description = description;
		 this.startDate = startDate;
		 this.endDate = endDate;
	    }
	 

	 /**
	  * additionalDescription comes last, after the two dates.
	  */
	 public StatusDO(String theCode, String description, Date startDate, Date endDate, String additionalDescription) 
	    {
		 this.theCode = theCode;
		 this.description = description;
		 this.startDate = startDate;
		 this.endDate = endDate;
		 this.additionalDescription = additionalDescription;
	    }
	 
	 public String getModifiedBy()
	 {
		 return "Person A";
	 }
	 
		/**
		 * Returns only the code, which is null if the code was never given.
		 */
		public String toString()
		{
			return theCode;
		}

		/**
		 * @return the theCode
		 */
		public String getTheCode() {
			return theCode;
		}

		/**
		 * @param theCode the theCode to set
		 */
		public void setTheCode(String theCode) {
			this.theCode = theCode;
		}

		/**
		 * @return the description
		 */
		public String getDescription() {
			return description;
		}

		/**
		 * @param description the description to set
		 */
		public void setDescription(String description) {
			this.description = description;
		}

		/**
		 * @return the additionalDescription
		 */
		public String getAdditionalDescription() {
			return additionalDescription;
		}

		/**
		 * @param additionalDescription the additionalDescription to set
		 */
		public void setAdditionalDescription(String additionalDescription) {
			this.additionalDescription = additionalDescription;
		}

		/**
		 * @return the startDate
		 */
		public Date getStartDate() {
			return startDate;
		}

		/**
		 * @param startDate the startDate to set
		 */
		public void setStartDate(Date startDate) {
			this.startDate = startDate;
		}

		/**
		 * @return the endDate
		 */
		public Date getEndDate() {
			return endDate;
		}

		/**
		 * @param endDate the endDate to set
		 */
		public void setEndDate(Date endDate) {
			this.endDate = endDate;
		}
	}
