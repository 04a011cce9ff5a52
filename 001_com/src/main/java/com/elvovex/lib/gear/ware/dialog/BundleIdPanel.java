package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.base.ui.widget.control.ModelTabs;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Shows two clipboard buttons that copy the bundle ID with a "us:" or "id:" prefix.
 */
public class BundleIdPanel extends BundleIdPanelBase {

	/**
	 * Button order matters: index 0 is the "us:" copy and index 1 is the "id:" copy, matching the
	 * ids seen by BundleIdListener.
	 */
	ModelTabs bundleIdBox = new ModelTabs(getSkin().getTabsStyle(), Messages.translate("BundleID[i18n]: Bundle ID"),
			new CharSequence[]{
				"\"us:\" to " + Messages.translate("Clipboard[i18n]: Clipboard"),
				"\"id:\" to " + Messages.translate("Clipboard[i18n]: Clipboard")
			});
	
	String bundleId;
	String clipboardText;
	
	public BundleIdPanel() {
		this(Environment.DEFAULT);
	}
	
	public BundleIdPanel(ViewCache factory) {
		super(factory);
		
		// buttons
		bundleIdBox.setEnableState(0, Enablement.ENABLED_HIGHLIGHTED);
		bundleIdBox.setEnableState(1, Enablement.ENABLED_HIGHLIGHTED);
		
		bundleIdBox.setListener(new BundleIdListener(this));
	}

	@Override
	public void layout(Widget visitor, int row, int column) {
		visitor.visit(bundleIdBox);
	}

}
