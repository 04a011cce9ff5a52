/*
 * Builds a titled administration window from a vertical strip of rows: a pending handle with its
 * value field, a weighted canvas, a developer text field, a slider, then download, upload, locale
 * add and locale remove rows. Each listener is given this panel. edit stores the session and
 * language cache, then enables or disables the four action buttons as a group. The permission
 * check uses the cache's store host. paint only draws the prebuilt window.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;

public class AdministrationPanel extends BundleEditorBase {

	/**
	 * Holds the whole layout as its label; created last in the constructor, once every row exists.
	 */
	private final Button window;
	
	/**
	 * Package-visible and null until edit first runs, so anything reading them through this panel
	 * before that sees null.
	 */
	Session account;
	LanguageCache translation;
	
	// buttons
	private final Handle downloadButton;
	private final Handle uploadButton;
	private final Handle localeAddButton;
	private final Handle localeRemoveButton;
	
	public AdministrationPanel() {
		// Uses Environment.DEFAULT as the view cache.
		this(Environment.DEFAULT);
	}
	
	public AdministrationPanel(ViewCache view) {
		super(view);
		
		final WeightedLinearLayout layout = UiFactory.newVerticalStripSized(8);
		
		// Set to ENABLED_HIGHLIGHTED here and never changed by edit, so it does not depend on the
		// permission check.
		final Handle balanceHandle = new Handle(getContext().getHandleView(), Messages.translate("Pending[i18n]: Pending") + "...");
		balanceHandle.propagateState(Enablement.ENABLED_HIGHLIGHTED);
		balanceHandle.setListener(new ShowDialogAction(this));
		final ValueField balanceValueField = new BalanceLabelUpdater(this, getContext().getFocusRing(), balanceHandle);
		balanceValueField.setFont(HorizontalAlignment.RIGHT, -5);
		balanceValueField.setColor(VerticalAlignment.TOP, 5);
		// Every row uses the same "-." span: a framed label cell on the left and the control
		// scaled to 140 on the right.
		layout.addChild(UiFactory.newSpannedRow("-.", new Component[] {
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(
				new TextValue(getContext().getTicker(), Messages.translate("ManageSubmissions[i18n]: Manage Submissions") + ": ")))),
				
			UiFactory.newScaledBorder(balanceValueField, 140)
		}));
		// The only child added with addWeighted; every other row goes in with addChild.
		layout.addWeighted(UiFactory.newCanvas());
		
		// This caption and the two translation-row captions are fixed strings, not passed through
		// Messages.translate.
		final EditableTextValue devField = new EditableTextValue(getContext().getVibrator(), "Developer Functions");
		layout.addChild(UiFactory.newFrameMedium(devField));
		
		layout.addChild(new Slider3(getContext().getCamera()));
		
		downloadButton = new Handle(getContext().getHandleView(), Messages.translate("Download[i18n]: Download") + "...");
		downloadButton.setListener(new DownloadBundlesAction(this));
		layout.addChild(UiFactory.newSpannedRow("-.", new Component[] {
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(
				new TextValue(getContext().getTicker(), "Translations (.prop/folder): ")))),
				
			UiFactory.newScaledBorder(downloadButton, 140)
		}));

		uploadButton = new Handle(getContext().getHandleView(), Messages.translate("Upload[i18n]: Upload") + "...");
		uploadButton.setListener(new UploadBundleAction(this));
		layout.addChild(UiFactory.newSpannedRow("-.", new Component[] {
				UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(
					new TextValue(getContext().getTicker(), "Translations (.prop/single file): ")))),
					
				UiFactory.newScaledBorder(uploadButton, 140)
			}));
		
		// The add and remove handles have fixed captions; the remove caption uses the Unicode
		// minus sign U+2212 instead of a hyphen.
		localeAddButton = new Handle(getContext().getHandleView(), "Locale: +");
		localeAddButton.setListener(new StatisticsAction2(this));
		layout.addChild(UiFactory.newSpannedRow("-.", new Component[] {
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(
				new TextValue(getContext().getTicker(), Messages.translate("Languages[i18n]: Languages") + ": ")))),
				
			UiFactory.newScaledBorder(localeAddButton, 140)
		}));

		localeRemoveButton = new Handle(getContext().getHandleView(), "Locale: \u2212");
		localeRemoveButton.setListener(new ReportAction(this));
		// Both locale rows carry the same translated Languages label; only the handle caption
		// tells them apart.
		layout.addChild(UiFactory.newSpannedRow("-.", new Component[] {
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(
				new TextValue(getContext().getTicker(), Messages.translate("Languages[i18n]: Languages") + ": ")))),
				
			UiFactory.newScaledBorder(localeRemoveButton, 140)
		}));

		// The finished strip is wrapped by newSplitLeft with 8 and placed in a 420 by 300 grid
		// before it becomes the window's label.
		window = new Button(getContext().getLayoutMetrics());
		window.setTitle(Messages.translate("Administration[i18n]: Administration"));
		window.setLabel(UiFactory.newGrid(UiFactory.newSplitLeft(layout, 8), 420, 300));
	}
	
	@Override
	public void paint(Widget parent, int width, int height) {
		// Width and height are not used; the window is drawn at whatever size the parent gives it.
		parent.draw(window);
	}

	@Override
	public void edit(Session account, LanguageCache translation) {
		// Stored before the states change, so a listener fired after edit reads the new session
		// and cache.
		this.account = account;
		this.translation = translation;
		
		// The null test runs first, so a null cache disables all four buttons without calling
		// getStore. Example: if the host is allowed, download and upload become
		// ENABLED_HIGHLIGHTED and the locale buttons ENABLED; a later edit with null sets all four
		// to DISABLED.
		boolean isAllowed = translation != null && Permissions.isAllowed(translation.getStore().getHost(), true);
		downloadButton.propagateState(isAllowed ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
		uploadButton.propagateState(isAllowed ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
		localeAddButton.propagateState(isAllowed ? Enablement.ENABLED : Enablement.DISABLED);
		localeRemoveButton.propagateState(isAllowed ? Enablement.ENABLED : Enablement.DISABLED);
	}

}
