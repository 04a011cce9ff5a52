/*
 * Static factory and lifecycle holder for the layout layer. init builds one shared DebugOverlay as
 * the LayoutContext and installs a DefaultSkin in SkinRegistry. shutdown disposes that context,
 * releases a reference-counted skin and disposes the ElementFactory, so the expected order is
 * init, then use, then shutdown. Services reads the context through getContext, and DebugOverlay
 * reads the static message field on every draw. Each create method wraps a widget with the shared
 * INSTANCE of its style and fills in fixed arguments, and several helpers nest one another, for
 * example padding built from a Line inside a Stack.
 */
package com.elvovex.lib.layout;

import com.elvovex.lib.boot.system.BootSettings;
import com.elvovex.lib.boot.app.DeviceType;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.refs.RefCounted;
import com.elvovex.lib.boot.system.device.service.text.Labels;
import com.elvovex.lib.boot.system.render.Drawable;
import com.elvovex.lib.gear.panel.StyledText;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.ui.graphics.align.Alignment;
import com.elvovex.lib.ui.graphics.align.Dimension2;
import com.elvovex.lib.ui.graphics.align.HorizontalAlignment;
import com.elvovex.lib.ui.graphics.align.VerticalAlignment;
import com.elvovex.lib.color.chroma.ChromaWriter;
import com.elvovex.lib.ui.graphics.font.ScaledFont;
import com.elvovex.lib.ui.layout.skin.Skin;
import com.elvovex.lib.ui.app.service.SkinRegistry;
import com.elvovex.lib.ui.layout.style.DefaultSkin;
import com.elvovex.lib.ui.layout.style.look.AnchorStyle;
import com.elvovex.lib.ui.layout.style.look.ButtonStyle;
import com.elvovex.lib.ui.layout.style.look.ChoiceStyle;
import com.elvovex.lib.ui.layout.style.look.ColumnStyle;
import com.elvovex.lib.ui.layout.style.look.FieldStyle;
import com.elvovex.lib.ui.layout.style.look.FlowStyle;
import com.elvovex.lib.ui.layout.style.look.GridStyle;
import com.elvovex.lib.ui.layout.style.look.ImageStyle;
import com.elvovex.lib.ui.layout.style.look.LabelStyle;
import com.elvovex.lib.ui.layout.style.look.LineStyle;
import com.elvovex.lib.ui.layout.style.look.LinearStyle;
import com.elvovex.lib.ui.layout.style.look.ListStyle;
import com.elvovex.lib.ui.layout.style.look.ModelPanelStyle;
import com.elvovex.lib.ui.layout.style.look.PaddingStyle;
import com.elvovex.lib.ui.layout.style.look.RowStyle;
import com.elvovex.lib.ui.layout.style.look.SpacerStyle;
import com.elvovex.lib.ui.layout.style.look.StackStyle;
import com.elvovex.lib.ui.layout.widget.Element;
import com.elvovex.lib.ui.layout.widget.control.Anchor;
import com.elvovex.lib.ui.layout.widget.control.Box;
import com.elvovex.lib.ui.layout.widget.control.Button;
import com.elvovex.lib.ui.layout.widget.control.Choice;
import com.elvovex.lib.ui.layout.widget.control.Column;
import com.elvovex.lib.ui.layout.widget.control.Field;
import com.elvovex.lib.ui.layout.widget.control.Flow;
import com.elvovex.lib.ui.layout.widget.control.Grid;
import com.elvovex.lib.ui.layout.widget.control.Image;
import com.elvovex.lib.ui.layout.widget.control.Label;
import com.elvovex.lib.ui.layout.widget.control.Line;
import com.elvovex.lib.ui.layout.widget.control.Linear;
import com.elvovex.lib.ui.layout.widget.control.ListView;
import com.elvovex.lib.ui.layout.widget.control.ModelPanel;
import com.elvovex.lib.ui.layout.widget.control.Padding;
import com.elvovex.lib.ui.layout.widget.control.PaddingSize;
import com.elvovex.lib.ui.layout.widget.control.Row;
import com.elvovex.lib.ui.layout.widget.control.Spacer;
import com.elvovex.lib.ui.layout.widget.control.Stack;
import com.elvovex.lib.ui.layout.widget.frame.LayoutContext;
import com.elvovex.lib.ui.layout.widget.frame.pane.Pane;
import com.elvovex.lib.ui.layout.widget.frame.text.TextBlock;
import com.elvovex.lib.ui.layout.widget.frame.text.TextLine;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.message.MessageSource;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.util.model.Model;

