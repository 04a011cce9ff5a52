/*
 * Bridges an AsyncDataReader callback to a StructureListener, handing the listener the owning
 * StructuredReader rather than the async reader.
 */
package com.elvovex.lib.codec.binary;

class CallbackAdapter implements Callback<AsyncDataReader> {
	final StructureListener listener;
	final StructuredReader owner;
	
	CallbackAdapter(StructuredReader owner, StructureListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void accept(AsyncDataReader value) {
		listener.accept(owner);
	}
}
