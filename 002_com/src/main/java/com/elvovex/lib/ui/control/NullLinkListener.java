package com.elvovex.lib.ui.control;

/**
 * The hyperlink button listener that does nothing (used as default).
 * 
 */
final class NullLinkListener extends BaseLinkListener {

	/**
	 * Used as the default listener, so links that are neither web nor file links are silently
	 * dropped.
	 */
	@Override
	public void handleOther(String text) {
		// ignore
	}

}
