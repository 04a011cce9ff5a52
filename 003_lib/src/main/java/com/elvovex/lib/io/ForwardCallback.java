/*
 * Hands the listener the owning AbstractDataReader instead of the source, so reads go through the
 * subclass's byte hooks.
 */
package com.elvovex.lib.io;

//callback object
class ForwardCallback implements Listener<DataReader2> {

	final AbstractDataReader owner;
	final Listener listener;
	
	
	ForwardCallback(AbstractDataReader owner, Listener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	
	@Override
	public void accept(DataReader2 source) {
		listener.accept(owner);
	}

}
