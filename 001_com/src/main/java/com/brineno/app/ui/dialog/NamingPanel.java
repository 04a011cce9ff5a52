package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FixedPanel;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.Panel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.math.MathUtil;

/**
 * Dialog that asks for a name; the chosen text goes to the NameListener only when OK is pressed.
 */
public class NamingPanel extends DialogPanel {

	private ColoredText prompt;

	/**
	 * Package-visible so NamingOkAction can commit and read the entered text.
	 */
	FixedPanel nameInput;

	/**
	 * There is no cancel button, so OK is the only way this dialog reports a name.
	 */
	public NamingPanel(GameSession game, NameListener callback) {
		super(game, callback, Messages.translate("Naming[i18n]: Naming"));

		WeightedLinearLayout mainPanel = UiFactory.newVerticalStrip();
		add(mainPanel);

		// build extra dialog
		WeightedLinearLayout extraPanel = UiFactory.newVerticalStrip();
		mainPanel.addWeighted(new Panel(extraPanel));

		// the name
		prompt = new ColoredText();
		extraPanel.addWeighted(prompt);

		// name
		// [name]
		WeightedLinearLayout namePanel = UiFactory.newVerticalStrip();
		extraPanel.addChild(new FramedPanel(Messages.translate("Name[i18n]: Name"), namePanel));

		// name input
		nameInput = new FixedPanel();
		namePanel.addChild(nameInput);

		// buttons
		WeightedLinearLayout buttonPanel = UiFactory.newHorizontalStrip();
		mainPanel.addChild(buttonPanel);

		HighlightCheckbox okButton = new HighlightCheckbox(Messages.translate("OK[i18n]: OK"), true);
		okButton.setListener(new NamingOkAction(this, callback));
		buttonPanel.addWeighted(okButton);

	}

	/**
	 * The listener passed to the constructor, cast back to its NameListener type.
	 */
	public NameListener getOwner() {
		return (NameListener) super.getPanelListener();
	}

	/**
	 * Must run before the dialog is shown, because the prompt and input are otherwise empty. The
	 * cityName must not be null, since its length is read.
	 */
	public void setUp(final SnapshotData city, final String cityName) {
		// prompt
		prompt.setText(Messages.translateFormat("ChooseANameForTheX[i18n]: Choose a name for the {0}", city.getTitle()));

		// city name
		nameInput.setText(cityName);
		// The field takes at least 16 characters, and more when the proposed name is longer, e.g.
		// a 20-character name allows 20.
		nameInput.setMaxLength(MathUtil.max(16, cityName.length()));
	}

	/**
	 * Reports the same listener object as getOwner, typed as the dialog's PanelListener.
	 */
	@Override
	public PanelListener getPanelListener() {
		return getOwner();
	}

}
