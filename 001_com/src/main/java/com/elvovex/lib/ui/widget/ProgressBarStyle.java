package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.base.graphics.Drawable;
import com.elvovex.lib.boot.base.graphics.archive.ArchiveFile;
import com.elvovex.lib.core.text.font.Font;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.layout.MinimumSize;
import com.elvovex.lib.core.ui.skin.layout.Padding;
import com.elvovex.lib.core.ui.skin.layout.Placing;
import com.elvovex.lib.util.Attributes2;

/**
 * Immutable style record for a progress bar, built from skin attributes and looked up through
 * ProgressBarView.styleKey.
 */
public class ProgressBarStyle implements Appearance {

	final Padding padding;
	final MinimumSize minimum;
	final Drawable backgroundView;
	final Drawable progressbarView;
	final Placing overlayPlacing;
	final boolean overlayPlacingOver;
	final Padding overlayPadding;
	final Drawable overlayView;
	final Font overlayFont;
	final int overlayFontColor;
	
	public ProgressBarStyle(Padding padding, MinimumSize minimum, Drawable backgroundView, Drawable progressbarView, Placing overlayPlacing, boolean overlayPlacingOver, Padding overlayPadding, 
			Drawable overlayView, Font overlayFont, int overlayFontColor) {
		this.padding = padding;
		this.minimum = minimum;
		this.backgroundView = backgroundView;
		this.progressbarView = progressbarView;
		this.overlayPlacing = overlayPlacing;
		this.overlayPlacingOver = overlayPlacingOver;
		this.overlayPadding = overlayPadding;
		this.overlayView = overlayView;
		this.overlayFont = overlayFont;
		this.overlayFontColor = overlayFontColor;
	}
	
	/**
	 * Every property is read from the attribute set by a fixed name; how a missing attribute is
	 * handled is left to the factory calls.
	 */
	public static ProgressBarStyle create(StyleFactory factory, Attributes2 attributes, ArchiveFile file) {
		ProgressBarStyle result = new ProgressBarStyle(
				// main properties
				factory.createPadding(attributes.get("padding")),
				factory.createMinimumSize(attributes.get("minimum")),
				factory.createView(file, attributes.get("background_view")),
				factory.createView(file, attributes.get("progressbar_view")),
				factory.createPlacing(attributes.get("overlay_placing")),
				attributes.getBoolean("overlay_placing_over"),
				factory.createPadding(attributes.get("overlay_padding")),
				factory.createView(file, attributes.get("overlay_view")),
				factory.createFont(attributes.get("overlay_font"), attributes.get("overlay_font_style")),
				factory.createColor(attributes.get("overlay_font_color"))
				);
		return result;
	}

	/**
	 * Returning the view's key is what lets ProgressBarView find this style through the factory's
	 * getAppearance lookup.
	 */
	@Override
	public final Key getKey() {
		return ProgressBarView.styleKey;
	}

}
