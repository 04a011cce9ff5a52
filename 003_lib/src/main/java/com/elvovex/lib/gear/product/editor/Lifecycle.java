/*
 * Contract with a start call and a stop call for components that can be switched on and off.
 */
package com.elvovex.lib.gear.product.editor;

public interface Lifecycle {
	public void start();
	public void stop();
}
