/*
 * Change callback for TweenEditorWindow; PanelRefreshListener implements it to highlight the Apply
 * item.
 */
package com.elvovex.lib.a.d.f.action;

public interface EditorListener {

	public void onChange();
	
}
