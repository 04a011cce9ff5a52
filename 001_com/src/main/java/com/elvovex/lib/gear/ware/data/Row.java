/*
 * Holds one table row: fixed fields for id, archived, date, title, account and description, plus a
 * variable list of values. Table.addRow accepts a row only when its value count equals the table's
 * column count.
 */
package com.elvovex.lib.gear.ware.data;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.account.UserId;

/**
 * Represents one result row. A Row must match the column description of the Table.
 */
public final class Row {

    private final int id;
    private final boolean archived;
    private final Surface date;
    private final String title;
    private final UserId account;
    private final String description;
    /**
     * Package-private so that Table.addRow can read values.length directly.
     */
    final Object[] values;

    public Row(int id, boolean archived, Surface date, String title, UserId account, String description, Object... values) {
        this.id = id;
        this.archived = archived;
        this.date = date;
        this.title = title;
        this.account = account;
        this.description = description;
        // Because values is varargs, calling with no extra values stores an empty array, so
        // getValueCount returns 0.
        this.values = values;
    }

    public int getId() {
        return id;
    }

    public Surface getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public UserId getAccount() {
        return account;
    }

    public String getDescription() {
        return description;
    }

    /**
     * An index at or past getValueCount() throws ArrayIndexOutOfBoundsException.
     */
    public Object getValue(int index) {
        return values[index];
    }

    public int getValueCount() {
        return values.length;
    }
}
