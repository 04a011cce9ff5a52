/*
 * Stands in for the caller's listener, so that the handler receives the CharsetReader wrapper
 * rather than the source reader that fired.
 */
package com.elvovex.lib.io;

class CharsetReaderForwarder implements Listener<DataReader2> {

	CharsetReaderForwarder(CharsetReader reader, Listener handler) {
		this.reader = reader;
		this.handler = handler;
	}
	
	final Listener handler;
	final CharsetReader reader;
	
	@Override
	public void accept(DataReader2 source) {
		this.handler.accept(this.reader);
	}
}
