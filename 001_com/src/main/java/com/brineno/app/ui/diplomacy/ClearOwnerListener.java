/*
 * Callback that, when performed, clears the owning nation dialog's selectedNation so no nation
 * stays selected.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.dialog2.Callback;

class ClearOwnerListener implements Callback {
	final NationInformationDialog owner;
    ClearOwnerListener(NationInformationDialog owner) {
		this.owner = owner;
	}
	@Override
    public void perform() {
		owner.selectedNation = null;
    }
}
