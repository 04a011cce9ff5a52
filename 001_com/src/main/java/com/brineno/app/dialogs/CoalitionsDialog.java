/*
 * Dialog listing the map's coalitions, each with its name and a 32 by 32 picture, above Add,
 * Modify and Remove buttons. The actions and the selection listener keep a reference back to this
 * dialog and read its package-visible list and buttons. refreshList rebuilds the list from the map
 * and disables Modify and Remove; the selection listener re-enables them once an entry is chosen,
 * and each save callback and RemoveCoalitionAction call refreshList again.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Schedule;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;

public class CoalitionsDialog extends AbstractLabelledComponent {

    private MapEditor gameData;

    /**
     * Package-visible so the selection listener and the modify and remove actions can read its
     * selected index.
     */
    ButtonGroup coalitionList;
    private Handle addButton;
    Handle modifyButton;
    Handle removeButton;

    public CoalitionsDialog(MapEditor gameData) {
        super(Messages.translate("Coalitions[i18n]: Coalitions"));

        this.gameData = gameData;

        WeightedLinearLayout all = UiFactory.newVerticalStripSized(16);
        setContent(UiFactory.newGrid(all, 480, 400));

        // COALITION LIST:
        coalitionList = new ButtonGroup();
        coalitionList.setChangeListener(new CoalitionSelectionListener(this));
        all.addWeighted(new ScrollView(ToolkitHolder.getInstance().getGestureDetector(), Orientation.VERTICAL, Boolean.FALSE, coalitionList));

        // ADD COALITION:
        addButton = new Handle(Messages.translate("Add[i18n]: Add") + "...");
        addButton.setListener(new AddCoalitionAction(this, gameData));

        // MODIFY COALITION:
        modifyButton = new Handle(Messages.translate("Modify[i18n]: Modify"));
        modifyButton.setListener(new ModifyCoalitionAction(this, gameData));

        // REMOVE COALITION:
        removeButton = new Handle(Messages.translate("Remove[i18n]: Remove"));
        removeButton.setListener(new RemoveCoalitionAction(this, gameData));

        all.addChild(UiFactory.newSpannedRow("---", addButton, modifyButton,
                removeButton));

        // Called once during construction, so the list starts filled and Modify and Remove start
        // disabled.
        refreshList();
    }

    /**
     * Row i comes from getProvince(i), so a list index can be passed straight back to getProvince,
     * as the modify and remove actions do.
     */
    final void refreshList() {
        coalitionList.clearItems();
        for (int i = 0; i < gameData.getNationCount(); i++) {
            ProvinceType province = gameData.getProvince(i);
            // The picture shown is the schedule's start, which CoalitionApplyAction sets from the
            // chosen icon; it is centered and then scaled to 32 by 32.
            Schedule schedule = gameData.getSettings().leagueLook(province);
            coalitionList.addItemWithHandlers(
                    province.toString(),
                    GuiFactory.createScaled(
                    GuiFactory.createAlignedCenterMiddle(schedule.getStart()),
                    32, 32), null);
        }
        modifyButton.receiveEvent(Enablement.DISABLED);
        removeButton.receiveEvent(Enablement.DISABLED);
    }
}
