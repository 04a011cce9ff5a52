/*
 * Hands the listener the owning FilteredReader only while the source's hasNext reports more data;
 * otherwise the call is dropped.
 */
package com.elvovex.lib.io;

//callback object
class FilteredCallback implements Listener<DataReader2> {
	
	final FilteredReader owner;
	final Listener listener;
	
	
	FilteredCallback(FilteredReader owner, Listener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	
	@Override
	public void accept(DataReader2 source) {
		if (source.hasNext()) {
			listener.accept(owner);
		}
	}

}
