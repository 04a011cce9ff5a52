/*
 * Resets the owning login controller's progress view whenever the dialog it is attached to closes.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.client.ui.widget.dialog.CloseListener;

class DismissListener implements CloseListener {

	final DefaultLoginController owner;

	DismissListener(DefaultLoginController owner) {
		this.owner = owner;
	}

	@Override
	public void onClose()
{
		owner.progressView.reset();
	}
}
