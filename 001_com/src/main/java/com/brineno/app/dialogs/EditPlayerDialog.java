/*
 * Builds an editing form for the editor's active schema, filled from its current values. The form
 * holds a gold field labelled as action points, a cash field labelled with the terrain record's
 * name, one number field per record index below getLastPlayerIndex, a playable toggle, and a team
 * dropdown when any Province2 entries exist. The Apply button hands all fields and the session to
 * ProvinceEditSubmit. That action receives every field's text unparsed, and receives team as null
 * when there are no Province2 entries.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.save.Record;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.ObjectList;

/**
 * Dialog to edit a player (nation).
 */
public class EditPlayerDialog extends AbstractLabelledComponent {

    public EditPlayerDialog(MapEditor session) {
        super(Messages.translate("EditPlayer[i18n]: Edit Player"));

        // component
        WeightedLinearLayout component = UiFactory.newVerticalStripSized(16);
        setContent(UiFactory.newGrid(component, 480, 280));

        // initial settings
        Player player = session.getActiveSchema();

        SingleLineEdit actionPoints = new SingleLineEdit();
        // Shows the gold value directly in the field whose label marks it as times ten.
        actionPoints.setText(String.valueOf(player.getGold()));

        component.addChild(UiFactory.newSpannedRow(".-",
                new Component[] {
                    UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("ActionPoints10x[i18n]: Action Points (x10)"))), 180),
                    actionPoints
                })
        );

        // add cash...
        Record terrain = session.getActiveSchemaSet().getTerrain();
        SingleLineEdit cash = new SingleLineEdit();
        cash.setText(String.valueOf(player.getCash()));

        component.addChild(UiFactory.newSpannedRow(".-",
                new Component[] {
                        UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(terrain.toString())), 180),
                        cash
                })
        );

        // add units...
        final ObjectList units = new ObjectList(session.getActiveSchemaSet().getLastPlayerIndex());
        for (int i = 0; i < session.getActiveSchemaSet().getLastPlayerIndex(); i++) {
            Record unit = session.getActiveSchemaSet().getPlayer(i);
            SingleLineEdit number = new SingleLineEdit();
            units.add(number);
            // Each field starts with the schema's current unit bonus for that record.
            number.setText(String.valueOf(player.getUnitBonus(unit)));
            component.addChild(UiFactory.newSpannedRow(".-",
                    new Component[] {
                            UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(unit.toString())), 180),
                            number
                    })
            );
        }

        // playable:
        final Toggle playable = new Toggle();
        // The toggle starts from the schema's active flag.
        playable.setChecked(player.isActive());
        component.addChild(UiFactory.newSpannedRow(".-",
                new Component[] {
                        UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Playable[i18n]: Playable"))), 180),
                        UiFactory.newCellMiddleLeft(playable)
                })
        );

        // team:
        final Dropdown team;
        // The team row is added only when Province2 entries exist; otherwise no row is built.
        if (session.getActiveSchemaSet().getProvince2Total() > 0) {
            // Capacity is one more than the entry count, to make room for the N/A entry at index
            // 0.
            team = new Dropdown(session.getActiveSchemaSet().getProvince2Total()+1);
            team.add(Messages.translate("NA[i18n]: N/A"));
            // k advances together with i, so city i sits at dropdown index i + 1.
            int k = 0, selected = 0;
            for (int i = 0; i < session.getActiveSchemaSet().getProvince2Total(); i++, k++) {
                Province2 city = session.getActiveSchemaSet().getProvince2(i);
                Schedule schedule = session.getSettings().leagueLookFor(city);
                team.add(city.toString(), GuiFactory.createScaled(GuiFactory.createAlignedCenterMiddle(schedule.getStart()), 16, 16));
                if (city.equals(session.getActiveSchema().getCapital())) {
                    // Example: if the capital is the third city (i = 2), the N/A entry shifts it
                    // to index 3. If no city matches the capital, selected stays 0 and N/A is
                    // shown.
                    selected = k + 1;  // + 1 for 'N/A'
                }
            }
            team.setSelectedIndex(selected);
            component.addChild(UiFactory.newSpannedRow(".-",
                    new Component[] {
                            UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Team[i18n]: Team"))), 180),
                            UiFactory.newCellMiddleLeft(UiFactory.newRelativeWidth(team, 200))
                    })
            );
        } else {
            // With no Province2 entries there is no dropdown, and ProvinceEditSubmit receives null
            // for the team.
            team = null;
        }

        // spacer
        component.addWeighted(UiFactory.newCanvas());

        // button
        Handle okButton = new Handle(Messages.translate("Apply[i18n]: Apply"));
        okButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
        // The submit action gets the dialog itself along with every field, so it can read the
        // entered values and act on the dialog.
        okButton.setListener(new ProvinceEditSubmit(this, actionPoints, cash, units, playable, session, team));
        component.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(okButton, 120)));
    }

}
