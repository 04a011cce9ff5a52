/*
 * An abstract ResourceState base that keeps a screen model and a BundleStateOwner parent.
 * Subclasses supply buildView, which createView returns as is, while the activate, resume and
 * deactivate hooks are final and do nothing.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.ui.widget.element.custom.layout.StackPanel;
import com.elvovex.lib.gear.editor.ui.state.BundleStateOwner;
import com.elvovex.lib.gear.state.ResourceState;
import com.elvovex.lib.gear.editor.ui.state.StateOwner;

/**
 * The basis for all game screens with a simple view to which you can add elements.
 */
public abstract class ScreenBase extends ResourceState {

	private ScreenModel model;

	protected ScreenBase(BundleStateOwner root, ScreenModel model) {
		super(root);
		this.model = model;
	}

	protected ScreenModel getModel() {
		return model;
	}

	/**
	 * Reads the parent through the base createParent, so this and the createParent override return
	 * the same owner without recursion.
	 */
	protected BundleStateOwner getRoot() {
		return (BundleStateOwner)super.createParent();
	}

	@Override
	protected StateOwner createParent() {
		return getRoot();
	}
	
	protected abstract StackPanel buildView();

	@Override
	public final void activate() {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void deactivate() {
	}

	@Override
	public final Component createView() {
		StackPanel root = buildView();
		
		return root;
	}

	@Override
	public void dispose() {
		
	}
	
}
