package com.elvovex.lib.demo.element;

/**
 * Marker for hit-testable elements that can be selected.
 */
public interface Selectable extends HitTestable {
		
}
