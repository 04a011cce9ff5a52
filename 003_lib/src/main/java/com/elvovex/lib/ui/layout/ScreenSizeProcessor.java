package com.elvovex.lib.ui.layout;

import com.elvovex.lib.dialog.UiFactory;

/**
 * Always the same size as the screen size.
 */
class ScreenSizeProcessor implements SizeProcessor {
	
	@Override
	public int getWidth(SizedLayout2 widget) {
		// Read on every call, so the size follows the current screen.
		return UiFactory.getCurrent().getWidth();
	}


	@Override
	public int getHeight(SizedLayout2 widget) {
		return UiFactory.getCurrent().getHeight();
	}

}