public final class Components {

	/**
	 * Shared by init, shutdown, setRoot and Services. It is null before init and after shutdown,
	 * and while it is null Services falls back to the BootSettings devices.
	 */
	private static LayoutContext context = null;
	
	/**
	 * init may be called again: any previous context is disposed before it is replaced, so only
	 * the newest overlay stays referenced here.
	 */
	public static void init() {
		if (context != null) {
			context.dispose();
		}
		SkinRegistry.setSkin(new DefaultSkin());

		ScaledFont font = ScaledFont.create(ElementFactory.getInstance(), 2.0F);
		// Strict mode counts as secure, and the overlay then never draws its insecure-connection
		// warning.
		boolean secure = BootSettings.AppContext.isStrict();
		String insecureText = "NET I/O INSECURE";
		// The flag is true only for DeviceType.DESKTOP. With it set, the overlay checks the device
		// status on each draw and may draw the warning at the bottom left.
		boolean showClock = BootSettings.AppContext.getDeviceType() == DeviceType.DESKTOP;
		// The warning is always looked up in English, whatever locale is otherwise in use.
		String warning = Labels.DEVICE_LOCKED.get(Locale.ENGLISH);
		context = new DebugOverlay(secure, font, showClock, warning);
	}

	/**
	 * Works whether or not init ran. The context is disposed only when present and then cleared,
	 * so a second shutdown skips it.
	 */
	public static void shutdown() {
		if (context != null) {
			context.dispose();
			context = null;
		}
		// A RefCounted skin is released before the registry drops it; any other skin is simply
		// cleared.
		if (SkinRegistry.getSkin() != null && SkinRegistry.getSkin() instanceof RefCounted) {
			((RefCounted)SkinRegistry.getSkin()).release();
		}
		SkinRegistry.setSkin(null);
		// The factory whose instance init used to create the overlay font is disposed last, after
		// the context holding that font has been disposed.
		ElementFactory.dispose();
	}

	// Context.
	public static LayoutContext getContext() {
		return context;
	}
	
	// Sets the skin (reference counted skins are released first).
	public static void setRoot(Skin skin) {
		if (SkinRegistry.getSkin() != null && SkinRegistry.getSkin() instanceof RefCounted) {
			((RefCounted)SkinRegistry.getSkin()).release();
		}
		SkinRegistry.setSkin(skin);
		
		context.setSkin(skin);
	}

	// Optional message shown at the top right of the overlay.
	static MessageSource message = null;
	
	
	// Box.
	public static Box createBox() {
		return new Box();
	}

	public static Box createBox(Drawable drawable) {
		return new Box(drawable);
	}
	

	// Grid.
	public static Grid createGrid() {
		return new Grid(GridStyle.INSTANCE);
	}

	public static Grid createGrid(int columns, int rows) {
		return new Grid(GridStyle.INSTANCE, columns, rows);
	}

	public static Grid createGrid(int columns) {
		return new Grid(GridStyle.INSTANCE, columns);
	}

	/**
	 * Passes 0 as the column count and the argument as the row count, the counterpart of
	 * createGrid(int columns).
	 */
	public static Grid createGrid2(int rows) {
		return new Grid(GridStyle.INSTANCE, 0, rows);
	}

	
	// Label.
	public static Label createLabel(Element child) {
		return new Label(LabelStyle.INSTANCE, child);
	}

	
	// Image.
	public static Image createImage(Element child) {
		return new Image(ImageStyle.INSTANCE, child);
	}

	
	// Scroll.
	public static Pane createScroll(int size) {
		return new ScrollPane(size);
	}

