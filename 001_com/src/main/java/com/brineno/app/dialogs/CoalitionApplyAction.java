/*
 * Apply handler of the coalition configuration dialog: it reads both names, the color and two
 * pictures, rejects missing names or pictures, then stores them on the map. The icon becomes the
 * start of a new Schedule and the symbol its end; that start picture is what CoalitionsDialog
 * shows in its list. With a coalition given, that object is renamed, recolored and passed to
 * updateProvince; otherwise a new one is created and passed to addProvince. On success the save
 * callback runs and the dialog closes, while any exception shows an error alert instead.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.ui.control.picker.PicturePicker;
import com.elvovex.lib.i18n.Abbreviator;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Schedule;
import com.elvovex.lib.app.clipboard.ColorChooser;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.exception.FullException;

class CoalitionApplyAction extends HandleAdapter {

    final SingleLineEdit shortName;
    final SingleLineEdit longName;
    final ColorChooser colorSelector;
    final PicturePicker iconSelector;
    final PicturePicker symbolSelector;

    /**
     * Coalition being edited, or null when a new one is to be created.
     */
    final ProvinceType coalition;
    final MapEditor gameData;

    final CoalitionSaveCallback saveCallback;
    final ConfigureCoalitionDialog dialog;

    CoalitionApplyAction(ConfigureCoalitionDialog dialog, SingleLineEdit shortName,
            SingleLineEdit longName,
            ColorChooser colorSelector,
            PicturePicker iconSelector, PicturePicker symbolSelector,
            ProvinceType coalition,
            MapEditor gameData,
            CoalitionSaveCallback saveCallback) {

        super();

        this.dialog = dialog;

        this.shortName = shortName;
        this.longName = longName;
        this.colorSelector = colorSelector;
        this.iconSelector = iconSelector;
        this.symbolSelector = symbolSelector;

        this.coalition = coalition;
        this.gameData = gameData;

        this.saveCallback = saveCallback;
    }

    @Override
    public void start() {
        try {
            String shortNameValue = shortName.getText2();
            String longNameValue = longName.getText2();
            // Both names are checked together, so either one missing gives the same error.
            if ((shortNameValue == null) || (longNameValue == null)) {
                throw new FullException("Names not fully entered.");
            }
            // The chosen color is stored as the coalition's rank value, both when updating and
            // when creating.
            int colorValue = colorSelector.getColor();

            Picture2 iconValue = null;
            if (iconSelector.getPicture() != null) {
                iconValue = iconSelector.getPicture();
            } else {
                throw new FullException("No icon selected.");
            }

            Picture2 symbolValue = null;
            if (symbolSelector.getPicture() != null) {
                symbolValue = symbolSelector.getPicture();
            } else {
                throw new FullException("No symbol selected.");
            }

            // A new schedule is built in both branches, so the old schedule object is not edited
            // here.
            Schedule schedule = Schedule.create();
            schedule.setStart(iconValue);
            schedule.setEnd(symbolValue);

            if (coalition != null) {
                ProvinceType nation = coalition;
                nation.setName(Abbreviator.abbreviate(shortNameValue));
                nation.setDescription(Abbreviator.abbreviate(longNameValue));
                nation.setRank(colorValue);
                gameData.updateProvince(nation, schedule);

            } else {
                ProvinceType nation = ProvinceType.create(Abbreviator.abbreviate(shortNameValue),
                        Abbreviator.abbreviate(longNameValue), colorValue);
                gameData.addProvince(nation, schedule);
            }

            // Reached only after all checks passed and the map was changed; on any exception the
            // dialog stays open.
            saveCallback.onSaved();
            dialog.close();
        } catch (Exception e) {
            Alerts.showError(e);
        }
    }
}
