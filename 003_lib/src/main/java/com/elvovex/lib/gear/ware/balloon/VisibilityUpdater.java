package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.Button;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Button whose refresh first sets the visibility of a second component, showing it when the
 * owner's document has a frame and hiding it as gone otherwise, and then runs the button's own
 * update.
 */
class VisibilityUpdater extends Button {

	// the parent that owns us
	final EditorWindow owner;
	
	// the component
	final Component visibilityTarget;
	
	VisibilityUpdater(EditorWindow owner, Component enablementTarget, Component visibilityTarget) {
		// The first component goes to the button constructor; only the second one has its
		// visibility changed here.
		super(enablementTarget);
		this.owner = owner;
		this.visibilityTarget = visibilityTarget;
	}

	@Override
	public void update(Clock clock) {
		visibilityTarget.setVisibility(owner.document.document().getPicture() != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
				
		// next
		super.update(clock);
	}

}
