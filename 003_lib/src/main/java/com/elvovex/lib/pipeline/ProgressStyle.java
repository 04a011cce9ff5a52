package com.elvovex.lib.pipeline;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

/**
 * Immutable style for a StyledProgressView: the padding around the bar, the minimum size, the
 * background view stretched over the whole component and the bar view stretched over the filled
 * part; registered under StyledProgressView.KEY via getDirection.
 */
public class ProgressStyle implements DirectionProvider {

	final Insets padding;
	final Point2 minimum;
	final Surface backgroundView;
	final Surface progressView;

	public ProgressStyle(Insets padding, Point2 minimum, Surface backgroundView, Surface progressView) {
		this.padding = padding;
		this.minimum = minimum;
		this.backgroundView = backgroundView;
		this.progressView = progressView;
	}

	/**
	 * Reads the style from the skin attributes by fixed names (as 001's ProgressBarStyle.create);
	 * both views are cut from the given image.
	 */
	public static ProgressStyle create(ViewFactory factory, TypedProperties attributes, ScaleSettings file) {
		return new ProgressStyle(
				factory.parseBorder(attributes.getString("padding")),
				factory.parseGradient(attributes.getString("minimum")),
				factory.parseView(file, attributes.getString("background_view")),
				factory.parseView(file, attributes.getString("progressbar_view")));
	}

	@Override
	public final ComponentKey getDirection() {
		// Links this style to the key that StyledProgressView looks up in its constructor.
		return StyledProgressView.KEY;
	}

}
