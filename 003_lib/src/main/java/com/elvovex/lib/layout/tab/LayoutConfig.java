/*
 * Holds the insets, minimum size point and surface that BaseLayout copies in its constructor; each
 * subclass supplies getDirection, the key of its matching layout.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

public abstract class LayoutConfig implements DirectionProvider {

	protected LayoutConfig(Insets spacing, Point2 bounds, Surface view) {
		this.spacing = spacing;
		this.bounds = bounds;
		this.view = view;
	}
	
	final Insets spacing;
	final Point2 bounds;
	final Surface view;
	
}
