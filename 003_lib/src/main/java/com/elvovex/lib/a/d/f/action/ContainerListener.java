/*
 * Change callback set on a TweenContainer; WindowListener implements it to pass changes on to the
 * window.
 */
package com.elvovex.lib.a.d.f.action;

public interface ContainerListener {

	public void onChange();

}
