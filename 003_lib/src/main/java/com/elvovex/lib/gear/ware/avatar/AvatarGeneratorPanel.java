/*
 * Default AvatarGenerator: a vertical strip that holds one EditorController per added avatar, each
 * followed by a horizontal Slider3. A selection in any controller reaches the panel's single
 * listener through its own GeneratorForwarder.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.image.Listing;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class AvatarGeneratorPanel extends AvatarGenerator {
	
	public AvatarGeneratorPanel() {
		this(Environment.DEFAULT);
	}
	
	public AvatarGeneratorPanel(ViewCache cache) {
		super(cache);
		
	}
	
	/**
	 * Root component returned by getView; addAvatar adds children to it in pairs and clear removes
	 * them all.
	 */
	private WeightedLinearLayout panel = UiFactory.newVerticalStripSized(64);
	AvatarChangeListener listener;
	
	/**
	 * @see com.elvovex.lib.gear.ware.avatar.AvatarGenerator#getView()
	 */
	@Override
	public Component getView() {
		return panel;
	}
	
	/**
	 * Sets the listener that gets invoked when the user selected an avatar.
	 */
	@Override
	public void setListener(AvatarChangeListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void addAvatar(Listing listing, boolean select) {
		// Each avatar gets its own controller view, resolved from this panel's cache.
		EditorController controller = new EditorController((EditorViewBase)resolve(EditorViewBase.FACTORY));
		controller.setModel(listing, select);
		panel.addChild(controller);
		panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		// The forwarder reads the panel's listener at selection time, so setListener may be called
		// after avatars are added.
		controller.setCallback(new GeneratorForwarder(this));
	}
	
	@Override
	public void clear() {
		panel.removeAllChildren();
	}
	
}
