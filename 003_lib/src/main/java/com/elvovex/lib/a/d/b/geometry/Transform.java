package com.elvovex.lib.a.d.b.geometry;

import com.elvovex.lib.boot.lifecycle.Supplier;

/**
 * Supplies a matrix as employed for transformation or translation.
 */
public interface Transform extends Supplier {

}
