package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.ImageSet;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Avatar editor view component.
 */
public class AvatarEditor extends DelegatingView {
	
	/**
	 * Constructs an avatar editor.
	 */
	public AvatarEditor() {
		this((CombinationPageBase)DEFAULT.resolve(CombinationPageBase.FACTORY), null);
	}
	
	/**
	 * Constructs an avatar editor.
	 */
	public AvatarEditor(ImageSet avatar) {
		this((CombinationPageBase)DEFAULT.resolve(CombinationPageBase.FACTORY), avatar);
	}
	
	/**
	 * Constructs an avatar editor.
	 */
	public AvatarEditor(CombinationPageBase generator, ImageSet avatar) {
		// The generator is handed to the superclass as the delegate, so getGenerator and
		// getContext return it; it must not be null.
		super(generator);
		
		// Runs before the change listener is set below, so loading the initial entries cannot
		// reach ActionForwarder.
		setAvatar(avatar);
		
		// set change listener
		generator.setListener(new ActionForwarder(this));
	}
	
	/**
	 * Narrows the superclass context back to the generator passed in the constructor.
	 */
	public CombinationPageBase getGenerator() {
		return (CombinationPageBase)super.getContext();
	}
	
	LoadResultListener listener;
	
	/**
	 * Sets the (optional) action listener that gets invoked when the user hits
	 * the result button.
	 */
	public AvatarEditor setListener(LoadResultListener listener) {
		// May be null; ActionForwarder then drops the action.
		this.listener = listener;
		return this;
	}
	
	/**
	 * Loads the supplied avatar entries in the editor.
	 */
	public void setAvatar(ImageSet avatar) {
		this.avatar = avatar;
		getGenerator().setEntries(avatar);
	}
	
	@Override
	public ViewHost getContext() {
		return getGenerator();
	}
	
	private ImageSet avatar;
	
}
