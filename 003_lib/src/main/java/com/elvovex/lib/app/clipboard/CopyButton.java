/*
 * Wraps a ButtonBase and turns its clicks into the current Action. One CopyButtonListener is
 * installed in the constructor and reads the listener field at click time. Calling setListener or
 * setCopyText later therefore changes what a click does, and both return this for chaining.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class CopyButton extends DelegatingView {
	
	Action listener;

	public CopyButton() {
		// Resolves the default button from DelegatingView.DEFAULT, using ButtonBase.defaultFactory
		// as the key.
		this((ButtonBase) DelegatingView.DEFAULT.resolve(ButtonBase.defaultFactory));
	}
	
	public CopyButton(ButtonBase base) {
		super(base);

		base.setClickListener(new CopyButtonListener(this));
	}

	@Override
	public ViewHost getContext() {
		return getButton();
	}

	public ButtonBase getButton() {
		return (ButtonBase) super.getContext();
	}

	public CopyButton setCopyText(String copyText) {
		return setListener(new CopyStringAction(this, copyText));
	}
	
	public CopyButton setListener(Action listener) {
		this.listener = listener;
		return this;
	}

}
