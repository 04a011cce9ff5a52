/*
 * Download prompt built as an option menu with a single Continue button, disabled at first. The
 * menu sits over a layout whose update enables the button once the session delegate accepts the
 * bundle. The queue cell starts with an empty text box, which BundleInfoCallback replaces when the
 * subscription made in setup reports. Callback, session and bundle data come in after
 * construction, and the session must be set before setup, which subscribes through it.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;

/**
 * Asks the user to download a bundle; "Continue" is enabled once the bundle is available.
 */
public class DownloadRequiredView extends DownloadRequiredComponent {

	/**
	 * Holds the placeholder text box until the bundle information or an error message replaces it.
	 */
	final AlignedPanel queue;
	
	/**
	 * Index 0 is Continue; both the layout and DownloadRequiredListener rely on that index.
	 */
	final com.elvovex.lib.ui.buttons.OptionMenu dialog;
	
	DownloadCallback callback;

	com.elvovex.lib.gear.daemon.Session gear;

	com.elvovex.lib.gear.ware.download.PackId bundle;
	com.elvovex.lib.core.math.version.SemanticVersion source;
	com.elvovex.lib.gear.identity.Binding bundleInfo;
	
	public DownloadRequiredView() {
		this(com.elvovex.lib.ui.view.Environment.DEFAULT);
	}
	
	public DownloadRequiredView(com.elvovex.lib.ui.view.ViewCache cache) {
		super(cache);
		
		// the layout enables "Continue" on update once the bundle is available
		WeightedLinearLayout layout = new DownloadRequiredDialogLayout(this, 6);
		
		// shows the bundle information once loaded
		queue = UiFactory.newLayoutCell();
		layout.addWeighted(queue);
		queue.setChild(new TextBox(getContext().getSerializer()));

		// create our menu
		dialog = new com.elvovex.lib.ui.buttons.OptionMenu(getContext().getFontMetrics());
		dialog.setTitle(Messages.translate("DownloadRequired[i18n]: Download Required"));
		dialog.setLabel(UiFactory.newGrid(layout, 400, 200));
		dialog.setLabels(new CharSequence[] { Messages.translate("Continue[i18n]: Continue") });
		// Starts disabled, so Continue cannot be chosen before the delegate accepts the bundle.
		dialog.setItemState(0, com.elvovex.lib.ui.styles.Enablement.DISABLED);
		// set listener
		dialog.setListener(new DownloadRequiredListener(this));
	}
	
	@Override
	public void paint(Widget widget, int offsetX, int offsetY) {
		// Offsets are not used; the menu carries the whole layout.
		widget.draw(dialog);		
	}
	
	@Override
	public void setCallback(DownloadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void resolve(com.elvovex.lib.gear.daemon.Session gear) {
		this.gear = gear;
	}
	
	@Override
	public void setup(com.elvovex.lib.gear.ware.download.PackId bundle, com.elvovex.lib.core.math.version.SemanticVersion source, com.elvovex.lib.gear.identity.Binding bundleInfo) {
		this.bundle = bundle;
		this.source = source;
		this.bundleInfo = bundleInfo;
		
		// load the bundle information to display
		gear.getManager().getInbox().subscribeSheet(new BundleInfoCallback(this, bundleInfo), bundle);
	}
	
}
