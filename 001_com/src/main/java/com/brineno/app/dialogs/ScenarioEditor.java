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
import com.elvovex.lib.ui.text.ColoredText;
import com.elvovex.lib.ui.text.codec.TextCodec;
import com.elvovex.lib.boot.resource.archive.file.ArchiveFile;
import com.elvovex.lib.gear.mapeditor.SouthMenu;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.layout.widget.Widget;
import com.elvovex.lib.ui.layout.widget.panel.Panel;
import com.elvovex.lib.ui.layout.widget.control.basic.Button;
import com.elvovex.lib.ui.layout.widget.control.basic.ComboBox;
import com.elvovex.lib.ui.layout.widget.control.basic.Label;
import com.elvovex.lib.ui.layout.widget.control.basic.Separator;
import com.elvovex.lib.ui.layout.widget.control.basic.TextField;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.ui.draw.geom.Dimension2;

/** Panel for providing scenario details and allowing to select provinces. */
public final class ScenarioEditor extends SouthMenu {

	MapEditor scenario;
		
	private Panel detailsPanel;
	TextField nameField;
	TextField descriptionField;
	private Label idLabel;
	
	private Panel settingPanel;
	ComboBox yearCombo;
	ComboBox monthCombo;
	private Button editStoryButton;
	
	private Panel provincesPanel;
	private Button utilityButton;
	
	Panel playersPanel;
	ComboBox nationList;
	Button editNationButton;
	Button diploButton;
	private Button addNationButton;
	Button removeNationButton;
	
	Task changeListener;
	
	/** Creates the editor panel; the listener is notified of changes. */
	public ScenarioEditor(Task changeListener) {
		// callback to notify of changes
		this.changeListener = changeListener;
	}
	
