/*
 * Builds the random game dialog with Start and Cancel options, an objective dropdown and an AI
 * difficulty dropdown. The objective list and both dropdowns are handed to GameSetupListener,
 * which turns the selected indexes back into an Objective and an AiLevel when an option is chosen.
 */
package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.objective.ConquestObjective;
import com.brineno.app.objective.Objective;
import com.brineno.app.objective.OccupationObjective;
import com.brineno.app.objective.PercentageObjective;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.game.ai.AiLevel;

public final class NewGameDialog extends OptionMenu {

    public NewGameDialog(final GameSetupCallback callback) {
        // Option order matters, because GameSetupListener reports a selection only for index 0,
        // which is Start.
        super(ToolkitHolder.getInstance().getFontMetrics(), Messages.translate("RandomGame[i18n]: Random Game"), new CharSequence[]{Messages.translate("Start[i18n]: Start"), Messages.translate("Cancel[i18n]: Cancel")});

        // make sure it's wide enough
        WeightedLinearLayout vertical = UiFactory.newVerticalStripSized(6);
        setLabel(UiFactory.newGrid(vertical, 380, 200));

        // create objectives
        final ObjectList objectives = new ObjectList(4);
        // Objectives are listed in this order, and the dropdown items are added in the same order,
        // so a selected index is also an index into this list.
        objectives.add(ConquestObjective.create());
        objectives.add(OccupationObjective.create());
        objectives.add(PercentageObjective.create());

        // create objective select box
        final Dropdown objectiveBox = new Dropdown(objectives.size() + 1);
        // Each label comes from describeFor with a null first argument and the default locale.
        for (int i = 0; i < objectives.size(); i++) {
            objectiveBox.add(((Objective) objectives.get(i)).describeFor(null, Locale.getDefault()));
        }
        // Preselects the first objective, the conquest one.
        objectiveBox.setSelectedIndex(0);

        // One pattern character per child: spacer, label, dropdown.
        WeightedLinearLayout objectiveLine = UiFactory.newSpannedRow(".-.",
            UiFactory.newCanvasWidth(8),
            UiFactory.newCellMiddleLeft(
              UiFactory.newFrameMedium(
                UiFactory.newLabel(
                      new TextValue(Messages.translate("Objective[i18n]: Objective"))
    	        )
    	      )
            ),
            UiFactory.newScaledBorder(
                objectiveBox, 250
            )
        );
        vertical.addChild(objectiveLine);

        // ai level array
        final Dropdown aiBox = new Dropdown(AiLevel.list().length);
        // The items follow AiLevel.list() order, so a selected index equals the level's
        // ordinal.
        for (int i = 0; i < AiLevel.list().length; i++) {
            aiBox.add(AiLevel.list()[i].toString());
        }
        // Preselects the difficulty stored in Settings, falling back to AiLevel.defaultLevel()
        // when getDifficulty() returns null. For example, a stored level with ordinal 2 selects
        // the third entry.
        if (((Settings) BrineNoApp.getSettings().getCallback()).getDifficulty() != null) {
            aiBox.setSelectedIndex(((Settings) BrineNoApp.getSettings().getCallback()).getDifficulty().ordinal());
        } else {
            aiBox.setSelectedIndex(AiLevel.defaultLevel().ordinal());
        }

        WeightedLinearLayout aiLine = UiFactory.newSpannedRow(".-.",
            UiFactory.newCanvasWidth(8),
            UiFactory.newCellMiddleLeft(
              UiFactory.newFrameMedium(
                UiFactory.newLabel(
                    new TextValue(Messages.translate("AIDifficulty[i18n]: AI Difficulty"))
                )
              )
            ),
            UiFactory.newScaledBorder(
                    aiBox, 250
            )
        );
        vertical.addChild(aiLine);

        // add listener
        setListener(new GameSetupListener(this, objectives, objectiveBox, aiBox, callback));
    }

}
