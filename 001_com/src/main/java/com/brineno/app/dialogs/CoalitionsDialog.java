package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Schedule;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.base.graphics.geom.Orientation;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.gui.widget.container.Panel;
import com.elvovex.lib.base.gui.widget.control.input.Button;
import com.elvovex.lib.base.gui.widget.control.input.ListBox;
import com.elvovex.lib.base.gui.widget.control.pane.ScrollPane;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;

/**
 * Lists the editor's coalitions with their icons and offers add, modify and remove.
 */
public class CoalitionsDialog extends AbstractLabelledComponent {

    private MapEditor gameData;

    ListBox coalitionList;
    private Button addButton;
    Button modifyButton;
    Button removeButton;

    public CoalitionsDialog(MapEditor gameData) {
        super(Messages.translate("Coalitions[i18n]: Coalitions"));

        this.gameData = gameData;

        Panel all = Components.createVertical(16);
        // Fixes the content to 480 by 400.
        setContent(Components.createSized(all, 480, 400));

        // COALITION LIST:
        coalitionList = new ListBox(50);
        // The listener turns modify and remove on and off, since both need a selected row.
        coalitionList.setSelectionListener(new CoalitionSelectionListener(this));
        all.addFilling(new ScrollPane(Orientation.VERTICAL, Boolean.FALSE, coalitionList));

        // ADD COALITION:
        addButton = new Button(Messages.translate("Add[i18n]: Add") + "...");
        addButton.setAction(new AddCoalitionAction(this, gameData));

        // MODIFY COALITION:
        modifyButton = new Button(Messages.translate("Modify[i18n]: Modify"));
        modifyButton.setAction(new ModifyCoalitionAction(this, gameData));

        // REMOVE COALITION:
        removeButton = new Button(Messages.translate("Remove[i18n]: Remove"));
        removeButton.setAction(new RemoveCoalitionAction(this, gameData));

        all.add(Components.createHorizontalSpan("---", addButton, modifyButton,
                removeButton));

        // The buttons are created before this call because the refresh disables them.
        refreshList();
    }

    /**
     * Rebuilds the list from the editor. Row i matches getProvince(i), and the modify and remove
     * actions rely on that to map a selection back to its coalition.
     */
    final void refreshList() {
        coalitionList.clear();
        for (int i = 0; i < gameData.getNationCount(); i++) {
            ProvinceType province = gameData.getProvince(i);
            // Each coalition needs a schedule in the lookup; its start picture is the row icon.
            Schedule schedule = gameData.getLookup().getSchedule(province);
            coalitionList.addEntry(
                    province.toString(),
                    ElementFactory.createScaled(
                    ElementFactory.createMiddleCenter(schedule.getStart()),
                    32, 32));
        }
        // Clearing the list drops the selection, so the selection-dependent buttons are reset to
        // match.
        modifyButton.setState(Enablement.DISABLED);
        removeButton.setState(Enablement.DISABLED);
    }
}
