/*
 * Builds a fixed-size dialog of labelled buttons for changing the map. Two adjust buttons open
 * size and offset inputs, and four browse buttons load images that set terrain, scenery, climate
 * and exploration. Each button's listener is built from this dialog and the shared session and
 * does its work on release, so the dialog keeps no state. The image rows state 2x2 pixels per
 * tile, which matches the sampling factor used by the image callbacks. A separator row sets the
 * two input rows apart from the four image rows.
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
 * The map setup dialog.
 */
public class MapSetupDialog extends BaseDialog {

    public MapSetupDialog(final GameSession app) {
        super(Messages.getMessage("MapSetup[i18n]: Map Setup"));

        // outer panel with fixed size and inner content panel
        Panel layout = Gui.createPanel(4);
        // The outer panel is fixed at 420 by 300; rows go into the nested content panel created
        // next.
        setContent(Gui.withSize(layout, 420, 300));
        Panel content = Gui.createPanel(16);
        layout.addContent(content);

        // map resize
        IconButton mapSizeButton = new IconButton(Messages.getMessage("Adjust[i18n]: Adjust") + "...");
        // The size listener rejects widths outside 2 to 500 and heights outside 2 to 300 before
        // resizing.
        mapSizeButton.setListener(new MapSizeAction(this, app));
        content.addRow(Gui.row(".-",
                Gui.withWidth(Gui.wrapLabel(new TextFieldBase(Messages.getMessage("MapSize[i18n]: Map Size"))), 160),
                Gui.wrapButton(Gui.withWidth(mapSizeButton, 120))));

        // map offset
        IconButton mapOffsetButton = new IconButton(Messages.getMessage("Adjust[i18n]: Adjust") + "...");
        // Entered offsets reach the session with no range check.
        mapOffsetButton.setListener(new MapOffsetAction(this, app));
        content.addRow(Gui.row(".-",
                Gui.withWidth(Gui.wrapLabel(new TextFieldBase(Messages.getMessage("MapOffset[i18n]: Map Offset"))), 160),
                Gui.wrapButton(Gui.withWidth(mapOffsetButton, 120))));

        // separator
        content.addRow(new DirectionalPanel(Orientation.HORIZONTAL));

        // terrain
        IconButton terrainButton = new IconButton(Messages.getMessage("Browse[i18n]: Browse") + "...");
        // The terrain and scenery imports resize the map to their image's tile count. The climate
        // and exploration imports only fill tiles within the current map size, so the order in
        // which images are loaded matters.
        terrainButton.setListener(new TerrainBrowseAction(this, app));
        content.addRow(Gui.row(".-",
                Gui.withWidth(Gui.wrapLabel(new TextFieldBase(Messages.getMessage("Terrain2x2pxPerTile[i18n]: Terrain (2x2px per tile)"))), 160),
                Gui.wrapButton(Gui.withWidth(terrainButton, 120))));

        // scenery/features
        IconButton sceneryButton = new IconButton(Messages.getMessage("Browse[i18n]: Browse") + "...");
        sceneryButton.setListener(new SceneryBrowseAction(this, app));
        content.addRow(Gui.row(".-",
                Gui.withWidth(Gui.wrapLabel(new TextFieldBase(Messages.getMessage("Scenery2x2pxPerTile[i18n]: Scenery (2x2px per tile)"))), 160),
                Gui.wrapButton(Gui.withWidth(sceneryButton, 120))));

        // climate
        IconButton climateButton = new IconButton(Messages.getMessage("Browse[i18n]: Browse") + "...");
        climateButton.setListener(new ClimateBrowseAction(this, app));
        content.addRow(Gui.row(".-",
                Gui.withWidth(Gui.wrapLabel(new TextFieldBase(Messages.getMessage("Climate2x2pxPerTile[i18n]: Climate (2x2px per tile)"))), 160),
                Gui.wrapButton(Gui.withWidth(climateButton, 120))));

        // exploration
        IconButton explorationButton = new IconButton(Messages.getMessage("Browse[i18n]: Browse") + "...");
        explorationButton.setListener(new ExplorationBrowseAction(this, app));
        content.addRow(Gui.row(".-",
                Gui.withWidth(Gui.wrapLabel(new TextFieldBase(Messages.getMessage("Exploration2x2pxPerTile[i18n]: Exploration (2x2px per tile)"))), 160),
                Gui.wrapButton(Gui.withWidth(explorationButton, 120))));

    }

}
