/*
 * Carries the selection criteria for an inquiry; only the delivery criteria has a getter and
 * setter, while the search string and data source are package-private fields.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

import za.co.garvevan.common.enums.DeliveryCriteriaEnum;

/**
 * 
 *The SearchCriteriaDO conveys the data selection criteria in an inquiry.
 */

public class SearchCriteriaDO implements Serializable {
   
	 public DeliveryCriteriaEnum deliveryCriteria;
	 String searchString;
	 String dataSource;

	 public SearchCriteriaDO()
	 {
		 
	 }

	public DeliveryCriteriaEnum getDeliveryCriteria() {
		return deliveryCriteria;
	}


	public void setDeliveryCriteria(DeliveryCriteriaEnum deliveryCriteria) {
		this.deliveryCriteria = deliveryCriteria;
	}
}
