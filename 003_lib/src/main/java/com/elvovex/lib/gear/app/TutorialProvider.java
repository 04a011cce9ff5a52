package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.ware.tutorial.TutorialFactoryBase;
import com.elvovex.lib.gear.ware.tutorial.TutorialIcon;
import com.elvovex.lib.gear.ware.tutorial.TutorialSelection;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the tutorial selection with the shared tutorial icon (the framework's own factory passes none). The host is kept but not read.
 */
class TutorialProvider extends TutorialFactoryBase {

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
