/*
 * Adds four no-argument callbacks for creating, opening, saving and closing to ViewListener.
 */
package com.elrefen.app.ai.runner;

import com.elvovex.lib.gear.ui.desk.frame.parts.ViewListener;

/**
 * A map editor listener.
 */
public interface EditorListener extends ViewListener
{
	void onCreate();	

	void onOpen();	

	void onSave();	
	
	void onClose();
}
