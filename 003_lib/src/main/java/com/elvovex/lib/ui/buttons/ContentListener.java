/*
 * Ends a ContainerPanel transition: resuming calls onReady, otherwise the panel is marked as
 * needing layout.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.ui.layout.TransitionListener;

class ContentListener implements TransitionListener {

	final ContainerPanel owner;

	ContentListener(ContainerPanel g) {
		owner = g;
	}

	@Override
	public void onTransitionDone(boolean resume) {
		if (resume) {
			owner.onReady();
		} else {
			owner.layoutNeeded = true;
		}
	}

}
