package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.base.layout.widget.option.State;
import com.elvovex.lib.boot.core.graphics.render.RenderContext;

class PrevLayerButton extends StateButton {

	final EditorWindow owner;
	
	PrevLayerButton(EditorWindow owner, StateModel model) {
		super(model);
		this.owner = owner;
	}

	@Override
	public void update(RenderContext graphics) {
		// Enabled only when the layer is not first, so index - 1 stays non-negative.
		setState((owner.track.getIndex() > 0) ? State.ENABLED : State.DISABLED);
		super.update(graphics);
	}

}
