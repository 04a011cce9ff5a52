/*
 * Builds a two-entry option menu that offers to copy a bundle ID to the clipboard in one of two
 * prefixed forms, and passes its selections to a BundleIdListener. The menu is created when the
 * field is initialised, set up in the constructor and drawn by paint.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.styles.Enablement;

public class BundleIdPanel extends BundleIdPanelBase {

	OptionMenu bundleIdBox = new OptionMenu(getContext().getFontMetrics());
	
	String bundleId;
	String clipboardText;
	
	public BundleIdPanel() {
		this(Environment.DEFAULT);
	}
	
	public BundleIdPanel(ViewCache factory) {
		super(factory);
		
		bundleIdBox.setTitle(Messages.translate("BundleID[i18n]: Bundle ID"));
		bundleIdBox.setLabels(new CharSequence[]{
				"\"us:\" to " + Messages.translate("Clipboard[i18n]: Clipboard"),
				"\"id:\" to " + Messages.translate("Clipboard[i18n]: Clipboard")
			});

		// buttons
		bundleIdBox.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
		// Both entries are enabled and highlighted. Index 0 is the "us:" entry and index 1 the
		// "id:" entry, in the same order as the label array.
		bundleIdBox.setItemState(1, Enablement.ENABLED_HIGHLIGHTED);
		
		bundleIdBox.setListener(new BundleIdListener(this));
	}

	@Override
	public void paint(Widget visitor, int row, int column) {
		visitor.draw(bundleIdBox);
	}

}
