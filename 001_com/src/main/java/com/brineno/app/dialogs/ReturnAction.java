package com.brineno.app.dialogs;

/**
 * Hands the return request to the file menu listener.
 */
class ReturnAction extends com.elvovex.lib.ui.layout.widget.view.control.Action {

	final FileMenu owner;
	
	ReturnAction(FileMenu owner) {
		this.owner = owner;
	}
	
	@Override
	public void perform() {
		owner.listener.onReturn();
	}

}
