/*
 * Builds the editor dialog for one unit, adding a labelled control only for each property the unit
 * supports and preselecting its current value. Controls that are not created stay null and are
 * passed as null to ApplyEditAction, which then skips that property, so each control here and its
 * handling there must stay in step. For a city in a scenario with building types, the dialog is
 * widened and a scrollable second panel lists one toggle per building type.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.game.control.editor.GameSession;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.board2.Size;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.game.model.world.unit.Unit;
import com.elrefen.app.model.BuildingType;
import com.elvovex.lib.base.graphics.geometry.layout.Orientation;
import com.elvovex.lib.base.gui.Gui;
import com.elvovex.lib.base.gui.component.state.ButtonMode;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.base.gui.component.view.layout.panel.LayoutPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.text.format.NameFormat;

/**
 * Edit objects.
 */
public class EditObjectDialog extends BaseDialog {
	
	public EditObjectDialog(final GameSession game, final Unit unit) {
		super(Messages.translate("EditObject[i18n]: Edit Object"));
		
		// Only cities in scenarios that define building types get the wide layout; the same flag
		// later decides whether the building toggle array is created.
		boolean longSize = (unit.isCity() && game.getScenario().getBuildingTypeCount()>0);
		
		final LayoutPanel vertical = Gui.verticalPanel(4);
		this.setContent(Gui.sized(vertical, (longSize) ? 730 : 400, 310));
		
		final LayoutPanel fieldPanel = Gui.verticalPanel(16);
		final LayoutPanel objectFieldPanel = Gui.verticalPanel(32);
		// The wide layout places the 400 pixel field panel, a separator and the scrolled building
		// panel side by side; otherwise the field panel fills the dialog.
		if (longSize) {
			// 2 panels
			final Slider3 sepaeraor1 = new Slider3(Orientation.VERTICAL);
			final ScrollBar fieldsScrollBar = new ScrollBar(objectFieldPanel);
			vertical.addFill(Gui.row("..-", new Component[] {Gui.withWidth(fieldPanel, 400), sepaeraor1, fieldsScrollBar}));
		}
		else {
			vertical.addFill(fieldPanel);
		}
		
		// check if unit has owner
		Dropdown ownerField = null;
		if (unit.hasOwner()) {
			// nation
			ownerField = new Dropdown(game.getScenario().getNationCount()+1);
			ownerField.addItem(Messages.translate("neutral[i18n]: neutral"));
			// A unit without a nation selects neutral; otherwise the loop selects the entry whose
			// nation equals the owner.
			if (unit.getOwnership().getNation()==null) ownerField.setSelectedIndex(0);
			for (int i=0; i<game.getScenario().getNationCount(); ++i) {
				Nation nation = game.getScenario().getNation(i);
				ownerField.addItem(nation.toString());
				if (nation.equals(unit.getOwnership().getNation())) ownerField.setSelectedIndex(ownerField.getItemCount()-1);
			}
			fieldPanel.add(Gui.row(".-", 
					Gui.withWidth(Gui.compact(new TextFieldBase(Messages.translate("Owner[i18n]: Owner"))), 160), 
					ownerField));
		}

		// check if unit is mobile
		Dropdown directionField = null;
		if (unit.isMobile()) {
			// direction
			directionField = new Dropdown(8);
			// Directions are added in HexDirection.getValues() order with a degree sign after each
			// label, so the list index and the array position match for ApplyEditAction.
			for (int i=0; i<HexDirection.getValues().length; ++i) {
				HexDirection direction = HexDirection.getValues()[i];
				directionField.addItem(direction.toString() + '\u00B0');
				if (direction==unit.getStats().getDirection()) directionField.setSelectedIndex(directionField.getItemCount()-1);
			}
			fieldPanel.add(Gui.row(".-", 
					Gui.withWidth(Gui.compact(new TextFieldBase(Messages.translate("Direction[i18n]: Direction"))), 160), 
					directionField));
		}
		
		// check if unit has sizing and is not on default size
		Dropdown largenessField = null;
		// Largeness is offered only when the unit's tile is not of base size, and only for sizes
		// up to the tile's size: a tile size with ordinal 2 gives entries 0, 1 and 2, and the
		// selected index is the Size ordinal.
		if (unit.hasSize() && unit.getTile().getSize()!=Size.BASE) {
			// largeness
			largenessField = new Dropdown(8);
			for (int i=0; i<=unit.getTile().getSize().ordinal(); ++i) {
				Size size = Size.getValues()[i];
				largenessField.addItem(size.toString());
				if (size==unit.getSizing().getSize()) largenessField.setSelectedIndex(largenessField.getItemCount()-1);
			}
			fieldPanel.add(Gui.row(".-", 
					Gui.withWidth(Gui.compact(new TextFieldBase(Messages.translate("Largeness[i18n]: Largeness"))), 160), 
					largenessField));
		}

		// check if unit has combat ratings
		SingleLineEdit strengthField = null;
		if (unit.hasCombat()) {
			strengthField = new SingleLineEdit();
			// Each field starts with the current value as text, and ApplyEditAction parses it back
			// with Integer.parseInt.
			strengthField.replaceText(String.valueOf(unit.getCombat().getStrength()));
			fieldPanel.add(Gui.row(".-", 
					Gui.withWidth(Gui.compact(new TextFieldBase(Messages.translate("Strength[i18n]: Strength")+" (10x)")), 160),
					strengthField));
		}

		// check if unit is mobile
		SingleLineEdit experienceField = null; 
		if (unit.isMobile()) {
			experienceField = new SingleLineEdit();
			experienceField.replaceText(String.valueOf(unit.getStats().getExperience()));
			fieldPanel.add(Gui.row(".-", 
					Gui.withWidth(Gui.compact(new TextFieldBase(Messages.translate("Experience[i18n]: Experience")+" (in %)")), 160),
					experienceField));
		}

		// check if unit has commando enabled and is capable of it
		Toggle commandoUnitField = null;
		// The commando toggle needs all three conditions: a commando part, that part enabled, and
		// ownership that reports commando capability.
		if (unit.hasCommando() && unit.getCommando().isEnabled() && unit.getOwnership().isCommandoCapable()) {
			commandoUnitField = new Toggle();
			commandoUnitField.setChecked(unit.getOwnership().isCommandoUnit());
			fieldPanel.add(Gui.row(".-", 
					Gui.withWidth(Gui.compact(new TextFieldBase(Messages.translate("CommandoUnit[i18n]: Commando Unit"))), 160),
					Gui.compact(commandoUnitField)));
		}
		
		// check if unit can attack
		Toggle offenseField = null;
		// The offense and defense toggles appear only for combat units whose ratings allow
		// attacking or defending, respectively.
		if (unit.hasCombat() && unit.getCombatRatings().canAttack()) {
			offenseField = new Toggle();
			offenseField.setChecked(unit.getCombat().getOffense());
			fieldPanel.add(Gui.row(".-", 
					Gui.withWidth(Gui.compact(new TextFieldBase(Messages.translate("Offense[i18n]: Offense"))), 160),
					Gui.compact(offenseField)));
		}
		
		// check if unit can defend
		Toggle defenseField = null;
		if (unit.hasCombat() && unit.getCombatRatings().canDefend()) {
			defenseField = new Toggle();
			defenseField.setChecked(unit.getCombat().getDefense());
			fieldPanel.add(Gui.row(".-", 
					Gui.withWidth(Gui.compact(new TextFieldBase(Messages.translate("Defense[i18n]: Defense"))), 160),
					Gui.compact(defenseField)));
		}
		
		// check if unit is city
		SingleLineEdit nameField = null;
		if (unit.isCity()) {
			// A null city name shows as an empty field, and a non-null one is shown through
			// NameFormat.format; ApplyEditAction rejects names over 24 characters.
			nameField = new SingleLineEdit((unit.getCity().getName()!=null) ? NameFormat.format(unit.getCity().getName()) : "");
			fieldPanel.add(Gui.row(".-", 
					Gui.withWidth(Gui.compact(new TextFieldBase(Messages.translate("Name[i18n]: Name"))), 160),
					nameField));
		}
		
		// check if unit is city
		SingleLineEdit populationField = null;
		if (unit.isCity()) {
			populationField = new SingleLineEdit();
			populationField.replaceText(String.valueOf(unit.getCity().getPopulation()));
			fieldPanel.add(Gui.row(".-", 
					Gui.withWidth(Gui.compact(new TextFieldBase(Messages.translate("Population[i18n]: Population"))), 160),
					populationField));
		}
		
		// check if unit is city
		SingleLineEdit happinessField = null;
		if (unit.isCity()) {
			happinessField = new SingleLineEdit();
			happinessField.replaceText(String.valueOf(unit.getCity().getHappiness())); 
			fieldPanel.add(Gui.row(".-", 
					Gui.withWidth(Gui.compact(new TextFieldBase(Messages.translate("Happiness[i18n]: Happiness"))), 160),
					happinessField));
		}
		
		// check if unit has buildings
		// add buildings select/toggle
		Toggle[] unitBoxes = null;
		if (longSize) {
			// One toggle per scenario building type, in scenario order, checked when the city
			// already has that building; ApplyEditAction walks the same indices.
			unitBoxes = new Toggle[game.getScenario().getBuildingTypeCount()];
			for (int i=0; i<game.getScenario().getBuildingTypeCount(); ++i) {
				BuildingType buildingType = game.getScenario().getBuildingType(i);
				unitBoxes[i] = new Toggle(buildingType.toString());
				unitBoxes[i].setChecked(unit.getCity().hasBuilding(buildingType));
				objectFieldPanel.add(Gui.compact(unitBoxes[i]));
			}
		}

		// finish
		fieldPanel.addFill(Gui.filler());

		final Handle applyButton = new Handle(Messages.translate("Apply[i18n]: Apply"));
		applyButton.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
		// Every control, null where it was not shown, is passed in the order that
		// ApplyEditAction's constructor expects.
		applyButton.setListener(new ApplyEditAction(this, ownerField, game, unit,
				directionField, largenessField, strengthField, experienceField,
				commandoUnitField, offenseField, defenseField,
				nameField, populationField, happinessField,
				unitBoxes));
		vertical.add(Gui.alignRight(Gui.withWidth(applyButton, 120)));
	}
	
}
