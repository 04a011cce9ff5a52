/*
 * Keeps two pieces of static state, the overlay window and the installed toolkit. It builds layout
 * components by handing a child to a layout class together with a shared style singleton such as
 * TextView.DEFAULT or ListView.DEFAULT. initialize creates the overlay, showScreen swaps the
 * toolkit and passes it to the overlay, and shutdown releases both; Services and DebugOverlay read
 * the window and the notice. Many builders are compositions of others, so newWithPadding ends up
 * as a MarginSizeProcessor box inside an OffsetLayout inside a PaddedLayout.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.input.keys.KeyBindings;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.pipeline.DefaultTheme;
import com.elvovex.lib.gui.widget.BlankView;
import com.elvovex.lib.gui.widget.ButtonView;
import com.elvovex.lib.gui.widget.LabelView;
import com.elvovex.lib.gui.widget.ListView;
import com.elvovex.lib.gui.widget.MapSlot;
import com.elvovex.lib.gui.widget.MenuView;
import com.elvovex.lib.gui.widget.ProgressView;
import com.elvovex.lib.gui.widget.QueueSlot;
import com.elvovex.lib.gui.widget.ScrollView;
import com.elvovex.lib.gui.widget.SocketSlot;
import com.elvovex.lib.gui.widget.TableView;
import com.elvovex.lib.gui.widget.TaskSlot;
import com.elvovex.lib.gui.widget.TextView;
import com.elvovex.lib.gui.widget.WriterSlot;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.AnimatedLayout;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.FlipView;
import com.elvovex.lib.ui.layout.MarginSizeProcessor;
import com.elvovex.lib.ui.layout.OffsetLayout;
import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.ui.layout.PaddedPanel;
import com.elvovex.lib.ui.layout.RootGroup;
import com.elvovex.lib.ui.layout.RotatedView;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.layout.SizedLayout2;
import com.elvovex.lib.ui.layout.SpacedLayout;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.TextSource;

/**
 * Factory for the standard layout components.
 */
public final class UiFactory {

	/**
	 * Set only by initialize and cleared by shutdown. getCurrent hands it to Services, which fall
	 * back to BootController sources while it is null.
	 */
	private static AppWindow instance = null;
	/**
	 * When this and its text are both non-null, DebugOverlay draws that text right-aligned in the
	 * top row on every frame.
	 */
	static TextSource notice = null;

	/**
	 * May run again while an overlay exists. The old overlay releases focus before it is replaced,
	 * and a new DefaultTheme toolkit is installed on each call.
	 */
	public static void initialize() {
		// release current focus
		if (instance != null) instance.releaseFocus();

		// install default toolkit
		ToolkitHolder.setInstance(new DefaultTheme());
		// The overlay font is the GuiFactory renderer at scale 2.0.
		ScaledTextRenderer font = ScaledTextRenderer.ofScale(GuiFactory.getInstance(), 2.0f);

		// set new instance
		String insecureText = "NET I/O INSECURE";
		// The Alt+Ctrl help label is enabled only on the DESKTOP platform category, using the
		// English help text of the default key bindings.
		boolean showLabel = BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP;
		String helpText = KeyBindings.DEFAULT.getHelpText(Locale.ENGLISH);
		instance = new DebugOverlay(font, showLabel, helpText);
	}
	
	/**
	 * Tears down in order: the overlay focus and reference first, then the toolkit if it is
	 * reference counted, then GuiFactory. The null checks make a second call skip the first two
	 * steps, while GuiFactory.dispose runs every time.
	 */
	public static void shutdown() {
		if (instance != null) {
			instance.releaseFocus();
			instance = null;
		}
		
		// release toolkit
		if (ToolkitHolder.getInstance() != null && ToolkitHolder.getInstance() instanceof RefCounted) {
			((RefCounted)ToolkitHolder.getInstance()).release();
		}
		// The holder is cleared whether or not the old toolkit was reference counted.
		ToolkitHolder.setInstance(null);
		
		// cleanup
		GuiFactory.dispose();
	}

	/**
	 * Get the current screen base instance.
	 */
	public static AppWindow getCurrent() {
		// Null before initialize and after shutdown.
		return instance;
	}

	/**
	 * Releases the outgoing toolkit if it is reference counted, installs the new one, then gives
	 * it to the overlay through setLayer. Requires a prior initialize, since with instance null
	 * that last call throws NullPointerException.
	 */
	public static void showScreen(Toolkit screen) {
		// release current toolkit
		if (ToolkitHolder.getInstance() != null && ToolkitHolder.getInstance() instanceof RefCounted) {
			((RefCounted)ToolkitHolder.getInstance()).release();
		}

		// set new toolkit
		ToolkitHolder.setInstance(screen);

		// set new instance
		instance.setLayer(screen);
	}

