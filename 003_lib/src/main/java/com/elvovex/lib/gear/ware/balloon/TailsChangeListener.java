/*
 * Ties the tail-count list to the tail-type list. With a tail chosen, the count is enabled and
 * raised from zero to at least one. With "none" chosen, the count is disabled and reset to zero,
 * so a submit then sends a null tail with count 0.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.ui.styles.Enablement;

class TailsChangeListener implements SelectionListener {
    
    final BalloonEditorDialog owner;
    final Dropdown tailTypeList;
    final Dropdown tailCountList;
    
    TailsChangeListener(BalloonEditorDialog owner, Dropdown tailTypeList, Dropdown tailCountList) {
        this.owner = owner;
        this.tailTypeList = tailTypeList;
        this.tailCountList = tailCountList;
    }
    
    @Override
    public void onSelect() {
        if (tailTypeList.getSelectedIndex() > 0) {
            tailCountList.propagateState(Enablement.ENABLED);
            if (tailCountList.getSelectedIndex() <= 0) {
                // Uses the edited balloon's own tail count, with 1 as the minimum: a balloon with
                // 3 tails gets 3, one with 0 tails gets 1, and a new balloon gets 1.
                tailCountList.setSelectedIndex(MathUtil.max(1, (owner.balloon != null ? owner.balloon.getTailItemCount() : 1)));
            }
        } else {
            tailCountList.propagateState(Enablement.DISABLED);
            // Index 0 is the "0" entry, so the count matches the missing tail.
            tailCountList.selectFirst();
        }
    }
    
}
