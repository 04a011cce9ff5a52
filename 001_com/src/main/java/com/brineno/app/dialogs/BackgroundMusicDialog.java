package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.Label;
import com.elvovex.lib.base.graphics.geom.Orientation;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.gui.widget.container.Panel;
import com.elvovex.lib.base.gui.widget.control.input.Button;
import com.elvovex.lib.base.gui.widget.control.input.ListBox;
import com.elvovex.lib.base.gui.widget.control.pane.ScrollPane;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;

/**
 * Lists background-music labels and offers add, modify and remove.
 */
public class BackgroundMusicDialog extends AbstractLabelledComponent {

    private MapEditor gameData;

    ListBox musicList;
    private Button addButton;
    Button modifyButton;
    Button removeButton;

    public BackgroundMusicDialog(MapEditor gameData) {
        super(Messages.translate("BackgroundMusic[i18n]: Background Music"));

        this.gameData = gameData;

        Panel all = Components.createVertical(16);
        setContent(Components.createSized(all, 480, 400));

        // SOUND LIST:
        musicList = new ListBox(50);
        musicList.setSelectionListener(new MusicSelectionListener(this));
        all.addFilling(new ScrollPane(Orientation.VERTICAL, Boolean.FALSE, musicList));

        // ADD ONE:
        addButton = new Button(Messages.translate("Add[i18n]: Add") + "...");
        addButton.setAction(new AddMusicAction(this, gameData));

        // MODIFY ONE:
        modifyButton = new Button(Messages.translate("Modify[i18n]: Modify"));
        modifyButton.setAction(new ModifyMusicAction(this, gameData));

        // REMOVE ONE:
        removeButton = new Button(Messages.translate("Remove[i18n]: Remove"));
        removeButton.setAction(new RemoveMusicAction(this, gameData));

        all.add(Components.createHorizontalSpan("---", addButton, modifyButton, removeButton));

        // The buttons must exist before this call because the refresh disables them.
        refreshList();
    }

    /**
     * Rebuilds the list. Row i matches getMusic(i), which the modify and remove actions depend on.
     */
    final void refreshList() {
        musicList.clear();
        // The loop is bounded by getProvinceCount while it reads getMusic entries, so the two
        // counts must agree.
        for (int i = 0; i < gameData.getProvinceCount(); i++) {
            Label label = gameData.getMusic(i);
            musicList.addText(label.toString());
        }
        // The rebuild clears the selection, so the selection-dependent buttons are disabled.
        modifyButton.setState(Enablement.DISABLED);
        removeButton.setState(Enablement.DISABLED);
    }
}