	/**
	 * Creates a standard panel.
	 */
	public static DrawablePanel newPanel() {
		return new DrawablePanel();
	}

	public static DrawablePanel newIconLabel(Surface icon) {
		// Same panel type as newPanel, built around the given surface.
		return new DrawablePanel(icon);
	}

	/**
	 * Creates a canvas.
	 */
	public static PaddedPanel newCanvas() {
		// All canvas builders share the TextView.DEFAULT style and differ only in the size
		// arguments the PaddedPanel receives.
		return new PaddedPanel(TextView.DEFAULT);
	}

	public static PaddedPanel newCanvasSized(int width, int height) {
		return new PaddedPanel(TextView.DEFAULT, width, height);
	}

	public static PaddedPanel newCanvasWidth(int width) {
		return new PaddedPanel(TextView.DEFAULT, width);
	}

	public static PaddedPanel newCanvasHeight(int height) {
		// Passes width 0 so only a height is given; newCanvasHeight(32) builds
		// PaddedPanel(TextView.DEFAULT, 0, 32).
		return new PaddedPanel(TextView.DEFAULT, 0, height);
	}

	/**
	 * Creates a label around the child.
	 */
	public static RootGroup newLabel(Component child) {
		return new RootGroup(TaskSlot.instance, child);
	}

	/**
	 * Creates a button around the child.
	 */
	public static AnimatedLayout newButton(Component child) {
		// An AnimatedLayout paired with the shared SocketSlot.instance.
		return new AnimatedLayout(SocketSlot.instance, child);
	}

	/**
	 * Creates a spacer that does not grow or shrink.
	 */
	public static FramedPanel newSpacer(int size) {
		// Passes a null child to SizedComponent, so the spacer holds only its fixed size.
		return new SizedComponent(size);
	}

	public static FramedPanel newSpacerSized(int size, Component child) {
		return new SizedComponent(size, child);
	}

	/**
	 * Creates a spacer that can flexible fill the entire child.
	 */
	public static FramedPanel newFillSpacer(Component child) {
		// Same SizedComponent as newSpacerSized, differing only in the fixed value 536870912
		// passed as the size.
		return new SizedComponent(536870912, child);
	}

	public static FramedPanel newPadded(Orientation orientation, int marginStart, int marginEnd, Component child) {
		return new PaddedComponent(orientation, marginStart, marginEnd, child);
	}

	/**
	 * Both overloads return a MarginComponent, with one size or with separate width and height.
	 */
	public static FramedPanel newMargin(int size, Component child) {
		return new MarginComponent(size, child);
	}

	public static FramedPanel newMargin(int width, int height, Component child) {
		return new MarginComponent(width, height, child);
	}

	/**
	 * The four newFrame presets differ only in the int they pass: 0x40FFFFFF, 0x80FFFFFF,
	 * 0xC0FFFFFF and 0xFFFFFFFF. These share the low 24 bits and rise in the top byte.
	 */
	public static SpacedLayout newFrameLight(Component child) {
		return newFrame(child, 0x40FFFFFF);
	}

	public static SpacedLayout newFrameMedium(Component child) {
		return newFrame(child, 0x80FFFFFF);
	}

	public static SpacedLayout newFrameStrong(Component child) {
		return newFrame(child, 0xC0FFFFFF);
	}

	public static SpacedLayout newFrameSolid(Component child) {
		return newFrame(child, 0xFFFFFFFF);
	}

	/**
	 * Creates a frame around the child.
	 */
	public static SpacedLayout newFrame(Component child, int size) {
		// The int goes to SpacedLayout as its third argument, next to the BlankView.DEFAULT style.
		return new SpacedLayout(BlankView.DEFAULT, child, size);
	}

	/**
	 * Makes the child fill its parent with the given size.
	 */
	public static SizedLayout newGrid(Component child, int width, int height) {
		return new SizedLayout(WriterSlot.instance, child, width, height);
	}

	/**
	 * Creates a frame with the specified relative width.
	 */
	public static Component newScaledBorder(Component child, int width) {
		// Uses the same width twice. newScaledBorder(c, 300) builds newRelativeSized(c, 300, 0)
		// and wraps it in newCapped(..., 300, Integer.MAX_VALUE), so only the width is limited
		// here.
		return newCappedWidth(newRelativeWidth(child, width), width);
	}

