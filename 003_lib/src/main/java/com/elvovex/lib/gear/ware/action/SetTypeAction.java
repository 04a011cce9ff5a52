/*
 * Sets the Work's media kind to the stored value. NewBalloonAction switches the kind to COMIC the
 * same way when it adds a balloon.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.MediaKind;
import com.elvovex.lib.gear.ware.draw.Work;

public final class SetTypeAction extends Action {
	
	private final MediaKind type;
	
	public SetTypeAction(MediaKind type) {
		super("Type[i18n]: Type");
		this.type = type;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		work.setType(type);
	}

}
