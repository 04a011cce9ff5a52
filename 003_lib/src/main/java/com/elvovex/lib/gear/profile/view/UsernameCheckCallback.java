/*
 * Completion task for the name check: closes the editor's menu and calls the editor's listener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;

class UsernameCheckCallback extends ThreadSafeTask {

	final ConfirmListener owner;
	
	UsernameCheckCallback(ConfirmListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onComplete() {
		owner.editor.menu.close();
		owner.editor.listener.onDone();
	}

}
