package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.base.ui.panel.PanelFactories;
import com.elvovex.lib.base.ui.panel.PanelFactory;
import com.elvovex.lib.base.ui.widget.ModelVisitor;
import com.elvovex.lib.base.ui.widget.control.ModelTabs;
import com.elvovex.lib.base.ui.widget.state.EnableState;

/**
 * Shows two clipboard buttons that copy the bundle ID with a "us:" or "id:" prefix.
 */
public class BundleIdPanel extends BundleIdPanelBase {

	/**
	 * Button order matters: index 0 is the "us:" copy and index 1 is the "id:" copy, matching the
	 * ids seen by BundleIdListener.
	 */
	ModelTabs bundleIdBox = new ModelTabs(getSkin().getTabsStyle(), Localizer.translate("BundleID[i18n]: Bundle ID"),
			new CharSequence[]{
				"\"us:\" to " + Localizer.translate("Clipboard[i18n]: Clipboard"),
				"\"id:\" to " + Localizer.translate("Clipboard[i18n]: Clipboard")
			});
	
	String bundleId;
	String clipboardText;
	
	public BundleIdPanel() {
		this(PanelFactories.DEFAULT);
	}
	
	public BundleIdPanel(PanelFactory factory) {
		super(factory);
		
		// buttons
		bundleIdBox.setEnableState(0, EnableState.ENABLED_HIGHLIGHTED);
		bundleIdBox.setEnableState(1, EnableState.ENABLED_HIGHLIGHTED);
		
		bundleIdBox.setListener(new BundleIdListener(this));
	}

	@Override
	public void layout(ModelVisitor visitor, int row, int column) {
		visitor.visit(bundleIdBox);
	}

}
