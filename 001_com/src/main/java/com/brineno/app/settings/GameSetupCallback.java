/*
 * Receives the objective and AI level picked in NewGameDialog when Start is chosen.
 */
package com.brineno.app.settings;

import com.brineno.app.objective.Objective;
import com.elvovex.lib.gear.game.ai.AiLevel;

public interface GameSetupCallback {

    void onSelected(Objective objective, AiLevel aiLevel);

}
