package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.save.Record;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.gui.widget.Component;
import com.elvovex.lib.base.gui.widget.container.Panel;
import com.elvovex.lib.base.gui.widget.control.basic.Button;
import com.elvovex.lib.base.gui.widget.control.basic.CheckBox;
import com.elvovex.lib.base.gui.widget.control.basic.ChoiceBox;
import com.elvovex.lib.base.gui.widget.control.basic.Label;
import com.elvovex.lib.base.gui.widget.control.basic.TextField;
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
        Panel component = Components.createVertical(16);
        setContent(Components.createList(component, 480, 280));

        // initial settings
        Player player = session.getActiveSchema();

        TextField actionPoints = new TextField();
        // Field is labelled action points x10 and prefilled from the player's gold value.
        actionPoints.setText(String.valueOf(player.getGold()));

        component.add(Components.createHorizontalSpan(".-",
                new Component[] {
                    Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("ActionPoints10x[i18n]: Action Points (x10)"))), 180),
                    actionPoints
                })
        );

        // add cash...
        Record terrain = session.getActiveSchemaSet().getTerrain();
        TextField cash = new TextField();
        cash.setText(String.valueOf(player.getCash()));

        component.add(Components.createHorizontalSpan(".-",
                new Component[] {
                        Components.createLine(Components.createMiddleLeft(new Label(terrain.toString())), 180),
                        cash
                })
        );

        // add units...
        final ObjectList units = new ObjectList(session.getActiveSchemaSet().getLastPlayerIndex());
        for (int i = 0; i < session.getActiveSchemaSet().getLastPlayerIndex(); i++) {
            Record unit = session.getActiveSchemaSet().getRecord(i);
            TextField number = new TextField();
            units.add(number);
            // Prefilled with what the player describes for that record.
            number.setText(String.valueOf(player.describe(unit)));
            component.add(Components.createHorizontalSpan(".-",
                    new Component[] {
                            Components.createLine(Components.createMiddleLeft(new Label(unit.toString())), 180),
                            number
                    })
            );
        }

        // playable:
        final CheckBox playable = new CheckBox();
        playable.setChecked(player.isActive());
        component.add(Components.createHorizontalSpan(".-",
                new Component[] {
                        Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Playable[i18n]: Playable"))), 180),
                        Components.createMiddleLeft(playable)
                })
        );

        // team:
        final ChoiceBox team;
        // The team choice exists only when cities exist; otherwise team stays null and the submit
        // action must allow for that.
        if (session.getActiveSchemaSet().getCityTotal() > 0) {
            team = new ChoiceBox(session.getActiveSchemaSet().getCityTotal()+1);
            // Entry 0 is N/A, so every city sits one slot after its loop index.
            team.addText(Messages.translate("NA[i18n]: N/A"));
            int k = 0, selected = 0;
            for (int i = 0; i < session.getActiveSchemaSet().getCityTotal(); i++, k++) {
                Province2 city = session.getActiveSchemaSet().getCity(i);
                Schedule schedule = session.getGraphics().getTeamGraphic(city);
                team.addItem(city.toString(), ElementFactory.createScaled(ElementFactory.createMiddleCenter(schedule.getImage()), 16, 16));
                if (city.equals(session.getActiveSchema().getCapital())) {
                    // The last city equal to the schema's capital wins; with no match the
                    // selection stays on N/A.
                    selected = k + 1;  // + 1 for 'N/A'
                }
            }
            team.setSelectedIndex(selected);
            component.add(Components.createHorizontalSpan(".-",
                    new Component[] {
                            Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Team[i18n]: Team"))), 180),
                            Components.createMiddleLeft(Components.createLine(team, 200))
                    })
            );
        } else {
            team = null;
        }

        // spacer
        component.addFiller(Components.createGrid());

        // button
        Button okButton = new Button(Messages.translate("Apply[i18n]: Apply"));
        okButton.setState(Enablement.ENABLED_HIGHLIGHTED);
        // All fields are handed over unparsed; reading and applying them is left to the submit
        // action.
        okButton.setAction(new ProvinceEditSubmit(this, actionPoints, cash, units, playable, session, team));
        component.add(Components.createMiddleCenter(Components.createLine(okButton, 120)));
    }

}
