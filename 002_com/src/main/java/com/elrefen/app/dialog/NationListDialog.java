/*
 * Lists the session's nations with their icons and offers Add, Modify, Up, Down and Remove
 * buttons. Each button is wired to a listener object that receives this dialog and the session.
 * The list and the buttons that need a selection are package-visible for those listeners and for
 * the StateUpdater toggle listener. refreshList rebuilds the rows from the session and disables
 * every button except Add.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.data.session.GameSession;
import com.elrefen.app.core.game.board.nation.ImageHolder;
import com.elrefen.app.core.game.board.nation.Nation2;
import com.elvovex.lib.core.gui.Gui;
import com.elvovex.lib.core.gui.widget.base.Element;
import com.elvovex.lib.core.gui.widget.base.container.layout.LayoutPanel;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.Panel;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.core.gui.widget.state.ButtonMode;
import com.elvovex.lib.core.media.geom.axis.Orientation;
import com.elvovex.lib.core.media.image.ImageTools;
import com.elvovex.lib.text.Messages;

public class NationListDialog extends BaseDialog {

    private GameSession gameData;

    /**
     * Row i holds nation i of the session, so a selected row index also works as a nation index.
     */
    Panel nationList;
    private IconButton addButton;
    IconButton modifyButton;
    IconButton upButton;
    IconButton downButton;
    IconButton removeButton;

    public NationListDialog(GameSession gameData) {
        super(Messages.getMessage("Nations[i18n]: Nations"));
        this.gameData = gameData;

        // setup main layout
        LayoutPanel mainLayout = Gui.createLayout(16);
        setContent(Gui.withSize(mainLayout, 480, 400));

        // nation list
        nationList = new Panel(50);
        nationList.setToggleListener(new StateUpdater(this));
        mainLayout.addFill(new ScrollBar(Orientation.VERTICAL, Boolean.FALSE, nationList));

        // buttons
        addButton = new IconButton(Messages.getMessage("Add[i18n]: Add") + "...");
        addButton.setListener(new ApplyAction(this, gameData));
        modifyButton = new IconButton(Messages.getMessage("Modify[i18n]: Modify"));
        modifyButton.setListener(new SaveAction(this, gameData));
        upButton = new IconButton(Messages.getMessage("Up[i18n]: Up"));
        upButton.setListener(new EnableAction(this, gameData));
        downButton = new IconButton(Messages.getMessage("Down[i18n]: Down"));
        downButton.setListener(new DisableAction(this, gameData));
        removeButton = new IconButton(Messages.getMessage("Remove[i18n]: Remove"));
        removeButton.setListener(new ApplyTroopAction(this, gameData));
        // The row pattern has as many dashes as there are buttons, like the three-button row in
        // MusicListDialog.
        mainLayout.add(Gui.row("-----",
                new Element[]{addButton, modifyButton, upButton, downButton, removeButton}));

        // fill list
        refreshList();
    }

    /**
     * Each row shows the nation's text and its stored icon, turned into an image and scaled to 32
     * by 32 pixels so that icons of any size fit the rows.
     */
    final void refreshList() {
        nationList.clear();
        for (int i=0; i<gameData.getNationCount(); i++) {
            Nation2 nation = gameData.getNation(i);
            ImageHolder image = gameData.getMedia().getNationImages(nation);
            nationList.addIconItem(nation.toString(), ImageTools.scale(ImageTools.toImage(image.getIcon()), 32, 32));
        }
        // Rebuilding drops the selection, so every button that needs one is disabled; Add stays
        // usable.
        modifyButton.setMode(ButtonMode.DISABLED);
        upButton.setMode(ButtonMode.DISABLED);
        downButton.setMode(ButtonMode.DISABLED);
        removeButton.setMode(ButtonMode.DISABLED);
    }

}
