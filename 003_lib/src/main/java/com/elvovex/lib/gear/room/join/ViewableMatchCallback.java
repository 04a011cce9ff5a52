/*
 * Ends the ViewableMatchLoader chain. The loaded game events become the turns list of a JoinEntry
 * built with the owner's filtered matches, and that entry or any failure goes to the owner's
 * callback.
 */
package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyedList;

class ViewableMatchCallback extends Callback {
	
	final ViewableMatchLoader owner;
	
	ViewableMatchCallback(ViewableMatchLoader owner) {
		this.owner = owner;
	}
	
	public void publishMatches(KeyedList result) {
		// publish the new result...
		owner.callback.succeed(JoinEntry.create(owner.scheduler, (KeyedList) owner.matches.value, null, result, null));
	}
	
	@Override
	public void fail(Exception exception) {
		owner.callback.fail(exception);
	}
	
	@Override
	public void succeed(Object result) {
		publishMatches((KeyedList) result);
	}
	
}
