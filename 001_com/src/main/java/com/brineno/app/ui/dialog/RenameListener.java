/*
 * Receives the target snapshot and new name of a confirmed rename.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.state.Snapshot;

public interface RenameListener extends PanelListener {
	
	public void onRename(Snapshot location, String newName);
	
}
