/*
 * Ballot-specific subtype of CardSelectionListener that adds no members of its own.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.ui.dialog2.CardSelectionListener;

public interface BallotListener extends CardSelectionListener {
	// nothing
}
