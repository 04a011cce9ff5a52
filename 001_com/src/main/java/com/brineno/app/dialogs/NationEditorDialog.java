/*
 * Builds the form for adding or editing one nation: three name fields, a culture dropdown, icon,
 * flag and king pickers, and a color chooser. Existing values come from the given nation, or the
 * fields start empty when it is null. Picking an icon feeds ColorChangeListener, which overwrites
 * the chooser's color. The Apply handle hands every control to SaveNationAction, which reads them
 * only when pressed. That action validates the input, writes the nation, runs the done callback
 * and closes this dialog.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.core.CoreStorage;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Province;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.app.clipboard.ColorChooser;
import com.elvovex.lib.ui.control.picker.PicturePicker;
import com.elvovex.lib.collection.ObjectList;

public class NationEditorDialog extends AbstractLabelledComponent {

    /**
     * Holds the culture index from the last successful save and is shared by every editor opened
     * afterwards. It preselects a culture when the nation holds none of the listed types, and it
     * is range-checked against the current list before use.
     */
    static int lastCultureIndex = 0;
    
    /**
     * The nation parameter is null when adding. Otherwise its values fill the form and Apply
     * updates that same object in place.
     */
    public NationEditorDialog(final NationDoneCallback onDone, final MapEditor world, final Province nation) {
        super(Messages.translate("ConfigureNation[i18n]: Configure Nation"));
        
        //create dialog building blocks
        WeightedLinearLayout form = UiFactory.newVerticalStripSized(16);
        
        //assemble
        setContent(UiFactory.newGrid(new ScrollView(form), 450, 420));
        
        //content
        final SingleLineEdit nameField = new SingleLineEdit("", Integer.MAX_VALUE);
        // Stored names pass through translateKey before they are shown in the field.
        nameField.setText(Messages.translateKey(nation != null ? nation.getName() : null));
        nameField.setPlaceholder("e.g. \"Roman Empire\"");
        form.addChild(UiFactory.newSpannedRow(".-", new Component[] {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Name[i18n]: Name"))), 180), nameField}));

        final SingleLineEdit peopleNameField = new SingleLineEdit("", Integer.MAX_VALUE);
        peopleNameField.setText(Messages.translateKey(nation != null ? nation.getTitle() : null));
        peopleNameField.setPlaceholder("e.g. \"Romans\"");
        form.addChild(UiFactory.newSpannedRow(".-", new Component[] {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("NamePeople[i18n]: Name (People)"))), 180), peopleNameField}));

        final SingleLineEdit adjectiveField = new SingleLineEdit("", Integer.MAX_VALUE);
        adjectiveField.setText(Messages.translateKey(nation != null ? nation.getRegion() : null));
        adjectiveField.setPlaceholder("e.g. \"Roman\"");
        form.addChild(UiFactory.newSpannedRow(".-", new Component[] {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("NameAdjective[i18n]: Name (Adjective)"))), 180), adjectiveField}));

        final ColorChooser colorChooser = new ColorChooser();
        // Adding starts at -1, which has all bits set and so equals the opaque white that
        // averageColor returns for an icon with no visible pixels.
        colorChooser.setColor(nation != null ? nation.getSize() : -1);
        
        // Only types whose isAvailable() is false are listed, so the choice box can hold fewer
        // items than getInventCount().
        final Dropdown cultureSelector = new Dropdown(world.getActiveSchemaSet().getInventCount());
        // cultureIds is filled in step with the dropdown, so the selected index maps back to its
        // BuildingType when the save action reads it.
        final ObjectList cultureIds = new ObjectList(world.getActiveSchemaSet().getInventCount());
        boolean found = false;        
        for (int i = 0; i < world.getActiveSchemaSet().getInventCount(); i++) {
            final BuildingType type = world.getActiveSchemaSet().getInvent(i);
            if (!type.isAvailable()) {
                cultureSelector.add(type.toString());
                cultureIds.add(type);
                // If the nation holds several listed types, the last one found stays selected.
                if (nation != null && nation.containsArmy(type)) {
                    cultureSelector.setSelectedIndex(cultureSelector.getCount() - 1);
                    found = true;
                }
            }
        }
        // Example: a lastCultureIndex of 3 with only two listed types falls back to index 0.
        if (!found) {
            if (lastCultureIndex < cultureSelector.getCount()) {
                cultureSelector.setSelectedIndex(lastCultureIndex);
            }
            else {
                cultureSelector.setSelectedIndex(0);
            }
        }
        form.addChild(UiFactory.newSpannedRow(".-", new Component[] {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Culture[i18n]: Culture"))), 180), UiFactory.newCellMiddleLeft(UiFactory.newRelativeWidth(cultureSelector, 120))}));
        
        // The sizes 32x32, 36x18 and 16x16 match the pixel sizes printed in each picker's label.
        final PicturePicker iconPicker = new PicturePicker(32, 32, true).withRegion(0, 0, 32, 32);
        final PicturePicker flagPicker = new PicturePicker(36, 18, true);
        final PicturePicker kingIconPicker = new PicturePicker(16, 16, true);
        
        iconPicker.setLibrary(CoreStorage.openCoreStore("pack-asset"));
        // Each icon pick replaces the chooser's color with the icon's average color, discarding a
        // color chosen earlier.
        iconPicker.setPictureListener(new ColorChangeListener(this, colorChooser));
        form.addChild(UiFactory.newSpannedRow(".-", new Component[] {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Icon[i18n]: Icon") + " (32x32px)")), 180), UiFactory.newCellMiddleLeft(iconPicker)}));

        // An existing nation's look record supplies the pictures: primary for the icon, secondary
        // for the flag and reserve for the king.
        if (nation != null) iconPicker.setPicture(world.getSettings().nationLook(nation).getPrimary());
        
        flagPicker.setLibrary(CoreStorage.openCoreStore("pack-asset"));
        form.addChild(UiFactory.newSpannedRow(".-", new Component[] {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Flag[i18n]: Flag") + " (36x18px)")), 180), UiFactory.newCellMiddleLeft(flagPicker)}));

        if (nation != null) flagPicker.setPicture(world.getSettings().nationLook(nation).getSecondary());
        
        kingIconPicker.setLibrary(CoreStorage.openCoreStore("pack-asset"));
        // This row has three cells: the label, the picker, and a note that the king picture may be
        // left empty.
        form.addChild(UiFactory.newSpannedRow("..-", UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("King[i18n]: King") + " (16x16px)")), 180), UiFactory.newCellMiddleLeft(kingIconPicker), UiFactory.newCellMiddleLeft(UiFactory.newSplit(new TextValue(Messages.translate("OptionalDefaultsToCrownETC[i18n]: Optional: Defaults to Crown.")))) 
        ));

        if (nation != null) kingIconPicker.setPicture(world.getSettings().nationLook(nation).getReserve());
        
        form.addChild(UiFactory.newSpannedRow(".-", new Component[] {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Color[i18n]: Color"))), 180), UiFactory.newCellMiddleLeft(colorChooser.getView())}));
        
        
        // A weighted empty canvas sits between the fields and the Apply button.
        form.addWeighted(UiFactory.newCanvas());
        
        //buttons
        Handle applyButton = new Handle(Messages.translate("Apply[i18n]: Apply"));
        applyButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
        // The save action gets every control plus the culture lists. A validation failure shows an
        // error and keeps this dialog open.
        applyButton.setListener(new SaveNationAction(this, nameField, peopleNameField, adjectiveField, colorChooser, iconPicker, flagPicker, kingIconPicker, cultureIds, cultureSelector, nation, world, onDone));
        
        form.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(applyButton, 120)));
    }        
}
