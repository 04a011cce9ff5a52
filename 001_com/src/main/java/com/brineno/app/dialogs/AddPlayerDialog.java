/*
 * Builds a dialog that lists the active schema set's nations that can still be taken and lets the
 * user add one as a player. Each listed nation is appended to the dropdown and to a plain list in
 * the same step, so both share indices. The Add button is wired to AddPlayerAction, which turns
 * the chosen index back into a province.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.diplomacy.Province;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.ObjectList;

/**
 * Dialog to add a player (nation).
 */
public class AddPlayerDialog extends AbstractLabelledComponent {

    public AddPlayerDialog(ConfirmListener listener, MapEditor session) {
        // The title and labels go through Messages.translate, with keys of the form "Name[i18n]:
        // default text".
        super(Messages.translate("AddPlayer[i18n]: Add Player"));

        // component
        WeightedLinearLayout component = UiFactory.newVerticalStripSized(16);
        setContent(UiFactory.newGrid(component, 480, 280));

        // nation
        final Dropdown nationChoice = new Dropdown(session.getActiveSchemaSet().getNationCount()+1);
        // (only nations that have no player yet)
        final ObjectList nationList = new ObjectList(session.getActiveSchemaSet().getNationCount()+1);
        // getNationAt skips the base entry, so that entry is never offered.
        for (int i = 0; i < session.getActiveSchemaSet().getNationCount(); i++) {
            Province province = session.getActiveSchemaSet().getNationAt(i);
            // A nation is offered only when isInRangeOfAny returns false for it, so the dropdown
            // can be shorter than the nation count.
            if (!session.getActiveSchemaSet().isInRangeOfAny(province)) {
                // The dropdown entry and the list entry are added together, keeping index i of
                // both pointing at the same province for AddPlayerAction.
                nationChoice.add(province.toString(), GuiFactory.createScaled(GuiFactory.createAlignedCenterMiddle(session.getSettings().nationLook(province).getPrimary()), 20, 20));
                nationList.add(province);
            }
        }
        // Preselects the first listed nation, so pressing Add without choosing adds that one.
        nationChoice.setSelectedIndex(0);

        component.addChild(UiFactory.newSpannedRow(".-",
                new Component[] {
                    UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Nation[i18n]: Nation"))), 180),
                    nationChoice
                })
        );

        // spacer
        component.addWeighted(UiFactory.newCanvas());

        // buttons
        Handle okButton = new Handle(Messages.translate("Add[i18n]: Add"));
        okButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
        // The dialog passes itself so the action can close it after adding the player and
        // notifying the listener.
        okButton.setListener(new AddPlayerAction(this, nationChoice, nationList, session, listener));
        component.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(okButton, 120)));
    }
}
