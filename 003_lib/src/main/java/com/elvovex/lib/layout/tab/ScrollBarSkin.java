/*
 * Builds the scroll bar style that ScrollBarView looks up, handing padding, minimum size, theme,
 * the hideable flag and track and thumb images to ScrollBarStyleBase. create reads padding and
 * minimum size from config strings through the factory, and hideable defaults to true. One track
 * image and three thumb images feed both orientations: each is passed unchanged for vertical use
 * and wrapped in a 90 degree RotationWrapper for horizontal use.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.display.decor.RotationWrapper;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

public class ScrollBarSkin extends ScrollBarStyleBase {
	
	public ScrollBarSkin(Insets padding, Point2 minimumSize, Updatable theme, boolean hideable,
				Surface horizontalTrack, Surface verticalTrack,
				// rotated images
				Surface rotatedThumbNorm, Surface rotatedThumbLit, Surface rotatedThumbDrag,
				// normal images
				Surface thumbNorm, Surface thumbLit, Surface thumbDrag) {
		super(

			padding, minimumSize, theme, hideable, horizontalTrack, verticalTrack,
				// rotated images
				rotatedThumbNorm, rotatedThumbLit, rotatedThumbDrag,
				// normal images
				thumbNorm, thumbLit, thumbDrag
				
		);
	}

	/**
	 * surfaces needs at least four entries: index 0 is the track, and 1 to 3 are the normal, lit
	 * and drag thumbs. Fewer entries throw ArrayIndexOutOfBoundsException.
	 */
	public static ScrollBarSkin create(
			ViewFactory factory,
			TypedProperties config,
			Surface[] surfaces
			) {
		
		ScrollBarSkin skin = new ScrollBarSkin(
				
			// frame properties
			factory.parseBorder(config.getString("padding")),
			factory.parseGradient(config.getString("minimum")),
			factory.getQuinaryUpdatable(),

			// scroll properties
			config.getBoolean("scrollbar_hideable", true),
			
			// scrollbar surfaces
			new RotationWrapper(surfaces[0], Rotation.DEG_090), surfaces[0],

			new RotationWrapper(surfaces[1], Rotation.DEG_090), new RotationWrapper(surfaces[2], Rotation.DEG_090),
			new RotationWrapper(surfaces[3], Rotation.DEG_090),
			
			surfaces[1], surfaces[2], surfaces[3]

		);

		return skin;
	}
	
	/**
	 * Returns the key ScrollBarView passes to factory.find, tying this style to that view.
	 */
	@Override
	public final ComponentKey getDirection() {
		return ScrollBarView.styleKey;
	}
	

}
