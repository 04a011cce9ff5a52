/*
 * Dialog listing the map's background music entries above Add, Modify and Remove buttons. Each
 * button's action and the list's selection listener keep a reference back to this dialog and read
 * its package-visible list and buttons. refreshList rebuilds the list from the map settings and
 * disables Modify and Remove; the selection listener enables them again once an entry is selected,
 * so those two buttons are enabled only while the list has a selection.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.Label;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;

public class BackgroundMusicDialog extends AbstractLabelledComponent {

    private MapEditor gameData;

    /**
     * Package-visible so the selection listener and the modify and remove actions can read its
     * selected index.
     */
    ButtonGroup musicList;
    private Handle addButton;
    Handle modifyButton;
    Handle removeButton;

    public BackgroundMusicDialog(MapEditor gameData) {
        super(Messages.translate("BackgroundMusic[i18n]: Background Music"));

        this.gameData = gameData;

        WeightedLinearLayout all = UiFactory.newVerticalStripSized(16);
        setContent(UiFactory.newGrid(all, 480, 400));

        // SOUND LIST:
        musicList = new ButtonGroup();
        musicList.setChangeListener(new MusicSelectionListener(this));
        all.addWeighted(new ScrollView(ToolkitHolder.getInstance().getGestureDetector(), Orientation.VERTICAL, Boolean.FALSE, musicList));

        // ADD ONE:
        addButton = new Handle(Messages.translate("Add[i18n]: Add") + "...");
        addButton.setListener(new AddMusicAction(this, gameData));

        // MODIFY ONE:
        modifyButton = new Handle(Messages.translate("Modify[i18n]: Modify"));
        modifyButton.setListener(new ModifyMusicAction(this, gameData));

        // REMOVE ONE:
        removeButton = new Handle(Messages.translate("Remove[i18n]: Remove"));
        removeButton.setListener(new RemoveMusicAction(this, gameData));

        all.addChild(UiFactory.newSpannedRow("---", addButton, modifyButton, removeButton));

        // Called once during construction, so the list starts filled and Modify and Remove start
        // disabled.
        refreshList();
    }

    /**
     * Entries are added in settings order using each label's toString, so a list index equals the
     * index passed to melody(i); the save callbacks and RemoveMusicAction call this again after
     * each change.
     */
    final void refreshList() {
        musicList.clearItems();
        for (int i = 0; i < gameData.getSettings().melodyCount(); i++) {
            Label label = gameData.getSettings().melody(i);
            musicList.addItem(label.toString());
        }
        modifyButton.receiveEvent(Enablement.DISABLED);
        removeButton.receiveEvent(Enablement.DISABLED);
    }
}
