package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.buttons.ActionListener2;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * Base of the game's dialogs: a frame (the framework's Button style) whose header shows the title
 * and whose body holds the content the subclass adds, shown on the window
 * (UiFactory.getCurrent().draw(dialog)) and closed by itself. Closing hides the dialog and tells
 * the close listener; what the dialog shows stays for the action that closed it to read (the play
 * screen resets its dialogs as a stage ends).
 */
public abstract class DialogPanel extends Button implements ActionListener2 {

	/** The session the dialog works on. */
	protected final GameSession game;

	/** Told (perform) when the dialog closes; may be null. */
	private final PanelListener listener;

	/** The content column the subclass adds to. */
	private final WeightedLinearLayout content;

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
		super(ToolkitHolder.getInstance().getLayoutMetrics(), title);
		this.game = game;
		this.listener = listener;

		content = UiFactory.newVerticalStrip();
		setLabel((width > 0 || height > 0) ? UiFactory.newRelativeSized(content, width, height) : content);
		setCloseAction(this);
	}

	/**
	 * The frame's close action (its header and the cancel key run it): closes the dialog.
	 */
	@Override
	public void onAction() {
		close();
	}

	/**
	 * Adds a component below the ones added before.
	 */
	public void add(Component component) {
		content.addWeighted(component);
	}

	/**
	 * Shows the component as the dialog's content, in place of what was there (the frame's own
	 * content, its header and item list, stays).
	 */
	@Override
	public void setContent(Component component) {
		content.removeAllChildren();
		content.addWeighted(component);
	}

	/**
	 * The close listener given at construction.
	 */
	public PanelListener getPanelListener() {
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
	 * The window drops the closed dialog (Pane.update hides and removes it): runs onHide.
	 */
	@Override
	public void hide() {
		super.hide();
		onHide();
	}

	/**
	 * Hides the dialog, then tells the close listener.
	 */
	public void close() {
		releaseFocus();
		if (listener != null) {
			listener.perform();
		}
	}

	/**
	 * Clears what the dialog showed, so a reopened dialog starts afresh.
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
	 * Runs when the closed dialog is gone from the window, after the action that closed it.
	 */
	public void onHide() {
	}

}
