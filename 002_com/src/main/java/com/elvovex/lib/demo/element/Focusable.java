package com.elvovex.lib.demo.element;

/**
 * Marker for hit-testable elements that can take focus.
 */
public interface Focusable extends HitTestable {

}
