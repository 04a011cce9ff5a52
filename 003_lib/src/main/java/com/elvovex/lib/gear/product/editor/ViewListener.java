/*
 * Callback pair through which a view is asked to show or to hide itself.
 */
package com.elvovex.lib.gear.product.editor;

public interface ViewListener {
	public void show();
	public void hide();
}
