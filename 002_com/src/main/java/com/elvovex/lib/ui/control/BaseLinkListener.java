package com.elvovex.lib.ui.control;

import com.elvovex.lib.platform.AppHost;

/**
 * A click listener for hyperlink buttons that hands web links and file links 
 * to the host. All other events are dispatched to handleOther(String link).
 * 
 */
public abstract class BaseLinkListener implements LinkListener {

	/**
	 * Final so subclasses only customise activation through handleOther.
	 */
	@Override
	public final void onHighlight(String link) {
		// do nothing
	}

	@Override
	public final void onClear() {
		// do nothing
	}

	@Override
	public final void onActivate(String link) {
		// Web links are checked first, so a link both helpers accept opens as a web link.
		if (com.elvovex.lib.platform.link.web.WebLinks.isLink(link)) {
			AppHost.getInstance().openWebLink(link);
		} else if (com.elvovex.lib.platform.link.file.FileLinks.isLink(link)) {
			AppHost.getInstance().openFileLink(link);
		} else {
			// Reached for every link not handed to the host, including empty text.
			this.handleOther(link);
		}
	}
	
	/**
	 * Called to handle all other link events other than web links and file links. 
	 */
	public abstract void handleOther(String link);
		
}
