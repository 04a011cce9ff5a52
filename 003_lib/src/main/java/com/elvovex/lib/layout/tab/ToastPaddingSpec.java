/*
 * Holds the parsed padding, minimum size and background surface for ToastPaddingView. getDirection
 * returns ToastPaddingView.KEY, the same key that view's factory constructor passes to find, and
 * that constructor reads the package-private fields directly.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

public class ToastPaddingSpec implements DirectionProvider {

	final Insets padding;
	final Point2 minimum;
	final Surface view;

	public ToastPaddingSpec(Insets padding, Point2 minimum, Surface view) {
		this.padding = padding;
		this.minimum = minimum;
		this.view = view;
	}
	
	/**
	 * Each value comes from one string property (padding, minimum, view), parsed by the matching
	 * factory method.
	 */
	public static ToastPaddingSpec create(ViewFactory factory, TypedProperties props, ScaleSettings scale) {
		return new ToastPaddingSpec(
				factory.parseBorder(props.getString("padding")),
				factory.parseGradient(props.getString("minimum")),
				factory.parseView(scale, props.getString("view")));
	}

	@Override
	public final ComponentKey getDirection() {
		return ToastPaddingView.KEY;
	}

}
