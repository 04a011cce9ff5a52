/*
 * Turns comma-separated option strings into geometry values, colours, transitions, drawables and
 * styled fonts, and creates the layout, pane, dialog and widget objects, each constructed with
 * this factory. The constructor fills a private registry with a fixed set of suppliers keyed by
 * their bundle, and lookup reads that registry back. Concrete subclasses provide the fonts, audio,
 * paints and skins through abstract methods; createFont picks one of the three fonts, and
 * parseTransition, createDrawable and createFont send colour fields through parseColor. Each
 * overridden build method delegates to a final create method that returns a new instance on every
 * call. Most parsers return a default for null or empty input and throw RuntimeException for an
 * unknown keyword or letter. Bad numbers surface as NumberFormatException and missing fields as
 * ArrayIndexOutOfBoundsException.
 */
package com.elvovex.lib.app.cache.spi;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.app.lang.util.ClassMap;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.app.cache.api.model.content.Button;
import com.elvovex.lib.app.cache.api.model.content.layout.Badge;
import com.elvovex.lib.app.cache.api.model.content.layout.Checkbox;
import com.elvovex.lib.app.cache.api.model.content.layout.ContentLayout;
import com.elvovex.lib.app.cache.api.model.content.layout.Counter;
import com.elvovex.lib.app.cache.api.model.content.layout.Divider;
import com.elvovex.lib.app.cache.api.model.content.layout.Frame;
import com.elvovex.lib.app.cache.api.model.content.layout.Header;
import com.elvovex.lib.app.cache.api.model.content.layout.Icon;
import com.elvovex.lib.app.cache.api.model.content.layout.Label;
import com.elvovex.lib.app.cache.api.model.content.layout.Link;
import com.elvovex.lib.app.cache.api.model.content.layout.Panel;
import com.elvovex.lib.app.cache.api.model.content.layout.Picture;
import com.elvovex.lib.app.cache.api.model.content.layout.PlaneLayout;
import com.elvovex.lib.app.cache.api.model.content.layout.ProgressBar;
import com.elvovex.lib.app.cache.api.model.content.layout.RadioButton;
import com.elvovex.lib.app.cache.api.model.content.layout.Separator;
import com.elvovex.lib.app.cache.api.model.content.layout.SizeContent;
import com.elvovex.lib.app.cache.api.model.content.layout.Slider;
import com.elvovex.lib.app.cache.api.model.content.layout.Spacer;
import com.elvovex.lib.app.cache.api.model.content.layout.Spinner;
import com.elvovex.lib.app.cache.api.model.content.layout.ToggleButton;
import com.elvovex.lib.app.cache.api.Provider;
import com.elvovex.lib.app.cache.api.Session;
import com.elvovex.lib.app.cache.api.Source;
import com.elvovex.lib.app.cache.api.Store;
import com.elvovex.lib.app.cache.api.Workspace;
import com.elvovex.lib.app.cache.api.Wrapper;
import com.elvovex.lib.app.cache.api.model.document.Scene;
import com.elvovex.lib.app.cache.api.model.document.Stage;
import com.elvovex.lib.app.cache.api.model.document.TextLayerSpec;
import com.elvovex.lib.app.cache.api.model.document.pane.Background;
import com.elvovex.lib.app.cache.api.model.document.pane.Border;
import com.elvovex.lib.app.cache.api.model.document.pane.DualScrollBarRendererSpec;
import com.elvovex.lib.app.cache.api.model.document.pane.FadingTextLayerSpec;
import com.elvovex.lib.app.cache.api.model.document.pane.Margin;
import com.elvovex.lib.app.cache.api.model.document.pane.Overlay;
import com.elvovex.lib.app.cache.api.model.document.pane.ScrollBarRendererSpec;
import com.elvovex.lib.app.cache.api.model.document.pane.Scroller;
import com.elvovex.lib.app.cache.api.model.document.pane.Viewport;
import com.elvovex.lib.app.cache.api.model.document.widget.Accordion;
import com.elvovex.lib.app.cache.api.model.document.widget.Card;
import com.elvovex.lib.app.cache.api.model.document.widget.Carousel;
import com.elvovex.lib.app.cache.api.model.document.widget.Chart;
import com.elvovex.lib.app.cache.api.model.document.widget.ComboBox;
import com.elvovex.lib.app.cache.api.model.document.widget.DocumentViewSpec;
import com.elvovex.lib.app.cache.api.model.document.widget.Gauge;
import com.elvovex.lib.app.cache.api.model.document.widget.Grid;
import com.elvovex.lib.app.cache.api.model.document.widget.ItemViewSpec;
import com.elvovex.lib.app.cache.api.model.document.widget.KeyboardSkinSpec;
import com.elvovex.lib.app.cache.api.model.document.widget.ListBox;
import com.elvovex.lib.app.cache.api.model.document.widget.Menu;
import com.elvovex.lib.app.cache.api.model.document.widget.MenuBar;
import com.elvovex.lib.app.cache.api.model.document.widget.MenuItem;
import com.elvovex.lib.app.cache.api.model.document.widget.PaletteSpec;
import com.elvovex.lib.app.cache.api.model.document.widget.Popup;
import com.elvovex.lib.app.cache.api.model.document.widget.SplitPanelSpec;
import com.elvovex.lib.app.cache.api.model.document.widget.StatusBar;
import com.elvovex.lib.app.cache.api.model.document.widget.TabBar;
import com.elvovex.lib.app.cache.api.model.document.widget.Table;
import com.elvovex.lib.app.cache.api.model.document.widget.TextArea;
import com.elvovex.lib.app.cache.api.model.document.widget.TextField;
import com.elvovex.lib.app.cache.api.model.document.widget.TextViewSpec;
import com.elvovex.lib.app.cache.api.model.document.widget.TileGridSpec;
import com.elvovex.lib.app.cache.api.model.document.widget.Toolbar;
import com.elvovex.lib.app.cache.api.model.document.widget.TooltipSpec;
import com.elvovex.lib.app.cache.api.model.document.widget.Tree;
import com.elvovex.lib.app.cache.api.model.document.widget.WidgetStyle;
import com.elvovex.lib.app.cache.api.model.document.widget.Window;
import com.elvovex.lib.app.cache.spi.geom.Box;
import com.elvovex.lib.app.cache.spi.geom.Dimension;
import com.elvovex.lib.app.cache.spi.geom.Length;
import com.elvovex.lib.app.cache.spi.geom.Placement;
import com.elvovex.lib.app.cache.spi.geom.Point;
import com.elvovex.lib.app.cache.spi.geom.Radius;
import com.elvovex.lib.app.cache.spi.geom.Size;
import com.elvovex.lib.app.cache.spi.geom.TextAlign;
import com.elvovex.lib.app.cache.spi.model.content.AlertLayer;
import com.elvovex.lib.app.cache.spi.model.content.DefaultButton;
import com.elvovex.lib.app.cache.spi.model.content.layout.BadgeSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.CheckboxSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.ContentLayoutSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.CounterSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultBadge;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultCheckbox;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultContentLayout;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultCounter;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultDivider;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultFrame;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultHeader;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultIcon;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultLabel;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultLink;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultPanel;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultPicture;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultPlaneLayout;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultProgressBar;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultRadioButton;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultSeparator;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultSizeContent;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultSlider;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultSpacer;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultSpinner;
import com.elvovex.lib.app.cache.spi.model.content.layout.DefaultToggleButton;
import com.elvovex.lib.app.cache.spi.model.content.layout.DividerSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.FrameSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.HeaderSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.IconSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.LabelSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.LinkSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.PanelSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.PictureSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.PlaneLayoutSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.ProgressBarSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.RadioButtonSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.SeparatorSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.SizeContentSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.SliderSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.SpacerSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.SpinnerSupplier;
import com.elvovex.lib.app.cache.spi.model.content.layout.ToggleButtonSupplier;
import com.elvovex.lib.app.cache.spi.model.dialog.DefaultProvider;
import com.elvovex.lib.app.cache.spi.model.dialog.DefaultSession;
import com.elvovex.lib.app.cache.spi.model.dialog.DefaultSource;
import com.elvovex.lib.app.cache.spi.model.dialog.DefaultStore;
import com.elvovex.lib.app.cache.spi.model.dialog.DefaultWorkspace;
import com.elvovex.lib.app.cache.spi.model.dialog.DefaultWrapper;
import com.elvovex.lib.app.cache.spi.model.document.DefaultScene;
import com.elvovex.lib.app.cache.spi.model.document.DefaultStage;
import com.elvovex.lib.app.cache.spi.model.document.TextLayer;
import com.elvovex.lib.app.cache.spi.model.document.pane.DefaultBackground;
import com.elvovex.lib.app.cache.spi.model.document.pane.DefaultBorder;
import com.elvovex.lib.app.cache.spi.model.document.pane.DefaultMargin;
import com.elvovex.lib.app.cache.spi.model.document.pane.DefaultOverlay;
import com.elvovex.lib.app.cache.spi.model.document.pane.DefaultScroller;
import com.elvovex.lib.app.cache.spi.model.document.pane.DefaultViewport;
import com.elvovex.lib.ui.style.DualScrollBarRenderer;
import com.elvovex.lib.ui.style.FadingTextLayer;
import com.elvovex.lib.ui.style.ScrollBarRenderer;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultAccordion;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultCarousel;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultChart;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultComboBox;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultGauge;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultListBox;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultMenu;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultMenuBar;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultMenuItem;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultPopup;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultStatusBar;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultTabBar;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultTable;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultTextArea;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultToolbar;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultTree;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultWidgetStyle;
import com.elvovex.lib.app.cache.spi.model.document.widget.DefaultWindow;
import com.elvovex.lib.document.view.DocumentView;
import com.elvovex.lib.document.view.ItemView;
import com.elvovex.lib.document.view.KeyboardSkin;
import com.elvovex.lib.document.view.Palette;
import com.elvovex.lib.document.view.SplitPanel;
import com.elvovex.lib.document.view.TextView;
import com.elvovex.lib.document.view.TileGrid;
import com.elvovex.lib.document.view.Tooltip;
import com.elvovex.lib.app.ui.anim.AnimationDrawable;
import com.elvovex.lib.ui.transition.Animatable;
import com.elvovex.lib.ui.transition.ColorConfig;
import com.elvovex.lib.ui.transition.FadeConfig;
import com.elvovex.lib.ui.transition.NoTransitionFactory;
import com.elvovex.lib.ui.transition.ScaleTransitionFactory;
import com.elvovex.lib.app.ui.color.ColorParser;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.bitmap.StyledTextRenderer;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.font.bitmap.TextStyle;
import com.elvovex.lib.text.shape.Glyph;
import com.elvovex.lib.text.shape.Mesh;
import com.elvovex.lib.render.decorator.ColorDrawable;
import com.elvovex.lib.render.decorator.EmptyDrawable;
import com.elvovex.lib.render.decorator.ImageRegionDrawable;
import com.elvovex.lib.app.ui.render.decorator.Patch9BDrawable;
import com.elvovex.lib.app.ui.render.decorator.Patch9Drawable;
import com.elvovex.lib.app.ui.render.decorator.PatchHorizontal3Drawable;
import com.elvovex.lib.app.ui.render.decorator.PatchHorizontal5Drawable;
import com.elvovex.lib.app.ui.render.decorator.PatchVertical3Drawable;
import com.elvovex.lib.app.ui.render.decorator.PatchVertical5Drawable;
import com.elvovex.lib.app.ui.view.Drawable;
import com.elvovex.lib.app.ui.view.geom.Direction;
import com.elvovex.lib.app.ui.view.geom.HorizontalPlacement;
import com.elvovex.lib.app.ui.view.geom.Orientation;
import com.elvovex.lib.app.ui.view.geom.VerticalPlacement;
import com.elvovex.lib.boot.core.env.spi.Environment;
import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.boot.core.skin.theme.Skin;

