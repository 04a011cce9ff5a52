/*
 * Building dialog that targets either a settlement or a bare province, never both. setSettlement
 * and setTile each clear the other and call refresh, which reloads the option list. When the list
 * reports a choice, TileSelectionHandler calls selectBuildingType, which fills the detail panels;
 * the handler then sizes the amount control and sets the Build button. ActionPointChangeListener
 * keeps the cost panels and the button in step with later amount changes. The Build button runs
 * BuildConfirmAction, which opens namePick or goes straight to PieceCreateHandler, and that
 * handler reports the result and closes or refreshes the dialog.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.city.ui.DistanceUpkeepPanel;
import com.brineno.app.city.ui.EntityBuildCostPanel;
import com.brineno.app.city.ui.PillageEffectPanel;
import com.brineno.app.city.ui.UnitDetailPanel;
import com.brineno.app.ui.dialog2.AmountBar;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.HorizontalBox;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.PlainButton;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.BaseSlider;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * Allows to build any building. 
 */
public class BuildDialog extends DialogPanel {
	private OptionListPanel buildingPicker;
	private Component selectLabel;
	
	private WeightedLinearLayout detailsRow;
	private PlainButton buildingNameButton;
	private ColoredText buildingDescription;
	/**
	 * Package-visible, like distancePanel, amountControl and buildButton, so
	 * ActionPointChangeListener and TileSelectionHandler can update them.
	 */
	EntityBuildCostPanel buildCostPanel;
	private Panel buildCostHolder;
	DistanceUpkeepPanel distancePanel;
	private Panel distanceHolder;
	private PillageEffectPanel pillagePanel;
	private Panel pillageHolder;
	private UnitDetailPanel unitPanel;
	private Panel unitHolder;
	
	/**
	 * The widget added to the layout for the amount. It is the same object as amountControl with
	 * the bar, and a bordered wrapper around the text field otherwise.
	 */
	Component amountRow;
	BaseSlider amountControl;
	HighlightCheckbox buildButton;
	
	/**
	 * Second step for types with hasCivilization, opened by BuildConfirmAction with a suggested
	 * name.
	 */
	NamingPanel namePick;

	/**
	 * After either setter at most one of settlement and tile is non-null; buildingType is the
	 * current pick, or null when none is chosen.
	 */
	Snapshot settlement;
	Province tile;
	SnapshotData buildingType;

