/*
 * Lazily opens one shared database connection and runs parameterised SQL on it, returning each
 * result row as an Object array; it also resizes and hides JTable columns. The URL comes from the
 * jdata.url system property, read only on the first getConnection call. After that the cached
 * connection is reused.
 */
package ie.galrirel.JData;

import java.sql.*;
import java.util.*;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class Helper {
	private static Connection connection;

	/**
	 * The first call fixes the URL for the whole process, so the property must be set before any
	 * query runs.
	 */
	public static Connection getConnection() throws SQLException {
		if (connection == null)
			connection = DriverManager.getConnection(System.getProperty("jdata.url", "jdbc:h2:./pointofhire;INIT=RUNSCRIPT FROM 'classpath:schema.sql'"));
		return connection;
	}

	public static List<Object[]> execute(String sql, Object... args) {
		List<Object[]> rows = new ArrayList<>();
		try (PreparedStatement statement = getConnection().prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				statement.setObject(i + 1, args[i]);
			// Update and insert statements produce no result set, so they return an empty list.
			if (statement.execute()) {
				ResultSet result = statement.getResultSet();
				while (result.next()) {
					Object[] row = new Object[result.getMetaData().getColumnCount()];
					for (int i = 0; i < row.length; i++)
						row[i] = result.getObject(i + 1);
					rows.add(row);
				}
			}
		} catch (SQLException e) {
			// Callers get an unchecked exception instead of SQLException.
			throw new WrappedException(e);
		}
		return rows;
	}

	public static void fixTable(JTable table, Map widths) {
		// Keys are column indexes and values are widths; a key at or past the column count is
		// skipped.
		for (Object column : widths.keySet())
			if ((Integer) column < table.getColumnCount())
				table.getColumnModel().getColumn((Integer) column).setPreferredWidth((Integer) widths.get(column));
	}

	public static void makeColumnInvisible(JTable table, int column) {
		TableColumn hidden = table.getColumnModel().getColumn(column);
		// Pinning both bounds to zero hides the column while it stays in the model.
		hidden.setMinWidth(0);
		hidden.setMaxWidth(0);
	}
}
