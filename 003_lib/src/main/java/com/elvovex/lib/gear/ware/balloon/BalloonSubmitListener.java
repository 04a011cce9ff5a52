/*
 * Turns the dialog's final control state into an undoable balloon command. A press on button 0
 * reads every control, maps list indices back to shapes, tails and parents, and adds a
 * ModifyBalloonAction if the dialog has a balloon or a NewBalloonAction if it does not. The region
 * is always passed as null. Any button press closes the menu afterwards, so only index 0 changes
 * the document.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.app.clipboard.TextEntry;
import com.elvovex.lib.a.d.b.a.regions.RegionList;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.gear.ware.action.ModifyBalloonAction;
import com.elvovex.lib.gear.ware.action.NewBalloonAction;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon.style.BubbleShape;
import com.elvovex.lib.gear.ware.balloon.style.BubbleTail;

class BalloonSubmitListener implements OptionMenuListener {

    final BalloonEditorDialog owner;
    final TextEntry nameField;
    final Dropdown shapeList;
    final Toggle centeredCheck;
    final Dropdown tailCountList;
    final Dropdown tailTypeList;
    final ObjectList joinedBalloons;
    final Dropdown balloonList;
    final OptionMenu dialog;
    
    BalloonSubmitListener(BalloonEditorDialog owner, TextEntry nameField, Dropdown shapeList, Toggle centeredCheck, Dropdown tailTypeList, Dropdown tailCountList, ObjectList joinedBalloons, Dropdown balloonList, OptionMenu dialog) {
        this.owner = owner;
        this.nameField = nameField;
        this.shapeList = shapeList;
        this.centeredCheck = centeredCheck;
        this.tailCountList = tailCountList;
        this.tailTypeList = tailTypeList;
        this.joinedBalloons = joinedBalloons;
        this.balloonList = balloonList;
        this.dialog = dialog;
    }
    
    @Override
    public void onSelect(int index) {
        if (index == 0) {
            // create or modify
            String text = nameField.getText();
            // An empty name field may yield null, and commands always receive a non-null string.
            if (text == null) text = "";
            
            BubbleShape shape = BubbleShape.getAll()[shapeList.getSelectedIndex()];
            RegionList region = null;
            boolean centered = centeredCheck.isChecked();
            
            // Undoes the offset of the "none" entry: index 0 gives no tail, and index 3 gives
            // BubbleTail.getAll()[2].
            BubbleTail tail = (tailTypeList.getSelectedIndex() > 0 ? BubbleTail.getAll()[tailTypeList.getSelectedIndex() - 1] : null);
            // The count list's entries are "0", "1" and so on, so the selected index is the count
            // itself; for example index 2 means two tails.
            int tailCount = tailCountList.getSelectedIndex();
            // joinedBalloons is parallel to balloonList, so index 0 gives a null parent and any
            // other index gives the balloon listed there.
            Balloon parent = (Balloon)joinedBalloons.get(balloonList.getSelectedIndex());
            
            // Both commands target the comic pages of the session's current document; the branch
            // depends only on whether the dialog was opened with a balloon.
            if (owner.balloon != null) {
                owner.session.addCommand(new ModifyBalloonAction(owner.session.document().getComicPages(), owner.balloon, text, shape, region, centered, tail, tailCount, parent));
            } else {
                owner.session.addCommand(new NewBalloonAction(owner.session.document().getComicPages(), text, shape, region, centered, tail, tailCount, parent));
            }
        }
        // Runs for every index, so a button other than 0 closes the menu without issuing a
        // command.
        dialog.close();
    }
    
    @Override
    public void onAction() {
        // ignore
    }
    
}
