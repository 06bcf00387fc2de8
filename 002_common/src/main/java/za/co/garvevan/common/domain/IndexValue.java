package za.co.garvevan.common.domain;

import java.util.Date;

/**
 * The fields are public and can be changed directly. Equality compares theValue only and ignores
 * both dates.
 */
public class IndexValue extends BusinessModelObject {
    public float theValue;
    public Date startDate;
    public Date endDate;

    /**
     * Constructor with the value only
     * @param theValue float
     */
    public IndexValue(float theValue) {
        this.theValue = theValue;
    }

    /**
     * Constructor including start date
     * @param theValue float
     * @param startDate Date
     */
    public IndexValue(float theValue, Date startDate) {
        this.theValue = theValue;
        this.startDate = startDate;
    }

    /**
     * Constructor including start date and end date
     * @param theValue float
     * @param startDate Date
     * @param endDate Date
     */
    public IndexValue(float theValue, Date startDate, Date endDate) {
        this.theValue = theValue;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setIndexValue(float theValue, Date startDate, Date endDate) {
        this.theValue = theValue;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Leaves endDate unchanged.
     */
    public void setIndexValue(float theValue, Date aDate) {
        this.theValue = theValue;
        this.startDate = aDate;
    }

    /**
     * Prints only the value, for example 1.5.
     */
    public String toString() {
        StringBuffer sbf = new StringBuffer();
        sbf.append(theValue);
        return sbf.toString();
    }

    /**
     * Uses float ==, so NaN never equals itself and 0.0f equals -0.0f.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof IndexValue)) {
            return false;
        }
        IndexValue idxValue = (IndexValue) obj;
        return theValue == idxValue.theValue;
    }
    
    /**
     * Always reports the basic data as complete.
     */
    public boolean getBasicDataIncomplete(){
		return false;
	}
}
