/*
 * Form for creating or editing one background music entry: a name field, an MP3 file chooser, and
 * minimum and maximum year dropdowns, followed by an Apply button. Given a label, the fields are
 * prefilled from it and from the melody the settings hold for it; given null, they start empty
 * with the widest year range. The form keeps no state of its own: the controls, label, map and
 * callback go to ApplyMusicAction, which validates and saves when Apply is pressed.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.Label;
import com.elvovex.lib.sound.editor.SoundFileChooser;
import com.elvovex.lib.sound.editor.SoundFormat;
import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;

public class MusicConfigDialog extends AbstractLabelledComponent {

    public MusicConfigDialog(MusicSaveCallback saveCallback, MapEditor gameData, final Label label) {
        super(Messages.translate("ConfigureBackgroundMusic[i18n]: Configure Background Music"));

        WeightedLinearLayout all = UiFactory.newVerticalStripSized(16);
        setContent(UiFactory.newGrid(new ScrollView(all), 450, 340));

        // NAME:
        SingleLineEdit name = new SingleLineEdit("", Integer.MAX_VALUE);
        name.setText(Messages.translateKey((label != null) ? label.getText() : null));
        name.setPlaceholder("e.g. \"Mozart Nr. 40\"");

        all.addChild(UiFactory.newSpannedRow(".-", UiFactory.newRelativeWidth(
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Name[i18n]: Name"))), 180),
                name));

        // MUSIC SELECTION:
        SoundFileChooser music = new SoundFileChooser();
        music.setFormat(SoundFormat.MP3);
        // The file chooser opens at the last music file chosen, else in the "pack-asset" folder.
        music.setFile(MusicFileListener.lastFile != null ? MusicFileListener.lastFile : CoreStorage.openCoreStore("pack-asset"));
        music.setListener(new MusicFileListener());
        all.addChild(UiFactory.newSpannedRow(".-", UiFactory.newRelativeWidth(
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Music[i18n]: Music")
                + " (MP3)")), 180),
                UiFactory.newCellMiddleLeft(music.getView())));
        // Only an existing entry has a melody to load; a new entry starts with no sound, which
        // ApplyMusicAction rejects until one is chosen.
        if (label != null) {
            music.setSound(gameData.getSettings().getMelodyFor(label).getPlayer());
        }

        // MIN YEAR:
        Dropdown minYear = new Dropdown();
        // Builds 20001 entries, so index i + 10000 stands for value i; values 0 and below are
        // shown as BC with 1 - i, so 0 is 1 BC and -10000 is 10001 BC, and positive values as AD,
        // so 1 is 1 AD.
        for (int i = -10000; i <= 10000; i++) {
            if (i <= 0) {
                minYear.add(String.valueOf(1 - i) + " BC");
            } else {
                minYear.add(String.valueOf(i) + " AD");
            }
        }
        all.addChild(UiFactory.newSpannedRow(".-", UiFactory.newRelativeWidth(
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("YearMinimum[i18n]: Year Minimum"))), 180), minYear));
        if (label != null) {
            // Adding 10000 undoes ApplyMusicAction's subtraction, so a stored value of 1950
            // selects index 11950; a new entry starts at index 0, the lowest year.
            minYear.setSelectedIndex(label.getMinValue() + 10000);
        } else {
            minYear.setSelectedIndex(0);
        }

        // MAX YEAR:
        Dropdown maxYear = new Dropdown();
        // Built the same way as the minimum list, so both dropdowns share one index-to-year
        // mapping.
        for (int i = -10000; i <= 10000; i++) {
            if (i <= 0) {
                maxYear.add(String.valueOf(1 - i) + " BC");
            } else {
                maxYear.add(String.valueOf(i) + " AD");
            }
        }
        all.addChild(UiFactory.newSpannedRow(".-", UiFactory.newRelativeWidth(
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("YearMaximum[i18n]: Year Maximum"))), 180), maxYear));
        if (label != null) {
            maxYear.setSelectedIndex(label.getMaxValue() + 10000);
        } else {
            // A new entry ends at the last index, 20000, which ApplyMusicAction turns into 10000
            // AD, so together with the minimum the default range covers every listed year.
            maxYear.setSelectedIndex(maxYear.getCount() - 1);
        }

        // APPLY BUTTON:
        all.addWeighted(UiFactory.newCanvas());

        Handle applyButton = new Handle(Messages.translate("Apply[i18n]: Apply"));
        applyButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
        applyButton.setListener(new ApplyMusicAction(this, name, music, minYear, maxYear, label,
                gameData, saveCallback));

        all.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(applyButton, 120)));
    }
}
