package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.campaign.Scenario;
import com.elvovex.lib.base.graphics.geom.Dimension2;
import com.elvovex.lib.base.graphics.image.TileIcon;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.layout.Messages;
import com.elvovex.lib.base.layout.widget.Widget;
import com.elvovex.lib.base.layout.widget.container.Panel;
import com.elvovex.lib.base.layout.widget.control.basic.Button;
import com.elvovex.lib.base.layout.widget.control.basic.ItemList;
import com.elvovex.lib.base.layout.widget.control.basic.Label;
import com.elvovex.lib.base.layout.widget.control.basic.Note;
import com.elvovex.lib.base.layout.widget.control.basic.Separator;
import com.elvovex.lib.base.layout.widget.control.compound.LabeledComponent;
import com.elvovex.lib.base.layout.widget.control.compound.ListPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.base.layout.widget.state.MessageType;
import com.elvovex.lib.boot.core.io.archive.ArchiveFile;
import com.elvovex.lib.gear.mapeditor.WestMenu;

/**
 * Side menu listing the common template followed by each scenario of the bundle, with buttons to
 * reorder, flag, delete, play-test, run the AI and upload.
 */
public final class ScenarioEditorPanel extends WestMenu {
	  
	MapEditor game;
	ScenarioEditorListener listener;
	private boolean readOnly;
	
	private ArchiveFile graphics;
	
	ItemList itemList;
	Button nwButton;
    Button cpButton;
    Button upButton;
	Button downButton;
	Button deleteButton;
	Button playTestButton;
	Button aiRunnerButton;
	private Button uploadButton;

	public ScenarioEditorPanel(ScenarioEditorListener listener, boolean readOnly) {
		this.listener = listener;
		this.readOnly = readOnly;
	}
	
	@Override
	protected void createContent(ArchiveFile graphics) {
		this.graphics = graphics;
		
		// the entire content
		final Panel p0 = Components.createVertical(16);		
		this.addItem(p0);
				
		// part selection
        itemList = new ItemList(16);
        itemList.setChangeListener(new PartSelectionListener(this));

        p0.add(Components.createGrid2(5));
        final LabeledComponent c = new LabeledComponent(com.elvovex.lib.text.Messages.translate("ParttoEdit[i18n]: Part to Edit"), new ListPanel(Dimension2.VERTICAL, Boolean.FALSE, itemList));
        p0.add(Components.createSized(c, 0, 350));  
    	
    	// add buttons
        nwButton = new Button("NW+");
		nwButton.setAction(new ClearFlagAction(this));
		nwButton.setState(Enablement.DISABLED);
		cpButton = new Button("CP+");
		cpButton.setAction(new SetFlagAction(this));
		cpButton.setState(Enablement.DISABLED);
		upButton = new Button(":UP");
		upButton.setAction(new MoveUpAction(this));
		upButton.setState(Enablement.DISABLED);
		downButton = new Button(":DN");
		downButton.setAction(new MoveDownAction(this));
		downButton.setState(Enablement.DISABLED);
		deleteButton = new Button("DEL");
		deleteButton.setAction(new DeletePartAction(this));
		deleteButton.setState(Enablement.DISABLED);
		p0.add(Components.createHorizontalSpan("-----", nwButton, cpButton, upButton, downButton, deleteButton));
    	
    	// add separator
    	p0.add(new Separator(Dimension2.HORIZONTAL));
        
        // add buttons
        playTestButton = new Button(com.elvovex.lib.text.Messages.translate("PlayTest[i18n]: Play-Test"));
        playTestButton.setState(Enablement.DISABLED);
        playTestButton.setAction(new PlayTestAction(this));
        
        aiRunnerButton = new Button(com.elvovex.lib.text.Messages.translate("AIRunner[i18n]: AI Runner"));
        aiRunnerButton.setState(Enablement.DISABLED);
        aiRunnerButton.setAction(new AIRunnerAction(this));
        
        p0.add(Components.createHorizontalSpan("--", new Widget[] { playTestButton, aiRunnerButton }));
        
        uploadButton = new Button(com.elvovex.lib.text.Messages.translate("Upload[i18n]: Upload") + "...");
        uploadButton.setAction(new UploadAction(this));
        // Read-only mode disables upload from the start. When a game is set, refresh resets this
        // state from the bundle file only.
        uploadButton.setState(readOnly ? Enablement.DISABLED : Enablement.ENABLED);
        p0.add(Components.createHorizontalSpan("--", new Widget[] { 
        		Components.createButton2(Components.createMiddleRight(new Label(com.elvovex.lib.text.Messages.translate("Publish[i18n]: Publish") + ": "))), 
        		uploadButton
        }));

        // add some space
        p0.add(Components.createGrid2(5));
        
        // add copy hint
        final Note b = new Note("Key F1: Copy Texts to Clipboard.");
        p0.add(Components.createMiddleCenter(Components.createButton2(b)));

	}
	
	/**
	 * Checks the scenario being edited and then the whole bundle. Returns false after showing the
	 * first error, so callers must not continue.
	 */
	final boolean verify() {
		// verify the scenarios
		try {
			game.getScenarioBeingEdited().validate();

			// verify the entire game
			game.getBundle().validateBundle(); 

			return true;
		} catch (Exception ex) {
			Messages.showMessage(MessageType.FAILURE, com.elvovex.lib.text.Messages.translate("VerificationError[i18n]: Verification Error"), 
					com.elvovex.lib.text.Messages.translate("PleaseFixTheFollowingErrorToContinue[i18n]: Please fix the following error to continue.") + " Error: " + ex);

			return false;
		}
	}

	public void setGame(MapEditor game) {
		this.game = game;
		this.refresh();
	}
	
	/**
	 * Rebuilds the list. Index 0 is always the common template and scenario i sits at i+1; for
	 * example, scenario 2 appears at row 3.
	 */
	void refresh() {
		if (game != null) {
			// load game properties
			this.itemList.clear();
			this.itemList.add(com.elvovex.lib.text.Messages.translate("CommonTemplate[i18n]: Common Template"), new TileIcon(graphics, 0, 0, 32, 32));
			for (int i = 0; i < game.getBundle().getScenarioCount(); i++) {
				Scenario scenario = game.getBundle().getScenario(i);
				this.itemList.add("SCN" + (scenario.getGame().isCommentedOut() ? "/*" : "") + ": " + scenario, new TileIcon(graphics, 64, 0, 32, 32));
			}
			// Selects row 0 when no scenario is selected, otherwise the current scenario's row.
			this.itemList.setSelectedIndex(game.isNoScenarioSelected() ? 0 : 1 + game.getScenarioIndex());
			
			// enable upload only if a bundle file is set
			this.uploadButton.setState(game.getBundleFile() != null? Enablement.ENABLED : Enablement.DISABLED);
		} else {
			// clear game properties
			this.itemList.clear();
		}
	}

	/**
	 * True when the common template row is selected.
	 */
	public boolean isAtTop() {
		int index = this.itemList.getSelectedIndex();
		return (index == 0); 
	}
	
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
