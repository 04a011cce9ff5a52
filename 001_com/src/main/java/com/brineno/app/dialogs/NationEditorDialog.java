package com.brineno.app.dialogs;

import com.brineno.app.client.ClientContext;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Province;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.boot.base.graphics.ImageRegion;
import com.elvovex.lib.boot.base.graphics.image.ImageSpec;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.component.Element;
import com.elvovex.lib.layout.component.container.Panel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.layout.component.widget.control.Button;
import com.elvovex.lib.layout.component.widget.control.ChoiceBox;
import com.elvovex.lib.layout.component.widget.control.Label;
import com.elvovex.lib.layout.component.widget.control.TextField;
import com.elvovex.lib.layout.component.widget.pane.ScrollPane;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.format.TextUtil;
import com.elvovex.lib.ui.control.ColorChooser;
import com.elvovex.lib.ui.control.picker.PicturePicker;
import com.elvovex.lib.collection.ObjectList;

/**
 * Dialog for creating a nation (when nation is null) or editing an existing one; the Apply button
 * hands the fields to SaveNationAction.
 */
public class NationEditorDialog extends AbstractLabelledComponent {

    /**
     * Culture index chosen at the last save, reused as the default when the edited nation has no
     * matching culture or a new nation is created.
     */
    static int lastCultureIndex = 0;
    
    public NationEditorDialog(final NationDoneCallback onDone, final MapEditor world, final Province nation) {
        super(Messages.translate("ConfigureNation[i18n]: Configure Nation"));
        
        //create dialog building blocks
        Panel form = Components.createVertical(16);
        
        //assemble
        setContent(Components.createList(new ScrollPane(form), 450, 420));
        
        //content
        final TextField nameField = new TextField(Integer.MAX_VALUE);
        // The name fields are prefilled from the nation being edited, or left empty for a new one.
        nameField.setText(TextUtil.fromValue(nation != null ? nation.getName() : null));
        nameField.setHint("e.g. \"Roman Empire\"");
        form.add(Components.createHorizontalSpan(".-", new Element[] {Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Name[i18n]: Name"))), 180), nameField}));

        final TextField peopleNameField = new TextField(Integer.MAX_VALUE);
        peopleNameField.setText(TextUtil.fromValue(nation != null ? nation.getTitle() : null));
        peopleNameField.setHint("e.g. \"Romans\"");
        form.add(Components.createHorizontalSpan(".-", new Element[] {Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("NamePeople[i18n]: Name (People)"))), 180), peopleNameField}));

        final TextField adjectiveField = new TextField(Integer.MAX_VALUE);
        adjectiveField.setText(TextUtil.fromValue(nation != null ? nation.getRegion() : null));
        adjectiveField.setHint("e.g. \"Roman\"");
        form.add(Components.createHorizontalSpan(".-", new Element[] {Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("NameAdjective[i18n]: Name (Adjective)"))), 180), adjectiveField}));

        // -1 is passed as the starting color when there is no nation to edit.
        final ColorChooser colorChooser = new ColorChooser(nation != null ? nation.getSize() : -1);
        
        // Only types whose isAvailable() is false are listed, so the choice box can hold fewer
        // items than getAllianceCount().
        final ChoiceBox cultureSelector = new ChoiceBox(world.getActiveSchemaSet().getAllianceCount());
        // Kept in step with cultureSelector, so the selected index in the box is also the index
        // into this list.
        final ObjectList cultureIds = new ObjectList(world.getActiveSchemaSet().getAllianceCount());
        boolean found = false;        
        for (int i = 0; i < world.getActiveSchemaSet().getAllianceCount(); i++) {
            final BuildingType type = world.getActiveSchemaSet().getAlliance(i);
            if (!type.isAvailable()) {
                cultureSelector.addItem(type.toString());
                cultureIds.add(type);
                // If the nation holds several listed cultures, the last one in list order ends up
                // selected.
                if (nation != null && nation.containsArmy(type)) {
                    cultureSelector.setSelectedIndex(cultureSelector.getItemCount() - 1);
                    found = true;
                }
            }
        }
        if (!found) {
            // The stored index can exceed the item count when the schema set changed between
            // dialogs; fall back to the first item then.
            if (lastCultureIndex < cultureSelector.getItemCount()) {
                cultureSelector.setSelectedIndex(lastCultureIndex);
            }
            else {
                // Index 0 is set even when the list is empty, so Apply then fails when it looks up
                // the culture.
                cultureSelector.setSelectedIndex(0);
            }
        }
        form.add(Components.createHorizontalSpan(".-", new Element[] {Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Culture[i18n]: Culture"))), 180), Components.createMiddleLeft(Components.createLine(cultureSelector, 120))}));
        
        // The icon is cropped to the 32x32 region starting at 0,0.
        final PicturePicker iconPicker = new PicturePicker(ImageSpec.of(32, 32).withRegion(ImageRegion.of(32, 32, 0, 0, 32, 32)), true);
        final PicturePicker flagPicker = new PicturePicker(ImageSpec.of(36, 18), true);
        final PicturePicker kingIconPicker = new PicturePicker(ImageSpec.of(16, 16), true);
        
        iconPicker.setLibrary(((ClientContext) BrineNoApp.getSettings().getCurrent()).getAssets().load("pack-asset"));
        // Picking an icon replaces the chosen color with the icon image's color, so pick the color
        // after the icon to keep it.
        iconPicker.setPictureListener(new ColorChangeListener(this, colorChooser));
        form.add(Components.createHorizontalSpan(".-", new Element[] {Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Icon[i18n]: Icon") + " (32x32px)")), 180), Components.createMiddleLeft(iconPicker)}));

        // The stored icon is set after the listener is attached.
        if (nation != null) iconPicker.setPicture(world.getStates().getState(nation).getPrimary());
        
        flagPicker.setLibrary(((ClientContext) BrineNoApp.getSettings().getCurrent()).getAssets().load("pack-asset"));
        form.add(Components.createHorizontalSpan(".-", new Element[] {Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Flag[i18n]: Flag") + " (36x18px)")), 180), Components.createMiddleLeft(flagPicker)}));

        if (nation != null) flagPicker.setPicture(world.getStates().getState(nation).getSecondary());
        
        kingIconPicker.setLibrary(((ClientContext) BrineNoApp.getSettings().getCurrent()).getAssets().load("pack-asset"));
        form.add(Components.createHorizontalSpan("..-", Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("King[i18n]: King") + " (16x16px)")), 180), Components.createMiddleLeft(kingIconPicker), Components.createMiddleLeft(Components.createWrapped(new Label(Messages.translate("OptionalDefaultsToCrownETC[i18n]: Optional: Defaults to Crown.")))) 
        ));

        if (nation != null) kingIconPicker.setPicture(world.getStates().getState(nation).getReserve());
        
        form.add(Components.createHorizontalSpan(".-", new Element[] {Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Color[i18n]: Color"))), 180), Components.createMiddleLeft(colorChooser)}));
        
        
        // The stretched grid takes up spare height so the Apply button stays at the bottom.
        form.addStretched(Components.createGrid());
        
        //buttons
        Button applyButton = new Button(Messages.translate("Apply[i18n]: Apply"));
        applyButton.setState(Enablement.ENABLED_HIGHLIGHTED);
        applyButton.setAction(new SaveNationAction(this, nameField, peopleNameField, adjectiveField, colorChooser, iconPicker, flagPicker, kingIconPicker, cultureIds, cultureSelector, nation, world, onDone));
        
        form.add(Components.createMiddleCenter(Components.createLine(applyButton, 120)));
    }        
}
