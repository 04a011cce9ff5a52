/*
 * Builds a vertical stack of labelled rows that describe one unit, and refreshes them from
 * whatever object setSelection receives. The constructor creates every widget once and builds one
 * icon-and-bar row per combat type the world reports. In compact mode it skips the hidden,
 * defense, offense and attrition-modifier rows and every tooltip. setSelection stores a new
 * selection and calls refresh. refresh reads either a StanceComponent (with its ArmComponent type)
 * or a bare ArmComponent and writes texts, bar values and row visibility. Each separator row shows
 * only when at least one row it heads is visible.
 */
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
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.widget.QueueSlot;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * Provides a detailed view of a unit.
 */
public class UnitDetailPanel extends WeightedLinearLayout {

    /**
     * Supplies the world, which lists the combat types, and the settings, which give the unit and
     * combat icons.
     */
    private GameSession session;

    /**
     * Must be null, a StanceComponent or an ArmComponent. refresh casts any other non-null value
     * to ArmComponent and fails with ClassCastException. setSelection compares it by reference.
     */
    private Object selection;
    /**
     * Created only when the panel is not compact and null otherwise, which is why refresh
     * null-checks it. defensePanel and offensePanel follow the same rule.
     */
    private WeightedLinearLayout hiddenPanel;
    private WeightedLinearLayout defensePanel;
    /**
     * refresh writes the stance's defense bonus here, but only while the stance is defending.
     */
    private TurnCounter defenseValue;
    private WeightedLinearLayout offensePanel;
    private TurnCounter offenseValue;
    /**
     * Separator under the hidden, defense and offense rows. refresh shows it only if at least one
     * of them is visible, so it stays hidden in compact mode.
     */
    private Picker headerRow;

    private WeightedLinearLayout experiencePanel;
    private ColoredText experienceValue;
    private WeightedLinearLayout attritionPanel;
    private ColoredText attritionValue;

    /**
     * Exists only outside compact mode. refresh tests attritionModifiersValue for null before it
     * touches this row.
     */
    WeightedLinearLayout attritionModifiersPanel;
    private ColoredText attritionModifiersValue;

    private WeightedLinearLayout strengthPanel;
    private ColoredText strengthValue;
    private DrawablePanel pieceImage;

    /**
     * Uncoloured bar for the arm's overall value, unlike the coloured combat-type bars.
     */
    private HappinessBar attackBar;
    /**
     * Parallel to combatTypeBars, with one slot per combat type. Both are sized from the world's
     * combat count at construction.
     */
    private Component[] combatTypeRows;
    private HappinessBar[] combatTypeBars;

    /**
     * Separator above the four modifier rows. refresh shows it only when at least one modifier is
     * non-zero.
     */
    private Picker weatherRow;
    private WeightedLinearLayout rainSnowPanel;
    private ColoredText rainSnowValue;
    private WeightedLinearLayout snowCoverPanel;
    private ColoredText snowCoverValue;

    private WeightedLinearLayout forestPanel;
    private ColoredText forestValue;

    private WeightedLinearLayout hiddenModifierPanel;
    private ColoredText hiddenModifierValue;