	public static Pane createScroll(int size, Element child) {
		return new ScrollPane(size, child);
	}

	/**
	 * Without a size argument, the fixed value 536870912 is passed as the size.
	 */
	public static Pane createScroll(Element child) {
		return new ScrollPane(536870912, child);
	}

	
	// Split.
	public static Pane createSplit(Dimension2 direction, int first, int second, Element child) {
		return new SplitPane(direction, first, second, child);
	}
	
	
	// Tabs.
	public static Pane createTabs(int count, Element child) {
		return new TabPane(count, child);
	}

	public static Pane createTabs(int count, int index, Element child) {
		return new TabPane(count, index, child);
	}

	
	// Button.
	public static Button createButton(Element child) {
		// createButton through createButton5 differ only in the fixed color given to
		// createButton(Element, int). The top byte rises from 0x40 to 0xff while the low bytes
		// stay 0xffffff.
		return createButton(child, 0x40ffffff);
	}

	public static Button createButton2(Element child) {
		return createButton(child, 0x80ffffff);
	}

	public static Button createButton3(Element child) {
		return createButton(child, 0xaaffffff);
	}

	public static Button createButton4(Element child) {
		return createButton(child, 0xc0ffffff);
	}

	public static Button createButton5(Element child) {
		return createButton(child, 0xffffffff);
	}

	public static Button createButton(Element child, int color) {
		return new Button(ButtonStyle.INSTANCE, child, color);
	}


	// Field.
	public static Field createField(Element child, ChromaWriter writer) {
		return new Field(FieldStyle.INSTANCE, child, writer);
	}


	// List.
	public static ListView createList(Element child, int minCount, int maxCount) {
		return new ListView(ListStyle.INSTANCE, child, minCount, maxCount);
	}

	// Padded.
	public static Element createPadded(Element child, int size) {
		// Wraps the child twice: first in a Line with size and 0, then in a Stack with size and
		// Integer.MAX_VALUE. For size 8 this yields Stack(Line(child, 8, 0), 8, MAX_VALUE).
		return createStack(createLine(child, size), size);
	}

	/**
	 * Mirror of createPadded: the Line gets 0 and size, and the Stack gets Integer.MAX_VALUE and
	 * size. Size 8 yields Stack(Line(child, 0, 8), MAX_VALUE, 8).
	 */
	public static Element createPadded2(Element child, int size) {
		return createStack(createLine(child, 0, size), Integer.MAX_VALUE, size);
	}
	
	/**
	 * Text lines and text blocks are padded by their own spacing value, so wider spacing gives a
	 * larger padding.
	 */
	public static Element createPadded(TextLine content) {
		return createPadded2(content, content.getSpacing());
	}

	public static Element createPadded(TextBlock content) {
		return createPadded2(content, content.getSpacing());
	}

	/**
	 * Styled text uses its length rather than a spacing value: a text of length 12 becomes
	 * createPadded2(text, 12).
	 */
	public static Element createPadded(StyledText text) {
		return createPadded2(text, text.getLength());
	}

	// All around margin.
	public static Element createMargin(Element child, int size) {
		// Fills first, then pads. Size 6 produces Stack(Line(Padding(child, 10, MAX_VALUE), 6, 0),
		// 6, MAX_VALUE).
		return createPadded(createFill(child), size);
	}
	
	// Margin with separate sizes.
	public static Element createMargin(Element child, int first, int second) {
		// The first size goes to the outer Line and Stack through createPadded. The second becomes
		// the vertical part of the inner Padding, whose horizontal part is fixed at 10.
		return createPadded(createPadding(child, 10, second), first);
	}
	
	// Stretch.
	public static Element createFill(Element child) {
		// Fixed horizontal padding of 10, with Integer.MAX_VALUE as the vertical value.
		return createPadding(child, 10, Integer.MAX_VALUE);
	}

