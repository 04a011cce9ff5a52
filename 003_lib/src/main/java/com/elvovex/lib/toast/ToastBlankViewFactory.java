/*
 * Stateless provider that only answers getDirection with ToastBlankView.KEY; create ignores its
 * factory argument and returns a new instance.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;

public class ToastBlankViewFactory implements DirectionProvider {

	public static ToastBlankViewFactory create(ViewFactory factory) {
		return new ToastBlankViewFactory();
	}

	@Override
	public final ComponentKey getDirection() {
		return ToastBlankView.KEY;
	}
	
}
