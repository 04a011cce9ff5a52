package com.elvovex.lib.gear.ware.data;

/**
 * A source of batches of data records.
 */
public interface BatchSource {

    /**
     * Returns a batch.
     */
    ResultBatch getBatch();
}
