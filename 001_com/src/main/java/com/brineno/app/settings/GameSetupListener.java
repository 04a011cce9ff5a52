/*
 * Handles the option buttons of NewGameDialog. On the first option (Start) it maps the two
 * dropdown selections back to an Objective and an AiLevel and passes them to the callback. Either
 * option then closes the dialog.
 */
package com.brineno.app.settings;

import com.brineno.app.objective.Objective;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.gear.game.ai.AiLevel;

class GameSetupListener implements OptionMenuListener {

    final ObjectList objectives;
    final Dropdown objectiveBox;
    final Dropdown aiBox;
    final GameSetupCallback callback;
    final NewGameDialog owner;

    GameSetupListener(NewGameDialog owner, ObjectList objectives, Dropdown objectiveBox, Dropdown aiBox, GameSetupCallback callback) {
        this.owner = owner;
        this.objectives = objectives;
        this.objectiveBox = objectiveBox;
        this.aiBox = aiBox;
        this.callback = callback;
    }

    @Override
    public void onSelect(int index) {
        // Index 0 is Start in NewGameDialog's option list, so Cancel (1) skips the callback but
        // still closes. Both lookups rely on the dropdown items having been added in list order.
        if (index == 0) {
            // get data
            Objective objective = (Objective) objectives.get(objectiveBox.getSelectedIndex());

            // get ai level
            AiLevel aiLevel = AiLevel.list()[aiBox.getSelectedIndex()];

            // send call back
            callback.onSelected(objective, aiLevel);
        }

        owner.close();
    }

    @Override
    public void onAction() {
        // nothing
    }

}
