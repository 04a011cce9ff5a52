/*
 * Holds the two track images and two paddings that ViewLayout needs, parsing them from typed
 * properties through a ViewFactory. It reports ViewLayout.LAYOUT_KEY as its direction so the
 * factory can return it to ViewLayout's constructor.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;

/**
 * The ViewLayoutSpec holds the specification of a Slider view.
 *
 */
public class ViewLayoutSpec implements DirectionProvider {

	/**
	 * Package-private final fields that ViewLayout's constructor copies directly.
	 */
	final Surface horizontalView;
	final Insets horizontalPadding;
	final Surface verticalView;
	final Insets verticalPadding;

	public ViewLayoutSpec(Surface horizontalView, Insets horizontalPadding, Surface verticalView, Insets verticalPadding) {
		this.horizontalView = horizontalView;
		this.horizontalPadding = horizontalPadding;
		this.verticalView = verticalView;
		this.verticalPadding = verticalPadding;
	}

	/**
	 * Reads four string properties: the views are parsed with the given scale settings, and the
	 * paddings are parsed as borders.
	 */
	public static ViewLayoutSpec create(ViewFactory factory, TypedProperties p, ScaleSettings scale) {
		return new ViewLayoutSpec(
				factory.parseView(scale, p.getString("view_horizontal")),
				factory.parseBorder(p.getString("view_horizontal_padding")),
				factory.parseView(scale, p.getString("view_vertical")),
				factory.parseBorder(p.getString("view_vertical_padding"))
			);
	}

	/**
	 * Final, so subclasses cannot break the pairing with ViewLayout.
	 */
	@Override
	public final ComponentKey getDirection() {
		return ViewLayout.LAYOUT_KEY;
	}

}
