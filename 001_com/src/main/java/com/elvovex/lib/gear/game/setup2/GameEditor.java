/*
 * Screen for editing an existing game's settings in an option dialog with Update and Cancel. A
 * Union child holds the settings view, and each change to it enables Update through
 * UpdateButtonEnabler. The dialog's choices go to a SettingsChoiceListener. setGame must run
 * before the dialog is used: it loads the game's stats into the union and disables Update until
 * something changes. setCallback supplies the receiver of the finished update.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.ui.screen.ScreenContext;
import com.elvovex.lib.base.ui.screen.ScreenContexts;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.base.ui.widget.control.pane.ScrollPane;
import com.elvovex.lib.base.ui.widget.dialog.OptionDialog;
import com.elvovex.lib.base.ui.widget.layout.Panel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.profile.view.SettingsChoiceListener;

public class GameEditor extends AbstractGameEditor {

	OptionDialog dialog;
	Union updater;

	GameManager game;
	UpdateCallback callback;

	public GameEditor() {
		this(ScreenContexts.DEFAULT);
	}
	
	public GameEditor(ScreenContext context) {
		super(context);
		
		// updater where the settings are displayed/managed
		Panel panel = UiFactory.createColumn(4);
		// The union panel comes from whatever factory is registered under UnionPanel.FACTORY; the
		// cast throws for any other type.
		updater = new Union((UnionPanel)createChild(UnionPanel.FACTORY));
		updater.setChangeListener(new UpdateButtonEnabler(this));
		panel.addScreen(updater);
		
		// dialog with panel within..
		dialog = new OptionDialog(getSkin().getDialogStyle());
		dialog.setTitle(Messages.translate("GameEditor[i18n]: Game Editor"));
		dialog.setContent(UiFactory.newGrid(new ScrollPane(getSkin().getScrollStyle(), panel), 440, 250));
		// Option index 0 is Update and index 1 is Cancel. SettingsChoiceListener and
		// UpdateButtonEnabler rely on this order.
		dialog.setOptions(new CharSequence[] {Messages.translate("Update[i18n]: Update"), Messages.translate("Cancel[i18n]: Cancel")});
		dialog.setOptionListener(new SettingsChoiceListener(this));

	}
	
	@Override
	public void paint(Widget visitor, int offsetX, int offsetY) {
		visitor.visit(dialog);
	}
	
	@Override
	public void setCallback(UpdateCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void setGame(GameManager game) {
		this.game = game;
		
		updater.setState(game.getStats());
		// Update starts disabled after every load, so setting a game again also clears an earlier
		// enabled state until the next change.
		dialog.setOptionState(0, Enablement.DISABLED);
	}

}
