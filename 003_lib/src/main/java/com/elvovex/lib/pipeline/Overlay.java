package com.elvovex.lib.pipeline;

/**
 * A layer the toolkit may show above the current window (see ViewFactory.getOverlay). Alerts
 * hides it before an error dialog so the dialog is not covered.
 */
public interface Overlay {

	/** Hides the overlay; does nothing when it is not showing. */
	void hide();

}
