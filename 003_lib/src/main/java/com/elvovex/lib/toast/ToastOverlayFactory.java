/*
 * Stateless provider that only answers getDirection with ToastOverlay.KEY; create ignores its
 * factory argument and returns a new instance.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;

public class ToastOverlayFactory implements DirectionProvider {

	public static ToastOverlayFactory create(ViewFactory factory) {
		return new ToastOverlayFactory();
	}

	@Override
	public final ComponentKey getDirection() {
		return ToastOverlay.KEY;
	}
	
}
