/*
 * Holds an ordered list of strings for a page to read by index, backed by a java.util.List that
 * the add, remove and set methods change in place.
 */
package za.co.garvevan.common.jsp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultJSPListModel implements JSPListModel {

	private List data;
	
	public DefaultJSPListModel() {
		super();
		data = new ArrayList();
	}
	
	/**
	 * Keeps the given list itself, so later changes made through this model or by the caller are
	 * seen by both.
	 */
	public DefaultJSPListModel(List data) {
		super();
		this.data = data;
	}
	
	public DefaultJSPListModel(String[] data) {
		super();
		this.data = new ArrayList(Arrays.asList(data));
	}
	
	public int getSize() {
		return getData().size();
	}

	public String get(int index) {
		return (String)getData().get(index);
	}
	
	public void add(String data) {
		getData().add(data);
	}
	
	public void add(int index, String data) {
		getData().add(index, data);
	}	
	
	public int indexOf(String data) {
		return getData().indexOf(data);
	}	
	
	public void remove(int index) {
		getData().remove(index);
	}
	
	public void remove(String data) {
		getData().remove(data);
	}	
	
	public String set(int index, String data) {
		return (String)getData().set(index, data);
	}	
	
	private List getData() {
		return data;
	}

}
