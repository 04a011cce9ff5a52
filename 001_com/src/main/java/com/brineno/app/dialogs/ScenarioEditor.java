/*
 * Builds four titled panels (details, setting, provinces, players) for editing the scenario in the
 * scenario field and keeps them in step with it. Widgets get small listener objects that hold this
 * editor and reach back into its package-private fields; the name and description listeners write
 * edits into the scenario and run changeListener. refresh copies the name, description, key, date
 * and players out of the scenario. updateNationList rebuilds the player drop-down after adds and
 * removals, and onMapClick routes map clicks by the panel currently shown.
 */
package com.brineno.app.dialogs;

import com.brineno.app.analysis.UnitStats;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.GameDate;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.mapeditor.SouthMenu;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;

/** Panel for providing scenario details and allowing to select provinces. */
public final class ScenarioEditor extends SouthMenu {

	/**
	 * Set through setScenario and may be null; refresh then only clears the view and empties the
	 * nation list.
	 */
	MapEditor scenario;
		
	private WeightedLinearLayout detailsPanel;
	/**
	 * Package-private so ScenarioNameListener can read the typed name; ScenarioDescriptionListener
	 * reads the description field below the same way.
	 */
	SingleLineEdit nameField;
	SingleLineEdit descriptionField;
	private TextValue idLabel;
	
	private WeightedLinearLayout settingPanel;
	Dropdown yearCombo;
	Dropdown monthCombo;
	private Handle editStoryButton;
	
	private WeightedLinearLayout provincesPanel;
	private Handle utilityButton;
	
	/**
	 * The players panel and its controls are package-private because NationSelectionListener2
	 * compares the shown content with this panel and the remove confirmation reads the drop-down's
	 * selection.
	 */
	WeightedLinearLayout playersPanel;
	Dropdown nationList;
	Handle editNationButton;
	Handle diploButton;
	private Handle addNationButton;
	Handle removeNationButton;
	
	/**
	 * Run by the name and description listeners after each write into the scenario.
	 */
	Task changeListener;
	
	/** Creates the editor panel; the listener is notified of changes. */
	public ScenarioEditor(Task changeListener) {
		// callback to notify of changes
		this.changeListener = changeListener;
	}
	
