package com.brineno.app.dialogs;

import com.elvovex.lib.i18n.Abbreviator;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province;
import com.brineno.app.world.World;
import com.brineno.app.analysis.UnitStats;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.app.clipboard.ColorChooser;
import com.elvovex.lib.ui.control.picker.PicturePicker;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.collection.ObjectList;

/**
 * Checks the editor inputs, then updates the given nation or creates a new one, refreshes the
 * owner list through onSaved and closes the dialog.
 */
class SaveNationAction extends HandleAdapter {

    final NationEditorDialog dialog;
    final SingleLineEdit nameField;
    final SingleLineEdit peopleNameField;
    final SingleLineEdit adjectiveField;
    final ColorChooser colorChooser;
    final PicturePicker iconPicker;
    final PicturePicker flagPicker;
    final ObjectList cultureIds;
    final Dropdown cultureSelector;
    final Province nation;
    final MapEditor world;
    final PicturePicker kingIconPicker;
    final NationDoneCallback onSaved;
    
    SaveNationAction(NationEditorDialog dialog, SingleLineEdit nameField, SingleLineEdit peopleNameField, SingleLineEdit adjectiveField, ColorChooser colorChooser, PicturePicker iconPicker, PicturePicker flagPicker, PicturePicker kingIconPicker, ObjectList cultureIds, Dropdown cultureSelector, Province nation, MapEditor world, NationDoneCallback onSaved) {
        this.dialog = dialog;
        this.nameField = nameField;
        this.peopleNameField = peopleNameField;
        this.adjectiveField = adjectiveField;
        this.colorChooser = colorChooser;
        this.iconPicker = iconPicker;
        this.flagPicker = flagPicker;
        this.kingIconPicker = kingIconPicker;
        this.cultureIds = cultureIds;
        this.cultureSelector = cultureSelector;
        this.nation = nation;
        this.world = world;
        this.onSaved = onSaved;
    }

    @Override
    public void start() {
        // Any failure, including the FullException checks below, is reported and leaves the
        // dialog open with nothing closed.
        try {
            //check entries
            final String name = nameField.getText2();
            final String peopleName = peopleNameField.getText2();
            final String adjective = adjectiveField.getText2();
            // Only a null text is rejected here; whether an empty field reads as null depends on
            // TextField.
            if ((name == null) || (peopleName == null) || (adjective == null)) throw new FullException("Names not fully entered.");            
            //read color
            final int color = colorChooser.getColor();
            //check icon picture
            if (iconPicker.getPicture() == null) throw new FullException("No icon selected.");
            final Picture2 icon = iconPicker.getPicture();
            //check flag picture
            if (flagPicker.getPicture() == null) throw new FullException("No flag selected.");
            final Picture2 flag = flagPicker.getPicture();
            //king picture is optional
            final Picture2 king = kingIconPicker.getPicture();
            //check culture
            final BuildingType culture = (BuildingType) cultureIds.get(cultureSelector.getSelectedIndex());
            boolean cultureChanged = false;
            if (nation != null) {
                // Only the first army is compared, because saving always leaves exactly one
                // culture.
                if (!culture.equals(nation.getArmy(0))) cultureChanged = true;
            }
            // Stored before anything is written, so the index is remembered even if a later step
            // fails.
            NationEditorDialog.lastCultureIndex = cultureSelector.getSelectedIndex();
            
            //state
            CombatState state = CombatState.create();
            state.setPrimary(icon);
            state.setSecondary(flag);
            // The king picture may be null because it is optional.
            state.setReserve(king);
            
            //update or create nation
            if (nation != null) {
                Province updated = nation;
                updated.setName(Abbreviator.abbreviate(name));
                updated.setTitle(Abbreviator.abbreviate(peopleName));
                updated.setRegion(Abbreviator.abbreviate(adjective));
                updated.setSize(color);
                // Any earlier cultures are cleared so the chosen one is the only army.
                updated.clearArmies();
                updated.addArmy(culture);
                world.updateProvince(updated, state);                
                // Snapshot data depends on the culture, so existing snapshots of players with this
                // nation must be rebuilt in every scenario.
                if (cultureChanged) {
                    //update the snapshots in every scenario for the new culture
                    for (int b = 0; b < world.getBundle().getScenarioCount(); b++) {
                        // Selecting the scenario changes which schema set getActiveSchemaSet
                        // returns.
                        world.selectScenario(b);
                        World activeSchemaSet = world.getActiveSchemaSet();
                        //replace matching snapshots of players with this nation
                        for (int i = 0; i < activeSchemaSet.count(); i++) {
                            final Player player = activeSchemaSet.getPlayerAt(i);
                            if (updated.equals(player.getNation())) {
                                //new snapshot data to replace
                                final SnapshotData data = UnitStats.findSnapshotData(activeSchemaSet, player);
                                int j = 0;
                                while (j < activeSchemaSet.getPieceListTotal()) {
                                    //replace all that are being used
                                    Snapshot snapshot = activeSchemaSet.getPieceSnapshot(j);
                                    // A snapshot is replaced only if it is in use, its data
                                    // differs from the new data, and the player is on its
                                    // ownership.
                                    if (snapshot.hasBattle && !snapshot.getData().equals(data) && snapshot.hasOwnership && snapshot.ownership.isOwnedBy(player)) {
                                        //replace
                                        com.brineno.app.map.Province province = snapshot.map.getLocation();
                                        // It is removed before the replacement is added; the loop
                                        // then checks the same index again because the list has
                                        // shifted.
                                        world.removeSnapshot(snapshot);
                                        //troops and ownership will be copied over
                                        Snapshot replacement = world.createSnapshot(data, province.getKey());
                                        // Troops and ownership are copied from the old snapshot
                                        // so only the data changes.
                                        replacement.troops.setValue(snapshot.troops.getValue());
                                        replacement.ownership.setOwner(snapshot.ownership.getOwner());
                                        replacement.ownership.setCommando(snapshot.ownership.isCommando());
                                        replacement.ownership.setTurnCount(snapshot.ownership.getTurnCount());
                                        world.addSnapshot(replacement);
                                        //the same index is checked again after a replacement
                                        continue;
                                    }
                                    j++;
                                }
                            }
                        }                        
                    }
                    // The scenario selection is cleared because looping over the scenarios left the
                    // last one selected.
                    world.clearScenarioSelection();
                }
            }
            else {
                Province created = Province.create(Abbreviator.abbreviate(name), Abbreviator.abbreviate(peopleName), Abbreviator.abbreviate(adjective), color);
                created.clearArmies();
                created.addArmy(culture);
                world.addProvince(created, state);
            }
            // Callback first, then close, so the list refreshes even though the dialog goes away.
            onSaved.onDone();
            //close dialog
            dialog.close();
        }
        catch (Exception e) {
            Alerts.showError(e);
        }
    }    
}
