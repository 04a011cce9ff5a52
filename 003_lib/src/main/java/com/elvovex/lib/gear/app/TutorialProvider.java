package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.ware.tutorial.TutorialIcon;
import com.elvovex.lib.gear.ware.tutorial.view.TutorialScreenDescriptor;
import com.elvovex.lib.gear.ware.tutorial.view.TutorialSelection;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the tutorial selection (ware.tutorial.view, which TutorialWindow resolves) with the shared tutorial icon (gfx_help) (the framework's own factory passes none). The host is kept but not read.
 */
class TutorialProvider extends TutorialScreenDescriptor {

	final AppLoader host;
	final TutorialIcon tutorialIcon;

	TutorialProvider(AppLoader host, TutorialIcon tutorialIcon) {
		this.host = host;
		this.tutorialIcon = tutorialIcon;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new TutorialSelection(viewCache, tutorialIcon);
	}

}
