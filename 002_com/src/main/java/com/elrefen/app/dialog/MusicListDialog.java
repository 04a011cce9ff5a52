/*
 * Shows the session's music tracks in a scrolling list with Add, Modify and Remove buttons. The
 * list and the two buttons that need a selection are package-visible, so the action and toggle
 * listener classes can read the selected row and switch the button states. Every change ends in
 * refreshList, which rebuilds the rows from the session and disables Modify and Remove until a row
 * is toggled on again.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.data.session.GameSession;
import com.elrefen.app.core.model.world.media.music.MusicTrack;
import com.elvovex.lib.core.gui.Gui;
import com.elvovex.lib.core.gui.widget.base.Element;
import com.elvovex.lib.core.gui.widget.base.container.layout.LayoutPanel;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.Panel;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.core.gui.widget.state.ButtonMode;
import com.elvovex.lib.core.media.geom.axis.Orientation;
import com.elvovex.lib.text.Messages;

public class MusicListDialog extends BaseDialog {

    private GameSession gameData;

    /**
     * Row i shows the session's music track i; the actions rely on this to map a selected row to a
     * track.
     */
    Panel musicList;
    private IconButton addButton;
    IconButton modifyButton;
    IconButton removeButton;

    public MusicListDialog(GameSession gameData) {
        super(Messages.getMessage("BackgroundMusic[i18n]: Background Music"));
        this.gameData = gameData;

        // setup main layout
        LayoutPanel mainLayout = Gui.createLayout(16);
        setContent(Gui.withSize(mainLayout, 480, 400));

        // music list
        musicList = new Panel(50);
        musicList.setToggleListener(new MusicToggleListener(this));
        mainLayout.addFill(new ScrollBar(Orientation.VERTICAL, Boolean.FALSE, musicList));

        // buttons
        addButton = new IconButton(Messages.getMessage("Add[i18n]: Add") + "...");
        addButton.setListener(new AddMusicAction(this, gameData));
        modifyButton = new IconButton(Messages.getMessage("Modify[i18n]: Modify"));
        modifyButton.setListener(new ModifyMusicAction(this, gameData));
        removeButton = new IconButton(Messages.getMessage("Remove[i18n]: Remove"));
        removeButton.setListener(new RemoveMusicAction(this, gameData));
        // The buttons exist before the list is first filled, because refreshList sets their modes.
        mainLayout.add(Gui.row("---", new Element[]{addButton, modifyButton, removeButton}));

        // fill list
        refreshList();
    }

    /**
     * Rebuilding clears the selection, so both buttons are disabled to match; toggling a row on
     * enables them again through MusicToggleListener.
     */
    final void refreshList() {
        musicList.clear();
        for (int i = 0; i < gameData.getMusicCount(); i++) {
            MusicTrack track = gameData.getMusic(i);
            musicList.addItem(track.toString());
        }
        modifyButton.setMode(ButtonMode.DISABLED);
        removeButton.setMode(ButtonMode.DISABLED);
    }

}
