/*
 * A loading-screen text field that polls the owner's progress on each update and resets its text
 * only when the value changes.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.core.ui.skin.model.text.content.TextContent;
import com.elvovex.lib.ui.control.TextFieldBase;

class ProgressBarView extends TextFieldBase {

	final LoadingScreen owner;
	/**
	 * -1 lies outside the 0..1 progress range, so the first update sets the text.
	 */
	private float lastProgress = -1;
	
	ProgressBarView(LoadingScreen owner, TextContent model) {
		super(model);
		this.owner = owner;
	}
	
	@Override
	public void update(TimeSource timeSource) {
		super.update(timeSource);
		
		if (lastProgress != owner.progress) {
			// update model
			lastProgress = owner.progress;
			int progress = (int)(lastProgress * 1000f);
			setText("loading...");
		}
	}

}
