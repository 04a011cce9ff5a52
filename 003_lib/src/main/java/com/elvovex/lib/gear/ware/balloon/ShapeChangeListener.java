/*
 * Keeps the detail controls consistent with the chosen balloon preset. Picking a preset forces its
 * shape, centring and tail into the detail controls and disables them. It then runs the tail
 * listener so the tail count is adjusted to match. Picking "custom" at index 0 only re-enables the
 * controls and keeps their current values.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.ware.balloon.style.BubbleType;

class ShapeChangeListener implements SelectionListener {
    
    final BalloonEditorDialog owner;
    final Dropdown typeList;
    final Dropdown shapeList;
    final Toggle centeredCheck;
    final Dropdown tailTypeList;
    
    ShapeChangeListener(BalloonEditorDialog owner, Dropdown typeList, Dropdown shapeList, Toggle centeredCheck, Dropdown tailTypeList) {
        this.owner = owner;
        this.typeList = typeList;
        this.shapeList = shapeList;
        this.centeredCheck = centeredCheck;
        this.tailTypeList = tailTypeList;
    }
    
    @Override
    public void onSelect() {
        // Removes the offset of the "custom" entry: list index 3 gives preset getAll()[2], and
        // index 0 gives -1, meaning custom.
        int selected = typeList.getSelectedIndex() - 1;
        if (selected >= 0) {
            BubbleType complexType = BubbleType.getAll()[selected];
            shapeList.propagateState(Enablement.DISABLED);
            shapeList.setSelectedIndex(complexType.getShape().ordinal());
            centeredCheck.propagateState(Enablement.DISABLED);
            centeredCheck.setChecked(complexType.getShape().isFillable());
            tailTypeList.propagateState(Enablement.DISABLED);
            // Uses the same offset as the dialog: 0 for no tail, otherwise the tail's ordinal + 1.
            tailTypeList.setSelectedIndex(
                    complexType.hasTail() ? 1 + complexType.getTail().ordinal() : 0);
            // Setting the index by code is followed by an explicit call to the tail listener, so
            // the tail count gets enabled or reset to match the forced tail.
            tailTypeList.getListener().onSelect();
        } else {
            // Values written by an earlier preset stay selected and can now be edited.
            shapeList.propagateState(Enablement.ENABLED);
            centeredCheck.propagateState(Enablement.ENABLED);
            tailTypeList.propagateState(Enablement.ENABLED);
        }
    }
    
}
