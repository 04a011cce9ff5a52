package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.idol.IdolCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;

/**
 * Panel consisting only of a button that opens the list of the loaded
 * avatars of a user for selection.
 */
public class AvatarGeneratorsPanel extends AvatarGeneratorsBase {
	
	public AvatarGeneratorsPanel() {
		// Uses the default environment, not a cache passed by a caller.
		super(Environment.DEFAULT);
		
		WeightedLinearLayout strip = UiFactory.newHorizontalStripSized(2);
		
		// The poller is built with no source; nothing is polled until setAvatars.
		poller = new AvatarPoller((AvatarMonitor)resolve(AvatarMonitor.descriptor));
		// Picking an avatar closes the button and reports selection via GeneratorSelectionHandler.
		poller.setListener(new GeneratorSelectionHandler(this));
		strip.addWeighted(poller);
	
		generatorList = new Button(getContext().getLayoutMetrics());
		generatorList.setListener(new GeneratorsListener(this));
		generatorList.setTitle(Messages.translate("AvatarGenerators[i18n]: Avatar Generators"));
		// The poller strip is shown as the button content at a fixed 480 by 330 size.
		generatorList.setLabel(UiFactory.newGrid(strip, 480, 330));
		
	}
	
	Button generatorList;
	AvatarSelectionHandler listener;
	AvatarPoller poller;
	
	/**
	 * Paints the view button.
	 */
	@Override
	public void paint(Widget view, int xPx, int yPx) {
		// Puts the button into the view; the coordinates are not used.
		view.draw(generatorList);
	}
	
	/**
	 * Sets the (optional) selection listener that gets invoked when the
	 * user selected an avatar.
	 */
	@Override
	public void setListener(AvatarSelectionHandler listener) {
		this.listener = listener;
	}
	
	/**
	 * Sets the loaded avatars on which to execute the polling.
	 */
	@Override
	public void setAvatars(IdolCache avatars) {
		// Replacing the source clears the shown avatars and restarts loading mode.
		poller.setLayer(avatars);
	}
	
}