	// Padded inside.
	public static Element createPadding(Element child, int horizontal, int vertical) {
		return new Padding(PaddingStyle.INSTANCE, child, new PaddingSize(horizontal, vertical));
	}

	
	// Line.
	public static Line createLine(Element child) {
		return new Line(LineStyle.INSTANCE, child);
	}

	public static Line createLine(Element child, int first, int second) {
		return new Line(LineStyle.INSTANCE, child, first, second);
	}
	
	/**
	 * Puts size in the first slot and 0 in the second; createLine2 does the reverse.
	 */
	public static Line createLine(Element child, int size) {
		return createLine(child, size, 0);
	}

	public static Line createLine2(Element child, int size) {
		return createLine(child, 0, size);
	}

	
	// Stack.
	public static Stack createStack(Element child) {
		return new Stack(StackStyle.INSTANCE, child);
	}

	public static Stack createStack(Element child, int first, int second) {
		return new Stack(StackStyle.INSTANCE, child, first, second);
	}
	
	/**
	 * Puts size first and Integer.MAX_VALUE second; createStack2 swaps them.
	 */
	public static Stack createStack(Element child, int size) {
		return createStack(child, size, Integer.MAX_VALUE);
	}

	public static Stack createStack2(Element child, int size) {
		return createStack(child, Integer.MAX_VALUE, size);
	}
	
	
	// Flow.
	public static Flow createFlow(Element child) {
		return new Flow(FlowStyle.INSTANCE, child);
	}

	public static Flow createFlow(Element child, int size) {
		return new Flow(FlowStyle.INSTANCE, child, size);
	}
	
	public static Flow createFlow(Element child, int top, int right, int bottom, int left) {
		return new Flow(FlowStyle.INSTANCE, child, top, right, bottom, left);
	}

	/**
	 * createFlow2 through createFlow5 each set one side, in the top, right, bottom, left order, to
	 * size and the other three to 0. createFlow3(child, 5) is Flow(child, 0, 5, 0, 0).
	 */
	public static Flow createFlow2(Element child, int size) {
		return new Flow(FlowStyle.INSTANCE, child, size, 0, 0, 0);
	}

	public static Flow createFlow3(Element child, int size) {
		return new Flow(FlowStyle.INSTANCE, child, 0, size, 0, 0);
	}

	public static Flow createFlow4(Element child, int size) {
		return new Flow(FlowStyle.INSTANCE, child, 0, 0, size, 0);
	}

	public static Flow createFlow5(Element child, int size) {
		return new Flow(FlowStyle.INSTANCE, child, 0, 0, 0, size);
	}

	
	// Model panel.
	public static ModelPanel createPanel(Model model) {
		return new ModelPanel(ModelPanelStyle.INSTANCE, model);
	}


	// Choice.
	public static Choice createChoice(Element child, Alignment alignment) {
		return new Choice(ChoiceStyle.INSTANCE, child, alignment);
	}

	
	// Rows.
	public static Row createRow(int size) {
		return new Row(RowStyle.INSTANCE, size);
	}

	/**
	 * The row is sized to the number of children and then filled in argument order. An empty call
	 * yields a Row of size 0 with nothing added.
	 */
	public static Row createRow(Element... children) {
		Row row = new Row(RowStyle.INSTANCE, children.length);
		for (int i = 0; i < children.length; i++) {
			row.add(children[i]);
		}
		return row; 
	}
	
	
	// Columns.
	public static Column createColumn(int size) {
		return new Column(ColumnStyle.INSTANCE, size);
	}


	// Lines.
	public static Linear createHorizontal() {
		return new Linear(LinearStyle.INSTANCE, Dimension2.HORIZONTAL);
	}
	
	public static Linear createHorizontal(int size) {
		return new Linear(LinearStyle.INSTANCE, Dimension2.HORIZONTAL, size);
	}
	
