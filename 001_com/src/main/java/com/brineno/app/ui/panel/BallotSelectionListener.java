/*
 * Further narrows BallotListener for BallotPanel's constructor; it declares no members itself.
 */
package com.brineno.app.ui.panel;

public interface BallotSelectionListener extends BallotListener {
	// nothing
}
