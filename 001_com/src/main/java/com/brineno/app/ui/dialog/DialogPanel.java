package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.buttons.BasePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * Base of the game's dialogs: a panel with an optional title above the content the subclass adds,
 * shown on the window (UiFactory.getCurrent().draw(dialog)) and closed by itself. Closing hides
 * the dialog, resets it for its next showing and then tells the close listener.
 */
public abstract class DialogPanel extends BasePanel {

	/** The session the dialog works on. */
	protected final GameSession game;

	/** Told (perform) when the dialog closes; may be null. */
	private final PanelListener listener;

	/** The content column the subclass adds to. */
	private final WeightedLinearLayout content;

	/** The column holding the title (if any) above the content. */
	private final WeightedLinearLayout column;

	/** The title label; null until a title is given. */
	private TextValue titleLabel;

	/**
	 * A dialog sized by its content.
	 */
	protected DialogPanel(GameSession game, PanelListener listener, CharSequence title) {
		this(game, listener, title, 0, 0);
	}

	/**
	 * A dialog of the given width and height; a size of 0 leaves that side to the content.
	 */
	protected DialogPanel(GameSession game, PanelListener listener, CharSequence title, int width, int height) {
		super(ToolkitHolder.getInstance().getLayoutMetrics());
		this.game = game;
		this.listener = listener;

		column = UiFactory.newVerticalStrip();
		if (title != null) {
			titleLabel = new TextValue(title);
			column.addChild(titleLabel);
		}
		content = UiFactory.newVerticalStrip();
		column.addWeighted(content);
		setLabel((width > 0 || height > 0) ? UiFactory.newRelativeSized(column, width, height) : column);
	}

	/**
	 * Sets the title shown above the content; the first title given adds the title label.
	 */
	public void setTitle(CharSequence title) {
		if (titleLabel == null) {
			titleLabel = new TextValue(title);
			column.insertChild(0, titleLabel);
		} else {
			titleLabel.setText(title);
		}
	}

	/**
	 * Adds a component below the ones added before.
	 */
	public void add(Component component) {
		content.addWeighted(component);
	}

	/**
	 * The close listener given at construction.
	 */
	public PanelListener getListener() {
		return listener;
	}

	@Override
	public void show() {
		super.show();
		onShow();
	}

	@Override
	public void onReady() {
		super.onReady();
		onShown();
	}

	/**
	 * Hides the dialog and resets it, then tells the close listener.
	 */
	public void close() {
		onHide();
		releaseFocus();
		reset();
		if (listener != null) {
			listener.perform();
		}
	}

	/**
	 * Clears what the dialog showed, so a reopened dialog starts afresh; runs on close.
	 */
	public void reset() {
	}

	/**
	 * Runs when the dialog is shown.
	 */
	public void onShow() {
	}

	/**
	 * Runs once the dialog is shown and ready for input.
	 */
	public void onShown() {
	}

	/**
	 * Runs when the dialog is closed, before it is reset.
	 */
	public void onHide() {
	}

}
