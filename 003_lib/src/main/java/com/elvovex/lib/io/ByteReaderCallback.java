/*
 * Adapts a source callback so the listener is handed the owning ByteReader instead of the reader
 * the source passes in.
 */
package com.elvovex.lib.io;

//callback object
class ByteReaderCallback implements Listener<DataReader2> {

	final ByteReader owner;
	final Listener listener;
	
	
	ByteReaderCallback(ByteReader owner, Listener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	
	@Override
	public void accept(DataReader2 reader) {
		listener.accept(owner);
	}

}
