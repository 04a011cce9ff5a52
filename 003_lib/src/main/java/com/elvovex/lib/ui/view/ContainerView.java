/*
 * Presents a ControlHost's view both as a Component and as a Parent. Component calls go through
 * DelegatingView to the host's view. Each Parent method here (offsets, relative coordinates, and
 * child layout, repaint and visibility requests) goes to that same view, cast to Parent by
 * ControlHost.getCore.
 */
package com.elvovex.lib.ui.view;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Parent;

public abstract class ContainerView extends DelegatingView implements Parent {

	protected ContainerView(ControlHost control) {
		super(control);
	}
	
	public ControlHost getControl() {
		// The constructor only accepts a ControlHost, and DelegatingView keeps it as the final
		// context, so this cast always succeeds.
		return (ControlHost) super.getContext();
	}

	@Override
	public int getOffsetX(Component child, int offsetX, int clientX) {
		// getCore casts getView() to Parent on every call, so a host whose view is not a Parent
		// throws ClassCastException here and in the other Parent methods.
		return getControl().getCore().getOffsetX(child, offsetX, clientX);
	}

	@Override
	public int getOffsetY(Component child, int offsetY, int clientY) {
		return getControl().getCore().getOffsetY(child, offsetY, clientY);
	}

	@Override
	public int getRelativeX(Component child, int clientX, int offsetX) {
		return getControl().getCore().getRelativeX(child, clientX, offsetX);
	}

	@Override
	public int getRelativeY(Component child, int clientY, int offsetY) {
		return getControl().getCore().getRelativeY(child, clientY, offsetY);
	}

	@Override
	public void childRequestLayout(Component child) {
		getControl().getCore().childRequestLayout(child);
	}

	@Override
	public void childRequestRepaint(Component child) {
		getControl().getCore().childRequestRepaint(child);
	}

	@Override
	public void childRequestVisibility(Component child) {
		getControl().getCore().childRequestVisibility(child);
	}

	@Override
	public ViewHost getContext() {
		return getControl();
	}

}
