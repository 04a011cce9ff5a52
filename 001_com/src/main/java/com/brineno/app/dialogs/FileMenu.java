/*
 * Builds a tools menu that shows the current bundle's name, id and version above four file
 * actions, and keeps those labels and the actions' enablement in step with the editor it is given.
 * createContent must run before setWorld or refresh, because setWorld writes to the labels and
 * style listeners that createContent creates. setWorld stores the editor, clears worldInfo when a
 * different editor arrives, and either fills the labels from the bundle or shows a translated N/A.
 * refresh re-applies the stored editor, so the label text follows edits made to the same bundle.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.mapeditor.StyleListener;
import com.elvovex.lib.gear.mapeditor.ToolsMenu;

public final class FileMenu extends ToolsMenu {

	// listener
	EditorCallback listener;
	
	// track the last known world state
	MapEditor world;
	
	// reset whenever the world changes
	CalendarTime worldInfo;
	
	// info about the current bundle
	private TextValue nameLabel;
	private TextValue idLabel;
	private TextValue versionLabel;
	
	/**
	 * Set once at construction; when true, setWorld disables New, Load and Save As whenever an
	 * editor is present.
	 */
	private boolean readOnly;

	private StyleListener newItem;
	private StyleListener loadItem;
	/**
	 * Package-visible, unlike the other three items; setWorld never changes its enablement.
	 */
	StyleListener saveItem;
	private StyleListener saveAsItem;
	
	public FileMenu(EditorCallback listener, boolean readOnly) {
		super(listener);
		
		this.listener = listener;
		this.readOnly = readOnly;
	}
	
	@Override
	protected void createContent(ScaleSettings icons) {
		// we add a info pane
		WeightedLinearLayout pane = new EditItemStateUpdater(this, 8);
		this.addItem(pane);
		
		// the bundle name
		this.nameLabel = new TextValue();
		// Each row uses the ".-." span pattern with a framed caption, a canvas filler and the
		// value label; the id and version rows repeat this layout.
		pane.addChild(UiFactory.newSpannedRow(".-.", UiFactory.newFrameMedium(new TextValue(Messages.translate("Bundle[i18n]: Bundle") + ": ")), UiFactory.newCanvas(), this.nameLabel));
		
		// the line separator
		pane.addChild(new Slider3(Orientation.HORIZONTAL));
		
		// the bundle id and version
		this.idLabel = new TextValue();
		pane.addChild(UiFactory.newSpannedRow(".-.", UiFactory.newFrameMedium(new TextValue(Messages.translate("BundleID[i18n]: Bundle ID") + ": ")), UiFactory.newCanvas(), this.idLabel));
		this.versionLabel = new TextValue();
		pane.addChild(UiFactory.newSpannedRow(".-.", UiFactory.newFrameMedium(new TextValue(Messages.translate("Version[i18n]: Version") + ": ")), UiFactory.newCanvas(), this.versionLabel));

		// file actions
		this.newItem = this.addAction(new ForwardAction(this), Messages.translate("New[i18n]: New") + "...");
		this.loadItem = this.addAction(new ReturnAction(this), Messages.translate("Load[i18n]: Load") + "...");
		this.saveItem = this.addAction(new CloseAction(this), Messages.translate("Save[i18n]: Save"));
		this.saveAsItem = this.addAction(new CloseAction2(this), Messages.translate("SaveAs[i18n]: Save As") + "...");
	}

	/**
	 * Shows the current world's bundle info again (after the editor changed it).
	 */
	public void refresh() {
		setWorld(this.world);
	}

	public void setWorld(MapEditor world) {
		if (world != this.world) {
			// Cleared only when the editor instance changes, so refresh with the same editor keeps
			// it.
			this.worldInfo = null;
		}
		this.world = world;

		if (world != null) {
			// update info
			this.setBackground(world.getBundle().getFormat());
			this.nameLabel.setText(world.getBundle().toString());
			// For example, a pack whose toString is 42 shows as #42, and an address whose toString
			// is 1.2 shows as v1.2.
			this.idLabel.setText("#" + world.getBundle().getPack().toString());
			this.versionLabel.setText("v" + world.getBundle().getAddress().toString());
			
			// update items
			if (this.readOnly) {
				// disable new, load and save as
				this.newItem.onStyleChange(Enablement.DISABLED);
				this.loadItem.onStyleChange(Enablement.DISABLED);
				this.saveAsItem.onStyleChange(Enablement.DISABLED);
			} else {
				this.newItem.onStyleChange(Enablement.ENABLED);
				this.loadItem.onStyleChange(Enablement.ENABLED);
				this.saveAsItem.onStyleChange(Enablement.ENABLED);
			}
		} else {
			// clear info
			this.setBackground((Surface) null);
			this.nameLabel.setText(Messages.translate("NA[i18n]: N/A"));
			this.idLabel.setText(Messages.translate("NA[i18n]: N/A"));
			this.versionLabel.setText(Messages.translate("NA[i18n]: N/A"));
			
			// update items
			this.newItem.onStyleChange(Enablement.ENABLED);
			this.loadItem.onStyleChange(Enablement.ENABLED);
			// With no editor, New and Load stay enabled even when readOnly is set, while Save As
			// is disabled.
			this.saveAsItem.onStyleChange(Enablement.DISABLED);
		}
	}
	
}
