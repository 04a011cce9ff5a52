/*
 * A single-method callback that receives one value of type T.
 */
package com.elvovex.lib.io;

public interface Listener<T> {
	
	public void accept(T input);

}
