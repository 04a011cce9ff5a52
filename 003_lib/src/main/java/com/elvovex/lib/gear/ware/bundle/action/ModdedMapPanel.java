/*
 * Map panel that shows or hides a notice about the map's parameter version. setState reads the
 * current game session's range and compares the state's size with the range start. The panel hides
 * the notice when there is no game, when the range has no start, or when the size has reached the
 * start. Below the start, a size of 0 shows a "custom" label, and any other size shows an "old
 * config" label in negative mode. For example, with start 5, size 3 gives "old config", size 0
 * gives "custom", and size 5 hides the notice.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.app.clipboard.Mode;
import com.elvovex.lib.app.clipboard.ModeElement;
import com.elvovex.lib.app.clipboard.ModeText;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.download.PackInfo;
import com.elvovex.lib.gear.ware.download.PartialRange;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class ModdedMapPanel extends MapPanelBase2 {

	// ---------------------------------------------------------
	
	private final BoxMarginLayout view;
	private final GroupButton text;
	/**
	 * Field initialisers run right after super(cache) returns and before the constructor body, so
	 * the ModeElement is resolved through the cache passed in, and settings exists before the
	 * button below is built with it.
	 */
	private final ModeText settings = new ModeText((ModeElement)resolve(ModeElement.factory));

	// ---------------------------------------------------------
	
	public ModdedMapPanel() {
		this(Environment.DEFAULT);
	}
	
	public ModdedMapPanel(ViewCache cache) {
		super(cache);

		// initialize the UI layout
		text = new GroupButton(getContext().getDecryptor(), settings);
		// Wraps the button in the layout that getView returns and that setState shows or hides.
		view = UiFactory.newSplitFour(text, 0, 0, 4, 4);
	}
	
	// ---------------------------------------------------------
	
	@Override
	public Component getView() {
		return view;
	}

	// ---------------------------------------------------------
	
	@Override
	public void setState(PackInfo state) {
		// do we have a game?
		Session game = GameClient.getGame();
		if (game != null) {
			// check whether the range has a start
			PartialRange range = game.getDelegate().getSettings();
			// Without a range start there is nothing to compare against, so the else branch hides
			// the notice.
			if (range.hasStart()) {
				// no notice once the size reaches the range start
				if (state.getSize() >= range.getStart()) {
					// Clearing the text as well as hiding the view means no stale notice remains
					// when the panel is shown again.
					view.setVisibility(Visibility.INVISIBLE_GONE);
					text.setText((CharSequence)null);
				} else {
					view.setVisibility(Visibility.VISIBLE);
					// A size of 0 is treated as a custom map and gets the neutral mode; any size
					// between 1 and start-1 is treated as outdated.
					if (state.getSize() == 0) {
						settings.setMode(Mode.NONE);
						settings.setText(Messages.translate("custom[i18n]: custom"));
						text.setText(Messages.translate("CustomModdedMapETC[i18n]: This is a custom modded map. Balancing might be different than expected."));						
					} else {
						settings.setMode(Mode.MODE_NEGATIVE);
						settings.setText(Messages.translate("oldConfig[i18n]: old config"));
						text.setText(Messages.translate("OutdatedMapInformationETC[i18n]: This map is outdated and uses an older and potentially less balanced version of the parameters."));						
					}
				}
			} else {
				view.setVisibility(Visibility.INVISIBLE_GONE);
				text.setText((CharSequence)null);
			}			
		} else {
			// When no game session exists, the notice is hidden and cleared in the same way as the
			// other hide paths.
			view.setVisibility(Visibility.INVISIBLE_GONE);
			text.setText((CharSequence)null);
		}
	}

}
