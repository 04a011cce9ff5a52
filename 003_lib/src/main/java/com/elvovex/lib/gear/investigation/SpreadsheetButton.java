/*
 * Action button whose enabled state follows the owning InvestigationTool: on each update it is
 * enabled only while owner.records is non-null, and this state is pushed before the base update
 * runs.
 */
package com.elvovex.lib.gear.investigation;


import com.elvovex.lib.core.spi.view.Sequenced;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.advice.ButtonStyle;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.ui.styles.Enablement;

class SpreadsheetButton extends ActionButton {

    final InvestigationTool owner;

    SpreadsheetButton(InvestigationTool owner, Sequenced view, CharSequence text) {
        super(view, text);
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) {
        // check active state
        propagateState((owner.records != null)?Enablement.ENABLED:Enablement.DISABLED);

        super.update(clock);
    }

}
