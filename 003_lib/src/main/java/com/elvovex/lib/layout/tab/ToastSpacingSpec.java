/*
 * Carries the spacing margin for ToastSpacingView, parsed by create from the spacing property.
 * getDirection returns ToastSpacingView.KEY, the key that view's factory constructor looks up, and
 * that view copies the package-private field.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Margin;

public class ToastSpacingSpec implements DirectionProvider {

	final Margin spacing;

	public ToastSpacingSpec(Margin spacing) {
		this.spacing = spacing;
	}
	
	public static ToastSpacingSpec create(ViewFactory factory, TypedProperties props) {
		return new ToastSpacingSpec(factory.parseMotion(props.getString("spacing")));
	}

	@Override
	public final ComponentKey getDirection() {
		return ToastSpacingView.KEY;
	}

}
