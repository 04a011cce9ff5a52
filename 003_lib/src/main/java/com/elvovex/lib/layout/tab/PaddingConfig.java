/*
 * Reads the same padding, minimum and view properties as MarginConfig into a PaddingConfig.
 * getDirection returns PaddingLayout.TYPE, the key PaddingLayout hands to factory.find.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.collection.TypedProperties;

public class PaddingConfig extends LayoutConfig {

	public PaddingConfig(Insets spacing, Point2 bounds, Surface view) {
		super(spacing, bounds, view);
	}

	/**
	 * Padding becomes insets, minimum becomes a point via parseGradient, and view becomes a
	 * surface built with the given scale.
	 */
	public static PaddingConfig create(ViewFactory factory, TypedProperties properties, ScaleSettings scale) {
		return new PaddingConfig(
				factory.parseBorder(properties.getString("padding")),
				factory.parseGradient(properties.getString("minimum")),
				factory.parseView(scale, properties.getString("view"))
		);
	}

	@Override
	public final ComponentKey getDirection() {
		return PaddingLayout.TYPE;
	}
	
}
