package com.elvovex.lib.a.h.c.decoration;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * The default decoration: an empty framed panel drawn with the toolkit's panel border image.
 */
class DecorationPanel extends Decoration {

	private final FramedPanel frame;

	DecorationPanel(ViewCache cache) {
		super(cache);
		frame = new FramedPanel(getContext().getColorScheme());
	}

	@Override
	public Component getView() {
		return frame;
	}

}
