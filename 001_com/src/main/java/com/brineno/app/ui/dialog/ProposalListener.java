/*
 * Callback pair for naming: onNamedWithCost carries a province and a cost, while onNamed carries a
 * snapshot location.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.map.Province;

public interface ProposalListener extends PanelListener {

	public void onNamedWithCost(Province location, SnapshotData snapshotData, int cost, String name);

	public void onNamed(Snapshot location, SnapshotData snapshotData, String name);

}
