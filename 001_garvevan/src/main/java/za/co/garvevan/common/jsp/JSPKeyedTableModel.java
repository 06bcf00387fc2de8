/*
 * Combines the string table model with a key looked up per index.
 */
package za.co.garvevan.common.jsp;

public interface JSPKeyedTableModel extends JSPTableModel, JSPKeyedModel {
}
