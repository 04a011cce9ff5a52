/*
 * Forwards elements, a balloon layout and a time position to one DrawController. Actions receive
 * it in apply but may get null instead, so those that use it check for null first.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.draw.DrawController;

public final class ActionBuilder {
	
	DrawController sink;
	
	ActionBuilder(DrawController sink) {
		this.sink = sink;
	}
	
	public void add(Placement placement) {
		sink.addElement(placement);
	}
	
	public void addAll(Placement... placements) {
		sink.addElements(placements);
	}

	public void addBalloon(Balloon balloon) {
		this.sink.setLayout(balloon);
	}
	
	public void addTime(long time) {
		this.sink.setPosition(time);
	}
	
}
