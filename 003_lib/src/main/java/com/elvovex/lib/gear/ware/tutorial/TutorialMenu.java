/*
 * Provides a Tutorial painter; with no argument it resolves one from DelegatingView.DEFAULT by
 * Tutorial.FACTORY. getTutorial uses super.getPainter, so the getPainter override does not
 * recurse.
 */
package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Provides the tutorial painter.
 */
public class TutorialMenu extends ViewProvider {
	
	public TutorialMenu() {
		this((Tutorial)DelegatingView.DEFAULT.resolve(Tutorial.FACTORY));
	}

	public TutorialMenu(Tutorial tutorial) {
		super(tutorial);
	}
	
	public Tutorial getTutorial() {
		return (Tutorial) super.getPainter();
	}
	
	@Override
	public Painter getPainter() {
		return getTutorial();
	}

}
