package com.elvovex.lib.toast.layout;

import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.value.Spacing;

/**
 * This holds only the spacing setting and is registered under SpacingPanel's key.
 */
public class SpacingView implements Appearance {

	public static SpacingView create(StyleFactory factory, Attributes2 attributes) {
		return new SpacingView(
			// spacing property
			factory.getSpacing(attributes.getString("spacing")));
	}

	final Spacing spacing;

	public SpacingView(Spacing spacing) {
		this.spacing = spacing;
	}

	@Override
	public final Key getKey() {
		return SpacingPanel.key;
	}

}
