/*
 * Table model with one row per bean and one column per property name. Each cell is read by calling
 * that property's getter reflectively. The bean list and property array are kept as given.
 */
package ie.galrirel.common;

import ie.galrirel.JData.WrappedException;

import java.beans.Expression;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class BeanTableModel extends AbstractTableModel {
	private final List<?> beans;
	private final String[] properties;

	public BeanTableModel(List<?> beans, String... properties) {
		this.beans = beans;
		this.properties = properties;
	}

	public Object getBean(int row) {
		return beans.get(row);
	}

	public int getRowCount() {
		return beans.size();
	}

	public int getColumnCount() {
		return properties.length;
	}

	public String getColumnName(int column) {
		// Headers show the raw property names.
		return properties[column];
	}

	public Object getValueAt(int row, int column) {
		String property = properties[column];
		try {
			// For example, "balance" calls getBalance(); "is" getters are never tried, and an
			// empty name fails at charAt inside the try.
			return new Expression(beans.get(row), "get" + Character.toUpperCase(property.charAt(0)) + property.substring(1), null).getValue();
		} catch (Exception e) {
			// Missing getters, getter exceptions and bad names all surface unchecked.
			throw new WrappedException(e);
		}
	}
}