	/**
	 * Creates a clip that is displayed in one row.
	 */
	public static Component newClipped(Component child, int height) {
		// Mirror of newScaledBorder on the other axis. Height 24 gives newRelativeSized(child, 0,
		// 24), capped at Integer.MAX_VALUE wide and 24 high.
		return newCapped(newRelativeSized(child, 0, height), Integer.MAX_VALUE, height);
	}

	/**
	 * Creates a one-row clip sized from the specified text value.
	 */
	public static Component newScrollableFrom(TextValue textValue) {
		// The text value is both the child and the source of the height, through getLength.
		return newClipped(textValue, textValue.getLength());
	}

	public static Component newScrollableFromPanel(ActionButton actionButton) {
		// Same as newScrollableFrom, with the button's getIndex as the height.
		return newClipped(actionButton, actionButton.getIndex());
	}
	
	/**
	 * Creates a clip with a margin around.
	 */
	public static Component newWithMargin(Component child, int margin) {
		// For margin 40 this is newBoxed(child, 10, Integer.MAX_VALUE) inside
		// newRelativeWidth(..., 40) inside newCappedWidth(..., 40).
		return newScaledBorder(newScrollable(child), margin);
	}
	
	/**
	 * Creates a clip with padding and the default margin of 10.
	 */
	public static Component newWithPadding(Component child, int sidePadding, int topPadding) {
		return newWithPaddingAndMargin(child, sidePadding, topPadding, 10);
	}

	public static Component newWithPaddingAndMargin(Component child, int sidePadding, int topPadding, int margin) {
		// Arguments are reordered on the way down. margin becomes newBoxed's maxWidth, topPadding
		// its maxHeight, and sidePadding the newScaledBorder width; (child, 20, 8, 10) gives
		// newScaledBorder(newBoxed(child, 10, 8), 20).
		return newScaledBorder(newBoxed(child, margin, topPadding), sidePadding);
	}

	/**
	 * Creates a clip with a border of 10 and unlimited height.
	 */
	public static Component newScrollable(Component child) {
		int borderSize = 10;
		// The border size 10 is the width limit, and the height limit is Integer.MAX_VALUE, the
		// same value the cap builders pass for an axis they leave open.
		return newBoxed(child, borderSize, Integer.MAX_VALUE);
	}

	/**
	 * Creates a clip limited by the given margin sizes.
	 */
	public static Component newBoxed(Component child, int maxWidth, int maxHeight) {
		// The limits go into a new MarginSizeProcessor for each call, paired with the shared
		// ButtonView.DEFAULT style.
		return new SizedLayout2(ButtonView.DEFAULT, child, new MarginSizeProcessor(maxWidth, maxHeight));
	}

	/**
	 * Creates a filling layout around the child.
	 */
	public static SizedLayout2 newFilled(Component child) {
		// Same layout class as newBoxed, with the shared SizedLayout2.SCREEN_SIZE in place of a
		// per-call MarginSizeProcessor.
		return new SizedLayout2(ButtonView.DEFAULT, child, SizedLayout2.SCREEN_SIZE);
	}

	/**
	 * Creates a relative sized component.
	 */
	public static OffsetLayout newRelative(Component child) {
		return new OffsetLayout(MenuView.DEFAULT, child);
	}

	/**
	 * Creates a relative sized component with the given size.
	 */
	public static OffsetLayout newRelativeSized(Component child, int width, int height) {
		return new OffsetLayout(MenuView.DEFAULT, child, width, height);
	}

	/**
	 * The width-only and height-only forms pass 0 for the other axis.
	 */
	public static OffsetLayout newRelativeWidth(Component child, int width) {
		return newRelativeSized(child, width, 0);
	}

	public static OffsetLayout newRelativeHeight(Component child, int height) {
		return newRelativeSized(child, 0, height);
	}

	public static PaddedLayout newCapped(Component child, int maxWidth, int maxHeight) {
		// Both caps go straight to a PaddedLayout with ListView.DEFAULT; the single-axis forms
		// below fill the other cap with Integer.MAX_VALUE.
		return new PaddedLayout(ListView.DEFAULT, child, maxWidth, maxHeight);
	}

	public static PaddedLayout newCappedWidth(Component child, int maxWidth) {
		return newCapped(child, maxWidth, Integer.MAX_VALUE);
	}

