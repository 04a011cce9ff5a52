/*
 * Declares a single conversion from a Nation to the plan view's game state.
 */
package com.elrefen.app.render;

import com.elrefen.app.game.client.view.plan.state.PlanGameState;
import com.elrefen.app.core.game.board.nation.Nation;

public interface Converter {

    public PlanGameState convert(Nation nation);

}
