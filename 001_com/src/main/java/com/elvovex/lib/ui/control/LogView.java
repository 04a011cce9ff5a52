package com.elvovex.lib.ui.control;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.scroll.ScrollView;

/**
 * A scrollable log area: a vertical strip of entries in a scroll box. Written from its caller
 * (the diplomacy panel, which shows it in place of the ballot bar and only toggles its
 * visibility).
 */
public class LogView extends ScrollView {

	public LogView() {
		super(UiFactory.newVerticalStrip());
	}

}