	public static Linear createHorizontalSpan(String spanning, Element... children) {
		return new HorizontalSpan(spanning, children);
	}
	
	public static Linear createVertical() {
		return new Linear(LinearStyle.INSTANCE, Dimension2.VERTICAL);
	}

	public static Linear createVertical(int size) {
		return new Linear(LinearStyle.INSTANCE, Dimension2.VERTICAL, size);
	}
	
	public static Linear createVerticalSpan(String spanning, Element... children) {
		return new VerticalSpan(spanning, children);
	}
	
	// Handle spanned lines.
	static void applySpanning(Linear parent, String spanning, Element... children) {
		// make sure spanning matches children
		if (spanning.length() != children.length) {
			// throw in strict mode, otherwise log and continue
			BootException2 exception = new BootException2("Spanning information doesn't match number of children.");
			// In strict mode a mismatch throws before any child is added. Otherwise only a warning
			// is logged, and the loop below still adds every child.
			if (BootSettings.AppContext.isStrict()) {
				throw exception;
			} else {
				Log.warn("Layouting Error.", exception);
			}
		}

		for (int i = 0; i < children.length; i++) {
			// The index is clamped to the last spanning character, so extra children reuse it and
			// extra characters are ignored. Spanning "-." with three children reads '-', '.', '.'.
			char span = spanning.charAt(MathUtil.clamp(i, 0, spanning.length() - 1));
			switch (span) {
			case '-' :
				parent.addSpanned(children[i]);
				break;
			case '.' :
				parent.add(children[i]);
				break;
			// Any other character still adds the child as '.' would, and only logs an error, even
			// in strict mode.
			default:
				parent.add(children[i]);
				Log.error("Illegal spanning char: " + span);
			}
		}
	}


	// Spacer.
	public static Spacer createSpacer(int size) {
		return new Spacer(SpacerStyle.INSTANCE, size);
	}


	// Center.
	public static Anchor createCenter() {
		return new Anchor(AnchorStyle.INSTANCE);
	}

	/**
	 * Passes no alignments, unlike createMiddleCenter, which names CENTER and MIDDLE explicitly.
	 */
	public static Anchor createCenter(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child);
	}


	// Anchors.
	public static Anchor createTopLeft(Element child) {
		// The anchor helpers pair a HorizontalAlignment (LEFT, CENTER, RIGHT, FILL_X) with a
		// VerticalAlignment (TOP, MIDDLE, BOTTOM, FILL_Y). FILL_Y is paired only with LEFT and
		// RIGHT.
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.LEFT, VerticalAlignment.TOP);
	}

	public static Anchor createTopCenter(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.CENTER, VerticalAlignment.TOP);
	}

	public static Anchor createTopRight(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.RIGHT, VerticalAlignment.TOP);
	}

	public static Anchor createTopFillX(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.FILL_X, VerticalAlignment.TOP);
	}


	public static Anchor createMiddleLeft(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.LEFT, VerticalAlignment.MIDDLE);
	}

	public static Anchor createMiddleCenter(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.CENTER, VerticalAlignment.MIDDLE);
	}

	public static Anchor createMiddleRight(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.RIGHT, VerticalAlignment.MIDDLE);
	}

	public static Anchor createMiddleFillX(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.FILL_X, VerticalAlignment.MIDDLE);
	}


	public static Anchor createBottomLeft(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM);
	}

	public static Anchor createBottomCenter(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.CENTER, VerticalAlignment.BOTTOM);
	}

	public static Anchor createBottomRight(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.RIGHT, VerticalAlignment.BOTTOM);
	}

	public static Anchor createBottomFillX(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.FILL_X, VerticalAlignment.BOTTOM);
	}


	public static Anchor createLeftFillY(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.LEFT, VerticalAlignment.FILL_Y);
	}

	public static Anchor createRightFillY(Element child) {
		return new Anchor(AnchorStyle.INSTANCE, child, HorizontalAlignment.RIGHT, VerticalAlignment.FILL_Y);
	}


}
