/*
 * Builds a 480x310 form for renaming one board tile: a name editor and an Apply button whose
 * EditTileSaveAction writes the name back through the session and closes the dialog. The editor
 * starts with the tile's label passed through I18nKeys.normalize, or empty when the label is null.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.net.session.GameSession;
import com.elrefen.app.board.Tile;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.i18n.I18nKeys;
import com.elvovex.lib.base.ui.UiKit;
import com.elvovex.lib.base.ui.scene.element.panel.layout.BoxPanel;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.base.ui.scene.state.ButtonMode;

/**
 * Tile edit dialog.
 */
public class EditTileDialog extends BaseDialog {
	
	public EditTileDialog(GameSession game, Tile tile) {
		super(Messages.getMessage("EditTile[i18n]: Edit Tile"));
		
		BoxPanel root = UiKit.column(4);
		setContent(UiKit.sized(root, 480, 310));
		
		BoxPanel content = UiKit.column(16);
		root.addFill(content);
		
		// title/label
		MultiLineEditor nameField = new MultiLineEditor(tile.getLabel()!=null ? I18nKeys.normalize(tile.getLabel()) : ""); // already init with name
		content.add(UiKit.row(".-", UiKit.withWidth(UiKit.aligned(new TextFieldBase(Messages.getMessage("Name[i18n]: Name"))), 160), nameField));
		
		// add empty space above ok button
		content.addFill(UiKit.glue());
		
		// ok button
		IconButton ok = new IconButton(Messages.getMessage("Apply[i18n]: Apply"));
		ok.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
		// The action gets this same editor instance, so it reads exactly what the user typed,
		// along with the session and the tile.
		ok.setListener(new EditTileSaveAction(this, nameField, game, tile));
		root.add(UiKit.centered(UiKit.withWidth(ok, 120)));
	}
	
}
