/*
 * Combines the string list model with a key looked up per index.
 */
package za.co.garvevan.common.jsp;

public interface JSPKeyedListModel extends JSPListModel, JSPKeyedModel {

}