    /**
     * compact removes the notification rows, the attrition-modifier row and all tooltips. It also
     * wraps the strength block in a middle-left cell instead of adding it directly.
     */
    public UnitDetailPanel(GameSession session, boolean compact) {
        super(QueueSlot.instance, Orientation.VERTICAL);
        this.session = session;

        if (!compact) {
            // Create the "hidden" notification.
            hiddenPanel = UiFactory.newHorizontalStrip();
            addChild(hiddenPanel);
            hiddenPanel.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("Hidden[i18n]: Hidden") + ":", -6776680, compact)));
            ColoredText yesLabel = new ColoredText(Messages.translate("yes[i18n]: yes"), -16711936);
            // The "yes" text never changes. refresh only toggles the visibility of the whole row.
            hiddenPanel.addChild(yesLabel);
            hiddenPanel.addChild(new TitleLabel(Messages.translate("HiddenTooltipETC[i18n]: If the unit is hidden to enemy nations.")));
        }

        if (!compact) {
            // Create the defense panel.
            defensePanel = UiFactory.newHorizontalStrip();
            addChild(defensePanel);
            defensePanel.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("Defense[i18n]: Defense") + ":", -6776680, compact)));
            defenseValue = new TurnCounter();
            defensePanel.addChild(defenseValue);
            defensePanel.addChild(new TitleLabel(Messages.translate("DefenseTooltipETC[i18n]: Special defensive capabilities available.")));
        }

        if (!compact) {
            offensePanel = UiFactory.newHorizontalStrip();
            addChild(offensePanel);
            offensePanel.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("Offense[i18n]: Offense") + ":", -6776680, compact)));
            offenseValue = new TurnCounter();
            offensePanel.addChild(offenseValue);
            offensePanel.addChild(new TitleLabel(Messages.translate("OffenseTooltipETC[i18n]: Special offensive capabilities available.")));
        }

        // Separator for the "hidden" and "offense"/"defense" panels.
        headerRow = new Picker(Orientation.HORIZONTAL);
        addChild(headerRow);

        experiencePanel = UiFactory.newHorizontalStrip();
        addChild(experiencePanel);
        experiencePanel.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("Experience[i18n]: Experience") + ": ", -6776680, compact)));
        experienceValue = new ColoredText(compact);
        experiencePanel.addChild(experienceValue);
        if (!compact) experiencePanel.addChild(new TitleLabel(Messages.translate("ExperienceTooltipETC[i18n]: The more experience, the stronger your unit. Experience is gained via training and combat successes.")));

        attritionPanel = UiFactory.newHorizontalStrip();
        addChild(attritionPanel);
        attritionPanel.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("Attrition[i18n]: Attrition") + ": ", -6776680, compact)));
        attritionValue = new ColoredText(compact);
        attritionPanel.addChild(attritionValue);
        // Wrapping the tooltip with Tutorials.build ties it to tutorial step reservedStep3; the
        // same is done for reservedStep4 to reservedStep7 below.
        if (!compact) attritionPanel.addChild(Tutorials.build(TutorialMissions.reservedStep3, new TitleLabel(Messages.translate("AttritionTooltipETC[i18n]: Higher attrition weakens your unit and is influenced by movements and combat."))));

        if (!compact) {
            attritionModifiersPanel = UiFactory.newHorizontalStrip();
            addChild(attritionModifiersPanel);
            attritionModifiersPanel.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("AttritionModifiers[i18n]: Attrition Modifiers") + ": ", -6776680, compact)));
            attritionModifiersValue = new ColoredText(compact);
            attritionModifiersPanel.addChild(attritionModifiersValue);
            if (!compact) attritionModifiersPanel.addChild(new TitleLabel(Messages.translate("AttritionSpecTooltipETC[i18n]: Attrition modifiers for when the (1) unit moves or (2) is involved in combat.")));
        }

        // Create the strength panel.
        WeightedLinearLayout attackRow = UiFactory.newHorizontalStrip();
        addChild(attackRow);

        pieceImage = new DrawablePanel();
        // Starts empty. refresh sets it to the base image of the combatResult for the arm's unit
        // type.
        attackRow.addChild(Tutorials.build(TutorialMissions.reservedStep4, pieceImage));
        attackRow.addChild(UiFactory.newCanvasWidth(3));

        attackBar = new HappinessBar();
        // The overall bar is drawn uncoloured, while each combat-type bar below sets colored to
        // true.
        attackBar.colored = false;

        attackRow.addWeighted(attackBar);

        strengthPanel = UiFactory.newHorizontalStrip();
        // In compact mode the strength text sits in a middle-left cell next to the bar rather than
        // directly in the row.
        attackRow.addChild(compact ? UiFactory.newCellMiddleLeft(strengthPanel) : strengthPanel);
        strengthPanel.addChild(new ColoredText(Messages.translate("Strength[i18n]: Strength") + ": ", compact));
        strengthValue = new ColoredText(compact);
        strengthPanel.addChild(strengthValue);
        if (!compact) attackRow.addChild(Tutorials.build(TutorialMissions.reservedStep5, new TitleLabel(Messages.translate("StrengthTooltipETC[i18n]: Strength describes how many hit points of damage a unit can take until it is destroyed."))));

        // Create some space.
        addChild(new Picker(Orientation.HORIZONTAL));

        // Create the combat types panel.
        StackGroup combatTypesPanel = new StackGroup();
        addChild(Tutorials.build(TutorialMissions.reservedStep6, combatTypesPanel));

        World world = (World)session.getWorld();
        // Read once here to size the arrays. refresh reads the count again and indexes
        // combatTypeBars with it, so a larger count later would throw
        // ArrayIndexOutOfBoundsException.
        int playerCount = world.getCombatCount();
        combatTypeRows = new Component[playerCount];
        // Icons are set once per row and refresh never changes them, so this array can stay local.
        // Only the bars are kept in a field.
        DrawablePanel[] combatIcons = new DrawablePanel[playerCount];
        combatTypeBars = new HappinessBar[playerCount];
        for (int i = 0; i < playerCount; i++) {
            Label combatType = world.getCombat(i);

            // Add the next combat type.
            combatIcons[i] = new DrawablePanel(session.getSettings().combatResult(combatType).getBase());
            combatTypeBars[i] = new HappinessBar();
            combatTypeBars[i].colored = true;
            
            WeightedLinearLayout combatTypeRow = UiFactory.newHorizontalStrip();
            combatTypeRow.addChild(combatIcons[i]);
            combatTypeRow.addChild(UiFactory.newCanvasWidth(3));
            combatTypeRow.addChild(combatTypeBars[i]);
            combatTypeRow.addChild(UiFactory.newCanvasWidth(4));
            // The row goes inside a GroupButton labelled with the combat type's toString, and that
            // button is passed through newSplitFour before being stacked.
            combatTypeRows[i] = UiFactory.newSplitFour(new GroupButton(combatTypeRow, Messages.translateFormat("CombatTypeX[i18n]: Combat Type: {0}", combatType.toString())), 0, 0, 1, 1);
            combatTypesPanel.addChild(combatTypeRows[i]);
        }
        
        weatherRow = new Picker(Orientation.HORIZONTAL);
        addChild(weatherRow);

        // The four modifier rows below are built in both modes. Only their tooltips depend on
        // compact, and refresh hides each row whose modifier is zero.
        rainSnowPanel = UiFactory.newHorizontalStrip();
        addChild(rainSnowPanel);
        rainSnowPanel.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("RainSnowModifier[i18n]: Rain/Snow Modifier") + ":", -6776680, compact)));
        rainSnowValue = new ColoredText(compact);
        rainSnowPanel.addChild(rainSnowValue);
        if (!compact) rainSnowPanel.addChild(new TitleLabel(Messages.translate("WeatherEffectTooltipETC[i18n]: Combat modifier when it is raining or snowing.")));

        snowCoverPanel = UiFactory.newHorizontalStrip();
        addChild(snowCoverPanel);
        snowCoverPanel.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("SnowCoverModifier[i18n]: Snow Cover Modifier") + ":", -6776680, compact)));
        snowCoverValue = new ColoredText(compact);
        snowCoverPanel.addChild(snowCoverValue);
        if (!compact) snowCoverPanel.addChild(new TitleLabel(Messages.translate("FrozenEffectTooltipETC[i18n]: Combat modifier if a battle is fought in an area covered by snow.")));

        forestPanel = UiFactory.newHorizontalStrip();
        addChild(forestPanel);
        forestPanel.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("ForestModifier[i18n]: Forest Modifier") + ":", -6776680, compact)));
        forestValue = new ColoredText(compact);
        forestPanel.addChild(forestValue);
        if (!compact) forestPanel.addChild(Tutorials.build(TutorialMissions.reservedStep7, new TitleLabel(Messages.translate("TerrainEffectTooltipETC[i18n]: Combat modifier if a battle is fought in a forested area."))));

        hiddenModifierPanel = UiFactory.newHorizontalStrip();
        addChild(hiddenModifierPanel);
        hiddenModifierPanel.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("HiddenModifier[i18n]: Hidden Modifier") + ":", -6776680, compact)));
        hiddenModifierValue = new ColoredText(compact);
        hiddenModifierPanel.addChild(hiddenModifierValue);
        if (!compact) hiddenModifierPanel.addChild(new TitleLabel(Messages.translate("ConcealEffectTooltipETC[i18n]: Combat modifier if the unit is hidden for the opponent during attack or defense (suprise).")));

        // Set default no-selection.
        setSelection(null);
    }

    /**
     * Writes the current selection into every widget. When selection is null it returns without
     * touching anything, so the widgets keep what the last non-null selection wrote.
     */
    private void refresh() {
        if (selection != null) {
            // Get the world for the combat types.
            World world = (World)session.getWorld();

            // Resolve the unit and its type.
            StanceComponent stance;
            ArmComponent arm;
            // A StanceComponent gives its ArmComponent through getType. A bare ArmComponent has no
            // stance, so the experience, attrition, strength and notification rows are hidden for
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
                // The experience row shows getMoveBonus in percent format, and the attrition row
                // shows getHitChanceText as given.
                experienceValue.setText(SuffixedFormat.percentFormat.format(stance.getMoveBonus()));
                experiencePanel.setVisibility(Visibility.VISIBLE);

                attritionValue.setText(stance.getHitChanceText());
                attritionPanel.setVisibility(Visibility.VISIBLE);
            } else {
                experiencePanel.setVisibility(Visibility.INVISIBLE_GONE);
                attritionPanel.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // Update attrition modifiers value.
            if (attritionModifiersValue != null) {
                // The row is hidden only when both values are zero. For example, move 10 and
                // attack 0 show the row with the formatted move value, " / ", then the formatted
                // attack value or the translated "none", depending on hasAttackPoints.
                if ((arm.getMovePoints() == 0) && (arm.getAttackPoints() == 0)) {
                    attritionModifiersPanel.setVisibility(Visibility.INVISIBLE_GONE);
                } else {
                    attritionModifiersValue.setText(((arm.hasMovePoints()) ? SuffixedFormat.signedPercentFormat.format(arm.getMovePoints()) : Messages.translate("none[i18n]: none")) + " / " + ((arm.hasAttackPoints()) ? SuffixedFormat.signedPercentFormat.format(arm.getAttackPoints()) : Messages.translate("none[i18n]: none")));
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
                    // Each notification row that becomes visible sets visible to true, and
                    // headerRow follows that flag after all three are checked.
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
                        // The bonus is written before the row is shown, so the row never appears
                        // with a stale value.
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
                // These null checks match the constructor: in compact mode these rows were never
                // created.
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
            pieceImage.setContent(session.getSettings().combatResult(arm.getUnitType()).getBase());

            // Update the attack bar.
            attackBar.label = arm.valueText();
            // The bar's value and its text come from separate arm calls, valueText and getValue.
            attackBar.value = arm.getValue();

            // Update each of the combat type bars.
            int playerCount = world.getCombatCount();
            for (int i = 0; i < playerCount; i++) {
                // One number feeds both the bar's label and its value. For example, a bonus of -15
                // sets value -15 and the label to the signed-percent text of -15.
                int cost = arm.getCombatBonus(world.getCombat(i));
                combatTypeBars[i].label = SuffixedFormat.signedPercentFormat.format(cost);
                combatTypeBars[i].value = cost;
            }

            // Update the modifier rows.
            int modifierCount = 0;
            // The rows are fed in order: rainSnow from getCommandEffect, snowCover from
            // getWeatherEffect, forest from getFrostedEffect and hiddenModifier from
            // getTerrainEffect. Each non-zero value shows its row and adds one to modifierCount.
            // For example, values 0, 12, 0 and -5 give a count of 2 and show the second and fourth
            // rows.
            if (arm.getCommandEffect() == 0) {
                rainSnowPanel.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                modifierCount++;
                rainSnowValue.setText(SuffixedFormat.signedPercentFormat.format(arm.getCommandEffect()));
                rainSnowPanel.setVisibility(Visibility.VISIBLE);
            }
            if (arm.getWeatherEffect() == 0) {
                snowCoverPanel.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                modifierCount++;
                snowCoverValue.setText(SuffixedFormat.signedPercentFormat.format(arm.getWeatherEffect()));
                snowCoverPanel.setVisibility(Visibility.VISIBLE);
            }
            if (arm.getFrostedEffect() == 0) {
                forestPanel.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                modifierCount++;
                forestValue.setText(SuffixedFormat.signedPercentFormat.format(arm.getFrostedEffect()));
                forestPanel.setVisibility(Visibility.VISIBLE);
            }
            if (arm.getTerrainEffect() == 0) {
                hiddenModifierPanel.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                modifierCount++;
                hiddenModifierValue.setText(SuffixedFormat.signedPercentFormat.format(arm.getTerrainEffect()));
                hiddenModifierPanel.setVisibility(Visibility.VISIBLE);
            }
            // With all four modifiers zero the count stays 0, so the separator is hidden along
            // with every modifier row.
            weatherRow.setVisibility((modifierCount != 0) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        }
    }

    /**
     * Compares by reference. Passing the same object again does nothing, so changes made to that
     * object since the last call are not shown. Passing null after a selection stores null, and
     * refresh then leaves the widgets unchanged.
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
