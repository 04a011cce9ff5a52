/*
 * Checks the nation editor's inputs and builds the nation's image from the chosen icon and color
 * picture. It then either updates the nation given to the constructor or creates a new one and
 * adds it to the game session. A failed check throws LocalizedException, which is shown as an
 * error while the dialog stays open. On success the callback fires and then the dialog closes.
 * NationEditDialog builds every widget and the culture list that this class reads.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.data.session.GameSession;
import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.core.game.board.nation.CityLedger;
import com.elrefen.app.core.game.board.nation.ImageHolder;
import com.elrefen.app.core.game.board.nation.Nation2;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.core.chooser.PictureChooser;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.gui.Gui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.core.gui.widget.base.control.input.ColorChooser;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.core.media.image.BitmapTools;
import com.elvovex.lib.i18n.I18nKeys;

import java.util.List;

class ApplyNationAction extends AbstractImageButtonListener {

    final NationEditDialog dialog;
    final MultiLineEditor nameField;
    final MultiLineEditor namePeopleField;
    final MultiLineEditor nameAdjectiveField;
    final ColorChooser colorChooser;
    final PictureChooser iconView;
    final PictureChooser colorView;
    /**
     * Kept in step with the culture combo's items: combo index i maps to element i here. Element 0
     * is null, for the "n/a" entry.
     */
    final List cultureList;
    final ComboBox cultureCombo;
    /**
     * Null when the dialog creates a new nation; otherwise this nation is changed in place.
     */
    final Nation2 existingNation;
    final GameSession gameData;
    final NationDialogCallback onSaved;

    ApplyNationAction(NationEditDialog dialog, MultiLineEditor nameField, MultiLineEditor namePeopleField,
                      MultiLineEditor nameAdjectiveField, ColorChooser colorChooser,
                      PictureChooser iconView, PictureChooser colorView, List cultureList,
                      ComboBox cultureCombo, Nation2 existingNation,
                      GameSession gameData, NationDialogCallback onSaved) {
        this.dialog = dialog;
        this.nameField = nameField;
        this.namePeopleField = namePeopleField;
        this.nameAdjectiveField = nameAdjectiveField;
        this.colorChooser = colorChooser;
        this.iconView = iconView;
        this.colorView = colorView;
        this.cultureList = cultureList;
        this.cultureCombo = cultureCombo;
        this.existingNation = existingNation;
        this.gameData = gameData;
        this.onSaved = onSaved;
    }

    @Override
    public void onRelease() {
        try {
            // check data
            String name = nameField.getText();
            String namePeople = namePeopleField.getText();
            String nameAdjective = nameAdjectiveField.getText();
            // Only null text is rejected; an empty string passes this check.
            if ((name == null) || (namePeople == null) || (nameAdjective == null)) {
                throw new LocalizedException("Names not fully entered.");
            }
            int color = colorChooser.getColor();
            // The icon is required, but the color picture is passed to setColorImage even when it
            // is null.
            if (iconView.getPicture() == null) {
                throw new LocalizedException("No icon selected.");
            }
            Pict icon = iconView.getPicture();
            Pict iconColor = colorView.getPicture();
            // Selecting "n/a" (index 0) gives null here, so no culture is added below.
            Building culture = (Building) cultureList.get(cultureCombo.getSelectedIndex());

            // save data
            CityLedger ledger = CityLedger.create();
            Bitmap bitmap = icon.toBitmap();
            // Keeps the 32 by 32 region from the top-left corner and then re-encodes it as
            // INT_SMOOTH, matching the icon size the chooser uses.
            BitmapTools.clip(bitmap, 0, 0, 32, 32);
            icon = Pict.fromBitmapFormat(bitmap, PictFormat.INT_SMOOTH);

            ImageHolder image = ImageHolder.create();
            image.setIcon(icon);
            image.setColorImage(iconColor);

            // Editing changes the existing Nation2 object directly and then passes it, with the
            // new image, to updateNation.
            if (this.existingNation != null) {
                // edit existing
                Nation2 nation = this.existingNation;
                // Names are stored in shortened key form; NationEditDialog reverses this with
                // I18nKeys.normalize when it fills in the fields.
                nation.setName(I18nKeys.shorten(name));
                nation.setNamePeople(I18nKeys.shorten(namePeople));
                nation.setNameAdjective(I18nKeys.shorten(nameAdjective));
                nation.setColor(color);
                // Cultures are cleared first, so after these steps the nation holds at most the
                // one culture chosen in the combo.
                nation.clearCultures();
                if (culture != null) {
                    nation.addCulture(culture);
                }
                gameData.updateNation(nation, image);
            } else {
                // add new
                Nation2 nation = Nation2.create(I18nKeys.shorten(name),
                        I18nKeys.shorten(namePeople),
                        I18nKeys.shorten(nameAdjective),
                        color,
                        ledger);
                nation.clearCultures();
                if (culture != null) {
                    nation.addCulture(culture);
                }
                gameData.addNation(nation, image);
            }

            // Reached only after the session was updated; a LocalizedException thrown earlier
            // skips both this callback and the close.
            onSaved.onNationDone();

            // close dialog
            dialog.close();
        } catch (LocalizedException e) {
            // Only LocalizedException is caught, and the dialog stays open so the input can be
            // corrected.
            Gui.showError(e);
        }
    }

}
