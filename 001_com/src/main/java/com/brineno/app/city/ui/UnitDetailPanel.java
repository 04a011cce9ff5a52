package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.brineno.app.world.World;
import com.brineno.app.component.ArmComponent;
import com.brineno.app.component.StanceComponent;
import com.brineno.app.data.Label;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.gui.widget.Cell;
import com.elvovex.lib.core.gui.widget.basic.ImageLabel;
import com.elvovex.lib.core.gui.widget.basic.LinearPanel;
import com.elvovex.lib.core.gui.widget.basic.TablePanel;
import com.elvovex.lib.core.gui.widget.ext.util.TooltipModel;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.util.text.format.ExperienceFormat;
import com.elvovex.lib.core.util.text.format.ModifierFormat;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * Provides a detailed view of a unit.
 */
public class UnitDetailPanel extends LinearPanel {

    /**
     * Used in refresh to reach the world and settings; the selection cannot be resolved without
     * it.
     */
    private GameSession session;

    /**
     * Either a StanceComponent or an ArmComponent, or null for no selection; refresh casts any
     * other non-null object to ArmComponent and throws ClassCastException.
     */
    private Object selection;
    /**
     * Null in compact mode, like the defense, offense and attrition-modifier rows, so refresh
     * checks each before use.
     */
    private LinearPanel hiddenPanel;
    private LinearPanel defensePanel;
    private TurnCounter defenseValue;
    private LinearPanel offensePanel;
    private TurnCounter offenseValue;
    /**
     * Separator shown only while at least one of the hidden, defense or offense rows is visible.
     */
    private Picker headerRow;

    private LinearPanel experiencePanel;
    private ColoredText experienceValue;
    private LinearPanel attritionPanel;
    private ColoredText attritionValue;

    LinearPanel attritionModifiersPanel;
    private ColoredText attritionModifiersValue;

    private LinearPanel strengthPanel;
    private ColoredText strengthValue;
    private ImageLabel pieceImage;

    private HappinessBar attackBar;
    /**
     * Both arrays are sized by the world's player count at construction; refresh indexes them by
     * the current count, so a larger count later would overrun them.
     */
    private Cell[] combatTypeRows;
    private HappinessBar[] combatTypeBars;

    /**
     * Separator shown only while at least one of the four modifier rows below it is visible.
     */
    private Picker weatherRow;
    private LinearPanel rainSnowPanel;
    private ColoredText rainSnowValue;
    private LinearPanel snowCoverPanel;
    private ColoredText snowCoverValue;

    private LinearPanel forestPanel;
    private ColoredText forestValue;

    private LinearPanel hiddenModifierPanel;
    private ColoredText hiddenModifierValue;


