package com.elvovex.lib.boot.screenshot;

import com.elvovex.lib.boot.core.draw.Canvas;

/**
 * A time source that is also a canvas.
 */
public interface TimedSource extends TimeSource, Canvas {
}
