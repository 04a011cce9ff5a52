package com.elvovex.lib.geom.grid;

import com.elvovex.lib.boot.app.lang.copy.Copyable;

/**
 * An object that contains (width, height).
 */
public interface DimensionLike extends Copyable {

}
