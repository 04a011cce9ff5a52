/*
 * Forwards the start of a handle interaction to the listener, passing whatever snapshot the owning
 * info panel holds at that moment, which may be null.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PieceActionHandler extends HandleAdapter {

	final PieceActionListener listener;
	final PieceInfoPanel owner;

	PieceActionHandler(PieceInfoPanel owner, PieceActionListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void start() {
		listener.onPieceAction(owner.piece);
	}

}
