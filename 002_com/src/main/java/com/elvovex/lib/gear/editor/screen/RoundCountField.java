/*
 * Fixed-size wrapper around the trainer's root layout whose height follows the viewport height
 * minus 100 on every update, so the panel resizes with the window.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.kit.element.Element;
import com.elvovex.lib.a.b.a.a.a.layout.FixedSizeLayout;
import com.elvovex.lib.core.ui.kit.element.view.Viewport;
import com.elvovex.lib.boot.screenshot.TimeSource;

class RoundCountField extends FixedSizeLayout  {

	final Trainer owner;

	RoundCountField(Trainer owner, Element target, int width, int height) {
		super(target, width, height);
		this.owner = owner;
	}

	@Override
	public void update(TimeSource time) {
		super.update(time);
		Viewport viewport = this.getViewport();
		// Until the element is attached there is no viewport, so the height stays as given.
		if (viewport != null) {
			setHeight(viewport.getHeight() - 100);
		}
	}

}
