/*
 * Stores a ScaleMode and writes it into the Work's scaling setting when applied. Nothing else on
 * the Work is changed.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.gear.ware.draw.Work;

public final class SetFontAction extends Action {
	
	private final ScaleMode font;
	
	public SetFontAction(ScaleMode font) {
		super("Type[i18n]: Type");
		this.font = font;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		work.setScaling(font);
	}

}