public abstract class StyleFactory implements ElementVisitor, Environment {

	/**
	 * Written only by register and read only by lookup. Because the field is private and register
	 * accepts only a Supplier, every stored value is a Supplier.
	 */
	private final ClassMap registry = new ClassMap(128);
	
	/**
	 * Keys each supplier by its own getBundle() value, so the caller never chooses the key. The
	 * method is final, so the constructor can call it without reaching a subclass override.
	 */
	public final void register(Supplier supplier) {
		registry.put(supplier.getBundle(), supplier);
	}

	/**
	 * The cast cannot fail, because register is the only code that puts into the registry. What
	 * comes back for a key that was never registered depends on ClassMap.get.
	 */
	public final Supplier lookup(Key key) {
		return (Supplier)registry.get(key);
	}


	/**
	 * Registers 22 suppliers before any subclass constructor body runs. A subclass that calls
	 * register after super() adds its suppliers to the same registry. AlertLayer is registered
	 * next to the layout suppliers, so it is passed in as a Supplier as well.
	 */
	protected StyleFactory() {
		register(new PanelSupplier());
		register(new FrameSupplier());
		register(new SizeContentSupplier());
		register(new PictureSupplier());
		register(new IconSupplier());
		register(new ContentLayoutSupplier());
		register(new PlaneLayoutSupplier());
		register(new LabelSupplier());
		register(new SpinnerSupplier());
		register(new SliderSupplier());
		register(new BadgeSupplier());
		register(new LinkSupplier());
		register(new ToggleButtonSupplier());
		register(new ProgressBarSupplier());
		register(new CounterSupplier());
		register(new HeaderSupplier());
		register(new SpacerSupplier());
		register(new DividerSupplier());
		register(new SeparatorSupplier());
		register(new RadioButtonSupplier());
		register(new CheckboxSupplier());
		register(new AlertLayer());
	}


	//--- abstract ---//
	
	public abstract TextRenderer largeFont();
	
	/**
	 * Used by createFont when the font name is null or is neither "large" nor "small", so every
	 * styled font falls back to this one.
	 */
	public abstract TextRenderer defaultFont();

	/**
	 * Returned by createFont when the font name equals "small", ignoring case. Any style is then
	 * wrapped around it.
	 */
	public abstract TextRenderer smallFont();
	
	/**
	 * Subclasses supply three Audio resources under these accessor names. Nothing else in the
	 * class calls these three.
	 */
	public abstract Audio getPrimaryImage();

	public abstract Audio getSecondaryImage();

	public abstract Audio getTertiaryImage();

	/**
	 * Four Drawable paints supplied by the subclass. They are exposed to the objects built here,
	 * which receive this factory in their constructors.
	 */
	public abstract Drawable getFillPaint();

	public abstract Drawable getStrokePaint();

	public abstract Drawable getShadowPaint();

	public abstract Drawable getGlowPaint();

