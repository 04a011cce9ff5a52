/*
 * Builds the form for creating or editing a nation: three name fields, a culture combo, an icon
 * chooser, a color-image chooser and a color chooser. When an existing nation is given, the form
 * is filled in from it. The widgets go to listeners and to ApplyNationAction, which reads them
 * when Apply is released, so the dialog holds no fields of its own. The picture choosers share the
 * app's last directory through Assets, and picking an icon also changes the color chooser.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.core.data.session.GameSession;
import com.elrefen.app.tutorial.Assets;
import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.core.game.board.nation.ImageHolder;
import com.elrefen.app.core.game.board.nation.Nation2;
import com.elvovex.lib.core.chooser.PictureChooser;
import com.elvovex.lib.core.chooser.PictureSize;
import com.elvovex.lib.core.gui.Gui;
import com.elvovex.lib.core.gui.widget.base.container.layout.LayoutPanel;
import com.elvovex.lib.core.gui.widget.base.control.input.ColorChooser;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.core.gui.widget.state.ButtonMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.i18n.I18nKeys;

import java.util.ArrayList;
import java.util.List;

public class NationEditDialog extends BaseDialog {

    public NationEditDialog(NationDialogCallback onSaved, GameSession gameData, Nation2 existingNation) {
        super(Messages.getMessage("ConfigureNation[i18n]: Configure Nation"));

        LayoutPanel layout = Gui.createLayout(16);
        setContent(Gui.withSize(layout, 450, 340));

        // entries
        MultiLineEditor nameField = new MultiLineEditor(
                existingNation != null ? I18nKeys.normalize(existingNation.getName()) : "", Integer.MAX_VALUE);
        // Stored names are shortened keys; normalize turns them back into editable text, and a new
        // nation starts with empty fields.
        nameField.setHint("e.g. \"Roman Empire\"");
        layout.add(Gui.row(".-",
                Gui.withWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("Name[i18n]: Name"))), 160), nameField));
        MultiLineEditor namePeopleField = new MultiLineEditor(
                existingNation != null ? I18nKeys.normalize(existingNation.getNamePeople()) : "", Integer.MAX_VALUE);
        namePeopleField.setHint("e.g. \"Romans\"");
        layout.add(Gui.row(".-", Gui.withWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("NamePeople[i18n]: Name (People)"))), 160), namePeopleField));

        MultiLineEditor nameAdjectiveField = new MultiLineEditor(
                existingNation != null ? I18nKeys.normalize(existingNation.getNameAdjective()) : "", Integer.MAX_VALUE);
        nameAdjectiveField.setHint("e.g. \"Roman\"");
        layout.add(Gui.row(".-", Gui.withWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("NameAdjective[i18n]: Name (Adjective)"))), 160), nameAdjectiveField));

        // color & icon
        ColorChooser colorChooser = new ColorChooser(existingNation != null ? existingNation.getColor() : -1);

        // culture selector
        ComboBox cultureCombo = new ComboBox(gameData.getCultures().size());
        // matchingCultures lines up with the combo entries index for index. Both start with the
        // n/a entry paired with null, which ApplyNationAction reads as no culture.
        List<Building> matchingCultures = new ArrayList<Building>(gameData.getCultures().size());
        cultureCombo.addItem(Messages.getMessage("na[i18n]: n/a"));
        matchingCultures.add(null);
        // The n/a entry stays selected unless a later visible culture belongs to the existing
        // nation.
        cultureCombo.setSelectedIndex(0);

        for (int i=0; i<gameData.getCultures().size(); i++) {
            Building building = gameData.getCultures().get(i);
            // A hidden culture gets no combo entry and no list slot, so combo indices can differ
            // from positions in gameData.getCultures(). For example, if culture 0 is hidden and
            // culture 1 is visible, culture 1 lands at combo index 1, right after n/a.
            if (!building.isHidden()) {
                cultureCombo.addItem(building.toString());
                matchingCultures.add(building);
                if ((existingNation != null) && (existingNation.hasCulture(building))) {
                    // Each match overwrites the selection, so if the nation has several visible
                    // cultures the last one in list order wins. For example, matches at combo
                    // entries 2 and 4 leave index 4 selected.
                    cultureCombo.setSelectedIndex(cultureCombo.getItemCount()-1);
                }
            }
        }

        layout.add(Gui.row(".-",
                Gui.withWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("Culture[i18n]: Culture"))), 160),
                Gui.alignLeft(Gui.withWidth(cultureCombo, 120))));
        // The 32 by 32 chooser supplies the icon; the 18 by 59 chooser supplies the color image
        // that ApplyNationAction stores with it.
        PictureChooser iconView = new PictureChooser(PictureSize.of(32, 32));
        PictureChooser iconColorView = new PictureChooser(PictureSize.of(18, 59));
        iconView.setDirectory(((Assets) AppLocator.getInstance().getAssets()).getLastDirectory());
        // ColorChangeListener is attached to the icon chooser, so choosing an icon also sets the
        // color. The color-image chooser gets IconChangeListener, which only updates directories.
        iconView.setListener(new ColorChangeListener(this, iconView, iconColorView, colorChooser));
        layout.add(Gui.row(".-",
                Gui.withWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("Icon[i18n]: Icon") + " (32x32px)")), 160),
                Gui.alignLeft(iconView)));
        // Only the icon is loaded here for an existing nation; no color image is loaded into its
        // chooser.
        if (existingNation != null) {
            ImageHolder image = gameData.getMedia().getNationImages(existingNation);
            iconView.setPicture(image.getIcon());
        }

        iconColorView.setDirectory(((Assets) AppLocator.getInstance().getAssets()).getLastDirectory());
        iconColorView.setListener(new IconChangeListener(this, iconView, iconColorView));
        layout.add(Gui.row(".-", Gui.withWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("Color[i18n]: Color"))), 160),
                Gui.alignLeft(colorChooser)));

        layout.addFill(Gui.filler());

        // apply
        IconButton addButton = new IconButton(Messages.getMessage("Apply[i18n]: Apply"));
        addButton.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
        // Apply receives every input widget plus matchingCultures; nothing is saved until it is
        // released and its checks pass.
        addButton.setListener(new ApplyNationAction(this, nameField, namePeopleField, nameAdjectiveField,
                colorChooser, iconView, iconColorView, matchingCultures, cultureCombo, existingNation, gameData,
                onSaved));
        layout.add(Gui.alignRight(Gui.withWidth(addButton, 120)));
    }

}
