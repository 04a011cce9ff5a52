/*
 * Stateless provider whose getDirection returns ToastPanel.KEY, the key ToastPanel's factory
 * constructor looks up.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

public class ToastPanelFactory implements DirectionProvider {

	@Override
	public final ComponentKey getDirection() {
		return ToastPanel.KEY;
	}
	
}
