package com.elvovex.lib.a.d.b.geometry;

import com.elvovex.lib.boot.lifecycle.Supplier;

/**
 * Supplies a location in two-dimensional space.
 */
public interface Position extends Supplier {

}
