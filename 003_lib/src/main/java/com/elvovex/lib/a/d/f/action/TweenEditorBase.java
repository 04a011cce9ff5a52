/*
 * Abstract painter for a tween editor; TweenEditorFrame resolves it by FACTORY, then calls
 * setChangeListener and setTween.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class TweenEditorBase extends Painter {
	
	/**
	 * Key that TweenEditorProvider answers with a new TweenEditorPanel.
	 */
	public static final ViewKey FACTORY = new TweenEditorFactory();

	protected TweenEditorBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setTween(TweenSettings settings, Boolean reverse);
	
	public abstract void setChangeListener(TweenChangeListener listener);
	
}