	public BuildDialog(final GameSession model, final ProposalListener onClose) {
		// BuildCloseHandler wraps onClose, so the tutorial step shows before the caller's close
		// handling.
		super(model, new BuildCloseHandler(onClose), Messages.translate("Build[i18n]: Build"), 520, 450);
		
		WeightedLinearLayout mainPanel = UiFactory.newVerticalStripSized(8);
		add(Tutorials.build(TutorialMissions.reservedStep14, mainPanel, 344, -394));
		
		// The same onClose listener receives the named result through PieceCreateHandler.
		namePick = new NamingPanel(model, new PieceCreateHandler(this, onClose));
		
		WeightedLinearLayout topPanel = UiFactory.newHorizontalStripSized(8);
		mainPanel.addChild(UiFactory.newRelativeHeight(topPanel, 82));
		
		topPanel.addChild(UiFactory.newSplitWith(UiFactory.newIconLabel(GuiFactory.createColored(GuiFactory.createBitmap(GlyphShapes.createGlyph('>', 16.0F, 16.0F)), 0xFF383838)), 2));
		topPanel.addWeighted(UiFactory.newCanvas());
		
		// building list
		buildingPicker = new OptionListPanel(model, new TileSelectionHandler(this, model));
		// Selections in this list reach TileSelectionHandler, which ignores them until
		// amountControl gets its change listener further down.
		topPanel.addChild(Tutorials.build(TutorialMissions.reservedStep13, buildingPicker, -120, 0));
		
		Picker picker = new Picker(Orientation.VERTICAL);
      mainPanel.addChild(picker);
      
      mainPanel.addChild(UiFactory.newCanvasHeight(3));
      
      // select label
      selectLabel = new ColoredText(Messages.translate("Select[i18n]: Select") + "...");
      mainPanel.addWeighted(selectLabel);

      // details
      detailsRow = UiFactory.newVerticalStrip();
      mainPanel.addWeighted(detailsRow);
      
      // button to pick building 
      buildingNameButton = new PlainButton();
      detailsRow.addChild(buildingNameButton);
      // description
      buildingDescription = new ColoredText();
      detailsRow.addWeighted(new Panel(buildingDescription));
      // cost
      buildCostPanel = new EntityBuildCostPanel(model, false);
      buildCostHolder = new Panel(buildCostPanel);
      detailsRow.addChild(buildCostHolder);
      // upkeep
      distancePanel = new DistanceUpkeepPanel(model, false);
      distanceHolder = new Panel(distancePanel);
      detailsRow.addChild(distanceHolder);
      pillagePanel = new PillageEffectPanel(model, false);
      pillageHolder = new Panel(pillagePanel);
      detailsRow.addChild(pillageHolder);
      // unit details
      unitPanel = new UnitDetailPanel(model, false);
      unitHolder = new Panel(unitPanel);
      detailsRow.addChild(unitHolder);

      // build with amount and build button
      if (((Settings) BrineNoApp.getSettings().getCallback()).isInputSlider()) {
        // amount text field
        HorizontalBox amountField = new HorizontalBox(0, 1);
        // The setting picks a typed amount field; otherwise a bar is built with step buttons of 1,
        // 10, 100 and 1000 in each direction.
        amountControl = amountField;
        amountRow = UiFactory.newSplitFour(UiFactory.newScaledBorder(amountField, 110), 20, 20, 0, 0);
      } else {
        // amount control bar
        AmountBar amountBar = new AmountBar(0, 1);
        amountBar.addDecreaseButton(-1, "<");
        amountBar.addDecreaseButton(-10, "<<");
        amountBar.addDecreaseButton(-100, "<<<");
        amountBar.addDecreaseButton(-1000, "<<<<");
        amountBar.addIncreaseButton(1, ">");
        amountBar.addIncreaseButton(10, ">>");
        amountBar.addIncreaseButton(100, ">>>");
        amountBar.addIncreaseButton(1000, ">>>>");
        amountControl = amountBar;
        amountRow = amountBar;
      }
      // Installing this listener is what lets TileSelectionHandler act, so it must come after
      // amountControl is assigned in either branch.
      amountControl.setChangeListener(new ActionPointChangeListener(this, model));
      detailsRow.addChild(Tutorials.build(TutorialMissions.buildTroopsCountStep, amountRow, Heading.NORTH));

      buildButton = new HighlightCheckbox(Messages.translate("Build[i18n]: Build"), true);
      buildButton.setListener(new BuildConfirmAction(this));
      detailsRow.addChild(Tutorials.build(TutorialMissions.buildNewTroopsStep, buildButton));
      
      
      
      // This runs only after every widget exists, because the no-target branch calls
      // setBuildingType, which touches all detail panels.
      refresh();
	}
	
	/**
	 * The tile wins over the settlement, and for a settlement the target is its map location. It
	 * is null when neither is set, so callers that dereference it need one of them set.
	 */
	final Province getTargetTile() {
	  if (tile != null) {
      return tile;
    } else if (settlement != null) {
      return settlement.map.getLocation();
    } else {
      return null;
    }
	}

