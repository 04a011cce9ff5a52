package com.elvovex.lib.gear.ware.data;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * A table is a a result of table rows with available columns.
 */
public final class Table implements Record {

    private final String name;
    private final ObjectList rows; // <Row>
    private final String[] columns;

    /**
     * The column names fix the width of the table, and every added row must match it. The capacity
     * only sizes the initial row list.
     */
    public Table(String name, int capacity, String... columns) {
        this.name = name;
        this.rows = new ObjectList(capacity);
        this.columns = columns;
    }

    public String getName() {
        return name;
    }

    public void addRow(Row row) {
        // This rejects a row whose value count differs from the column count. For example, with 3
        // columns a row with 2 values throws a RuntimeBootException.
        if (row.values.length != columns.length) throw new RuntimeBootException("Column count does not match: expected " + columns.length + " but was " + row.values.length + ".");
        rows.add(row);
    }

    public Row getRow(int index) {
        return (Row)rows.get(index);
    }

    public int getRowCount() {
        return rows.size;
    }

    public String getColumn(int index) {
        return columns[index];
    }

    public int getColumnCount() {
        return columns.length;
    }
}
