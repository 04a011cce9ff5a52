/*
 * Holds one spacing value that create parses from the "spacing" attribute through the view
 * factory. getDirection returns SpacingPanel.key, the key these settings are associated with.
 */
package com.elvovex.lib.toast.layout;

import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.core.ui.skin.value.Spacing;

public class SpacingView implements DirectionProvider {

	public static SpacingView create(ViewFactory factory, TypedProperties attributes) {
		return new SpacingView(
			// spacing property
			factory.getSpacing(attributes.getString("spacing")));
	}

	final Spacing spacing;

	public SpacingView(Spacing spacing) {
		this.spacing = spacing;
	}

	@Override
	public final ComponentKey getDirection() {
		return SpacingPanel.key;
	}

}