	/**
	 * Every detail panel is cleared first, then only those the type supports through hasGenerator,
	 * hasMovement, hasOutput and hasArmy are shown. A null type leaves only the Select... prompt
	 * visible.
	 */
	private void setBuildingType(SnapshotData buildingType) {
	  this.buildingType = buildingType;
	  
	  selectLabel.setVisibility(Visibility.INVISIBLE_GONE); // hide by default
	  detailsRow.setVisibility(Visibility.INVISIBLE_GONE); // hide by default
	  buildingNameButton.setText((CharSequence) null);
	  buildingDescription.setText((CharSequence) null);
	  buildCostPanel.setEntity(null, getTargetTile());
	  buildCostHolder.setVisibility(Visibility.INVISIBLE_GONE); // hide by default
	  distancePanel.setSelection((Object) null);
	  distanceHolder.setVisibility(Visibility.INVISIBLE_GONE); // hide by default
    pillagePanel.setSelection((Object) null);
    pillageHolder.setVisibility(Visibility.INVISIBLE_GONE); // hide by default
	  unitPanel.setSelection((Object) null);
	  unitHolder.setVisibility(Visibility.INVISIBLE_GONE); // hide by default

	  if (buildingType != null) {
	    detailsRow.setVisibility(Visibility.VISIBLE);
	    
	    // set piece name and description
      buildingNameButton.setText(buildingType.toString());
      buildingDescription.setText(Messages.translate(buildingType.getSubtitle()));
      
      // set cost
      if (buildingType.hasGenerator) {
        buildCostPanel.setEntity(buildingType.generator, getTargetTile());
        buildCostHolder.setVisibility(Visibility.VISIBLE);
      }
      
      // set distance cost
      if (buildingType.hasMovement) {
        distancePanel.setSelection(buildingType.movement);
        distanceHolder.setVisibility(Visibility.VISIBLE);
      }
      
      // pillage effect
      if (buildingType.hasOutput) {
        pillagePanel.setSelection(buildingType.output);
        pillageHolder.setVisibility(Visibility.VISIBLE);
      }
      
      // set unit, if any
      if (buildingType.hasArmy) {
        unitPanel.setSelection(buildingType.army);
        unitHolder.setVisibility(Visibility.VISIBLE);
      }
	  } else {
	    selectLabel.setVisibility(Visibility.VISIBLE); // show "..." if no piece has been selected
	  }
	}
	
	@Override
	public void reset() {
      super.reset();
      
      // setSettlement(null) acts only when a settlement was set, and setTile(null) covers the tile
      // case; with both already null, neither call refreshes.
      setSettlement(null);
      setTile(null);
  }
	
	public void refresh() {
	    // refresh based on data
		if (settlement != null) {
	    buildingPicker.setTile((Province) null); // clear first to force an update
	    buildingPicker.setSettlement(settlement);
	    
		  // A new settlement always drops the previous building choice.
		  setBuildingType(null);
		  
		} else if (tile != null) {
		    buildingPicker.setSettlement((Snapshot) null); // clear first to force an update
		    buildingPicker.setTile(tile);
		    // The tile branch keeps the current building choice and updates the list explicitly;
		    // the settlement branch makes no such update call.
		    buildingPicker.update();
		} else {
      // With no target the list is emptied and the choice cleared.
      buildingPicker.setSettlement((Snapshot) null);
      buildingPicker.setTile((Province) null); 
      
        setBuildingType(null);
		}
	}
	
	public void setSettlement(Snapshot settlement) {
		// Passing the current settlement again does nothing, not even a refresh; setTile behaves
		// the same for tiles.
		if (settlement != this.settlement) {
			this.settlement = settlement;
			this.tile = null;
			refresh();
		}
	}
	
	public void setTile(Province tile) {
		if (tile != this.tile) {
			this.settlement = null;
			this.tile = tile;
			refresh();
		}
	}

	// lets the option list handler apply a selected building type
	static void selectBuildingType(BuildDialog dialog, SnapshotData buildingType) {
		// Static entry point, so TileSelectionHandler can apply a choice while setBuildingType
		// stays private.
		dialog.setBuildingType(buildingType);
	}
}
