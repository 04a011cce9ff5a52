package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Province;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.component.container.Panel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.layout.component.widget.control.Button;
import com.elvovex.lib.layout.component.widget.control.IconList;
import com.elvovex.lib.layout.component.widget.pane.ScrollPane;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.ui.draw.geom.Dimension2;

/**
 * Lists the map's nations with icons and offers add, modify and remove.
 */
public class NationsDialog extends AbstractLabelledComponent {

    public NationsDialog(final MapEditor world) {
        super(Messages.translate("Nations[i18n]: Nations"));
        
        this.world = world;
        
        //create dialog building blocks
        Panel form = Components.createVertical(16);
        
        //assemble
        setContent(Components.createBox(form, 480, 400));
        
        //content
        nationList = new IconList(50);
        nationList.setSelectionListener(new NationSelectionListener(this));
        form.addStretched(new ScrollPane(Dimension2.VERTICAL, Boolean.FALSE, nationList));
        
        //buttons
        addButton = new Button(Messages.translate("Add[i18n]: Add") + "...");
        addButton.setAction(new AddNationAction(this, world));
        modifyButton = new Button(Messages.translate("Modify[i18n]: Modify"));
        modifyButton.setAction(new ModifyNationAction(this, world));
        removeButton = new Button(Messages.translate("Remove[i18n]: Remove"));
        removeButton.setAction(new RemoveNationAction(this, world));
        
        form.add(Components.createHorizontalSpan("---", addButton, modifyButton, removeButton));

        // Runs last because it uses the buttons created above.
        refreshList();
    }
    
    /**
     * Rebuilds the list in index order to match world.getProvince(i), and disables Modify and
     * Remove because the selection is cleared.
     */
    final void refreshList() {
        nationList.clear();
        for (int i = 0; i < world.getLeagueCount(); i++) {
            Province province = world.getProvince(i);
            final CombatState state = world.getStates().getState(province);
            nationList.addItem(province.toString(), ElementFactory.createScaled(ElementFactory.createMiddleCenter(state.getPrimary()), 32, 32));            
        }
        modifyButton.setState(Enablement.DISABLED);
        removeButton.setState(Enablement.DISABLED);
    }
    
    private MapEditor world;

    IconList nationList;
    private Button addButton;
    Button modifyButton;
    Button removeButton;
}
