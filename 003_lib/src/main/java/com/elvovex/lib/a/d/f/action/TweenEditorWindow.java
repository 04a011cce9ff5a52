/*
 * Delegating view over a TweenContainer that exposes the container's tween and relays its change
 * events to one EditorListener. The constructor installs a WindowListener on the container, which
 * reads this window's listener field at each event, so setListener may come after construction.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class TweenEditorWindow extends DelegatingView {

	public TweenEditorWindow() {
		this((TweenContainer)DEFAULT.resolve(TweenContainer.FACTORY));
	}

	public TweenEditorWindow(TweenContainer container) {
		// Starts with null settings and reverse false, passed straight to the container's
		// setTween.
		this(container, null, false);
	}
	
	public TweenEditorWindow(TweenContainer container, TweenSettings tween, Boolean reverse) {
		super(container);

		//setup
		container.setContainerListener(new WindowListener(this));
		this.setTween(tween, reverse);
	}

	public TweenContainer getContainer() {
		return (TweenContainer)super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getContainer();
	}

	public TweenSettings getTween() {
		return getContainer().getTween();
	}

	public void setTween(TweenSettings settings, Boolean reverse) {
		getContainer().setTween(settings, reverse);
	}

	public TweenEditorWindow setListener(EditorListener listener) {
		this.listener = listener;
		return this;
	}
	EditorListener listener;
	
}
