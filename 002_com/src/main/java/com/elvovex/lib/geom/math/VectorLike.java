package com.elvovex.lib.geom.math;

import com.elvovex.lib.boot.app.lang.copy.Copyable;

/**
 * An object that contains vector data.
 */
public interface VectorLike extends Copyable {

}
