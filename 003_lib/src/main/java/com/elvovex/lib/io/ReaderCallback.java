/*
 * Bridges a ByteReader callback to a Callback, passing along the OpReader instead of the
 * ByteReader it receives.
 */
package com.elvovex.lib.io;

class ReaderCallback implements Listener<ByteReader> {
	
	final Callback reader;
	final OpReader owner;

	ReaderCallback(OpReader reader, Callback owner) {
		this.owner = reader;
		this.reader = owner;
	}
	
	
	@Override
	public void accept(ByteReader input) {
		// pass on to the callback
		reader.accept(owner);
	}

}
