package com.elvovex.lib.demo.element;

/**
 * Marker for hit-testable elements that can be dragged.
 */
public interface Draggable extends HitTestable {

}
