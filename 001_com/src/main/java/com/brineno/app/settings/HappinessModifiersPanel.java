package com.brineno.app.settings;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.map.MapSettings;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.ResizablePanel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.brineno.app.ui.dialog2.VerticalBox;
import com.elvovex.lib.base.draw.layout.Dimension2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.display.TextElement;
import com.elvovex.lib.base.ui.widget.Widget;
import com.elvovex.lib.base.ui.widget.panel.LinearPanel;

/**
 * Read-only window listing the map's happiness modifiers, grouped by topic with separators.
 */
public class HappinessModifiersPanel extends ResizablePanel {
	
	public HappinessModifiersPanel(GameSession game){
		super(null, 480, 420, Messages.translate("HappinessModifiers[i18n]: Happiness Modifiers"));
		
		// All values come from the map settings of the current world; nothing here is editable.
		MapSettings mapSettings = ((World)game.getWorld()).getTiles().getMapSettings();
		
		// content
		LinearPanel row = Components.createVertical(32);
		
		// add data
		row.add(createModifierRow("BaseHappinessTaxesLevies[i18n]: Base Happiness (receive taxes/levies)", mapSettings.getBaseHappiness(), false));
		// Elimination level is shown as a fixed 0%, not read from settings.
		row.add(createModifierRow("NationEliminatedLevel[i18n]: Nation Eliminated Level (i.e. death)", 0, false));
		row.add(createModifierRow("ModifierAggressorPerTurn[i18n]: Aggressor (per turn)", mapSettings.getAggressorPerTurn(), true));
		row.add(createModifierRow("ModifierAggressorSecondaryPerTurn[i18n]: Aggressor/Secondary (per turn)", mapSettings.getAggressorSecondaryPerTurn(), true));
		row.add(createModifierRow("ModifierNoSettlement[i18n]: Landless (per turn)", mapSettings.getLandlessPerTurn(), true));
		
		// Horizontal separator between modifier groups; the same follows each later group.
		row.add(new Picker(Dimension2.HORIZONTAL));

		row.add(createModifierRow("BattleWon[i18n]: Battle Won", mapSettings.getBattleWon(), true));
		row.add(createModifierRow("BattleLostAggressorOnly[i18n]: Battle Lost (aggressor only)", mapSettings.getBattleLostAggressor(), true));
		row.add(createModifierRow("ProvinceOwnerChanges[i18n]: Province Owner Changes (local)", mapSettings.getProvinceOwnerChange(), true));
		
		row.add(new Picker(Dimension2.HORIZONTAL));

		row.add(createModifierRow("DeclareWar[i18n]: Declare War", mapSettings.getDeclareWar(), true));
		row.add(createModifierRow("DeclareWarModifier[i18n]: Declare War, # of Enemies (modifier)", mapSettings.getDeclareWarEnemiesModifier(), true));
		row.add(createModifierRow("DeclareWarAddition[i18n]: Declare War, Extras (per turn)", mapSettings.getDeclareWarExtras(), true));
		row.add(createModifierRow("DeclareWarCowardly[i18n]: Declare War, Cowardly (modifier)", mapSettings.getDeclareWarCowardly(), true));
		row.add(createModifierRow("DeclareWarFarAway[i18n]: Declare War, Far Away (modifier)", mapSettings.getDeclareWarFarAway(), true));
		row.add(createModifierRow("DeclareWarOpponent[i18n]: Being Declared War Upon", mapSettings.getDeclaredWarUpon(), true));
		
		row.add(new Picker(Dimension2.HORIZONTAL));

		row.add(createModifierRow("EnemyCapture[i18n]: Enemy Capture", mapSettings.getEnemyCapture(), true));
		row.add(createModifierRow("EnemyCaptureYourself[i18n]: Enemy Capture (yourself)", mapSettings.getEnemyCaptureYourself(), true));
		row.add(createModifierRow("EnemyEliminated[i18n]: Enemy Eliminated", mapSettings.getEnemyEliminated(), true));
		
		row.add(new Picker(Dimension2.HORIZONTAL));

		row.add(createModifierRow("CreateAlliance[i18n]: Create Alliance", mapSettings.getCreateAlliance(), true));
		row.add(createModifierRow("CreateAllianceEnemies[i18n]: Create Alliance, # of Enemies (modifier)", mapSettings.getCreateAllianceEnemies(), true));
		row.add(createModifierRow("CancelAlliance[i18n]: Cancel Alliance", mapSettings.getCancelAlliance(), true));
		row.add(createModifierRow("CancelAllianceOther[i18n]: Having an Alliance Cancelled", mapSettings.getAllianceCancelled(), true));
		row.add(createModifierRow("AllyWasCaptured[i18n]: Ally was Captured", mapSettings.getAllyCaptured(), true));
		row.add(createModifierRow("AllyWasEliminated[i18n]: Ally was Eliminated", mapSettings.getAllyEliminated(), true));
		
		row.add(new Picker(Dimension2.HORIZONTAL));

		row.add(createModifierRow("BecomeProtector[i18n]: Become Protector", mapSettings.getBecomeProtector(), true));
		row.add(createModifierRow("BecomeProtectorate[i18n]: Become Protectorate", mapSettings.getBecomeProtectorate(), true));
		row.add(createModifierRow("CancelRelationWithProtector[i18n]: Cancel Relation with Protector", mapSettings.getCancelWithProtector(), true));
		row.add(createModifierRow("CancelRelationWithProtectorate[i18n]: Cancel Relation with Protectorate", mapSettings.getCancelWithProtectorate(), true));
		row.add(createModifierRow("CancelRelationByProtector[i18n]: Cancel Relation by Protector", mapSettings.getCancelByProtector(), true));
		row.add(createModifierRow("CancelRelationByProtectorate[i18n]: Cancel Relation by Protectorate", mapSettings.getCancelByProtectorate(), true));
		row.add(createModifierRow("ProtectorWasCaptured[i18n]: Protector was Captured", mapSettings.getProtectorCaptured(), true));
		row.add(createModifierRow("ProtectorWasEliminated[i18n]: Protector was Eliminated", mapSettings.getProtectorEliminated(), true));
		row.add(createModifierRow("ProtectorateWasCaptured[i18n]: Protectorate was Captured", mapSettings.getProtectorateCaptured(), true));
		row.add(createModifierRow("ProtectorateWasEliminated[i18n]: Protectorate was Eliminated", mapSettings.getProtectorateEliminated(), true));
		
		row.add(new Picker(Dimension2.HORIZONTAL));

		row.add(createModifierRow("CreatePeaceTreaty[i18n]: Create Peace Treaty", mapSettings.getCreatePeace(), true));
		row.add(createModifierRow("CancelPeaceTreaty[i18n]: Cancel PeaceTreaty", mapSettings.getCancelPeace(), true));
		row.add(createModifierRow("CancelPeaceTreatyOther[i18n]: Having a Peace Treaty Cancelled", mapSettings.getPeaceCancelled(), true));

		FramedPanel framedPanel = new FramedPanel(Messages.translate("Variables[i18n]: Variables"), new VerticalBox(row));
		setContent(framedPanel);
	}
	
	/**
	 * Builds one label-value line. With turn true the value goes through a TurnCounter; otherwise
	 * it is shown as a plain percent, e.g. 40 becomes "40%".
	 */
	private Widget createModifierRow(String modifier, int value, boolean turn){
		TextElement node = null;
		if(turn){
			TurnCounter text = new TurnCounter();
			text.setValue(value);
			node = text;
		} else {
			node = new ColoredText(value + "%");
		}
		// The label is translated here, so callers pass the untranslated key.
		Widget variable = Components.createHorizontalSpan("-.", new Widget[]{Components.createLabel(new ColoredText(Messages.translate(modifier), 0xff989898)), node});
		return variable;
	}
}
