/*
 * Admin overview view: a framed column with a Guide handle, Modding and Controller handles wrapped
 * in value-field headers, a Terminal handle and a help text field, separated by horizontal Slider3
 * rows. Each handle's listener gets this panel, and the session stored by resolve is what
 * ModdingAction and ModHeader read. ModHeader sends no pack request until that session is set.
 * getView returns the single content strip built in the constructor.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Admin overview with the guide, modding, controller and terminal buttons.
 */
public class GuidePanel extends AdminView {

	/**
	 * Null until resolve is called; the listeners read it when they fire, so a later resolve call
	 * is seen by handles already built.
	 */
	Session directory;

    private final WeightedLinearLayout content = UiFactory.newVerticalStripSized(8);

    public GuidePanel() {
		this(Environment.DEFAULT);
	}

    @SuppressWarnings("unchecked")
	public GuidePanel(ViewCache parent) {
		super(parent);

		// guide
		Handle guide = new Handle(getContext().getHandleView(), "Guide...");
		// Only the Guide handle is put into the highlighted enabled state.
		guide.propagateState(Enablement.ENABLED_HIGHLIGHTED);
		guide.setListener(new GuideAction(this));

		// modding
		Handle modding = new Handle(getContext().getHandleView(), "Modding");
		modding.setListener(new ModdingAction(this));
		// On update, once a session exists, ModHeader asks the session's inbox for pending packs
		// and then blocks further requests by moving its next-request time to the maximum.
		final ValueField modHeader = new ModHeader(this, getContext().getFocusRing(), modding);
		modHeader.setFont(HorizontalAlignment.LEFT, 5);
		modHeader.setColor(VerticalAlignment.TOP, 5);

		// controller
		Handle controller = new Handle(getContext().getHandleView(), "Controller");
		controller.setListener(new ClearCacheAction(this));
		// Wraps the Controller handle, whose listener is ClearCacheAction, in a PackSizeLabel
		// given this panel.
		final ValueField controllerHeader = new PackSizeLabel(this, getContext().getFocusRing(), controller);
		controllerHeader.setFont(HorizontalAlignment.RIGHT, -5);
        controllerHeader.setColor(VerticalAlignment.TOP, 5);

		// open terminal
        Handle terminalButton = new Handle(getContext().getHandleView(), "Terminal");
        terminalButton.setListener(new OpenEventsAction(this));

		// The column holds, in order, the instructions row, a slider, the admin row, the terminal
		// row, a slider, the help text and a trailing canvas.
		content.addWeighted(new FramedPanel(getContext().getColorScheme(),
			UiFactory.newSpannedColumn("......-",
              UiFactory.newSpannedRow("-.",
                UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "Instructions: "))), 8),
                UiFactory.newRelativeWidth(guide, 140)
              ),
              UiFactory.newSplitLeft(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 8),
              UiFactory.newSpannedRow("-..",
                UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "Admin: "))), 8),
                UiFactory.newRelativeWidth(modHeader, 110),
                UiFactory.newRelativeWidth(controllerHeader, 140)
              ),
              UiFactory.newSpannedRow("-.",
                UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "Admin Terminal: "))), 8),
                UiFactory.newRelativeWidth(terminalButton, 140)
              ),
              UiFactory.newSplitLeft(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 8),
              UiFactory.newSplitFour(UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), "Type \"help\" for Admin Terminal help.")), 8, 8, 0, 6),
              UiFactory.newCanvas()
            ))
		);
	}

	@Override
	public Component getView() {
		return content;
	}

	@Override
	public void resolve(Session device) {
		// Only stores the session; nothing is rebuilt, since the listeners read it when they fire.
		this.directory = device;
	}

}
