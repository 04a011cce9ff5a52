package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.ware.image.Listing;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A list of user-customized avatars (if any).
 */
public class AvatarList extends DelegatingView {
	
	/**
	 * Constructs an avatar component.
	 */
	public AvatarList() {
		this((AvatarGenerator)DEFAULT.resolve(AvatarGenerator.descriptor));
	}
	
	/**
	 * Constructs an avatar component.
	 */
	public AvatarList(AvatarGenerator generator) {
		// The generator becomes the delegate, so getGenerator and getContext return it.
		super(generator);
		
		// set change listener
		generator.setListener(new AvatarListForwarder(this));
	}
	
	public AvatarGenerator getGenerator() {
		return (AvatarGenerator)super.getContext();
	}
	
	/**
	 * Gets every listing passed to addAvatar; clear empties only the generator, not this buffer.
	 */
	private ObjectList buffer = new ObjectList(64);
	AvatarListener listener;
	
	/**
	 * Sets the (optional) listener that gets invoked when an avatar is selected.
	 */
	public AvatarList setListener(AvatarListener listener) {
		// May be null; AvatarListForwarder then drops the selection.
		this.listener = listener;
		return this;
	}
	
	/**
	 * Adds an avatar to the list.
	 */
	public void addAvatar(Listing listing, boolean select) {
		// The listing is kept here first, then shown by the generator.
		buffer.add(listing);
		getGenerator().addAvatar(listing, select);
	}
	
	/**
	 * Clears all added avatars.
	 */
	public void clear() {
		getGenerator().clear();
	}
	
	@Override
	public ViewHost getContext() {
		return getGenerator();
	}
	
}
