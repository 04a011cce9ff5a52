package com.elvovex.lib.geom.grid;

import com.elvovex.lib.boot.app.lang.copy.Copyable;

/**
 * An object that contains (x, y) coordinates.
 */
public interface PointLike extends Copyable {

}