	public static PaddedLayout newCappedHeight(Component child, int maxHeight) {
		return newCapped(child, Integer.MAX_VALUE, maxHeight);
	}

	/**
	 * Splits the outer margin into four parts with the child in the middle.
	 */
	public static BoxMarginLayout newSplit(Component child) {
		return new BoxMarginLayout(ScrollView.DEFAULT, child);
	}
	
	/**
	 * Splits the outer margin into four parts using the given margin with the child in the middle.
	 */
	public static BoxMarginLayout newSplitWith(Component child, int margin) {
		// Passes a single margin value, whereas newSplitFour takes four in left, top, right,
		// bottom order.
		return new BoxMarginLayout(ScrollView.DEFAULT, child, margin);
	}

	/**
	 * Splits the outer margin into four parts with the child in the middle.
	 */
	public static BoxMarginLayout newSplitFour(Component child, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
		return new BoxMarginLayout(ScrollView.DEFAULT, child, leftMargin, topMargin, rightMargin, bottomMargin);
	}
	public static BoxMarginLayout newSplitLeft(Component child, int leftMargin) {
		// Each single-side helper sets one of the four newSplitFour positions and passes 0 for the
		// other three; newSplitTop(c, 12) equals newSplitFour(c, 0, 12, 0, 0).
		return new BoxMarginLayout(ScrollView.DEFAULT, child, leftMargin, 0, 0, 0);
	}
	public static BoxMarginLayout newSplitTop(Component child, int topMargin) {
		return new BoxMarginLayout(ScrollView.DEFAULT, child, 0, topMargin, 0, 0);
	}
	public static BoxMarginLayout newSplitRight(Component child, int rightMargin) {
		return new BoxMarginLayout(ScrollView.DEFAULT, child, 0, 0, rightMargin, 0);
	}
	public static BoxMarginLayout newSplitBottom(Component child, int bottomMargin) {
		return new BoxMarginLayout(ScrollView.DEFAULT, child, 0, 0, 0, bottomMargin);
	}

	/**
	 * Creates a flip view for the given animatable.
	 */
	public static FlipView newFlipView(Animatable animate) {
		// Built from the animatable alone with ProgressView.DEFAULT; no child component is passed.
		return new FlipView(ProgressView.DEFAULT, animate);
	}

	/**
	 * Rotates the child with the given rotation.
	 */
	public static RotatedView newOverlay(Component child, Rotation alignment) {
		// The rotation goes to RotatedView together with the LabelView.DEFAULT style.
		return new RotatedView(LabelView.DEFAULT, child, alignment);
	}

	/**
	 * Stacked Table Layout.
	 */
	public static StackGroup newTable(int count) {
		// The count is handed to StackGroup; no children are added here.
		return new StackGroup(MapSlot.instance, count);
	}

	public static StackGroup newTableOf(Component... children) {
		// The stack is created with the array length as its count, then the children are added in
		// array order. An empty call yields an empty stack with count 0.
		StackGroup stack = new StackGroup(MapSlot.instance, children.length);
		for (int n = 0; n < children.length; n++) {
			stack.addChild(children[n]);
		}
		return stack;
	}

	/**
	 * Spanning Layout.
	 */
	public static WeightedLinearLayout newHorizontalStrip() {
		// Strips use QueueSlot.instance with a fixed orientation; the Sized forms also pass a
		// count.
		return new WeightedLinearLayout(QueueSlot.instance, Orientation.HORIZONTAL);
	}

	public static WeightedLinearLayout newHorizontalStripSized(int count) {
		return new WeightedLinearLayout(QueueSlot.instance, Orientation.HORIZONTAL, count);
	}

	/**
	 * Spanning Row Group.
	 */
	public static WeightedLinearLayout newSpannedRow(String spanning, Component... children) {
		// The spanning string and the children go to HorizontalBox unchanged.
		return new HorizontalBox(spanning, children);
	}

	/**
	 * Spanning Column Group.
	 */
	public static WeightedLinearLayout newVerticalStrip() {
		return new WeightedLinearLayout(QueueSlot.instance, Orientation.VERTICAL);
	}

	public static WeightedLinearLayout newVerticalStripSized(int count) {
		return new WeightedLinearLayout(QueueSlot.instance, Orientation.VERTICAL, count);
	}

	public static WeightedLinearLayout newSpannedColumn(String spanning, Component... children) {
		// Column counterpart of newSpannedRow, built as a VerticalBox.
		return new VerticalBox(spanning, children);
	}
	
