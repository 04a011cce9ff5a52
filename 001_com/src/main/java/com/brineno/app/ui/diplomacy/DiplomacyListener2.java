/*
 * Adds nothing to BallotSelectionListener; DiplomacyPanel hands it to its BallotPanel.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.panel.BallotSelectionListener;

public interface DiplomacyListener2 extends BallotSelectionListener {
   
}
