package com.elvovex.lib.boot.refs;

/**
 * Abstract reference counting class supplying the basic reference counting mechanics. When
 * creating an abstract reference counting object, the creator needs to implement dispose(),
 * which is called by release() upon reaching the count of zero.
 */
public abstract class AbstractRefCounted implements RefCounted {

	/**
	 * Starts at one so the creator already holds a reference and a single release() disposes.
	 */
	private int count = 1;
	
	protected AbstractRefCounted() {		
	}

	@Override
	public void acquire() {
		this.count++;
	}
	
	@Override
	public void release() {
		// Nothing stops the count going below zero; dispose() runs only on the exact step to zero,
		// once.
		this.count--;
		if (this.count == 0) {
			dispose();
		}
	}
	
	public abstract void dispose();
}
