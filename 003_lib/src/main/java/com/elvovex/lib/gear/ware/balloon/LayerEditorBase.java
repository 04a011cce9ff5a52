/*
 * Abstract view host for layer editors: all subclasses share one static LayerEditorFactory key,
 * and each must accept a DrawController through setState.
 */
package com.elvovex.lib.gear.ware.balloon;

public abstract class LayerEditorBase extends com.elvovex.lib.ui.view.ViewHost {
	
	public static final com.elvovex.lib.ui.view.ViewKey factory = new LayerEditorFactory();
	
	protected LayerEditorBase(com.elvovex.lib.ui.view.ViewCache cache) {
		super(cache);
	}
	
	public abstract void setState(com.elvovex.lib.gear.ware.draw.DrawController layers);
}
