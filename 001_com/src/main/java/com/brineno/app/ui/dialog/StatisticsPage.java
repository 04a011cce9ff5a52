/*
 * Wraps a StatisticsTables batch source built from the given game session in a tool panel.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.elvovex.lib.gear.panel.ToolPanel;

public class StatisticsPage extends ToolPanel {

    public StatisticsPage(GameSession context) {
        super(new StatisticsTables(context));
    }

}