    /**
     * In compact mode the hidden, defense, offense and attrition-modifier rows and all tooltips
     * are left out, and those fields stay null.
     */
    public UnitDetailPanel(GameSession session, boolean compact) {
        super(Orientation.VERTICAL);
        this.session = session;

        if (!compact) {
            // Create the "hidden" notification.
            hiddenPanel = UiFactory.newHorizontalStrip();
            add(hiddenPanel);
            hiddenPanel.addExpanding(UiFactory.newLabel(new ColoredText(Messages.translate("Hidden[i18n]: Hidden") + ":", -6776680, compact)));
            ColoredText yesLabel = new ColoredText(Messages.translate("yes[i18n]: yes"), -16711936);
            hiddenPanel.add(yesLabel);
            hiddenPanel.add(new TitleLabel(Messages.translate("HiddenTooltipETC[i18n]: If the unit is hidden to enemy nations.")));
        }

        if (!compact) {
            // Create the defense panel.
            defensePanel = UiFactory.newHorizontalStrip();
            add(defensePanel);
            defensePanel.addExpanding(UiFactory.newLabel(new ColoredText(Messages.translate("Defense[i18n]: Defense") + ":", -6776680, compact)));
            defenseValue = new TurnCounter();
            defensePanel.add(defenseValue);
            defensePanel.add(new TitleLabel(Messages.translate("DefenseTooltipETC[i18n]: Special defensive capabilities available.")));
        }

        if (!compact) {
            offensePanel = UiFactory.newHorizontalStrip();
            add(offensePanel);
            offensePanel.addExpanding(UiFactory.newLabel(new ColoredText(Messages.translate("Offense[i18n]: Offense") + ":", -6776680, compact)));
            offenseValue = new TurnCounter();
            offensePanel.add(offenseValue);
            offensePanel.add(new TitleLabel(Messages.translate("OffenseTooltipETC[i18n]: Special offensive capabilities available.")));
        }

        // Separator for the "hidden" and "offense"/"defense" panels.
        headerRow = new Picker(Orientation.HORIZONTAL);
        add(headerRow);

        experiencePanel = UiFactory.newHorizontalStrip();
        add(experiencePanel);
        experiencePanel.addExpanding(UiFactory.newLabel(new ColoredText(Messages.translate("Experience[i18n]: Experience") + ": ", -6776680, compact)));
        experienceValue = new ColoredText(compact);
        experiencePanel.add(experienceValue);
        if (!compact) experiencePanel.add(new TitleLabel(Messages.translate("ExperienceTooltipETC[i18n]: The more experience, the stronger your unit. Experience is gained via training and combat successes.")));

        attritionPanel = UiFactory.newHorizontalStrip();
        add(attritionPanel);
        attritionPanel.addExpanding(UiFactory.newLabel(new ColoredText(Messages.translate("Attrition[i18n]: Attrition") + ": ", -6776680, compact)));
        attritionValue = new ColoredText(compact);
        attritionPanel.add(attritionValue);
        if (!compact) attritionPanel.add(Tutorials.build(TutorialMissions.attrition, new TitleLabel(Messages.translate("AttritionTooltipETC[i18n]: Higher attrition weakens your unit and is influenced by movements and combat."))));

        // The inner compact check below is always true here, since this block already requires
        // non-compact.
        if (!compact) {
            attritionModifiersPanel = UiFactory.newHorizontalStrip();
            add(attritionModifiersPanel);
            attritionModifiersPanel.addExpanding(UiFactory.newLabel(new ColoredText(Messages.translate("AttritionModifiers[i18n]: Attrition Modifiers") + ": ", -6776680, compact)));
            attritionModifiersValue = new ColoredText(compact);
            attritionModifiersPanel.add(attritionModifiersValue);
            if (!compact) attritionModifiersPanel.add(new TitleLabel(Messages.translate("AttritionSpecTooltipETC[i18n]: Attrition modifiers for when the (1) unit moves or (2) is involved in combat.")));
        }

        // Create the strength panel.
        LinearPanel attackRow = UiFactory.newHorizontalStrip();
        add(attackRow);

        pieceImage = new ImageLabel();
        attackRow.add(Tutorials.build(TutorialMissions.unitImage, pieceImage));
        attackRow.add(UiFactory.newCanvas(3));

        attackBar = new HappinessBar();
        attackBar.colored = false;

        attackRow.addExpanding(attackBar);

        strengthPanel = UiFactory.newHorizontalStrip();
        attackRow.add(compact ? UiFactory.newCellMiddleLeft(strengthPanel) : strengthPanel);
        strengthPanel.add(new ColoredText(Messages.translate("Strength[i18n]: Strength") + ": ", compact));
        strengthValue = new ColoredText(compact);
        strengthPanel.add(strengthValue);
        if (!compact) attackRow.add(Tutorials.build(TutorialMissions.strength, new TitleLabel(Messages.translate("StrengthTooltipETC[i18n]: Strength describes how many hit points of damage a unit can take until it is destroyed."))));

        // Create some space.
        add(new Picker(Orientation.HORIZONTAL));

        // Create the combat types panel.
        TablePanel combatTypesPanel = new TablePanel();
        add(Tutorials.build(TutorialMissions.combatTypes, combatTypesPanel));

        // One combat-type row is built per index up to the player count; refresh relies on the
        // same count to fill the bars.
        World world = (World)session.getWorld();
        int playerCount = world.getPlayerCount();
        combatTypeRows = new Cell[playerCount];
        ImageLabel[] combatIcons = new ImageLabel[playerCount];
        combatTypeBars = new HappinessBar[playerCount];
        for (int i = 0; i < playerCount; i++) {
            Label combatType = world.getArmy(i);

            // Add the next combat type.
            combatIcons[i] = new ImageLabel(session.getSettings().getLocalizedName(combatType).getName());
            combatTypeBars[i] = new HappinessBar();
            combatTypeBars[i].colored = true;
            
            LinearPanel combatTypeRow = UiFactory.newHorizontalStrip();
            combatTypeRow.add(combatIcons[i]);
            combatTypeRow.add(UiFactory.newCanvas(3));
            combatTypeRow.add(combatTypeBars[i]);
            combatTypeRow.add(UiFactory.newCanvas(4));
            // The tooltip wraps the whole row, so hovering the icon or the bar shows the combat
            // type name.
            combatTypeRows[i] = UiFactory.newSplit(new TooltipModel(combatTypeRow, Messages.translateFormat("CombatTypeX[i18n]: Combat Type: {0}", combatType.toString())), 0, 0, 1, 1);
            combatTypesPanel.add(combatTypeRows[i]);
        }
        
        weatherRow = new Picker(Orientation.HORIZONTAL);
        add(weatherRow);

        rainSnowPanel = UiFactory.newHorizontalStrip();
        add(rainSnowPanel);
        rainSnowPanel.addExpanding(UiFactory.newLabel(new ColoredText(Messages.translate("RainSnowModifier[i18n]: Rain/Snow Modifier") + ":", -6776680, compact)));
        rainSnowValue = new ColoredText(compact);
        rainSnowPanel.add(rainSnowValue);
        if (!compact) rainSnowPanel.add(new TitleLabel(Messages.translate("WeatherEffectTooltipETC[i18n]: Combat modifier when it is raining or snowing.")));

        snowCoverPanel = UiFactory.newHorizontalStrip();
        add(snowCoverPanel);
        snowCoverPanel.addExpanding(UiFactory.newLabel(new ColoredText(Messages.translate("SnowCoverModifier[i18n]: Snow Cover Modifier") + ":", -6776680, compact)));
        snowCoverValue = new ColoredText(compact);
        snowCoverPanel.add(snowCoverValue);
        if (!compact) snowCoverPanel.add(new TitleLabel(Messages.translate("FrozenEffectTooltipETC[i18n]: Combat modifier if a battle is fought in an area covered by snow.")));

        forestPanel = UiFactory.newHorizontalStrip();
        add(forestPanel);
        forestPanel.addExpanding(UiFactory.newLabel(new ColoredText(Messages.translate("ForestModifier[i18n]: Forest Modifier") + ":", -6776680, compact)));
        forestValue = new ColoredText(compact);
        forestPanel.add(forestValue);
        if (!compact) forestPanel.add(Tutorials.build(TutorialMissions.terrainEffect, new TitleLabel(Messages.translate("TerrainEffectTooltipETC[i18n]: Combat modifier if a battle is fought in a forested area."))));

        hiddenModifierPanel = UiFactory.newHorizontalStrip();
        add(hiddenModifierPanel);
        hiddenModifierPanel.addExpanding(UiFactory.newLabel(new ColoredText(Messages.translate("HiddenModifier[i18n]: Hidden Modifier") + ":", -6776680, compact)));
        hiddenModifierValue = new ColoredText(compact);
        hiddenModifierPanel.add(hiddenModifierValue);
        if (!compact) hiddenModifierPanel.add(new TitleLabel(Messages.translate("ConcealEffectTooltipETC[i18n]: Combat modifier if the unit is hidden for the opponent during attack or defense (suprise).")));

        // Set default no-selection.
        setSelection(null);
    }

