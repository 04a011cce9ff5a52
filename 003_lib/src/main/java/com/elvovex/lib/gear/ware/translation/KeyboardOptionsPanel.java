package com.elvovex.lib.gear.ware.translation;

/**
 * Options panel with the keyboard settings; rows appear only for keyboards the platform supports.
 */
public class KeyboardOptionsPanel extends OptionsPanel {

	
	private final com.elvovex.lib.ui.buttons.Button panel;
	/**
	 * Rebuilt on every resolve; the panel content wraps this layout, so changes show without
	 * replacing the panel.
	 */
	private final com.elvovex.lib.ui.layout.WeightedLinearLayout layout = com.elvovex.lib.dialog.UiFactory.newVerticalStripSized(8);

	
	public KeyboardOptionsPanel() {
		this(com.elvovex.lib.ui.view.Environment.DEFAULT);
	}
	
	public KeyboardOptionsPanel(com.elvovex.lib.ui.view.ViewCache cache) {
		super(cache);
		
		panel = new com.elvovex.lib.ui.buttons.Button(getContext().getLayoutMetrics());		
		panel.setTitle(com.elvovex.lib.text.Messages.translate("Options[i18n]: Options"));
		// Content size is fixed at 420 by 310.
		panel.setLabel(com.elvovex.lib.dialog.UiFactory.newGrid(layout, 420, 310));
		}
	
	@Override
	public void paint(com.elvovex.lib.gui.container.Widget parent, int x, int y) {		
		parent.draw(panel);
	}
	
	
	@Override
	public void resolve(com.elvovex.lib.gear.daemon.Session session) {
		// Old rows are removed first so repeated resolve calls do not add duplicate rows.
		layout.removeAllChildren();
		
		// A null session leaves the layout empty, since the toggles need the session's callback.
		if (session != null) {
			// onscreen keyboard
			layout.addChild(com.elvovex.lib.dialog.UiFactory.newCanvasHeight(28));
			layout.addChild(
					com.elvovex.lib.dialog.UiFactory.newSplitFour(
							new com.elvovex.lib.app.ui.dropdown.TextValue(getContext().getTicker(), com.elvovex.lib.text.Messages.translate("KeyboardOptions[i18n]: Keyboard Options") + ": "), 
							8, 8, 0, 0));
			layout.addChild(com.elvovex.lib.dialog.UiFactory.newCanvasHeight(8));
			layout.addChild(new com.elvovex.lib.app.ui.dropdown.Slider3(getContext().getCamera()));

			// The onscreen keyboard toggle is added only when the platform supports it.
			if (com.elvovex.lib.dialog.Services.getNetwork().isCtrlDown()) {
				com.elvovex.lib.app.ui.dropdown.Toggle toggle = new com.elvovex.lib.app.ui.dropdown.Toggle(getContext().getNotifier());
				// The listener is set before setChecked, so any listener reaction to the initial
				// state would also run here.
				toggle.setListener(new OnscreenKeyboardListener(this, session, toggle));
				toggle.setChecked(session.getCallback().isAnimated());
				layout.addChild(
						com.elvovex.lib.dialog.UiFactory.newSpannedRow("-.", 
								new com.elvovex.lib.gui.container.Component[]{com.elvovex.lib.dialog.UiFactory.newSplitLeft( 
										com.elvovex.lib.dialog.UiFactory.newFrameMedium(
												com.elvovex.lib.dialog.UiFactory.newCellMiddleLeft(
														new com.elvovex.lib.app.ui.dropdown.TextValue(getContext().getTicker(), com.elvovex.lib.text.Messages.translate("OnscreenKeyboard[i18n]: Onscreen Keyboard")))), 
										8),
										com.elvovex.lib.dialog.UiFactory.newSplitTop( 
												com.elvovex.lib.dialog.UiFactory.newCellMiddleLeft(toggle), 
												8)
								}));
			}
	
			// system keyboard
			if (com.elvovex.lib.dialog.Services.getNetwork().isAltDown()) {
				// The system keyboard toggle is added only when the platform supports it,
				// independently of the one above.
				com.elvovex.lib.app.ui.dropdown.Toggle toggle = new com.elvovex.lib.app.ui.dropdown.Toggle(getContext().getNotifier());
				toggle.setListener(new OnscreenKeyboardSystemListener(this, session, toggle));
				toggle.setChecked(session.getCallback().isSelectable());
				layout.addChild(
						com.elvovex.lib.dialog.UiFactory.newSpannedRow("-.", 
								new com.elvovex.lib.gui.container.Component[]{com.elvovex.lib.dialog.UiFactory.newSplitLeft( 
										com.elvovex.lib.dialog.UiFactory.newFrameMedium(
												com.elvovex.lib.dialog.UiFactory.newCellMiddleLeft(
														new com.elvovex.lib.app.ui.dropdown.TextValue(getContext().getTicker(), com.elvovex.lib.text.Messages.translate("OnscreenKeyboardSystem[i18n]: Onscreen Keyboard: System")))), 
										8),
										com.elvovex.lib.dialog.UiFactory.newSplitTop( 
												com.elvovex.lib.dialog.UiFactory.newCellMiddleLeft(toggle), 
												8)
								}));
			}

			// The closing separator and tip are always shown, even when neither toggle was added.
			layout.addChild(new com.elvovex.lib.app.ui.dropdown.Slider3(getContext().getCamera()));
			layout.addChild(com.elvovex.lib.dialog.UiFactory.newCanvasHeight(8));
			
			layout.addChild(com.elvovex.lib.dialog.UiFactory.newSplitFour(
					com.elvovex.lib.dialog.UiFactory.newFrameMedium(
							new com.elvovex.lib.app.ui.dropdown.TextValue(getContext().getTicker(), 
									com.elvovex.lib.text.Messages.translate("TranslationKeyboardTipsETC[i18n]: Please note that the onscreen keyboard might not always work perfectly. For best results, translate using a hardware keyboard."))),
					8, 8, 0, 0));
			layout.addChild(com.elvovex.lib.dialog.UiFactory.newCanvasHeight(8));
		}
	}

}
