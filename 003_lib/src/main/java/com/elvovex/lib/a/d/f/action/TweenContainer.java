/*
 * Abstract view host that holds and edits one TweenSettings and reports edits to a
 * ContainerListener.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class TweenContainer extends ViewHost {

	/**
	 * Shared key that TweenEditorPanel and TweenEditorWindow resolve to obtain a container.
	 */
	public static final ViewKey FACTORY = new TweenContainerFactory(); 

	protected TweenContainer(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setTween(TweenSettings settings, Boolean reverse);
	
	public abstract void setContainerListener(ContainerListener listener);
	
	public abstract TweenSettings getTween();
	
}
