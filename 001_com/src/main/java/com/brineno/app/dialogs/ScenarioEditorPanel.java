/*
 * West-side menu of the scenario editor. It holds a part list (common template first, then each
 * scenario of the editor's bundle), handles to set or clear the flag, reorder and delete
 * scenarios, and handles for play-test, AI run and upload. createContent builds the controls and
 * must run before refresh, which uses the list and the upload handle. setGame stores the editor
 * and calls refresh, which rebuilds the list and reselects the editor's current scenario. The
 * action classes share the package-private fields, change the editor and then call refresh. verify
 * gates play-test and upload.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.campaign.Scenario;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.mapeditor.WestMenu;

public final class ScenarioEditorPanel extends WestMenu {
	  
	/**
	 * Null until setGame; refresh only clears the list while it is null.
	 */
	MapEditor game;
	ScenarioEditorListener listener;
	/**
	 * When true, upload stays disabled whatever refresh finds.
	 */
	private boolean readOnly;
	
	/**
	 * Kept from createContent so refresh can build the row icons.
	 */
	private ScaleSettings graphics;
	
	/**
	 * Row 0 is the common template and row i + 1 is scenario i.
	 */
	ButtonGroup itemList;
	Handle nwButton;
    Handle cpButton;
    Handle upButton;
	Handle downButton;
	Handle deleteButton;
	Handle playTestButton;
	Handle aiRunnerButton;
	private Handle uploadButton;

	public ScenarioEditorPanel(ScenarioEditorListener listener, boolean readOnly) {
		this.listener = listener;
		this.readOnly = readOnly;
	}
	
	@Override
	protected void createContent(ScaleSettings graphics) {
		this.graphics = graphics;
		
		// the entire content
		final WeightedLinearLayout p0 = UiFactory.newVerticalStripSized(16);		
		this.addItem(p0);
				
		// part selection
        itemList = new ButtonGroup();
        // PartSelectionListener turns each selection into handle states and listener calls.
        itemList.setChangeListener(new PartSelectionListener(this));

        p0.addChild(UiFactory.newCanvasHeight(5));
        final WeightedLinearLayout c = UiFactory.newSpannedColumn(".-", new TextValue(com.elvovex.lib.text.Messages.translate("ParttoEdit[i18n]: Part to Edit")), new ScrollView(ToolkitHolder.getInstance().getGestureDetector(), Orientation.VERTICAL, Boolean.FALSE, itemList));
        p0.addChild(UiFactory.newGrid(c, 0, 350));  
    	
    	// add buttons
        nwButton = new Handle("NW+");
		// NW+ clears the editor flag and CP+ sets it; both then refresh the panel.
		nwButton.setListener(new ClearFlagAction(this));
		// All part handles start disabled until PartSelectionListener enables them for a
		// selection.
		nwButton.receiveEvent(Enablement.DISABLED);
		cpButton = new Handle("CP+");
		cpButton.setListener(new SetFlagAction(this));
		cpButton.receiveEvent(Enablement.DISABLED);
		upButton = new Handle(":UP");
		upButton.setListener(new MoveUpAction(this));
		upButton.receiveEvent(Enablement.DISABLED);
		downButton = new Handle(":DN");
		downButton.setListener(new MoveDownAction(this));
		downButton.receiveEvent(Enablement.DISABLED);
		deleteButton = new Handle("DEL");
		deleteButton.setListener(new DeletePartAction(this));
		deleteButton.receiveEvent(Enablement.DISABLED);
		p0.addChild(UiFactory.newSpannedRow("-----", nwButton, cpButton, upButton, downButton, deleteButton));
    	
    	// add separator
    	p0.addChild(new Slider3(Orientation.HORIZONTAL));
        
        // add buttons
        playTestButton = new Handle(com.elvovex.lib.text.Messages.translate("PlayTest[i18n]: Play-Test"));
        playTestButton.receiveEvent(Enablement.DISABLED);
        playTestButton.setListener(new PlayTestAction(this));
        
        aiRunnerButton = new Handle(com.elvovex.lib.text.Messages.translate("AIRunner[i18n]: AI Runner"));
        aiRunnerButton.receiveEvent(Enablement.DISABLED);
        aiRunnerButton.setListener(new AIRunnerAction(this));
        
        p0.addChild(UiFactory.newSpannedRow("--", new Component[] { playTestButton, aiRunnerButton }));
        
        uploadButton = new Handle(com.elvovex.lib.text.Messages.translate("Upload[i18n]: Upload") + "...");
        uploadButton.setListener(new UploadAction(this));
        // Read-only mode disables upload from the start. When a game is set, refresh keeps it
        // disabled in read-only mode and otherwise sets it from the bundle file.
        uploadButton.receiveEvent(readOnly ? Enablement.DISABLED : Enablement.ENABLED);
        p0.addChild(UiFactory.newSpannedRow("--", new Component[] { 
        		UiFactory.newFrameMedium(UiFactory.newCellMiddleRight(new TextValue(com.elvovex.lib.text.Messages.translate("Publish[i18n]: Publish") + ": "))), 
        		uploadButton
        }));

        // add some space
        p0.addChild(UiFactory.newCanvasHeight(5));
        
        // add copy hint
        final TextValue b = new TextValue("Key F1: Copy Texts to Clipboard.");
        p0.addChild(UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(b)));

	}
	
	/**
	 * Validates the scenario being edited, then runs every bundle scenario. Any exception shows a
	 * failure dialog with its text and returns false, so callers act only on true.
	 */
	final boolean verify() {
		// verify the scenarios
		try {
			game.getScenarioBeingEdited().validate();

			// verify the entire game
			game.getBundle().runScenarios(); 

			return true;
		} catch (Exception ex) {
			Alerts.showDialog(MessageType.FAILURE, com.elvovex.lib.text.Messages.translate("VerificationError[i18n]: Verification Error"), 
					com.elvovex.lib.text.Messages.translate("PleaseFixTheFollowingErrorToContinue[i18n]: Please fix the following error to continue.") + " Error: " + ex);

			return false;
		}
	}

	public void setGame(MapEditor game) {
		this.game = game;
		this.refresh();
	}
	
	public void refresh() {
		if (game != null) {
			// load game properties
			this.itemList.clearItems();
			this.itemList.addItemWithHandlers(com.elvovex.lib.text.Messages.translate("CommonTemplate[i18n]: Common Template"), new TiledImage(graphics, 0, 0, 32, 32), null);
			// The list is rebuilt from scratch on every refresh, after the template row.
			for (int i = 0; i < game.getBundle().getScenarioCount(); i++) {
				Scenario scenario = game.getBundle().getScenario(i);
				this.itemList.addItemWithHandlers("SCN" + (!scenario.getGame().isActive() ? "/*" : "") + ": " + scenario, new TiledImage(graphics, 64, 0, 32, 32), null);
			}
			// Selects row 0 when no scenario is selected, otherwise the scenario index plus one;
			// for example, scenario 2 selects row 3.
			this.itemList.setItemSelected(game.isNoScenarioSelected() ? 0 : 1 + game.getScenarioIndex(), true);
			
			// enable upload only if not read-only and a bundle file is set
			this.uploadButton.receiveEvent(!readOnly && game.getBundleFile() != null? Enablement.ENABLED : Enablement.DISABLED);
		} else {
			// clear game properties
			this.itemList.clearItems();
		}
	}

	/**
	 * True only when the template row is selected; with no selection (-1) it is false.
	 */
	public boolean isAtTop() {
		int index = this.itemList.getSelectedIndex();
		return (index == 0); 
	}
	
	/**
	 * Also true when nothing is selected.
	 */
	public boolean isNotAtTop() {
		return !isAtTop();		
	}
	
	/**
	 * Returns the selected scenario or -1 if the common is selected.
	 */
	public int getSelectedIndex() {
		// the common template is the first part in the list
		return this.itemList.getSelectedIndex() - 1;
	}
	
}
