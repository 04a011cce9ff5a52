/*
 * Empty abstract base that Handle implementations can extend; it adds no state or behaviour.
 */
package com.elvovex.lib.boot.audio;

public abstract class AbstractHandle implements Handle  {

	public AbstractHandle() {
	}
	
}
