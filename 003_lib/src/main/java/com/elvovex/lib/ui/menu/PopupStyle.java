/*
 * A popup panel style built from a theme. fromTheme reads the keys transition, transition_out,
 * panel, panel_padding, panel_minimum and panel_maximum and turns each into a value with the
 * matching ViewFactory parser. The decor surface comes from the factory's primary surface.
 * getDirection returns PopupDialog.descriptor, the key under which a PopupDialog looks up its
 * style.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

public class PopupStyle extends PanelArgs {

	public PopupStyle(Animatable transitionIn, Animatable transitionOut, Surface panelSource, Insets panelPadding,
			Point2 panelMinimum, Bounds panelMaximum, Surface panelDecor) {
		super(transitionIn, transitionOut, panelSource, panelPadding, panelMinimum, panelMaximum, panelDecor);
	}
	
	public static PopupStyle fromTheme(ViewFactory factory, TypedProperties properties, ScaleSettings scale) {
		return new PopupStyle(
				factory.parseTransition(properties.getString("transition")),
				factory.parseTransition(properties.getString("transition_out")),
				factory.parseView(scale, properties.getString("panel")),
				factory.parseBorder(properties.getString("panel_padding")),
				factory.parseGradient(properties.getString("panel_minimum")),
				factory.parseShape(properties.getString("panel_maximum")),
				factory.getPrimarySurface());
	}

	@Override
	public final ComponentKey getDirection() {
		return PopupDialog.descriptor;
	}

}