	/**
	 * Six Skin accessors, each abstract, so every concrete factory must supply all of them.
	 */
	public abstract Skin getPrimarySkin();
	
	public abstract Skin getSecondarySkin();

	public abstract Skin getTertiarySkin();

	public abstract Skin getQuaternarySkin();

	public abstract Skin getQuinarySkin();

	public abstract Skin getSenarySkin();


	//--- parse ---//

	public int getDefaultDuration() {
		// default duration: 1000
		return 1000;
	}
	
	/**
	 * The first comma field picks the transition kind, ignoring case, and the later fields are
	 * optional arguments read by position. For example, "expand,300,true,1.5" gives
	 * ScaleTransitionFactory(300.0, true, 1.5f), and "flying,200,w" gives a slide toward
	 * Direction.WEST with duration 200.0. Fields beyond those a branch reads are ignored.
	 */
	public Animatable parseTransition(final String strOpt) {
    	// A missing option means no transition, not an error. Callers can leave the attribute out.
    	if (strOpt == null || "".equals(strOpt)) {
    		return new NoTransitionFactory();
    	} else {
    		// String.split drops trailing empty strings, so "color," has one field and takes the
    		// no-argument branch. Double.parseDouble trims whitespace, but Boolean.parseBoolean
    		// does not, so " true" parses as false.
    		String[] str = strOpt.split(",");
    		
    		// Three fields give a duration and a colour. The colour goes through parseColor, so an
    		// unparsable colour becomes the red flag value rather than an exception.
    		if ("color".equalsIgnoreCase(str[0])) {
    			if (str.length >= 3) {
    				return new ColorConfig(Double.parseDouble(str[1]), parseColor(str[2]));
    			} else if (str.length >= 2) {
    				return new ColorConfig(Double.parseDouble(str[1]));
    			} else {
    				return new ColorConfig();
    			}

    		} else if ("alpha".equalsIgnoreCase(str[0])) {
    			// Duration only: "alpha,400" builds FadeConfig(400.0). A bare "alpha" takes the
    			// other branch.
    			if (str.length >= 2) {
    				return new FadeConfig(Double.parseDouble(str[1]));
    			} else {
    				return new ColorConfig();
    			}
    			
    		} else if ("expand".equalsIgnoreCase(str[0])) {
    			// Branches are checked from the longest form down, because each test uses >=. With
    			// the shorter test first, the four-field form would never be reached.
    			if (str.length >= 4) {
    				return new ScaleTransitionFactory(Double.parseDouble(str[1]), Boolean.parseBoolean(str[2]), 
    						Float.parseFloat(str[3]));
    			} else if (str.length >= 3) {
    				return new ScaleTransitionFactory(Double.parseDouble(str[1]), Boolean.parseBoolean(str[2]));
    			} else if (str.length >= 2) {
    				return new ScaleTransitionFactory(Double.parseDouble(str[1]));
    			} else {
    				return new ScaleTransitionFactory();
    			}
    			
    		} else if ("flying".equalsIgnoreCase(str[0])) {
    			// Stays null unless a third field is present. In that case it is always replaced
    			// or an exception is thrown, so the null value is never passed to the constructor.
    			Direction direction = null;
    			if (str.length >= 3) {
    				// Only the first character of the direction field counts, so "n", "North" and
    				// "NORTH" all give Direction.NORTH. An empty direction field, as in
    				// "flying,300,,x", throws StringIndexOutOfBoundsException from charAt.
    				switch (str[2].charAt(0)) {
    				case 'N':
    				case 'n':
    					direction = Direction.NORTH;
    					break;
    				case 'E':
    				case 'e':
    					direction = Direction.EAST;
    					break;
    				case 'S':
    				case 's':
    					direction = Direction.SOUTH;
    					break;
    				case 'W':
    				case 'w':
    					direction = Direction.WEST;
    					break;
    				default:
    					throw new RuntimeException("Direction not implemented: " + str[2]);
    				}
    			}
    			// Same field-count test as the direction parse above, so a direction is passed
    			// exactly when one was read.
    			if (str.length >= 3) {
    				return new com.elvovex.lib.ui.transition.SlideTransitionFactory(Double.parseDouble(str[1]), direction);
    			} else if (str.length >= 2) {
    				return new com.elvovex.lib.ui.transition.SlideTransitionFactory(Double.parseDouble(str[1]));
    			} else {
    				return new com.elvovex.lib.ui.transition.SlideTransitionFactory();
    			}
    			
    		} else {
    			// The message carries the raw first field, which helps to find a mistyped keyword
    			// in a style definition.
    			throw new RuntimeException("Unknown transition: " + str[0]);
    		}
    	}
	}

