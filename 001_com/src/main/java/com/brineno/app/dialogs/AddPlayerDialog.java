package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.diplomacy.Province;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.gui.widget.Component;
import com.elvovex.lib.base.gui.widget.container.Panel;
import com.elvovex.lib.base.gui.widget.control.basic.Button;
import com.elvovex.lib.base.gui.widget.control.basic.ChoiceBox;
import com.elvovex.lib.base.gui.widget.control.basic.Label;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.ObjectList;

/**
 * Dialog to add a player (nation).
 */
public class AddPlayerDialog extends AbstractLabelledComponent {

    public AddPlayerDialog(ConfirmListener listener, MapEditor session) {
        super(Messages.translate("AddPlayer[i18n]: Add Player"));

        // component
        Panel component = Components.createVertical(16);
        setContent(Components.createSized(component, 480, 280));

        // nation
        final ChoiceBox nationChoice = new ChoiceBox(session.getActiveSchemaSet().getLastDiplomacyIndex()+1);
        // (only nations that have no player yet)
        final ObjectList nationList = new ObjectList(session.getActiveSchemaSet().getLastDiplomacyIndex()+1);
        // The loop stops before getLastDiplomacyIndex itself, so that index is never offered.
        for (int i = 0; i < session.getActiveSchemaSet().getLastDiplomacyIndex(); i++) {
            Province province = session.getActiveSchemaSet().getProvince(i);
            if (!session.getActiveSchemaSet().hasPlayer(province)) {
                nationChoice.addItem(province.toString(), ElementFactory.createScaled(ElementFactory.createMiddleCenter(session.getGraphics().getNationGraphic(province).getImage()), 20, 20));
                // nationList is filled in the same order as the choice box, so a selected index
                // maps directly to its province.
                nationList.add(province);
            }
        }
        // Selects the first entry; when every nation already has a player the box is empty.
        nationChoice.setSelectedIndex(0);

        component.add(Components.createHorizontalSpan(".-",
                new Component[] {
                    Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Nation[i18n]: Nation"))), 180),
                    nationChoice
                })
        );

        // spacer
        component.addFiller(Components.createGrid());

        // buttons
        Button okButton = new Button(Messages.translate("Add[i18n]: Add"));
        okButton.setState(Enablement.ENABLED_HIGHLIGHTED);
        // The action gets the parallel choice box and list so it can turn the selection back into
        // a province.
        okButton.setAction(new AddPlayerAction(this, nationChoice, nationList, session, listener));
        component.add(Components.createMiddleCenter(Components.createLine(okButton, 120)));
    }
}
