/*
 * Builds a fixed-size dialog whose rows each pair a label with a button that opens a further step
 * for nations, coalitions, parameters, background music or a graphics update. Each button gets its
 * own listener object built from this dialog and the shared game session. The dialog keeps no
 * state of its own; all work happens in those listeners when a button is pressed. Horizontal
 * separator rows split the rows into four groups.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.game.session.GameSession;
import com.elvovex.lib.base.graphics.geom.axis.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.base.ui.scene.kit.container.layout.Panel;
import com.elvovex.lib.ui.control.DirectionalPanel;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.TextFieldBase;

/**
 * The bundle setup dialog.
 */
public class BundleSetupDialog extends BaseDialog {

    public BundleSetupDialog(final GameSession app) {
        super(Messages.getMessage("BundleSetup[i18n]: Bundle Setup"));

        // outer panel with fixed size and inner content panel
        Panel layout = Gui.createPanel(4);
        // The outer panel takes the fixed 420 by 200 size, and the rows go into the separately
        // created content panel nested inside it.
        setContent(Gui.withSize(layout, 420, 200));
        Panel content = Gui.createPanel(16);
        layout.addContent(content);

        // nations
        IconButton nationsButton = new IconButton(Messages.getMessage("Setup[i18n]: Setup") + "...");
        // The listener is handed this dialog and the session so it can act on the game on release;
        // every row below follows the same pattern.
        nationsButton.setListener(new NationsSetupAction(this, app));
        // Each row uses the same row spec with a 160-wide label and a 120-wide button, which gives
        // every row the same column widths.
        content.addRow(Gui.row(".-",
                Gui.withWidth(Gui.wrapLabel(new TextFieldBase(Messages.getMessage("Nations[i18n]: Nations"))), 160),
                Gui.wrapButton(Gui.withWidth(nationsButton, 120))));

        // coalitions
        IconButton coalitionsButton = new IconButton(Messages.getMessage("Setup[i18n]: Setup") + "...");
        coalitionsButton.setListener(new CoalitionsSetupAction(this, app));
        content.addRow(Gui.row(".-",
                Gui.withWidth(Gui.wrapLabel(new TextFieldBase(Messages.getMessage("CoalitionsOptional[i18n]: Coalitions (Optional)"))), 160),
                Gui.wrapButton(Gui.withWidth(coalitionsButton, 120))));

        // separator
        content.addRow(new DirectionalPanel(Orientation.HORIZONTAL));

        // parameters
        IconButton parametersButton = new IconButton(Messages.getMessage("Setup[i18n]: Setup") + "...");
        parametersButton.setListener(new ParametersSetupAction(this, app));
        content.addRow(Gui.row(".-",
                Gui.withWidth(Gui.wrapLabel(new TextFieldBase(Messages.getMessage("Parameters[i18n]: Parameters"))), 160),
                Gui.wrapButton(Gui.withWidth(parametersButton, 120))));

        // separator
        content.addRow(new DirectionalPanel(Orientation.HORIZONTAL));

        // background music
        IconButton musicButton = new IconButton(Messages.getMessage("Setup[i18n]: Setup") + "...");
        musicButton.setListener(new MusicSetupAction(this, app));
        content.addRow(Gui.row(".-",
                Gui.withWidth(Gui.wrapLabel(new TextFieldBase(Messages.getMessage("BackgroundMusic[i18n]: Background Music"))), 160),
                Gui.wrapButton(Gui.withWidth(musicButton, 120))));

        // separator
        content.addRow(new DirectionalPanel(Orientation.HORIZONTAL));

        // graphics
        IconButton updateButton = new IconButton(Messages.getMessage("Update[i18n]: Update") + "...");
        updateButton.setListener(new GraphicsUpdateAction(this, app));
        // The config file pattern is appended after translation, so it shows unchanged in every
        // language.
        content.addRow(Gui.row(".-",
                Gui.withWidth(Gui.wrapLabel(new TextFieldBase(Messages.getMessage("Graphics[i18n]: Graphics") + " (extras_*.config)")), 160),
                Gui.wrapButton(Gui.withWidth(updateButton, 120))));
    }

}
