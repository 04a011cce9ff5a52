package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.lifecycle.AbstractRefCounted;

class StopListener extends AbstractRefCounted {
	
	final TrainingPanel parent;
	
	StopListener(TrainingPanel parent) {
		this.parent = parent;
	}

	@Override
	public void onLastRelease() {
		synchronized (parent.lock) {
			parent.exitRequested = true;
		}
	}

}
