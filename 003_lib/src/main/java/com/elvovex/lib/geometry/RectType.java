/*
 * Marker interface for rectangles; it adds nothing to Supplier.
 */
package com.elvovex.lib.geometry;

import com.elvovex.lib.boot.lifecycle.Supplier;

public interface RectType extends Supplier {
	
}
