/*
 * Feeds each result a discoverer delivers into the owning DiscoveryService. The first result
 * becomes the service's result, later ones are added to it under the service lock, and then the
 * completion is marked done; errors go to completion.fail.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.LocalizedException;

class DiscoveryCallback implements Callback {

	DiscoveryCallback(DiscoveryService service, Completion completion) {
		this.owner = service;
		this.delegate = completion;
	}
	
	@Override
	public void accept(float progress) {
		// nothing to do
	}
	
	public void onResult(DiscoveryResult result2) {
		synchronized(owner.lock) {
			if (owner.result == null) {
				// first result
				owner.result = result2;
			} else {
				// add this result to the existing one
				owner.result.add(result2);
			}
		}
		// done is called only after the result is stored, so getResult already returns it.
		delegate.done();
	}
	
	@Override
	public void accept(LocalizedException error) {
		delegate.fail(error);
	}
	
	@Override
	public void accept(Object value) {
		onResult((DiscoveryResult)value);
	}
	
	final Completion delegate;
	final DiscoveryService owner;
	
}