    @Override
    protected void createContent(ArchiveFile resources) {
    	// panel for scenario details
    	detailsPanel = Components.createVertical(4);
    	addTab(detailsPanel, Messages.translate("Details[i18n]: Details"));
    	nameField = new TextField(32);
    	nameField.setHint(Messages.translate("EnterScenarioName[i18n]: Enter scenario name")+"...");
    	nameField.setChangeListener(new ScenarioNameListener(this));
    	descriptionField = new TextField(128);
    	descriptionField.setHint(Messages.translate("EnterScenarioDescription[i18n]: Enter scenario description")+"...");
    	descriptionField.setChangeListener(new ScenarioDescriptionListener(this));
    	idLabel = new Label();
    	detailsPanel.add(Components.createHorizontalSpan("..-...", 
    		Components.createLine(Components.createFlow2(Components.createMiddleLeft(new Label(Messages.translate("Name[i18n]: Name")+": ")), 5), 120),
    		Components.createLine(Components.createStack(nameField, 200), 200), 
    		Components.createGrid(),
    		Components.createButton2(Components.createMiddleLeft(new Label("ID: "))),
    		Components.createButton2(Components.createMiddleLeft(idLabel)),
    		Components.createGap(10) 
    	));
    	detailsPanel.add(Components.createHorizontalSpan(".-", new Widget[] { 
    		Components.createLine(Components.createFlow2(Components.createMiddleLeft(new Label(Messages.translate("Description[i18n]: Description")+": ")), 5), 120),
    		descriptionField 
    	} ));
    	
    	// setting
    	settingPanel = Components.createVertical(4);
    	addTab(settingPanel, Messages.translate("Setting[i18n]: Setting"));
    	Button setupButton = new Button(Messages.translate("Setup[i18n]: Setup")+"...");
    	setupButton.setAction(new ShowDialogAction(this));
		monthCombo = new ComboBox();
		for (int i = 1 ; i <= 12 ; i++) {
			monthCombo.addItem(String.valueOf(i));
		}
		monthCombo.setListener(new ViewBoundsAction(this));
		yearCombo = new ComboBox();
		// Builds 20001 entries so that index = year + 10000: index 0 is year -10000, index 10000
		// is year 0 shown as "1 BC", index 10001 is "1 AD".
		for (int i = -10000 ; i <= 10000 ; i++) {
			if (i <= 0) {
				yearCombo.addItem(String.valueOf(1-i)+" BC");
			} else {
				yearCombo.addItem(String.valueOf(i)+" AD");
			}
		}
		// Year and month share one listener so either change applies the same date update.
		yearCombo.setListener(monthCombo.getListener());  // year changes go to the month combo's listener
		editStoryButton = new Button(Messages.translate("Edit[i18n]: Edit")+"...");
		editStoryButton.setAction(new OpenSettingsAction(this));
		settingPanel.add(Components.createHorizontalSpan("-..", Components.createGrid(), 
				Components.createMiddleLeft(new Label(Messages.translate("Content[i18n]: Content")+": ")), Components.createLine(setupButton, 120) ));
		settingPanel.add(new Separator(Dimension2.HORIZONTAL));
    	settingPanel.add(Components.createHorizontalSpan("...-..", 
    			Components.createFlow2(Components.createMiddleLeft(new Label(Messages.translate("Datum[i18n]: Datum")+": ")), 5), 
    			Components.createLine(monthCombo, 80), 
    			Components.createLine(yearCombo, 120),
    			Components.createGrid(),
    			Components.createFlow2(Components.createMiddleLeft(new Label(Messages.translate("Story[i18n]: Story")+": ")), 5),
    			Components.createLine(editStoryButton, 120) ));
    	
    	// panel for provinces
    	provincesPanel = Components.createVertical(4);
    	addTab(provincesPanel, Messages.translate("Provinces[i18n]: Provinces"));
    	utilityButton = new Button(Messages.translate("Utility[i18n]: Utility")+"...");
		utilityButton.setAction(new ShowMapAction(this));
		provincesPanel.addExpanded(Components.createGrid());
		provincesPanel.add(new Separator(Dimension2.HORIZONTAL));
    	provincesPanel.addExpanded(Components.createHorizontalSpan(".-..",
       		Components.createMiddleLeft(Components.createButton2(new Label(Messages.translate("ClickOnProvincetoEditETC[i18n]: Click on a province to edit it.")))),
       		Components.createGrid(),
       		Components.createMiddleLeft(new Label(Messages.translate("Provinces[i18n]: Provinces")+": ")),
       		Components.createLine(utilityButton, 120) ));
		
		// panel for players
		playersPanel = Components.createVertical(4);
		addTab(playersPanel, Messages.translate("Players[i18n]: Players"));
    	nationList = new ComboBox();
    	nationList.setListener(new UpdateNavigationAction(this));
    	editNationButton = new Button(Messages.translate("Edit[i18n]: Edit")+"...");
    	editNationButton.setAction(new ShowListAction(this));
    	diploButton = new Button(Messages.translate("Diplo[i18n]: Diplo")+"...");
    	diploButton.setAction(new ShowWindowAction(this));
    	addNationButton = new Button(Messages.translate("Add[i18n]: Add")+"...");
    	addNationButton.setAction(new AddNationAction2(this));
    	removeNationButton = new Button(Messages.translate("Remove[i18n]: Remove"));
    	removeNationButton.setAction(new RemoveNationAction2(this));
    	playersPanel.add(Components.createHorizontalSpan(".-...",
       		Components.createMiddleLeft(Components.createFlow2(new Label(Messages.translate("AddorRemoveOnMap[i18n]: Add or Remove on Map")+": "), 5)),
       		Components.createGrid(),
       		Components.createLine(nationList, 240),
       		Components.createLine(editNationButton, 100),
       		Components.createLine(diploButton, 100) ));
    	playersPanel.add(Components.createHorizontalSpan("-...", Components.createGrid(),
    		Components.createLine(addNationButton, 120),
        	Components.createLine(removeNationButton, 120),
        	Components.createGap(200) ));
		
    	// react to changes of the shown panel
    	addTabListener(new NationSelectionListener2(this));

    	// ensure proper view on initial start
    	syncView();
    }
    
    /** Sets this editor to edit this scenario (or null if not available). */
	public void setScenario(MapEditor scenario) {
		// The field is set before refresh so the refresh reads the new scenario.
		this.scenario = scenario;
		refresh();
    }
	
