package com.elvovex.lib.geom.math;

import com.elvovex.lib.boot.app.lang.copy.Copyable;

/**
 * An object that contains matrix data.
 */
public interface MatrixLike extends Copyable {

}
