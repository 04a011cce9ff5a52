package com.elvovex.lib.gear.admin;

/**
 * Forwards the editor action; it is ignored while no listener is set.
 */
class RecordControllerDelegate implements ControllerListener {

	final RecordController controller;
	
	RecordControllerDelegate(RecordController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onAction() {
		if (this.controller.listener != null) {
			this.controller.listener.onEdit();
		}
	}

}
