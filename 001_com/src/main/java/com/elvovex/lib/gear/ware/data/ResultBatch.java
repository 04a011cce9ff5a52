/*
 * Holds an ok flag and an array of Record items; getItem and getItemCount read straight from that
 * array.
 */
package com.elvovex.lib.gear.ware.data;

/**
 * A batched result of data.
 */
public final class ResultBatch {

    private final boolean ok;
    private final Record[] items;

    public ResultBatch(boolean ok, Record[] items) {
        this.ok = ok;
        this.items = items;
    }

    public boolean getOk() {
        return ok;
    }

    /**
     * An index outside 0 to getItemCount() - 1 throws ArrayIndexOutOfBoundsException.
     */
    public Record getItem(int index) {
        return items[index];
    }

    public int getItemCount() {
        return items.length;
    }
}
