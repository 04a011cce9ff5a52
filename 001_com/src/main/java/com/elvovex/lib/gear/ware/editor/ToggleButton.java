/*
 * Button whose state follows the owner panel window's document: enabled while the document reports
 * itself available, otherwise disabled, and refreshed before each update.
 */
package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.base.layout.widget.option.State;
import com.elvovex.lib.boot.core.graphics.render.RenderContext;

class ToggleButton extends StateButton {

	final EditorPanel owner;
	
	ToggleButton(EditorPanel owner, StateModel model) {
		super(model);
		this.owner = owner;
	}

	@Override
	public void update(RenderContext graphics) {
		setState(owner.window.getDocument().isAvailable() ? State.ENABLED : State.DISABLED);
		super.update(graphics);
	}

}
