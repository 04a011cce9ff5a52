package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Provides the tutorial painter.
 */
public class TutorialMenu extends ViewProvider {
	
	/**
	 * Exposes its painter as a Tutorial.
	 */
	public TutorialMenu() {
	}
	
	public Tutorial getTutorial() {
		// Throws ClassCastException if the painter is not a Tutorial.
		return (Tutorial) super.getPainter();
	}
	
	@Override
	public Painter getPainter() {
		return getTutorial();
	}

}
