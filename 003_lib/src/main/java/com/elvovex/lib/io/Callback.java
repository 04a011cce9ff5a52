/*
 * Receives the OpReader once the decoding source calls back.
 */
package com.elvovex.lib.io;

public interface Callback {
	
	public void accept(OpReader reader);

}
