/*
 * Callback that receives the snapshot shown in the info panel when its action button is used.
 */
package com.brineno.app.city.ui;

import com.brineno.app.state.Snapshot;

public interface PieceActionListener {

	public void onPieceAction(Snapshot candidate);

}