    /**
     * Does nothing when the selection is null, so clearing the selection leaves the last unit's
     * values on screen.
     */
    private void refresh() {
        if (selection != null) {
            // Get the world for the combat types.
            World world = (World)session.getWorld();

            // Resolve the unit and its type.
            StanceComponent stance;
            ArmComponent arm;
            // A stance carries its own ArmComponent type; a bare ArmComponent has no per-unit
            // state, so experience, attrition, strength and the notification rows are hidden for
            // it.
            if (selection instanceof StanceComponent) {
                stance = (StanceComponent)selection;
                arm = stance.getType();
            } else {
                stance = null;
                arm = (ArmComponent)selection;
            }

            // Update experience value.
            if (stance != null) {
                experienceValue.setText(ExperienceFormat.format(stance.getHitChance()));
                experiencePanel.setVisibility(Visibility.VISIBLE);

                attritionValue.setText(stance.getHitChanceText());
                attritionPanel.setVisibility(Visibility.VISIBLE);
            } else {
                experiencePanel.setVisibility(Visibility.INVISIBLE_GONE);
                attritionPanel.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // Update attrition modifiers value.
            if (attritionModifiersValue != null) {
                // The row is hidden only when both values are zero; if just one is zero, that half
                // shows "none" when the has... check fails, e.g. "none / +2".
                if ((arm.getMovePoints() == 0) && (arm.getAttackPoints() == 0)) {
                    attritionModifiersPanel.setVisibility(Visibility.INVISIBLE_GONE);
                } else {
                    attritionModifiersValue.setText(((arm.hasMovePoints()) ? ModifierFormat.format(arm.getMovePoints()) : Messages.translate("none[i18n]: none")) + " / " + ((arm.hasAttackPoints()) ? ModifierFormat.format(arm.getAttackPoints()) : Messages.translate("none[i18n]: none")));
                    attritionModifiersPanel.setVisibility(Visibility.VISIBLE);
                }
            }

            if (stance != null) {
                // Update the strength info.
                strengthValue.setText(stance.getStrengthText());
                strengthPanel.setVisibility(Visibility.VISIBLE);

                // Since the stance isn't null we need to check if it has any
                // active notifications to display.
                boolean visible = false;

                // Update the "hidden" notification.
                if (hiddenPanel != null) {
                    if (stance.isRetreating()) {
                        hiddenPanel.setVisibility(Visibility.VISIBLE);
                        visible = true;
                    } else {
                        hiddenPanel.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                }

                // Update the "defense" notification.
                if (defensePanel != null) {
                    if (stance.isDefending()) {
                        defenseValue.setValue(stance.getDefenseBonus());
                        defensePanel.setVisibility(Visibility.VISIBLE);
                        visible = true;
                    } else {
                        defensePanel.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                }

                // Update the "offense" notification.
                if (offensePanel != null) {
                    if (stance.isAttacking()) {
                        offenseValue.setValue(stance.getAttackBonus());
                        offensePanel.setVisibility(Visibility.VISIBLE);
                        visible = true;
                    } else {
                        offensePanel.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                }

                // Only display the separator if one or more of the notifications
                // are visible.
                headerRow.setVisibility((visible) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            } else {
                // Hide all stance-specific panels.
                strengthPanel.setVisibility(Visibility.INVISIBLE_GONE);
                if (hiddenPanel != null) {
                    hiddenPanel.setVisibility(Visibility.INVISIBLE_GONE);
                }
                if (defensePanel != null) {
                    defensePanel.setVisibility(Visibility.INVISIBLE_GONE);
                }
                if (offensePanel != null) {
                    offensePanel.setVisibility(Visibility.INVISIBLE_GONE);
                }
                headerRow.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // Update the piece icon.
            pieceImage.setImage(session.getSettings().getLocalizedName(arm.getUnitType()).getName());

            // Update the attack bar.
            attackBar.label = arm.valueText();
            attackBar.value = arm.getValue();

            // Update each of the combat type bars.
            int playerCount = world.getPlayerCount();
            for (int i = 0; i < playerCount; i++) {
                int cost = arm.getDefenseCost(world.getArmy(i));
                combatTypeBars[i].label = ModifierFormat.format(cost);
                combatTypeBars[i].value = cost;
            }

            // Update the modifier rows.
            int modifierCount = 0;
            if (arm.getCommandEffect() == 0) {
                rainSnowPanel.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                modifierCount++;
                rainSnowValue.setText(ModifierFormat.format(arm.getCommandEffect()));
                rainSnowPanel.setVisibility(Visibility.VISIBLE);
            }
            if (arm.getWeatherEffect() == 0) {
                snowCoverPanel.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                modifierCount++;
                snowCoverValue.setText(ModifierFormat.format(arm.getWeatherEffect()));
                snowCoverPanel.setVisibility(Visibility.VISIBLE);
            }
            if (arm.getFrostedEffect() == 0) {
                forestPanel.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                modifierCount++;
                forestValue.setText(ModifierFormat.format(arm.getFrostedEffect()));
                forestPanel.setVisibility(Visibility.VISIBLE);
            }
            if (arm.getTerrainEffect() == 0) {
                hiddenModifierPanel.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                modifierCount++;
                hiddenModifierValue.setText(ModifierFormat.format(arm.getTerrainEffect()));
                hiddenModifierPanel.setVisibility(Visibility.VISIBLE);
            }
            weatherRow.setVisibility((modifierCount != 0) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        }
    }

    /**
     * Compares by reference, so passing the same object again skips refresh even if its state
     * changed; pass a different instance or null to force a redraw.
     */
    public void setSelection(Object selection) {
        // Don't do anything if the selection is the same.
        if (selection != this.selection) {
            this.selection = selection;

            // Refresh everything.
            refresh();
        }
    }
}