	/**
	 * The result depends on the field count. With four fields, all four ints go to Box.create in
	 * order. With two or three fields, only the first int is passed, so "3,9" gives Box.create(3).
	 * With a single field, the value is not parsed and the no-argument default is returned, so "5"
	 * gives Box.create().
	 */
	public Box parseBox(final String strOpt) {
    	if (strOpt == null || "".equals(strOpt)) {
    		return Box.create();
    	} else {
    		String str[] = strOpt.split(",");
    		if (str.length >= 4) {
    			return Box.create(Integer.parseInt(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2]), Integer.parseInt(str[3]));
    		} else if (str.length >= 2) {
    			return Box.create(Integer.parseInt(str[0]));
    		} else {
    			return Box.create();
    		}
    	}
	}

	/**
	 * Needs at least two fields: "12,34" gives Point.create(12, 34). A single value throws
	 * ArrayIndexOutOfBoundsException, and any fields after the second are ignored.
	 */
	public Point parsePoint(final String strOpt) {
    	if (strOpt == null || "".equals(strOpt)) {
    		return Point.create();
    	} else {
    		String str[] = strOpt.split(",");
    		return Point.create(Integer.parseInt(str[0]), Integer.parseInt(str[1]));
    	}
	}

	/**
	 * Same two-field rule as parsePoint: "100,40" gives Size.create(100, 40). Integer.parseInt
	 * does not trim, so "100, 40" throws NumberFormatException.
	 */
	public Size parseSize(final String strOpt) {
    	if (strOpt == null || "".equals(strOpt)) {
    		return Size.create();
    	} else {
    		String str[] = strOpt.split(",");
    		return Size.create(Integer.parseInt(str[0]), Integer.parseInt(str[1]));
    	}
	}

	/**
	 * Exactly four fields are read: a horizontal letter, a vertical letter and two ints. For
	 * example, "c,m,10,5" gives Placement(CENTER, MIDDLE, 10, 5). Fewer fields throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public Placement parsePlacement(final String strOpt) {
    	if (strOpt == null || "".equals(strOpt)) {
    		return new Placement();
    	} else {
    		String str[] = strOpt.split(",");
    		HorizontalPlacement h;
    		// Only the first character is tested, so "center" and "c" are the same. An empty first
    		// field throws StringIndexOutOfBoundsException before the switch.
    		switch (str[0].charAt(0)) {
    		case 'L':
    		case 'l':
    			h = HorizontalPlacement.LEFT; break;
    		case 'C':
    		case 'c':
    			h = HorizontalPlacement.CENTER; break;
    		case 'R':
    		case 'r':
    			h = HorizontalPlacement.RIGHT; break;
    		case 'F':
    		case 'f':
    			h = HorizontalPlacement.FILL_X; break;
    		default:
    			throw new RuntimeException("Placement no implemented: " + str[0]);
    		}
    		VerticalPlacement v;
    		// The vertical letters overlap the horizontal ones only on F, which means FILL_X in
    		// the first field and FILL_Y in the second.
    		switch (str[1].charAt(0)) {
    		case 'T':
    		case 't':
    			v = VerticalPlacement.TOP; break;
    		case 'M':
    		case 'm':
    			v = VerticalPlacement.MIDDLE; break;
    		case 'B':
    		case 'b':
    			v = VerticalPlacement.BOTTOM; break;
    		case 'F':
    		case 'f':
    			v = VerticalPlacement.FILL_Y; break;
    		default:
    			throw new RuntimeException("Placement no implemented: " + str[1]);
    		}
    		return new Placement(h, v, Integer.parseInt(str[2]), Integer.parseInt(str[3]));
    	}
	}

	/**
	 * Parses the whole string as a single int with no splitting, so "10,20" throws
	 * NumberFormatException. Null or empty gives the no-argument Length.
	 */
	public Length parseLength(final String strOpt) {
    	if (strOpt == null || "".equals(strOpt)) {
    		return new Length();
    	} else {
    		return new Length(Integer.parseInt(strOpt));
    	}
	}

	/**
	 * Single int, as in parseLength: "6" gives Radius.create(6).
	 */
	public Radius parseRadius(final String strOpt) {
    	if (strOpt == null || "".equals(strOpt)) {
    		return Radius.create();
    	} else {
    		return Radius.create(Integer.parseInt(strOpt));
    	}
	}

	/**
	 * Two-field form, as in parseSize: "320,240" gives Dimension.create(320, 240).
	 */
	public Dimension parseDimension(final String strOpt) {
    	if (strOpt == null || "".equals(strOpt)) {
    		return Dimension.create();
    	} else {
    		String str[] = strOpt.split(",");
    		return Dimension.create(Integer.parseInt(str[0]), Integer.parseInt(str[1]));
    	}
	}

    /**
     * Unlike the other parsers, this returns null for missing input, so callers must handle a null
     * mesh. The first character of the first field picks the glyph, and the second field is used
     * as both width and height.
     */
    public Mesh parseSymbol(final String strOpt) {
    	if (strOpt == null || "".equals(strOpt)) {
    		return null;
		} else {
			String str[] = strOpt.split(",");
			// For "x,16", the glyph for 'x' is built at origin 0,0 in a 16 by 16 box, and only its
			// mesh is kept.
			char c = str[0].charAt(0);
			int diameter = Integer.parseInt(str[1]);

			return Glyph.forChar(c, 0.0F, 0.0F, diameter, diameter).getMesh();
    	}
    }

	/**
	 * Missing input gives opaque black. Only LocalizedException from ColorParser is caught, so the
	 * red fallback covers parse failures that ColorParser reports that way.
	 */
	public int parseColor(final String strOpt) {
		if (strOpt == null || "".equals(strOpt)) {
    		return 0xff000000;
		} else {
			try {
				return ColorParser.parse(strOpt);
			} catch (LocalizedException e) {
				// return an error(!) flag color: red
				return 0xffff0000;
			}
		}
	}

	/**
	 * Defaults to VERTICAL when the value is missing. Only the first character is tested, so
	 * "horizontal" and "h" both give HORIZONTAL.
	 */
	public Orientation parseOrientation(final String strOpt) {
		if (strOpt == null || "".equals(strOpt)) {
    		return Orientation.VERTICAL;
		} else {
			switch (strOpt.charAt(0)) {
			case 'H':
			case 'h':
				return Orientation.HORIZONTAL;
			case 'V':
			case 'v':
				return Orientation.VERTICAL;
			default:
				throw new RuntimeException("Orientation no implemented: " + strOpt);
			}
		}
	}

	/**
	 * A first letter of L or R needs a second field that picks the text alignment within that view
	 * side. For example, "r,c" gives TEXT_C_VIEW_R and "l,r" gives TEXT_R_VIEW_L. A bare "l"
	 * throws ArrayIndexOutOfBoundsException, while T and B read only the first field.
	 */
	public TextAlign parseTextAlign(final String strOpt) {
		if (strOpt == null || "".equals(strOpt)) {
    		return TextAlign.TEXT_L_VIEW_L;
		} else {
			String str[] = strOpt.split(",");
			switch (str[0].charAt(0)) {
			case 'T':
			case 't':
				return TextAlign.TEXT_B;
			case 'B':
			case 'b':
				return TextAlign.TEXT_T;
			case 'L':
			case 'l':
				switch (str[1].charAt(0)) {
				case 'L':
				case 'l':
					return TextAlign.TEXT_L_VIEW_L;
				case 'C':
				case 'c':
					return TextAlign.TEXT_C_VIEW_L;
				case 'R':
				case 'r':
					return TextAlign.TEXT_R_VIEW_L;
				default:
					throw new RuntimeException("Align no implemented: " + strOpt);
				}
			case 'R':
			case 'r':
				switch (str[1].charAt(0)) {
				case 'L':
				case 'l':
					return TextAlign.TEXT_L_VIEW_R;
				case 'C':
				case 'c':
					return TextAlign.TEXT_C_VIEW_R;
				case 'R':
				case 'r':
					return TextAlign.TEXT_R_VIEW_R;
				default:
					throw new RuntimeException("Align no implemented: " + strOpt);
				}
			default:
				throw new RuntimeException("Align no implemented: " + strOpt);
			}
		}
	}

	/**
	 * Compares the whole string, ignoring case, rather than its first character. "po" gives
	 * POPULAR_OPPOSITE, but "popular" is not accepted and throws.
	 */
	public KerningMode parseJustify(final String strOpt) {
		if (strOpt == null || "".equals(strOpt)) {
			return KerningMode.POPULAR;
		} else {
			if ("P".equalsIgnoreCase(strOpt)) {
				return KerningMode.POPULAR;
			} else if ("PO".equalsIgnoreCase(strOpt)) {
				return KerningMode.POPULAR_OPPOSITE;
			} else if ("N".equalsIgnoreCase(strOpt)) {
				return KerningMode.NATURAL;
			} else if ("NO".equalsIgnoreCase(strOpt)) {
				return KerningMode.NATURAL_OPPOSITE;
			} else if ("C".equalsIgnoreCase(strOpt)) {
				return KerningMode.CENTRED;
			} else {
				throw new RuntimeException("Unknown justify: " + strOpt);
			}
		}
	}


	//--- view ---//

	public Drawable createDrawable(ScalableImage image, String strOpt) {
		// Passes the full image bounds as the region. As a result, a plain "image" option returns
		// the image itself instead of a region wrapper.
		return createDrawable(image, strOpt, 0, 0, image.getWidth(), image.getHeight());
	}
	
	/**
	 * The x, y, width and height arguments mark a region of the image. Patch cut positions in the
	 * option string are relative to that region and have x or y added. Apart from the
	 * case-sensitive "anime" prefix, keywords are matched ignoring case. Each form reads its
	 * fields by position and checks the longest form first.
	 */
	public Drawable createDrawable(ScalableImage image, String strOpt, final int x, final int y, final int width, final int height) {
		// A missing option gives the shared EMPTY drawable, just as "blank" does below.
		if (strOpt == null || "".equals(strOpt)) {
			return EmptyDrawable.EMPTY;

		} else if (strOpt.startsWith("anime")) {
			// The test runs before any splitting and is case-sensitive, so the whole option string
			// goes to AnimationDrawable.create. "Anime" would fall through and throw "Unknown
			// view".
			return AnimationDrawable.create(image, strOpt);
			
		} else {
			String[] str = strOpt.split(",");
			if ("blank".equalsIgnoreCase(str[0])) {
				return EmptyDrawable.EMPTY;
				
			} else if ("color".equalsIgnoreCase(str[0])) {
				// A colour field is required: a bare "color" throws
				// ArrayIndexOutOfBoundsException. An unparsable colour gives the red flag from
				// parseColor.
				return new ColorDrawable(parseColor(str[1]));
				
			} else if ("image".equalsIgnoreCase(str[0])) {
				if (str.length == 1) {
					// Returns the image itself only when the region covers it entirely. Any
					// smaller region is wrapped in ImageRegionDrawable.
					if (x == 0 && y == 0 && width == image.getWidth() && height == image.getHeight()) {
						return image;
					} else {
						return new ImageRegionDrawable(image, x, y, width, height);
					}
				} else {
					// Explicit coordinates are passed as written, without the x and y offsets used
					// by the patch forms. This form needs all four values, or it throws
					// ArrayIndexOutOfBoundsException.
					final int ix0 = Integer.parseInt(str[1]);
					final int iy0 = Integer.parseInt(str[2]);
					final int ix1 = Integer.parseInt(str[3]);
					final int iy1 = Integer.parseInt(str[4]);
					return new ImageRegionDrawable(image, ix0, iy0, ix1, iy1);
				}
				
			} else if ("patch3H".equalsIgnoreCase(str[0])) {
				// Six fields give four cut positions plus clip, and five fields give the four
				// positions alone. Four fields give the two inner cuts plus clip, and three give
				// the two inner cuts with the outer edges taken from x and x+width. For example,
				// with x=10, width=60 and "patch3H,8,52", the edges are 10, 18, 62 and 70. The
				// vertical span is always y to y+height.
				if (str.length >= 6) {
					final int ix0 = Integer.parseInt(str[1]);
					final int ix1 = Integer.parseInt(str[2]);
					final int ix2 = Integer.parseInt(str[3]);
					final int ix3 = Integer.parseInt(str[4]);
					boolean clip = Boolean.parseBoolean(str[5]);
					return new PatchHorizontal3Drawable(image, x+ix0, x+ix1, x+ix2, x+ix3, y, y+height, clip);
				} else if (str.length >= 5) {
					final int ix0 = Integer.parseInt(str[1]);
					final int ix1 = Integer.parseInt(str[2]);
					final int ix2 = Integer.parseInt(str[3]);
					final int ix3 = Integer.parseInt(str[4]);
					return new PatchHorizontal3Drawable(image, x+ix0, x+ix1, x+ix2, x+ix3, y, y+height);
				} else if (str.length >= 4) {
					final int ix0 = Integer.parseInt(str[1]);
					final int ix1 = Integer.parseInt(str[2]);
					boolean clip = Boolean.parseBoolean(str[3]);
					return new PatchHorizontal3Drawable(image, x, x+ix0, x+ix1, x+width, y, y+height, clip);
				} else {
					final int ix0 = Integer.parseInt(str[1]);
					final int ix1 = Integer.parseInt(str[2]);
					return new PatchHorizontal3Drawable(image, x, x+ix0, x+ix1, x+width, y, y+height);
				}
				
			} else if ("patch3V".equalsIgnoreCase(str[0])) {
				// Both inner cuts are parsed before the length test, so every patch3V option needs
				// at least three fields. With y=0, height=40 and "patch3V,10,30", the edges are 0,
				// 10, 30 and 40.
				final int iy0 = Integer.parseInt(str[1]);
				final int iy1 = Integer.parseInt(str[2]);
				if (str.length >= 4) {
					final boolean clip = Boolean.parseBoolean(str[3]); 
					return new PatchVertical3Drawable(image, x, x+width, y, y+iy0, y+iy1, y+height, clip);
				} else {
					return new PatchVertical3Drawable(image, x, x+width, y, y+iy0, y+iy1, y+height);
				}
				
			} else if ("patch5H".equalsIgnoreCase(str[0])) {
				// Eight fields give six explicit edges plus clip, and seven give the six edges
				// alone. Six fields give four inner cuts plus clip, and fewer give the four inner
				// cuts with the outer edges x and x+width. For example, with x=0, width=100 and
				// "patch5H,10,20,80,90", the edges are 0, 10, 20, 80, 90 and 100.
				if (str.length >= 8) {
					final int ix0 = Integer.parseInt(str[1]);
					final int ix1 = Integer.parseInt(str[2]);
					final int ix2 = Integer.parseInt(str[3]);
					final int ix3 = Integer.parseInt(str[4]);
					final int ix4 = Integer.parseInt(str[5]);
					final int ix5 = Integer.parseInt(str[6]);
					boolean clip = Boolean.parseBoolean(str[7]);
					return new PatchHorizontal5Drawable(image, x+ix0, x+ix1, x+ix2, x+ix3, x+ix4, x+ix5, y, y+height, clip);
				} else if (str.length >= 7) {
					final int ix0 = Integer.parseInt(str[1]);
					final int ix1 = Integer.parseInt(str[2]);
					final int ix2 = Integer.parseInt(str[3]);
					final int ix3 = Integer.parseInt(str[4]);
					final int ix4 = Integer.parseInt(str[5]);
					final int ix5 = Integer.parseInt(str[6]);
					return new PatchHorizontal5Drawable(image, x+ix0, x+ix1, x+ix2, x+ix3, x+ix4, x+ix5, y, y+height);
				} else if (str.length >= 6) {
					final int ix0 = Integer.parseInt(str[1]);
					final int ix1 = Integer.parseInt(str[2]);
					final int ix2 = Integer.parseInt(str[3]);
					final int ix3 = Integer.parseInt(str[4]);
					boolean clip =  Boolean.parseBoolean(str[5]);
					return new PatchHorizontal5Drawable(image, x, x+ix0, x+ix1, x+ix2, x+ix3, x+width, y, y+height, clip);
				} else {
					final int ix0 = Integer.parseInt(str[1]);
					final int ix1 = Integer.parseInt(str[2]);
					final int ix2 = Integer.parseInt(str[3]);
					final int ix3 = Integer.parseInt(str[4]);
					return new PatchHorizontal5Drawable(image, x, x+ix0, x+ix1, x+ix2, x+ix3, x+width, y, y+height);
				}
				
			} else if ("patch5V".equalsIgnoreCase(str[0])) {
				// All four inner cuts are parsed first, so the shortest valid form has five
				// fields. With y=0, height=50 and "patch5V,5,10,40,45", the edges are 0, 5, 10,
				// 40, 45 and 50.
				final int iy0 = Integer.parseInt(str[1]);
				final int iy1 = Integer.parseInt(str[2]);
				final int iy2 = Integer.parseInt(str[3]);
				final int iy3 = Integer.parseInt(str[4]);
				if (str.length >= 6) {
					final boolean clip = Boolean.parseBoolean(str[5]); 
					return new PatchVertical5Drawable(image, x, x+width, y, y+iy0, y+iy1, y+iy2, y+iy3, y+height, clip);
				} else {
					return new PatchVertical5Drawable(image, x, x+width, y, y+iy0, y+iy1, y+iy2, y+iy3, y+height);
				}
				
			} else if ("patch9".equalsIgnoreCase(str[0])) {
				// Fields 1 to 4 are parsed before the length test, so any patch9 option needs at
				// least five fields. In the short forms they are the inner x cuts and inner y
				// cuts. With x=y=0, width=64, height=32 and "patch9,8,56,8,24", the x edges are 0,
				// 8, 56, 64 and the y edges are 0, 8, 24, 32.
				final int ix0 = Integer.parseInt(str[1]);
				final int ix1 = Integer.parseInt(str[2]);
				final int iy0 = Integer.parseInt(str[3]);
				final int iy1 = Integer.parseInt(str[4]);
				// With nine or more fields, fields 1 to 4 are read again as all four x edges and
				// fields 5 to 8 as all four y edges, each offset by x or y. Field 9 is clip and
				// field 10 is scale.
				if (str.length >= 11) {
					final boolean clip = Boolean.parseBoolean(str[9]);
					final boolean scale = Boolean.parseBoolean(str[10]);
					return new Patch9Drawable(image, x+Integer.parseInt(str[1]), x+Integer.parseInt(str[2]), x+Integer.parseInt(str[3]), 
							x+Integer.parseInt(str[4]), y+Integer.parseInt(str[5]), y+Integer.parseInt(str[6]), 
							y+Integer.parseInt(str[7]), y+Integer.parseInt(str[8]), clip, scale);
				} else if (str.length >= 10) {
					final boolean clip = Boolean.parseBoolean(str[9]); 
					return new Patch9Drawable(image, x+Integer.parseInt(str[1]), x+Integer.parseInt(str[2]), x+Integer.parseInt(str[3]), 
							x+Integer.parseInt(str[4]), y+Integer.parseInt(str[5]), y+Integer.parseInt(str[6]), 
							y+Integer.parseInt(str[7]), y+Integer.parseInt(str[8]), clip);
				} else if (str.length >= 9) {
					return new Patch9Drawable(image, x+Integer.parseInt(str[1]), x+Integer.parseInt(str[2]), x+Integer.parseInt(str[3]), 
							x+Integer.parseInt(str[4]), y+Integer.parseInt(str[5]), y+Integer.parseInt(str[6]), 
							y+Integer.parseInt(str[7]), y+Integer.parseInt(str[8]));
				} else if (str.length >= 7) {
					// Both seven- and eight-field options land here, because the tests use >=.
					// Clip and scale come from fields 5 and 6, and field 7 of an eight-field
					// option is not read.
					final boolean clip = Boolean.parseBoolean(str[5]);
					final boolean scale = Boolean.parseBoolean(str[6]);
					return new Patch9Drawable(image, x, x+ix0, x+ix1, x+width, y, y+iy0, y+iy1, y+height, clip, scale);
				} else if (str.length >= 6) {
					final boolean clip = Boolean.parseBoolean(str[5]);
					return new Patch9Drawable(image, x, x+ix0, x+ix1, x+width, y, y+iy0, y+iy1, y+height, clip);
				} else {
					return new Patch9Drawable(image, x, x+ix0, x+ix1, x+width, y, y+iy0, y+iy1, y+height);
				}
				
			} else if ("patch9B".equalsIgnoreCase(str[0])) {
				// Same short layout as patch9: two inner x cuts, two inner y cuts and an optional
				// clip flag in field 5, built as Patch9BDrawable.
				final int ix0 = Integer.parseInt(str[1]);
				final int ix1 = Integer.parseInt(str[2]);
				final int iy0 = Integer.parseInt(str[3]);
				final int iy1 = Integer.parseInt(str[4]);
				if (str.length >= 6) {
					final boolean clip = Boolean.parseBoolean(str[5]);
					return new Patch9BDrawable(image, x, x+ix0, x+ix1, x+width, y, y+iy0, y+iy1, y+height, clip);
				} else {
					return new Patch9BDrawable(image, x, x+ix0, x+ix1, x+width, y, y+iy0, y+iy1, y+height);
				}

			} else {
				throw new RuntimeException("Unknown view: " + str[0]);
			}
		}
	}

	
	//--- font ---//

	public TextRenderer createFont(String strFont, String strStyle) {
		// determine font
		TextRenderer font;
		// Font names match ignoring case. Anything else, including null and the empty string,
		// falls back to defaultFont.
		if (strFont != null && "large".equalsIgnoreCase(strFont)) {
			font = largeFont();
		} else if (strFont != null && "small".equalsIgnoreCase(strFont)) {
			font = smallFont();
		} else {
			font = defaultFont();
		}
		
		// determine style
    	if (strStyle == null || "".equals(strStyle)) {
    		// no style: the font is used as it is
		} else {
			// Only the first field chooses a style, so each call wraps the chosen font in at most
			// one StyledTextRenderer. The remaining fields are arguments for that style.
			String str[] = strStyle.split(",");
    		if ("plain".equalsIgnoreCase(str[0])) {
    			// plain: the font is used as it is
    		} else if ("shadow".equalsIgnoreCase(str[0])) {
    			// Four fields give a colour and two ints, and three fields give only the colour,
    			// with the third field ignored. With two fields, "shadow,X" reaches the
    			// no-argument branch, so the colour field is not read.
    			if (str.length >= 4) {
    				font = new StyledTextRenderer(font, TextStyle.newShadow(parseColor(str[1]), Integer.parseInt(str[2]), Integer.parseInt(str[3])));
    			} else if (str.length >= 3) {
    				font = new StyledTextRenderer(font, TextStyle.newShadow(parseColor(str[1])));
    			} else {
	    			font = new StyledTextRenderer(font, TextStyle.newShadow());
    			}
    		} else if ("bold".equalsIgnoreCase(str[0])) {
    			// An optional int argument: "bold,2" gives TextStyle.newBold(2), and a bare "bold"
    			// uses the default.
    			if (str.length >= 2) {
    				font = new StyledTextRenderer(font, TextStyle.newBold(Integer.parseInt(str[1])));
    			} else {
    				font = new StyledTextRenderer(font, TextStyle.newBold());
    			}
    		} else if ("outline".equalsIgnoreCase(str[0])) {
    			// The colour field is required, so a bare "outline" throws
    			// ArrayIndexOutOfBoundsException. A third field adds an int.
    			if (str.length >= 3) {
    				font = new StyledTextRenderer(font, TextStyle.newOutline(parseColor(str[1]), Integer.parseInt(str[2])));
    			} else {
    				font = new StyledTextRenderer(font, TextStyle.newOutline(parseColor(str[1])));
    			}
    		} else if ("emboss".equalsIgnoreCase(str[0])) {
    			// The boolean field is required, so a bare "emboss" throws. Boolean.parseBoolean
    			// gives true only for "true" ignoring case, and any other text counts as false.
    			if (str.length >= 4) {
    				font = new StyledTextRenderer(font, TextStyle.newEmboss(Boolean.parseBoolean(str[1]), parseColor(str[2]), Integer.parseInt(str[3])));
    			} else if (str.length >= 3) {
    				font = new StyledTextRenderer(font, TextStyle.newEmboss(Boolean.parseBoolean(str[1]), parseColor(str[2])));
    			} else {
    				font = new StyledTextRenderer(font, TextStyle.newEmboss(Boolean.parseBoolean(str[1])));
    			}
    		} else if ("engrave".equalsIgnoreCase(str[0])) {
    			// Same field rules as emboss: a required boolean, then an optional colour and an
    			// optional int.
    			if (str.length >= 4) {
    				font = new StyledTextRenderer(font, TextStyle.newEngrave(Boolean.parseBoolean(str[1]), parseColor(str[2]), Integer.parseInt(str[3])));
    			} else if (str.length >= 3) {
    				font = new StyledTextRenderer(font, TextStyle.newEngrave(Boolean.parseBoolean(str[1]), parseColor(str[2])));
    			} else {
    				font = new StyledTextRenderer(font, TextStyle.newEngrave(Boolean.parseBoolean(str[1])));
    			}
    		} else if ("glow".equalsIgnoreCase(str[0])) {
    			// Colour and int are both optional: "glow" alone uses the TextStyle defaults, and
    			// "glow,X,3" passes the parsed colour and 3.
    			if (str.length >= 3) {
    				font = new StyledTextRenderer(font, TextStyle.newGlow(parseColor(str[1]), Integer.parseInt(str[2])));
    			} else if (str.length >= 2) {
    				font = new StyledTextRenderer(font, TextStyle.newGlow(parseColor(str[1])));
    			} else {
    				font = new StyledTextRenderer(font, TextStyle.newGlow());
    			}
    		} else {
    			throw new RuntimeException("Unknown style: " + str[0]);
    		}
		}
    	// Either the base font from the first step or that font wrapped once, so styles do not
    	// stack across calls.
    	return font;
	}

	
	//--- builders ---//
	
	public final DefaultStage createStage() {
		// Each create method is final and builds a new object on every call, passing this factory
		// to the constructor. Built objects can then call back into the parse methods and the
		// subclass resources.
		return new DefaultStage(this);
	}
	
	public final DefaultWrapper createWrapper() {
		return new DefaultWrapper(this);
	}
	
	public final DefaultSession createSession() {
		return new DefaultSession(this);
	}
	
	public final DefaultSource createSource() {
		return new DefaultSource(this);
	}
	
	public final DefaultStore createStore() {
		return new DefaultStore(this);
	}
	
	/**
	 * Returns the concrete KeyboardSkin, which buildKeyboardSkin hands out as KeyboardSkinSpec.
	 */
	public final KeyboardSkin createKeyboardSkin() {
		return new KeyboardSkin(this);
	}
	
	
	public final DefaultWorkspace createWorkspace() {
		return new DefaultWorkspace(this);
	}
	
	public final DefaultProvider createProvider() {
		return new DefaultProvider(this);
	}
	
	/**
	 * Returns the concrete FadingTextLayer, which buildFadingTextLayer hands out as
	 * FadingTextLayerSpec.
	 */
	public final FadingTextLayer createFadingTextLayer() {
		return new FadingTextLayer(this);
	}

	public final DefaultGauge createGauge() {
		return new DefaultGauge(this);
	}
	
	
	public final DefaultHeader createHeader() {
		return new DefaultHeader(this);
	}
	
	public final DefaultSpacer createSpacer() {
		return new DefaultSpacer(this);
	}
	
	public final DefaultDivider createDivider() {
		return new DefaultDivider(this);
	}
	
	public final DefaultCounter createCounter() {
		return new DefaultCounter(this);
	}
	
	public final DefaultBadge createBadge() {
		return new DefaultBadge(this);
	}
	
	
	public final DefaultLink createLink() {
		return new DefaultLink(this);
	}
	
	public final DefaultToggleButton createToggleButton() {
		return new DefaultToggleButton(this);
	}
	
	public final DefaultProgressBar createProgressBar() {
		return new DefaultProgressBar(this);
	}
	

	public final DefaultScroller createScroller() {
		return new DefaultScroller(this);
	}
	
	public final DefaultOverlay createOverlay() {
		return new DefaultOverlay(this);
	}
	
	/**
	 * The two scroll-bar renderers are created the same way as the Default types, with this
	 * factory as their only argument.
	 */
	public final DualScrollBarRenderer createDualScrollBarRenderer() {
		return new DualScrollBarRenderer(this);
	}
	
	public final ScrollBarRenderer createScrollBarRenderer() {
		return new ScrollBarRenderer(this);
	}
	
	public final DefaultMargin createMargin() {
		return new DefaultMargin(this);
	}
	
	public final DefaultViewport createViewport() {
		return new DefaultViewport(this);
	}
	
	public final DefaultBorder createBorder() {
		return new DefaultBorder(this);
	}
	
	public final DefaultBackground createBackground() {
		return new DefaultBackground(this);
	}
	
	
	public final DefaultPlaneLayout createPlaneLayout() {
		return new DefaultPlaneLayout(this);
	}
	
	public final DefaultLabel createLabel() {
		return new DefaultLabel(this);
	}
	
	public final DefaultFrame createFrame() {
		return new DefaultFrame(this);
	}
	
	public final DefaultPanel createPanel() {
		return new DefaultPanel(this);
	}
	
	public final DefaultSizeContent createSizeContent() {
		return new DefaultSizeContent(this);
	}
	
	public final DefaultPicture createPicture() {
		return new DefaultPicture(this);
	}
	
	public final DefaultIcon createIcon() {
		return new DefaultIcon(this);
	}
	
	public final DefaultContentLayout createContentLayout() {
		return new DefaultContentLayout(this);
	}
	
	public final DefaultSpinner createSpinner() {
		return new DefaultSpinner(this);
	}
	
	public final DefaultSlider createSlider() {
		return new DefaultSlider(this);
	}
	
	public final DefaultSeparator createSeparator() {
		return new DefaultSeparator(this);
	}
	
	public final DefaultButton createButton() {
		return new DefaultButton(this);
	}
	 
	
	public final DefaultChart createChart() {
		return new DefaultChart(this);
	}
	
	public final DefaultAccordion createAccordion() {
		return new DefaultAccordion(this);
	}
	
	public final DefaultCarousel createCarousel() {
		return new DefaultCarousel(this);
	}
	
	/**
	 * The fully qualified type names here and in createGrid and createTextField refer to the
	 * widget package classes directly, because those three are not imported.
	 */
	public final com.elvovex.lib.app.cache.spi.model.document.widget.DefaultCard createCard() {
		return new com.elvovex.lib.app.cache.spi.model.document.widget.DefaultCard(this);
	}
	
	public final com.elvovex.lib.app.cache.spi.model.document.widget.DefaultGrid createGrid() {
		return new com.elvovex.lib.app.cache.spi.model.document.widget.DefaultGrid(this);
	}
	
	public final TileGrid createTileGrid() {
		return new TileGrid(this);
	}
	
	public final Palette createPalette() {
		return new Palette(this);
	}
	
	public final TextView createTextView() {
		return new TextView(this);
	}
	
	public final DefaultTextArea createTextArea() {
		return new DefaultTextArea(this);
	}
	
	public final DocumentView createDocumentView() {
		return new DocumentView(this);
	}
	
	public final SplitPanel createSplitPanel() {
		return new SplitPanel(this);
	}
	 
	public final DefaultRadioButton createRadioButton() {
		return new DefaultRadioButton(this);
	}
	
	public final DefaultCheckbox createCheckbox() { 
		return new DefaultCheckbox(this);
	}
	
	public final com.elvovex.lib.app.cache.spi.model.document.widget.DefaultTextField createTextField() {
		return new com.elvovex.lib.app.cache.spi.model.document.widget.DefaultTextField(this);
	}
	
	public final DefaultStatusBar createStatusBar() {
		return new DefaultStatusBar(this);
	}
	
	public final DefaultMenuItem createMenuItem() {
		return new DefaultMenuItem(this);
	}
	
	public final DefaultMenu createMenu() {
		return new DefaultMenu(this);
	}
	
	public final ItemView createItemView() {
		return new ItemView(this);
	}
	
	public final DefaultMenuBar createMenuBar() {
		return new DefaultMenuBar(this);
	}
	
	public final DefaultPopup createPopup() {
		return new DefaultPopup(this);
	}
	
	public final DefaultWindow createWindow() {
		return new DefaultWindow(this);
	}
	
	public final DefaultToolbar createToolbar() {
		return new DefaultToolbar(this);
	}
	
	public final DefaultTabBar createTabBar() {
		return new DefaultTabBar(this);
	}
	
	public final DefaultWidgetStyle createWidgetStyle() {
		return new DefaultWidgetStyle(this);
	}
	
	public final DefaultComboBox createComboBox() {
		return new DefaultComboBox(this);
	}
	
	public final DefaultListBox createListBox() {
		return new DefaultListBox(this);
	}
	
	public final Tooltip createTooltip() {
		return new Tooltip(this);
	}
	
	public final DefaultTree createTree() {
		return new DefaultTree(this);
	}
	
	public final DefaultTable createTable() {
		return new DefaultTable(this);
	}
	
	public final TextLayer createTextLayer() {
		return new TextLayer(this);
	}
	
	public final DefaultScene createScene() {
		return new DefaultScene(this);
	}
	
	
	//--- overrides ---//

	@Override
	public Scene buildScene() {
		// Each overridden build method returns an interface type by delegating to the matching
		// final create method, which returns the concrete class. Unlike the create methods, these
		// are not final, so a subclass can override a build method to hand out a different
		// implementation without changing what the create method returns.
		return createScene();
	}


	@Override
	public TextLayerSpec buildTextLayer() {
		return createTextLayer();
	}


	@Override
	public Table buildTable() {
		return createTable();
	}


	@Override
	public Tree buildTree() {
		return createTree();
	}


	@Override
	public TooltipSpec buildTooltip() {
		return createTooltip();
	}


	@Override
	public ListBox buildListBox() {
		return createListBox();
	}


	@Override
	public ComboBox buildComboBox() {
		return createComboBox();
	}


	@Override
	public WidgetStyle buildWidgetStyle() {
		return createWidgetStyle();
	}


	@Override
	public TabBar buildTabBar() {
		return createTabBar();
	}


	@Override
	public Toolbar buildToolbar() {
		return createToolbar();
	}


	@Override
	public Window buildWindow() {
		return createWindow();
	}


	@Override
	public Popup buildPopup() {
		return createPopup();
	}


	@Override
	public MenuBar buildMenuBar() {
		return createMenuBar();
	}


	@Override
	public ItemViewSpec buildItemView() {
		// ItemView is returned through the ItemViewSpec interface, in the same way as the other
		// Spec-typed builders.
		return createItemView();
	}


	@Override
	public Menu buildMenu() {
		return createMenu();
	}


	@Override
	public MenuItem buildMenuItem() {
		return createMenuItem();
	}


	@Override
	public StatusBar buildStatusBar() {
		return createStatusBar();
	}


	@Override
	public TextField buildTextField() {
		return createTextField();
	}


	@Override
	public Checkbox buildCheckbox() {
		return createCheckbox();
	}


	@Override
	public RadioButton buildRadioButton() {
		return createRadioButton();
	}


	@Override
	public SplitPanelSpec buildSplitPanel() {
		return createSplitPanel();
	}


	@Override
	public DocumentViewSpec buildDocumentView() {
		return createDocumentView();
	}


	@Override
	public TextArea buildTextArea() {
		return createTextArea();
	}


	@Override
	public TextViewSpec buildTextView() {
		return createTextView();
	}


	@Override
	public PaletteSpec buildPalette() {
		return createPalette();
	}


	@Override
	public TileGridSpec buildTileGrid() {
		return createTileGrid();
	}


	@Override
	public Grid buildGrid() {
		return createGrid();
	}


	@Override
	public Card buildCard() {
		return createCard();
	}


	@Override
	public Carousel buildCarousel() {
		return createCarousel();
	}


	@Override
	public Accordion buildAccordion() {
		return createAccordion();
	}


	@Override
	public Chart buildChart() {
		return createChart();
	}


	@Override
	public Slider buildSlider() {
		return createSlider();
	}


	@Override
	public Spinner buildSpinner() {
		return createSpinner();
	}


	@Override
	public Button buildButton() {
		return createButton();
	}


	@Override
	public Label buildLabel() {
		return createLabel();
	}


	@Override
	public Icon buildIcon() {
		return createIcon();
	}


	@Override
	public Picture buildPicture() {
		return createPicture();
	}


	@Override
	public SizeContent buildSizeContent() {
		return createSizeContent();
	}


	@Override
	public PlaneLayout buildPlaneLayout() {
		return createPlaneLayout();
	}


	@Override
	public ContentLayout buildContentLayout() {
		return createContentLayout();
	}


	@Override
	public Panel buildPanel() {
		return createPanel();
	}


	@Override
	public Frame buildFrame() {
		return createFrame();
	}


	@Override
	public Separator buildSeparator() {
		return createSeparator();
	}


	@Override
	public Background buildBackground() {
		return createBackground();
	}


	@Override
	public Border buildBorder() {
		return createBorder();
	}


	@Override
	public ScrollBarRendererSpec buildScrollBarRenderer() {
		// The renderer comes from createScrollBarRenderer and is handed out as
		// ScrollBarRendererSpec. The dual variant below follows the same pattern.
		return createScrollBarRenderer();
	}


	@Override
	public DualScrollBarRendererSpec buildDualScrollBarRenderer() {
		return createDualScrollBarRenderer();
	}


	@Override
	public Overlay buildOverlay() {
		return createOverlay();
	}


	@Override
	public Scroller buildScroller() {
		return createScroller();
	}


	@Override
	public ProgressBar buildProgressBar() {
		return createProgressBar();
	}


	@Override
	public ToggleButton buildToggleButton() {
		return createToggleButton();
	}


	@Override
	public Link buildLink() {
		return createLink();
	}


	@Override
	public Badge buildBadge() {
		return createBadge();
	}


	@Override
	public Counter buildCounter() {
		return createCounter();
	}


	@Override
	public Divider buildDivider() {
		return createDivider();
	}


	@Override
	public Spacer buildSpacer() {
		return createSpacer();
	}


	@Override
	public Header buildHeader() {
		return createHeader();
	}


	@Override
	public Gauge buildGauge() {
		return createGauge();
	}


	@Override
	public FadingTextLayerSpec buildFadingTextLayer() {
		return createFadingTextLayer();
	}


	@Override
	public Provider buildProvider() {
		return createProvider();
	}


	@Override
	public Workspace buildWorkspace() {
		return createWorkspace();
	}


	@Override
	public Viewport buildViewport() {
		return createViewport();
	}


	@Override
	public Margin buildMargin() {
		return createMargin();
	}


	@Override
	public KeyboardSkinSpec buildKeyboardSkin() {
		return createKeyboardSkin();
	}


	@Override
	public Store buildStore() {
		// The dialog-model builders for store, source, session, wrapper and stage delegate the
		// same way, each returning a new Default instance bound to this factory.
		return createStore();
	}


	@Override
	public Source buildSource() {
		return createSource();
	}


	@Override
	public Session buildSession() {
		return createSession();
	}


	@Override
	public Wrapper buildWrapper() {
		return createWrapper();
	}


	@Override
	public Stage buildStage() {
		// A new DefaultStage from createStage on every call. Repeated calls never share one stage.
		return createStage();
	}

}
