/*
 * Wraps a BundleActionPanel, by default the one resolved through BundleActionPanel.FACTORY, and
 * exposes it with its concrete type.
 */
package com.elvovex.lib.gear.ware.bundle.action;

/** Delegating view with typed access to its {@link BundleActionPanel}. */
public class BundleActionViewBase extends com.elvovex.lib.ui.view.DelegatingView {

	public BundleActionViewBase() {
		this((BundleActionPanel) com.elvovex.lib.ui.view.DelegatingView.DEFAULT.resolve(BundleActionPanel.FACTORY));
	}

	public BundleActionViewBase(BundleActionPanel panel) {
		super(panel);
	}

	public BundleActionPanel getBundleActionView() {
		// The cast holds because both constructors hand a BundleActionPanel to the superclass.
		return (BundleActionPanel) super.getContext();
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewHost getContext() {
		return getBundleActionView();
	}

}