	/**
	 * Adds the children using the spanning chars: '-' weighted, '.' normal.
	 */
	static void applySpanning(WeightedLinearLayout layout, String spanning, Component... children) {
		// A length mismatch throws in devel builds; in other builds it is logged and the children
		// are still added.
		if (spanning.length() != children.length) {
			RuntimeBootException e = new RuntimeBootException("Spanning information doesn't match number of children.");
			if (BootController.systemInfo.getBuildConfig().isDevel()) {
				throw e;
			} else {
				Log.error(e, "Layouting Error.");
			}
		}

		for (int n = 0; n < children.length; n++) {
			// The index is the smallest of n, the last child index and the last spanning index, so
			// a short string repeats its last char: "-." with three children reads '-', '.', '.'.
			// An empty string with children gives index -1, and charAt throws.
			char ch = spanning.charAt(MathUtil.min(n, children.length - 1, spanning.length() - 1));
			switch (ch) {
				case '-':
					layout.addWeighted(children[n]);
					break;
				case '.':
					layout.addChild(children[n]);
					break;
				// Any other char still adds the child as a normal one, and a warning is logged for
				// each such child.
				default:
					layout.addChild(children[n]);
					Log.warn("Illegal spanning char: " + ch);
					break;
			}
		}
	}

	/**
	 * Creates an empty aligned cell.
	 */
	public static AlignedPanel newLayoutCell() {
		// The cell builders below all share TableView.DEFAULT and differ only in the
		// HorizontalPlacement and VerticalPlacement pair they pass.
		return new AlignedPanel(TableView.DEFAULT);
	}

	public static AlignedPanel newCell(Component child) {
		return new AlignedPanel(TableView.DEFAULT, child);
	}

	public static AlignedPanel newCellTopLeft(Component child) {
		// The top row pairs LEFT, CENTER, RIGHT and FILL_X with VerticalPlacement.TOP.
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.LEFT, VerticalPlacement.TOP);
	}

	public static AlignedPanel newCellTopCenter(Component child) {
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.CENTER, VerticalPlacement.TOP);
	}

	public static AlignedPanel newCellTopRight(Component child) {
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.RIGHT, VerticalPlacement.TOP);
	}

	/**
	 * Component is top aligned and fills horizontal space.
	 */
	public static AlignedPanel newCellTopFillX(Component child) {
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.FILL_X, VerticalPlacement.TOP);
	}

	public static AlignedPanel newCellMiddleLeft(Component child) {
		// The middle row uses VerticalPlacement.MIDDLE with the same horizontal choices.
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.LEFT, VerticalPlacement.MIDDLE);
	}

	public static AlignedPanel newCellMiddleCenter(Component child) {
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.CENTER, VerticalPlacement.MIDDLE);
	}

	public static AlignedPanel newCellMiddleRight(Component child) {
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.RIGHT, VerticalPlacement.MIDDLE);
	}

	/**
	 * Component is middle aligned and fills horizontal space.
	 */
	public static AlignedPanel newCellMiddleFillX(Component child) {
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.FILL_X, VerticalPlacement.MIDDLE);
	}

	public static AlignedPanel newCellBottomLeft(Component child) {
		// The bottom row pairs VerticalPlacement.BOTTOM with LEFT here, and with CENTER, RIGHT or
		// FILL_X below.
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.LEFT, VerticalPlacement.BOTTOM);
	}

	/**
	 * Component is bottom aligned and centered.
	 */
	public static AlignedPanel newCellBottomCenter(Component child) {
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.CENTER, VerticalPlacement.BOTTOM);
	}

	/**
	 * Component is bottom aligned and right aligned.
	 */
	public static AlignedPanel newCellBottomRight(Component child) {
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.RIGHT, VerticalPlacement.BOTTOM);
	}

	/**
	 * Component is bottom aligned and fills horizontal space.
	 */
	public static AlignedPanel newCellBottomFillX(Component child) {
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.FILL_X, VerticalPlacement.BOTTOM);
	}

	/**
	 * Component is left aligned and fills vertical space.
	 */
	public static AlignedPanel newCellLeftFillY(Component child) {
		// Only LEFT and RIGHT are paired with VerticalPlacement.FILL_Y in this class.
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.LEFT, VerticalPlacement.FILL_Y);
	}

	/**
	 * Component is right aligned and fills vertical space.
	 */
	public static AlignedPanel newCellRightFillY(Component child) {
		return new AlignedPanel(TableView.DEFAULT, child, HorizontalPlacement.RIGHT, VerticalPlacement.FILL_Y);
	}

}
