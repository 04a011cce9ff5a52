package com.elvovex.lib.boot.refs;

/**
 * A producer (or an init method) that creates an object when asked for it.
 */
public interface Producer {
	
	/**
	 * Produces an instance. Calling produce() twice may or may not produce a same object. The calling object must manage
	 * in case it wants to reuse the instance.
	 * @return the instance
	 */
	public Object produce();

}