	/** Refreshes this editor (after data has changed). */
	public void refresh() {
		// sync
		syncView();
		
		// With no scenario the fields keep their old text; only the nation list is emptied.
		if (scenario != null) {
			// A scenario object without scenario data leaves all fields untouched.
			if (scenario.getScenario() != null) {
				// sync all data from shared code
				nameField.setText(TextCodec.decode(scenario.getScenario().getName()));
				descriptionField.setText(TextCodec.decode(scenario.getScenario().getDescription()));
				idLabel.setText(scenario.getScenario().getId().toString());
	
				// get date of active schema
				GameDate now = scenario.getActiveSchemaSet().getClock().getDate();
				// Inverse of the year list mapping, e.g. year 1 selects index 10001 ("1 AD") and
				// year 0 selects index 10000 ("1 BC"); years outside -10000..10000 fall off the
				// list.
				yearCombo.setSelectedIndex(now.getYear()+10000);
				// Months run 1..12 while the combo is zero-based, so month 1 selects index 0.
				monthCombo.setSelectedIndex(now.getMonth()-1);
				// Setting the indices does not itself call the shared date listener, so it is
				// invoked once here to apply the loaded date.
				monthCombo.getListener().onSelectionChanged();
				
				updateNationList();
			}
		} else {
			nationList.clear();			
		}
	}
	
	final void updateNationList() {
		// Keep the previous selection across the rebuild; an empty list gives -1, which falls back
		// to the first entry.
		int selected = nationList.getSelectedIndex();
		if (selected < 0) selected = 0;
		nationList.clear();
		// Entry 0 is a marker, not a player, so player i sits at list index i+1; removal relies on
		// this offset.
		nationList.addItem( ColoredText.create("DEL", 0xFFFFFF00) );
		for (int i = 0 ; i < scenario.getActiveSchemaSet().getPlayerCount() ; i++) {
			Player player = scenario.getActiveSchemaSet().getPlayer(i);
			CombatState state = scenario.getStates().getState(player.getNation());	
			nationList.addIconItem( scenario.getActiveSchemaSet().getPlayer(i).toString(), 
					ElementFactory.createScaled(ElementFactory.createMiddleCenter( state.getPrimary() ), 20, 20) );
		}
		// If the list shrank below the old index, fall back to the marker entry rather than an
		// out-of-range index.
		nationList.setSelectedIndex(selected < nationList.getItemCount()? selected : 0);
		// Fire the listener explicitly so dependent state follows the rebuilt list.
		nationList.getListener().onSelectionChanged();
		
		// disable the add button if we do not have any spots left
		boolean full = scenario.getActiveSchemaSet().getPlayerCount() == scenario.getActiveSchemaSet().getMaxPlayers();
		addNationButton.setState( full ? Enablement.DISABLED : Enablement.ENABLED );
	}
	
	/** Handles a click on a province of the map. */
	public void onMapClick(int x, int y, Province province, boolean doubleClick) {
		// The same map click means different things per tab; other tabs ignore it.
		if (getSelectedTab() == provincesPanel) {
			// edit the province
			if (province != null) {
				Components.getContext().showDialog(new ProvinceEditDialog(scenario, province));
			}
		} else if (getSelectedTab() == playersPanel) {
			// add or remove forces
			if (province != null) {
				// On land a click toggles a force: an occupied province is cleared, an empty one
				// gets a new force. Non-land provinces are toggled instead.
				if (province.getTerrain().isLand()) {
					if (province.hasPieces()) {
						// Always removes index 0 until none remain, since each removal shifts the
						// remaining pieces down.
						while (province.hasPieces()) {
							scenario.removePiece(province.getPiece(0));
						}
					} else {
						SnapshotData base = UnitStats.findBase(scenario.getActiveSchemaSet(), scenario.getActiveSchema());
						// Without a base snapshot for the active schema no force is placed and the
						// click does nothing.
						if (base != null) {
							Snapshot force = scenario.createForce(base, province.getKey());
							force.scoreboard.setSchema(scenario.getActiveSchema());
							force.scoreboard.setActive(true);
							force.cities.setValue(100);
							scenario.addForce(force);
						}
					}
				} else {
					scenario.toggleProvince(province.getKey());
				}
			}
		}
	}
}
