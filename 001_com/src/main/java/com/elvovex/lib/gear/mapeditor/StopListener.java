package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.base.layout.widget.dialog.CloseListener;

class StopListener implements CloseListener {
	
	final TrainingPanel parent;
	
	StopListener(TrainingPanel parent) {
		this.parent = parent;
	}

	@Override
	public void onClose() {
		synchronized (parent.lock) {
			parent.exitRequested = true;
		}
	}

}
