package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.dialog2.CardSelectionListener;

// note: combine it with the card-selection listener here
public interface BallotPanelOwner extends CardSelectionListener {
}
