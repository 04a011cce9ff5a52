/*
 * Concrete editor that builds a table of flip-view cells, fills each cell with a panel resolved
 * from this host's view cache, and animates the cells in or out through the set…Visible methods.
 * The popup is an EditorPane that each showPopup rebuilds and hidePopup drops; accepts,
 * isPopupReady and process do nothing useful while it is null. The readOnly flag ties these
 * together: setReadOnly stores it and applies it to a live popup, and showPopup applies it to a
 * new one.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.control.State;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.FlipView;
import com.elvovex.lib.ui.layout.ProcessedLayout;
import com.elvovex.lib.ui.layout.SizedPanel;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.a.d.f.shape.Direction;
import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.a.d.f.shape.Tween;

public class EditorPanel extends EditorBase {

	//state
	final Session context = GameClient.getGame();

	//view
	private final StackGroup textModel = UiFactory.newTable(4);

	private final FlipView leftPanel;
	private final MonitorFrame toolbar;

	private final FlipView rightPanel;
	private final ProgressPanel navBar;

	private final FlipView scrollPanel;
	final OptionsPanel contentView;

	private final FlipView scrollPane;
	/**
	 * Null while no popup is shown; accepts, isPopupReady, process and setReadOnly each test it
	 * first.
	 */
	private EditorPane popup;

	private final ProcessedLayout scrollPaneHolder;

	private boolean locked = false;
	/**
	 * Kept even when there is no popup, so the next showPopup opens in the current mode.
	 */
	private boolean readOnly = false;
	private final FlipView sidePanel;
	private final FeedbackPanel sidebar;

	private final BoxMarginLayout tabs;
	private final FlipView bottomPanel;
	private final AchievementOverlay statusBar;
	
	private State owner;
	
	//creation
	public EditorPanel() {
		this(Environment.DEFAULT);
	}
	
	public EditorPanel(ViewCache project) {
		super(project);
		int padding = 50;

		// bottom status-bar happens to be within bottom-left cell for now
		bottomPanel = UiFactory.newFlipView(Direction.create(400, Interpolation.LINEAR, Heading.SOUTH));
		// The status bar's flip view sits in a spanned row after a 20-wide canvas spacer.
		textModel.addChild(UiFactory.newCellBottomLeft(UiFactory.newSpannedRow("..", new Component[] {UiFactory.newCanvasWidth(20), bottomPanel})));

		// main context-scroller
		scrollPane = UiFactory.newFlipView(Direction.create(200, Interpolation.LINEAR, Heading.EAST));
		// The top offset of this holder comes from ToolbarSizer: 40 once the session host is
		// ready, 0 before.
		scrollPaneHolder = new ProcessedLayout(getContext().getDragHandler(), UiFactory.newCellRightFillY(scrollPane));
		scrollPaneHolder.setProcessor(new ToolbarSizer(this));
		textModel.addChild(scrollPaneHolder);

		// side-panel happens to be within the split cell for now
		sidePanel = UiFactory.newFlipView(Direction.create(200, Interpolation.LINEAR, Heading.WEST));
		// SizeRule gives the spacer ahead of the side panel a height of 0 at widths of 800 or more
		// and 50 below that; for example, 640 wide yields 50.
		tabs = UiFactory.newSplit(UiFactory.newCellLeftFillY(UiFactory.newSpannedColumn(".-", new SizedPanel((new SizeRule(this))), sidePanel)));
		textModel.addChild(tabs);
		
		// other
		rightPanel = UiFactory.newFlipView(Direction.create(400, Interpolation.LINEAR, Heading.NORTH));
		textModel.addChild(UiFactory.newCellTopLeft(rightPanel));
		
		// The left menu uses Tween.IDENTITY rather than a Direction tween like the other flip
		// views.
		leftPanel = UiFactory.newFlipView(Tween.IDENTITY);
		textModel.addChild(UiFactory.newCellTopLeft(leftPanel));
		
		// ViewportPanel hides its back while the session host is not ready and locks the options
		// panel's games whenever it is flipped.
		scrollPanel = new ViewportPanel(this, Direction.create(200, Interpolation.LINEAR, Heading.EAST));
		textModel.addChild(UiFactory.newCellTopRight(UiFactory.newLabel(scrollPanel)));
		
		//left panel is main menu
		toolbar = new MonitorFrame((AbstractMonitorScreen) resolve(AbstractMonitorScreen.factory));
		// Each fixed panel is set with true as the second argument; showPopup passes !readOnly
		// instead.
		leftPanel.setContent(toolbar, true);
		leftPanel.setHideBack(true);

		//right panel is actions menu
		navBar = new ProgressPanel((AbstractProgressPanel) resolve(AbstractProgressPanel.descriptor));
		rightPanel.setContent(navBar, true);
		rightPanel.setHideBack(true);
		
		//options panel
		contentView = new OptionsPanel((LoginComponent) resolve(LoginComponent.FACTORY));
		scrollPanel.setContent(contentView, true);
		
		//side panel
		sidebar = new FeedbackPanel((AbstractMenuPanel) resolve(AbstractMenuPanel.descriptor));
		// Link selections in the sidebar go only to LinkHandler, which logs a warning.
		sidebar.setListener(new LinkHandler(this));
		sidePanel.setContent(sidebar, true);
		sidePanel.setHideBack(true);

		// bottom panel
		statusBar = new AchievementOverlay((AbstractAchievementPanel) resolve(AbstractAchievementPanel.descriptor));
		bottomPanel.setContent(statusBar, true);
		bottomPanel.setHideBack(true);
	}
	
	// inherited
	@Override
	public Component getView() {
		return textModel;
	}

	@Override
	public State getOwner() {
		return owner;
	}

	@Override
	public void setOwner(State owner) {
		this.owner = owner;
	}
	
	@Override
	public void setLeftPanelVisible(boolean show) {
		if (show) {
			// show
			leftPanel.startFlipToFront();
		} else {
			// hide
			leftPanel.startFlipToBack();
		}
	}

	@Override
	public void setRightPanelVisible(boolean show) {
		if (show) {
			// show
			rightPanel.startFlipToFront();
		} else {
			// hide
			rightPanel.startFlipToBack();
		}
	}

	@Override
	public void setScrollPanelVisible(boolean show) {
		if (show) {
			// show
			scrollPanel.startFlipToFront();
		} else {
			// hide
			scrollPanel.startFlipToBack();
		}
	}

	@Override
	public void setScrollPaneVisible(boolean show) {
		if (show) {
			// show
			scrollPane.startFlipToFront();
		} else {
			// hide
			scrollPane.startFlipToBack();
		}
	}
 		
	@Override
	public void setSidePanelVisible(boolean show) {
		if (show) {
			// show
			sidePanel.startFlipToFront();
		} else {
			// hide
			sidePanel.startFlipToBack();
		}
	}
	
	@Override
	public void showPopup() {
		// Closing any previous popup first keeps at most one EditorPane attached.
		hidePopup();
		popup = new EditorPane((BaseScreen) resolve(BaseScreen.factory));
		popup.setListener(new LinkListener(this));
		// A read-only editor adds the popup with false and marks its screen active; an editable
		// one adds it with true and leaves the screen inactive.
		scrollPane.setContent(popup, !readOnly);
		popup.getPanel().setActive(readOnly);
	}

	@Override
	public void hidePopup() {
		// close current popup, if needed
		if (popup != null) {
			// The popup is detached from the pane before it is closed, then the field is nulled so
			// the guards elsewhere see no popup.
			scrollPane.setChild(null);
			popup.close();
			popup = null;
		}
	}
	
	@Override
	public void setBottomPanelVisible(boolean show) {
		if (show) {
			bottomPanel.startFlipToFront();
		} else {
			bottomPanel.startFlipToBack();
		}
	}

	@Override
	public void setReadOnly(boolean readOnly, boolean hideFeedback) {
		// lock if scroll pane showing
		if (popup != null) {
			// Example: readOnly true unflips the pane, so isPopupReady returns true; readOnly
			// false flips it, so isPopupReady returns false.
			popup.getPanel().setActive(readOnly);
			scrollPane.setFlipped(!readOnly);
		}
		this.readOnly = readOnly;
		
		// remove bottom margin
		tabs.setBottomMargin(0);
	
		// lock/unlock sidebar
		sidebar.setEnabled(!hideFeedback);
	}
	
	@Override
	public boolean accepts(ViewKind source) {
		if (popup != null) {
			// The popup screen must select this source kind, and the pane must also not be
			// flipped.
			return popup.getPanel().isSelected(source) && isPopupReady();
		} else {
			return false;
		}
	}

	@Override
	public boolean isPopupReady() {
		if (popup != null) {
			return !scrollPane.isFlipped();
		} else {
			return false;
		}
	}

	@Override
	public void process(ViewKind source, GameSummary event) {
		// Events that arrive while no popup exists are dropped.
		if (popup != null) popup.process(source, event);
	}

	@Override
	public void setText(CharSequence text) {
		if (textModel != null) {
			AppWindow window = textModel.getDisplay();
			if (window != null) window.setText(text);
		}
	}
	
	@Override
	public void setNavigationVisible(boolean show) {
		// Enables or disables the progress panel instead of flipping it, unlike the set…Visible
		// methods.
		navBar.setEnabled(show);
	}
	
	@Override
	public void setContentVisible(boolean show) {
		if (contentView != null) contentView.setEnabled(show);
	}
	
}
