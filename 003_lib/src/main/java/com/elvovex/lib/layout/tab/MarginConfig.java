/*
 * Reads the padding, minimum and view properties through the factory into a MarginConfig.
 * getDirection returns MarginLayout.TYPE, the same key MarginLayout hands to factory.find.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.collection.TypedProperties;

public class MarginConfig extends LayoutConfig {

	public MarginConfig(Insets spacing, Point2 bounds, Surface view) {
		super(spacing, bounds, view);
	}

	/**
	 * Padding becomes insets, minimum becomes a point via parseGradient, and view becomes a
	 * surface built with the given scale.
	 */
	public static MarginConfig create(ViewFactory factory, TypedProperties properties, ScaleSettings scale) {
		return new MarginConfig(
				factory.parseBorder(properties.getString("padding")),
				factory.parseGradient(properties.getString("minimum")),
				factory.parseView(scale, properties.getString("view"))
		);
	}

	@Override
	public final ComponentKey getDirection() {
		return MarginLayout.TYPE;
	}
	
}
