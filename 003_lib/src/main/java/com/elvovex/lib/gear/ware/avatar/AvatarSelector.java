package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.idol.IdolCache;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Avatar picker view component.
 */
public class AvatarSelector extends ViewProvider {
	
	/**
	 * Hands the avatars to the painter and then sets the forwarder, so later selections reach this
	 * selector's listener.
	 */
	public AvatarSelector(AvatarGeneratorsBase painter, IdolCache avatars) {
		super(painter);
		
		// initialize avatars shown
		painter.setAvatars(avatars);
		
		// add result listener forwarder
		painter.setListener(new SelectorForwarder(this));
		
	}
	
	AvatarSelectionListener listener;
	
	/**
	 * Sets the (optional) image selection callback for the picker.
	 */
	public AvatarSelector setListener(AvatarSelectionListener listener) {
		// May be null; SelectorForwarder then drops all three events.
		this.listener = listener;
		return this;
	}
	
	public AvatarGeneratorsBase getGenerators() {
		return (AvatarGeneratorsBase)super.getPainter();
	}
	
	@Override
	public Painter getPainter() {
		return getGenerators();
	}
	
}