    /**
     * Creates every widget, so all widget fields stay null until this has run; refresh and
     * updateNationList dereference them and must come after it. The method ends by registering
     * NationSelectionListener2 for panel changes and clearing the view.
     */
    @Override
    protected void createContent(ScaleSettings resources) {
    	// panel for scenario details
    	detailsPanel = UiFactory.newVerticalStripSized(4);
    	setText(detailsPanel, Messages.translate("Details[i18n]: Details"));
    	nameField = new SingleLineEdit("", 32);
    	nameField.setPlaceholder(Messages.translate("EnterScenarioName[i18n]: Enter scenario name")+"...");
    	nameField.setListener(new ScenarioNameListener(this));
    	descriptionField = new SingleLineEdit("", 128);
    	descriptionField.setPlaceholder(Messages.translate("EnterScenarioDescription[i18n]: Enter scenario description")+"...");
    	descriptionField.setListener(new ScenarioDescriptionListener(this));
    	idLabel = new TextValue();
    	detailsPanel.addChild(UiFactory.newSpannedRow("..-...", 
    		UiFactory.newRelativeWidth(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Name[i18n]: Name")+": ")), 5), 120),
    		UiFactory.newRelativeWidth(UiFactory.newCappedWidth(nameField, 200), 200), 
    		UiFactory.newCanvas(),
    		UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue("ID: "))),
    		UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(idLabel)),
    		UiFactory.newCanvasWidth(10) 
    	));
    	detailsPanel.addChild(UiFactory.newSpannedRow(".-", new Component[] { 
    		UiFactory.newRelativeWidth(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Description[i18n]: Description")+": ")), 5), 120),
    		descriptionField 
    	} ));
    	
    	// setting
    	settingPanel = UiFactory.newVerticalStripSized(4);
    	setText(settingPanel, Messages.translate("Setting[i18n]: Setting"));
    	Handle setupButton = new Handle(Messages.translate("Setup[i18n]: Setup")+"...");
    	setupButton.setListener(new ShowDialogAction(this));
		monthCombo = new Dropdown();
		// The entries are the strings 1 to 12, so an entry's index is the month minus one.
		for (int i = 1 ; i <= 12 ; i++) {
			monthCombo.add(String.valueOf(i));
		}
		monthCombo.setListener(new ViewBoundsAction(this));
		yearCombo = new Dropdown();
		// Builds 20001 entries whose index is i plus 10000. There is no year zero: i of 0 becomes
		// 1 BC, i of -1 becomes 2 BC, and i of 1 becomes 1 AD.
		for (int i = -10000 ; i <= 10000 ; i++) {
			if (i <= 0) {
				yearCombo.add(String.valueOf(1-i)+" BC");
			} else {
				yearCombo.add(String.valueOf(i)+" AD");
			}
		}
		yearCombo.setListener(monthCombo.getListener());  // year changes go to the month combo's listener
		editStoryButton = new Handle(Messages.translate("Edit[i18n]: Edit")+"...");
		editStoryButton.setListener(new OpenSettingsAction(this));
		settingPanel.addChild(UiFactory.newSpannedRow("-..", UiFactory.newCanvas(), 
				UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Content[i18n]: Content")+": ")), UiFactory.newRelativeWidth(setupButton, 120) ));
		settingPanel.addChild(new Slider3(Orientation.HORIZONTAL));
    	settingPanel.addChild(UiFactory.newSpannedRow("...-..", 
    			UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Datum[i18n]: Datum")+": ")), 5), 
    			UiFactory.newRelativeWidth(monthCombo, 80), 
    			UiFactory.newRelativeWidth(yearCombo, 120),
    			UiFactory.newCanvas(),
    			UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Story[i18n]: Story")+": ")), 5),
    			UiFactory.newRelativeWidth(editStoryButton, 120) ));
    	
    	// panel for provinces
    	provincesPanel = UiFactory.newVerticalStripSized(4);
    	setText(provincesPanel, Messages.translate("Provinces[i18n]: Provinces"));
    	utilityButton = new Handle(Messages.translate("Utility[i18n]: Utility")+"...");
		utilityButton.setListener(new ShowMapAction(this));
		provincesPanel.addWeighted(UiFactory.newCanvas());
		provincesPanel.addChild(new Slider3(Orientation.HORIZONTAL));
    	provincesPanel.addWeighted(UiFactory.newSpannedRow(".-..",
       		UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(Messages.translate("ClickOnProvincetoEditETC[i18n]: Click on a province to edit it.")))),
       		UiFactory.newCanvas(),
       		UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Provinces[i18n]: Provinces")+": ")),
       		UiFactory.newRelativeWidth(utilityButton, 120) ));
		
		// panel for players
		playersPanel = UiFactory.newVerticalStripSized(4);
		setText(playersPanel, Messages.translate("Players[i18n]: Players"));
    	nationList = new Dropdown();
    	nationList.setListener(new UpdateNavigationAction(this));
    	editNationButton = new Handle(Messages.translate("Edit[i18n]: Edit")+"...");
    	editNationButton.setListener(new ShowListAction(this));
    	diploButton = new Handle(Messages.translate("Diplo[i18n]: Diplo")+"...");
    	diploButton.setListener(new ShowWindowAction(this));
    	addNationButton = new Handle(Messages.translate("Add[i18n]: Add")+"...");
    	addNationButton.setListener(new AddNationAction2(this));
    	removeNationButton = new Handle(Messages.translate("Remove[i18n]: Remove"));
    	removeNationButton.setListener(new RemoveNationAction2(this));
    	playersPanel.addChild(UiFactory.newSpannedRow(".-...",
       		UiFactory.newCellMiddleLeft(UiFactory.newSplitLeft(new TextValue(Messages.translate("AddorRemoveOnMap[i18n]: Add or Remove on Map")+": "), 5)),
       		UiFactory.newCanvas(),
       		UiFactory.newRelativeWidth(nationList, 240),
       		UiFactory.newRelativeWidth(editNationButton, 100),
       		UiFactory.newRelativeWidth(diploButton, 100) ));
    	playersPanel.addChild(UiFactory.newSpannedRow("-...", UiFactory.newCanvas(),
    		UiFactory.newRelativeWidth(addNationButton, 120),
        	UiFactory.newRelativeWidth(removeNationButton, 120),
        	UiFactory.newCanvasWidth(200) ));
		
    	// react to changes of the shown panel
    	setLayout(new NationSelectionListener2(this));

    	// ensure proper view on initial start
    	clear();
    }
    
    /** Sets this editor to edit this scenario (or null if not available). */
	public void setScenario(MapEditor scenario) {
		this.scenario = scenario;
		refresh();
    }
	
	/** Refreshes this editor (after data has changed). */
	public void refresh() {
		// sync
		clear();
		
		// With a scenario but no scenario data, the nation list is neither emptied nor rebuilt
		// here.
		if (scenario != null) {
			if (scenario.getScenario() != null) {
				// sync all data from shared code
				nameField.setText(Messages.translateKey(scenario.getScenario().getName()));
				descriptionField.setText(Messages.translateKey(scenario.getScenario().getDescription()));
				idLabel.setText(scenario.getScenario().getKey().toString());
	
				// get date of active schema
				GameDate now = scenario.getActiveSchemaSet().getTiles().getDate();
				// Inverts the entry mapping, so the index is the year plus 10000. Year 1 selects
				// index 10001, 1 AD, and year -44 selects index 9956, 45 BC.
				yearCombo.setSelectedIndex(now.getYear()+10000);
				monthCombo.setSelectedIndex(now.getMonth()-1);
				// The year combo shares this listener, so one call made after both indices are set
				// applies the whole date.
				monthCombo.getListener().onSelect();
				
				// Called only when scenario data exists, because updateNationList reads the
				// scenario without a null check.
				updateNationList();
			}
		} else {
			nationList.clear();			
		}
	}
	
	/**
	 * Rebuilds the player drop-down from the active schema set and needs a non-null scenario.
	 * Entry 0 is a tinted text rather than a player, so player i sits at index i+1, which the
	 * remove confirmation undoes by subtracting one. The old selection is kept while still in
	 * range: with index 3 selected and two players left, the list has three entries, so selection
	 * falls back to 0. The listener is then fired for the resulting selection.
	 */
	final void updateNationList() {
		int selected = nationList.getSelectedIndex();
		if (selected < 0) selected = 0;
		nationList.clear();
		nationList.add( StringUtil.format("{TINT:" + ArgbColors.toHexString(0xFFFFFF00) + "}DEL{/TINT}") );
		for (int i = 0 ; i < scenario.getActiveSchemaSet().count() ; i++) {
			Player player = scenario.getActiveSchemaSet().getPlayerAt(i);
			// The nation's look supplies the icon: its primary value is centered and scaled to 20
			// by 20 beside the player's name.
			CombatState state = scenario.getSettings().nationLook(player.getNation());	
			nationList.add( player.toString(), 
					GuiFactory.createScaled(GuiFactory.createAlignedCenterMiddle( state.getPrimary() ), 20, 20) );
		}
		nationList.setSelectedIndex(selected < nationList.getCount()? selected : 0);
		nationList.getListener().onSelect();
		
		// disable the add button if we do not have any spots left
		boolean full = scenario.getActiveSchemaSet().count() == scenario.getActiveSchemaSet().getNationCount();
		addNationButton.receiveEvent( full ? Enablement.DISABLED : Enablement.ENABLED );
	}
	
	/** Handles a click on a province of the map. */
	public void onMapClick(int x, int y, Province province, boolean doubleClick) {
		if (getContent() == provincesPanel) {
			// edit the province
			if (province != null) {
				UiFactory.getCurrent().draw(new ProvinceEditDialog(scenario, province));
			}
		} else if (getContent() == playersPanel) {
			// add or remove forces
			if (province != null) {
				// On land a click toggles a force: an occupied province is cleared, an empty one
				// gets a new force. On water the editor toggles a fleet the same way.
				if (province.getTerrain().isLand()) {
					if (province.hasPieces()) {
						// Piece 0 is removed over and over, so the loop ends only when each
						// removeSnapshot call takes that piece out of the province.
						while (province.hasPieces()) {
							scenario.removeSnapshot(province.getPiece(0));
						}
					} else {
						// Looks up snapshot data for the active schema; if none is found, the
						// click places nothing.
						SnapshotData base = UnitStats.findSnapshotData(scenario.getActiveSchemaSet(), scenario.getActiveSchema());
						if (base != null) {
							// The new force is created at the clicked province, owned by the
							// active schema, marked as commando and given 100 troops before it is
							// added to the scenario.
							Snapshot force = scenario.createSnapshot(base, province.getKey());
							force.ownership.setOwner(scenario.getActiveSchema());
							force.ownership.setCommando(true);
							force.troops.setValue(100);
							scenario.addSnapshot(force);
						}
					}
				} else {
					scenario.toggleProvince(province.getKey());
				}
			}
		}
	}
}
