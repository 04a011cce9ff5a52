/*
 * Shows every nation in the world settings as a list of names with 32x32 icons, with Add, Modify
 * and Remove handles below. Modify and Remove read the list's selected index and use it directly
 * as the settings index, so the list must keep the settings order. Each action calls refreshList
 * after a change. refreshList rebuilds the rows and disables Modify and Remove. The selection
 * listener re-enables them when a row is chosen.
 */
package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Province;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;

public class NationsDialog extends AbstractLabelledComponent {

    public NationsDialog(final MapEditor world) {
        super(Messages.translate("Nations[i18n]: Nations"));
        
        this.world = world;
        
        //create dialog building blocks
        WeightedLinearLayout form = UiFactory.newVerticalStripSized(16);
        
        //assemble
        setContent(UiFactory.newRelativeSized(form, 480, 400));
        
        //content
        nationList = new ButtonGroup();
        nationList.setChangeListener(new NationSelectionListener(this));
        form.addWeighted(new ScrollView(ToolkitHolder.getInstance().getGestureDetector(), Orientation.VERTICAL, Boolean.FALSE, nationList));
        
        //buttons
        addButton = new Handle(Messages.translate("Add[i18n]: Add") + "...");
        addButton.setListener(new AddNationAction(this, world));
        modifyButton = new Handle(Messages.translate("Modify[i18n]: Modify"));
        modifyButton.setListener(new ModifyNationAction(this, world));
        removeButton = new Handle(Messages.translate("Remove[i18n]: Remove"));
        removeButton.setListener(new RemoveNationAction(this, world));
        
        form.addChild(UiFactory.newSpannedRow("---", addButton, modifyButton, removeButton));

        // refreshList has to run after modifyButton and removeButton are assigned, because it
        // sends both of them DISABLED.
        refreshList();
    }
    
    /**
     * Rebuilds the list in index order to match world.getSettings().nation(i), and disables Modify and
     * Remove because the selection is cleared.
     */
    final void refreshList() {
        nationList.clearItems();
        for (int i = 0; i < world.getSettings().nationCount(); i++) {
            Province province = world.getSettings().nation(i);
            final CombatState state = world.getSettings().nationLook(province);
            // Each row pairs the province's name with its primary look picture, centered and
            // scaled to 32x32.
            nationList.addItemWithHandlers(province.toString(), GuiFactory.createScaled(GuiFactory.createAlignedCenterMiddle(state.getPrimary()), 32, 32), null);            
        }
        modifyButton.receiveEvent(Enablement.DISABLED);
        removeButton.receiveEvent(Enablement.DISABLED);
    }
    
    /**
     * Assigned in the constructor before refreshList first runs; the actions keep their own
     * reference to the same editor.
     */
    private MapEditor world;

    /**
     * Package-visible so the actions and the selection listener can read the selected index.
     */
    ButtonGroup nationList;
    private Handle addButton;
    Handle modifyButton;
    Handle removeButton;
}
