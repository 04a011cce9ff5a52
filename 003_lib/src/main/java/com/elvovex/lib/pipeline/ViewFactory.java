/*
 * Builds the user-interface objects for the rest of the library and turns text hints into
 * transitions, fonts, text effects, colors, alignments and painted surfaces. Subclasses supply the
 * display, fonts, audio, surfaces, updatables and edges through the abstract getters. The
 * constructor fills a lock-guarded registry with built-in providers, each keyed by its own
 * getDirection(), and find reads them back by key. Every create method and every Toolkit getter
 * builds a new object bound to this factory, so nothing is cached between calls. A single overlay
 * reference sits in a volatile field, and getOverlay puts a do-nothing overlay in its place while
 * none is set.
 */
package com.elvovex.lib.pipeline;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.a.d.f.shape.AlphaTween;
import com.elvovex.lib.a.d.f.shape.Direction;
import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.a.d.f.shape.OpacityTween;
import com.elvovex.lib.a.d.f.shape.Solid;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.color.NamedColor;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.layout.CompassDirection;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.display.decor.HorizontalFivePart;
import com.elvovex.lib.display.decor.HorizontalThreePart;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.display.decor.NinePatchTiled;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.display.decor.VerticalFivePart;
import com.elvovex.lib.display.decor.VerticalThreePart;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.spi.view.Labelled;
import com.elvovex.lib.core.spi.view.Listener;
import com.elvovex.lib.core.spi.view.Panelled;
import com.elvovex.lib.ui.view.toolkit.model.ViewModel;
import com.elvovex.lib.core.ui.toolkit.spec.AnimatedSpec;
import com.elvovex.lib.core.gui.toolkit.api.AbsoluteLayout;
import com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec;
import com.elvovex.lib.ui.widget.toolkit.model.DatabaseModel;
import com.elvovex.lib.core.ui.toolkit.spec.FlowSpec;
import com.elvovex.lib.core.ui.toolkit.spec.SizedSpec;
import com.elvovex.lib.core.gui.toolkit.api.StackLayout;
import com.elvovex.lib.core.ui.toolkit.spec.SingleChildSpec;
import com.elvovex.lib.core.gui.toolkit.api.Context;
import com.elvovex.lib.ui.layout2.FrameBody;
import com.elvovex.lib.ui.layout2.FrameLayout;
import com.elvovex.lib.ui.layout2.Layout;
import com.elvovex.lib.ui.layout2.ScreenMenu;
import com.elvovex.lib.ui.layout2.ScreenPanel;
import com.elvovex.lib.ui.layout2.Toolbar;
import com.elvovex.lib.toast.ToastBlankView;
import com.elvovex.lib.toast.ToastController;
import com.elvovex.lib.toast.ToastOverlay;
import com.elvovex.lib.toast.ToastPanel;
import com.elvovex.lib.toast.ToastPanelFactory;
import com.elvovex.lib.layout.tab.FadingText;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.layout.tab.PaddingLayout;
import com.elvovex.lib.layout.tab.ScrollBar;
import com.elvovex.lib.layout.tab.ScrollBarView;
import com.elvovex.lib.layout.tab.TabArea;
import com.elvovex.lib.layout.tab.ToastPaddingView;
import com.elvovex.lib.layout.tab.ToastSpacingView;
import com.elvovex.lib.layout.tab.ToastTextView;
import com.elvovex.lib.advice.AdviceView;
import com.elvovex.lib.advice.ButtonBarModel;
import com.elvovex.lib.advice.ButtonStyleDef;
import com.elvovex.lib.advice.CalloutView;
import com.elvovex.lib.advice.HeaderStyleDef;
import com.elvovex.lib.advice.HitRegion;
import com.elvovex.lib.advice.IconTextView;
import com.elvovex.lib.advice.InputStyleDef;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.advice.LabelRenderer;
import com.elvovex.lib.advice.ListCellView;
import com.elvovex.lib.advice.OptionGroupView;
import com.elvovex.lib.advice.ScrollingTextView;
import com.elvovex.lib.advice.SliderPainter;
import com.elvovex.lib.advice.StockDocumentView;
import com.elvovex.lib.advice.TextButton;
import com.elvovex.lib.advice.TextCellView;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextRenderer2;
import com.elvovex.lib.advice.TooltipView;
import com.elvovex.lib.advice.TransitionPanel;
import com.elvovex.lib.advice.ViewLayout;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Margin;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Placement;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.gui.widget.BlankView;
import com.elvovex.lib.gui.widget.BlankViewProvider;
import com.elvovex.lib.gui.widget.ButtonViewProvider;
import com.elvovex.lib.gui.widget.CacheSlot;
import com.elvovex.lib.gui.widget.CacheSlotProvider;
import com.elvovex.lib.gui.widget.CanvasView;
import com.elvovex.lib.gui.widget.CanvasViewProvider;
import com.elvovex.lib.gui.widget.CheckBoxView;
import com.elvovex.lib.gui.widget.CheckBoxViewProvider;
import com.elvovex.lib.gui.widget.GridView;
import com.elvovex.lib.gui.widget.GridViewProvider;
import com.elvovex.lib.gui.widget.ImageView;
import com.elvovex.lib.gui.widget.ImageViewProvider;
import com.elvovex.lib.gui.widget.LabelView;
import com.elvovex.lib.gui.widget.LabelViewProvider;
import com.elvovex.lib.gui.widget.ListSlot;
import com.elvovex.lib.gui.widget.ListSlotProvider;
import com.elvovex.lib.gui.widget.ListView;
import com.elvovex.lib.gui.widget.ListViewProvider;
import com.elvovex.lib.gui.widget.MapSlot;
import com.elvovex.lib.gui.widget.MapSlotProvider;
import com.elvovex.lib.gui.widget.MenuView;
import com.elvovex.lib.gui.widget.MenuViewProvider;
import com.elvovex.lib.gui.widget.ProgressViewProvider;
import com.elvovex.lib.gui.widget.QueueSlot;
import com.elvovex.lib.gui.widget.QueueSlotProvider;
import com.elvovex.lib.gui.widget.RadioButtonView;
import com.elvovex.lib.gui.widget.RadioButtonViewProvider;
import com.elvovex.lib.gui.widget.ReaderSlot;
import com.elvovex.lib.gui.widget.ReaderSlotProvider;
import com.elvovex.lib.gui.widget.ScrollView;
import com.elvovex.lib.gui.widget.ScrollViewProvider;
import com.elvovex.lib.gui.widget.SliderView;
import com.elvovex.lib.gui.widget.SliderViewProvider;
import com.elvovex.lib.gui.widget.SocketSlot;
import com.elvovex.lib.gui.widget.SocketSlotProvider;
import com.elvovex.lib.gui.widget.StreamSlot;
import com.elvovex.lib.gui.widget.StreamSlotProvider;
import com.elvovex.lib.gui.widget.TableView;
import com.elvovex.lib.gui.widget.TableViewProvider;
import com.elvovex.lib.gui.widget.TaskSlot;
import com.elvovex.lib.gui.widget.TaskSlotProvider;
import com.elvovex.lib.gui.widget.TextView;
import com.elvovex.lib.gui.widget.TextViewProvider;
import com.elvovex.lib.gui.widget.TreeView;
import com.elvovex.lib.gui.widget.TreeViewProvider;
import com.elvovex.lib.gui.widget.WriterSlot;
import com.elvovex.lib.gui.widget.WriterSlotProvider;
import com.elvovex.lib.ui.menu.ButtonBar;
import com.elvovex.lib.ui.menu.ButtonTheme;
import com.elvovex.lib.ui.menu.GridLayout;
import com.elvovex.lib.ui.menu.MenuController;
import com.elvovex.lib.ui.menu.PopupDialog;
import com.elvovex.lib.ui.menu.SelectPanel;
import com.elvovex.lib.movie.MovieCodec;
import com.elvovex.lib.text.StringUtil2;

import com.elvovex.lib.base.gui.toolkit.design.DragHandler;
import com.elvovex.lib.base.gui.toolkit.design.HitTester;
import com.elvovex.lib.base.gui.toolkit.design.LayoutPolicy;
import com.elvovex.lib.base.gui.toolkit.design.Row;
import com.elvovex.lib.base.gui.toolkit.design.Scroller;
import com.elvovex.lib.base.ui.toolkit.api.WindowModel;
import com.elvovex.lib.ui.view.toolkit.model.BorderModel;
import com.elvovex.lib.ui.view.toolkit.model.GroupModel;
import com.elvovex.lib.ui.view.toolkit.model.PanelModel;
import com.elvovex.lib.ui.view.toolkit.model.ZoomableModel;
import com.elvovex.lib.ui.widget.toolkit.api.Dimensions;
import com.elvovex.lib.ui.widget.toolkit.api.Sizing;
import com.elvovex.lib.ui.widget.toolkit.model.ClipboardModel;
import com.elvovex.lib.ui.widget.toolkit.model.ClockModel;
import com.elvovex.lib.ui.widget.toolkit.model.ResourcesModel;

import com.elvovex.lib.a.d.f.shape.Tween;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gui.widget.ButtonView;
import com.elvovex.lib.gui.widget.ProgressView;
import com.elvovex.lib.core.ui.skin.view.dropdown.ButtonLabelView;

import com.elvovex.lib.app.ui.toolkit.skin.model.view.EditableTicker;
import com.elvovex.lib.core.spi.view.Sequenced;
import com.elvovex.lib.core.spi.view.Split;
import com.elvovex.lib.app.ui.toolkit.spi.view.ToggleView;
import com.elvovex.lib.core.ui.toolkit.spi.StateNotifier;
import com.elvovex.lib.core.ui.toolkit.spi.CompositeHost;
import com.elvovex.lib.core.ui.toolkit.spi.AnimatedSource;
import com.elvovex.lib.base.ui.toolkit.spi.Lookup;
import com.elvovex.lib.base.ui.toolkit.spi.Settings;
import com.elvovex.lib.core.spi.view.DragSliderPeer;
import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.core.spi.view.ImageButtonPeer;
import com.elvovex.lib.core.spi.view.ItemViewModel;
import com.elvovex.lib.core.spi.view.PushButtonPeer;
import com.elvovex.lib.core.spi.view.Slider2Peer;
import com.elvovex.lib.core.spi.view.TextBox;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.core.ui.toolkit.spi.state.Padding;
import com.elvovex.lib.ui.gui.toolkit.spi.view.GroupButtonView;
import com.elvovex.lib.ui.gui.toolkit.spi.view.PushButtonView;
import com.elvovex.lib.core.gui.style.content.box.PanelState;

import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;

import com.elvovex.lib.core.spi.view.Tabs;
import com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel;
import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.app.ui.toolkit.spi.view.SliderModel;
import com.elvovex.lib.base.gui.toolkit.style.control.Style;
import com.elvovex.lib.base.ui.toolkit.model.layout.ScrollModel;
import com.elvovex.lib.core.gui.style.content.box.BoxState;
import com.elvovex.lib.core.gui.style.content.box.CellState;
import com.elvovex.lib.core.gui.style.content.box.FlexState;
import com.elvovex.lib.core.gui.toolkit.spi.view.ViewPanel;
import com.elvovex.lib.core.ui.toolkit.spi.state.Range;
import com.elvovex.lib.core.spi.view.Aligned;

/**
 * Implements Toolkit by routing each of its getters to one of the create methods below. Concrete
 * subclasses must supply the abstract resource getters. The base constructor registers the
 * built-in providers before any subclass constructor body runs.
 */
public abstract class ViewFactory implements Toolkit, RefCounted {

	/**
	 * This is the same Tween.IDENTITY object that parseTransition returns for a null or empty
	 * hint. An identity check against this constant therefore covers both ways of asking for no
	 * transition.
	 */
	public static final Animatable instantTransition = Tween.IDENTITY;
	/**
	 * The popper, linear and linear_fast keywords in parseTransition return these shared instances
	 * as they are, so every caller parsing one of those keywords gets the same object. By
	 * contrast, the hint expand,0.1,0.8 builds createWithDelay(100, DEFAULT_INTERPOLATION, 80):
	 * the same numbers as this constant, but with the default interpolation instead of LINEAR.
	 */
	public static final Animatable linearTransition = OpacityTween.createWithDelay(100, Interpolation.LINEAR, 80);
	/**
	 * This differs from linearTransition only in its first argument, 34 instead of 100.
	 */
	public static final Animatable fastLinearTransition = OpacityTween.createWithDelay(34, Interpolation.LINEAR, 80);
	/**
	 * The expand keyword always uses Tween.DEFAULT_INTERPOLATION, so the popper keyword is the
	 * only hint that reaches the POPPER interpolation.
	 */
	public static final Animatable popperTransition = OpacityTween.createWithDelay(100, Interpolation.POPPER, 80);
	
	/**
	 * Maps each provider's getDirection() key to that provider. Only register writes to it and
	 * only find reads it, and both hold lock while doing so. It is assigned in the constructor
	 * before the first register call, which needs it.
	 */
	private final OrderedMap registry;

	/**
	 * A private monitor for registry, so outside code cannot synchronize on it and hold up
	 * register or find.
	 */
	private final Object lock = new Object();

	/** The overlay shown above the current window, or null while none is installed. */
	private volatile Overlay overlay;

	/**
	 * registry must be assigned before the register calls below, because each of them writes into
	 * it. register is final, so calling it from this constructor cannot dispatch into a subclass
	 * override that would run before the subclass's fields are set.
	 */
	protected ViewFactory(){
		// load components into the registry...
		this.registry = new OrderedMap(128);
		
		// Twenty-six providers are registered here, one per line, each under the key its
		// getDirection() reports. A new built-in provider needs its own line here before find can
		// return it.
		register(new ScrollViewProvider());
		register(new SliderViewProvider());
		register(new ReaderSlotProvider());
		register(new TableViewProvider());
		register(new WriterSlotProvider());
		register(new ButtonViewProvider());
		register(new MenuViewProvider());
		register(new ListViewProvider());
		register(new LabelViewProvider());
		register(new RadioButtonViewProvider());
		register(new GridViewProvider());
		register(new TextViewProvider());
		register(new TreeViewProvider());
		register(new ImageViewProvider());
		register(new ListSlotProvider());
		register(new MapSlotProvider());
		register(new QueueSlotProvider());
		register(new StreamSlotProvider());
		register(new TaskSlotProvider());
		register(new SocketSlotProvider());
		register(new CheckBoxViewProvider());
		register(new ProgressViewProvider());
		register(new CacheSlotProvider());
		register(new CanvasViewProvider());
		register(new BlankViewProvider());
		register(new ToastPanelFactory());
	}

	/**
	 * Casts whatever ToolkitHolder holds, so a toolkit there that is not a ViewFactory raises
	 * ClassCastException. A null from the holder passes the cast and comes back as null, which
	 * getCurrentSurface checks for.
	 */
	public static ViewFactory getInstance(){
		return (ViewFactory) ToolkitHolder.getInstance();
	}
	
	/** Returns the installed overlay; with none installed, hiding it does nothing. */
	public Overlay getOverlay(){
		// Reads the volatile field once into a local, so the null test and the return see the same
		// value even if setOverlay runs at the same time on another thread. With no overlay set,
		// the result is a no-op lambda, so callers never receive null.
		Overlay current = overlay;
		if (current == null){
			return () -> {};
		}
		return current;
	}

	public void setOverlay(Overlay overlay){
		// This is a volatile write, so the next getOverlay on any thread sees it. Passing null
		// removes the overlay and brings back the no-op fallback.
		this.overlay = overlay;
	}

	/** Returns the display of the current instance, or null if there is none. */
	public static MonospacedFont getCurrentSurface(){
		// Goes through getInstance, so the same ClassCastException applies. It returns the
		// MonospacedFont from getDisplay() of the installed factory.
		ViewFactory factory = getInstance();
		if (factory != null){
			return factory.getDisplay();
		}
		return null;
	}


	/**
	 * Keys the provider by provider.getDirection() while holding lock. A null provider throws
	 * NullPointerException inside the synchronized block, and the lock is released as the
	 * exception leaves.
	 */
	public final void register(DirectionProvider provider){
		synchronized (lock){
			registry.put(provider.getDirection(), provider);
		}
	}
	
	/**
	 * Takes the same lock as register, so a lookup never overlaps a registration. The cast holds
	 * because register is the only writer to registry, and it stores only DirectionProvider
	 * values.
	 */
	public final DirectionProvider find(ComponentKey key){
		synchronized (lock){
			return (DirectionProvider)registry.get(key);
		}
	}

	public abstract boolean isAvailable();
	
	// -- display --

	public abstract MonospacedFont getDisplay();
	
	// -- fonts --
	
	public abstract TextRenderer getLargeFont();
	public abstract TextRenderer getNormalFont();
	public abstract TextRenderer getSmallFont();

	// -- audio --

	public abstract Audio getMusic();
	public abstract Audio getEffects();
	public abstract Audio getVoice();

	public abstract Surface getPrimarySurface();
	public abstract Surface getSecondarySurface();
	public abstract Surface getTertiarySurface();
	public abstract Surface getQuaternarySurface();
	public abstract Surface getBackground(boolean preferSurface);
	
	public abstract Updatable getPrimaryUpdatable();
	public abstract Updatable getSecondaryUpdatable();
	public abstract Updatable getTertiaryUpdatable();
	public abstract Updatable getQuaternaryUpdatable();
	public abstract Updatable getQuinaryUpdatable();
	public abstract Updatable getSenaryUpdatable();
	public abstract Updatable getSeptenaryUpdatable();
	
	/** Returns the edge for the given direction. */
	public final Updatable getEdgeForDirection(CompassDirection direction){
		// Opposite compass points share one edge, so the eight directions map onto four edge
		// getters; getCornerEdge is not reached from here. A null direction throws
		// NullPointerException from the enum switch, and any constant other than the eight listed
		// ends in the RuntimeBootException.
		switch(direction){
		case NORTH:
		case SOUTH:
			return getVerticalEdge();
		case NORTH_EAST:
		case SOUTH_WEST:
			return getRisingDiagonalEdge();
		case EAST:
		case WEST:
			return getHorizontalEdge();
		case SOUTH_EAST:
		case NORTH_WEST:
			return getFallingDiagonalEdge();
		default:
			throw new RuntimeBootException("Direction not implemented: " + direction);	
		}
	}

	public abstract Updatable getVerticalEdge();
	public abstract Updatable getRisingDiagonalEdge();
	public abstract Updatable getHorizontalEdge();
	public abstract Updatable getFallingDiagonalEdge();
	public abstract Updatable getCornerEdge();

	// -- defaults --
	
	public int getDefaultDuration(){
		// Not final, so subclasses may override it; the base class returns a fixed 1000.
		return 1000;
	}

	// -- parsing --

	/** Parses a comma-separated transition hint; null or empty gives no transition. */
	public Animatable parseTransition(String hint){
		// The first comma part is the keyword, matched case-insensitively. Numeric duration parts
		// are multiplied by 1000 and rounded with MathUtil.roundToLong, so alpha,0.25 calls
		// AlphaTween.createWithDuration(250). String.split drops trailing empty parts, so "color,"
		// is treated like "color" and gives Solid.createDefault().
		if (hint == null || "".equals(hint)){
			return Tween.IDENTITY;
		}

		// split into parts
		String[] parts = hint.split(",");
		
		// The longest form is tested first. A third part goes through parseColor, and any parts
		// after the third are ignored. A second part that is not a number throws
		// NumberFormatException from Double.parseDouble.
		if ("color".equalsIgnoreCase(parts[0])){
			if (parts.length >= 3){
				return Solid.create(MathUtil.roundToLong(1000 * Double.parseDouble(parts[1])), Tween.DEFAULT_INTERPOLATION, parseColor(parts[2]));
			} else if (parts.length >= 2){
				return Solid.createWithDuration(MathUtil.roundToLong(1000 * Double.parseDouble(parts[1])));
			} else {
				return Solid.createDefault();
			}
		} else if ("alpha".equalsIgnoreCase(parts[0])){
			// An optional second part sets the duration; without it the default AlphaTween is
			// returned.
			if (parts.length >= 2){
				return AlphaTween.createWithDuration(MathUtil.roundToLong(1000 * Double.parseDouble(parts[1])));
			} else {
				return AlphaTween.createDefault();
			}
		} else if ("expand".equalsIgnoreCase(parts[0])){
			// The third part is a fraction scaled by 100 and rounded to an int. For example,
			// expand,0.1,0.8 gives createWithDelay(100, Tween.DEFAULT_INTERPOLATION, 80).
			if (parts.length >= 3){
				return OpacityTween.createWithDelay(MathUtil.roundToLong(1000 * Double.parseDouble(parts[1])), Tween.DEFAULT_INTERPOLATION, MathUtil.round(Float.parseFloat(parts[2]) * 100));
			} else if (parts.length >= 2){
				return OpacityTween.createWithDuration(MathUtil.roundToLong(1000 * Double.parseDouble(parts[1])));
			} else {
				return OpacityTween.createDefault();
			}
		} else if ("flying".equalsIgnoreCase(parts[0])){
			// direction stays null unless there is a third part. Only the first character of that
			// part is read, so "North" and "n" both give NORTH. An empty third part, as in
			// "flying,1,,x", throws StringIndexOutOfBoundsException from charAt(0).
			Heading direction = null;
			if (parts.length >= 3){
				switch(parts[2].charAt(0)){
				case 'N':
				case 'n':
					direction = Heading.NORTH;
					break;
				case 'S':
				case 's':
					direction = Heading.SOUTH;
					break;
				case 'E':
				case 'e':
					direction = Heading.EAST;
					break;
				case 'W':
				case 'w':
					direction = Heading.WEST;
					break;
				default:
					throw new RuntimeBootException("Direction not implemented: " + parts[2]);
				}
			}
			
			// Only the three-part form passes the parsed heading. With two parts only the duration
			// is applied, and with one part the defaults are used.
			if (parts.length >= 3){
				return Direction.create(MathUtil.roundToLong(1000 * Double.parseDouble(parts[1])), Tween.DEFAULT_INTERPOLATION, direction);
			}else if (parts.length >= 2){
				return Direction.createWithDuration(MathUtil.roundToLong(1000 * Double.parseDouble(parts[1])));
			} else {
				return Direction.createDefault();
			}
		} else if ("popper".equalsIgnoreCase(parts[0])){
			// These three keywords ignore any further parts and return the shared constants
			// declared at the top of the class.
			return popperTransition;
			
		} else if ("linear".equalsIgnoreCase(parts[0])){
			return linearTransition;
			
		} else if ("linear_fast".equalsIgnoreCase(parts[0])){
			return fastLinearTransition;
			
		} else {
			// Any other first part stops parsing with a RuntimeBootException that names it.
			throw new RuntimeBootException("Unknown transition: " + parts[0]);
		}
	}
	
	/**
	 * This parser and the six after it pass the hint straight to the static parse of the target
	 * type, so the hint format and the handling of null are defined there.
	 */
	public Insets parseBorder(String hint){
		return Insets.parse(hint);
	}
	
	public Point2 parseGradient(String hint){
		return Point2.parse(hint);
	}
	
	public Bounds parseShape(String hint){
		return Bounds.parse(hint);
	}

	public Placement parseCorner(String hint){
		return Placement.parse(hint);
	}

	public Margin parseMotion(String hint){
		return Margin.parse(hint);
	}

	public Spacing parseSpacing(String hint){
		return Spacing.parse(hint);
	}
	
	public Offset parseAnchor(String hint){
		return Offset.parse(hint);
	}
	
	public TextRenderer parseFont(String hint){
		// A null hint, or one that matches no case, falls back to the normal font. The "cap-"
		// prefix is case-sensitive, unlike "large" and "small". For "cap-1.5" the text after the
		// four-character prefix parses to 1.5f, and the normal font is wrapped by
		// ScaledTextRenderer.fitWidth; a bad number throws NumberFormatException.
		if ((hint != null) && ("large".equalsIgnoreCase(hint))){
			return getLargeFont();
		} else if ((hint != null) && ("small".equalsIgnoreCase(hint))){
			return getSmallFont();
		} else if (hint != null && hint.startsWith("cap-")){
			return ScaledTextRenderer.fitWidth(getNormalFont(), Float.parseFloat(hint.substring(4)));
		} else {
			return getNormalFont();
		}
	}
	
	public TextRenderer parseTextFont(String fontHint, String styleHint) {
		// The base font is chosen first and then wrapped in CachedText only when parseTextStyle
		// returns non-null. A null, empty or "plain" style therefore returns the font unwrapped.
		TextRenderer f = parseFont(fontHint);
		TextEffects style = parseTextStyle(styleHint);
		if (style != null) {
			f = CachedText.create(f, style);
		}
		return f;
	}
	
	public TextEffects parseTextStyle(String hint){
		// null here means no effects, and parseTextFont relies on it to skip the CachedText
		// wrapper.
		if (hint == null || "".equals(hint)){
			return null;
		}
		
		// split into parts
		String[] parts = hint.split(",");
		
		// Keywords are matched case-insensitively, and each branch starts from a new
		// TextEffects.create().
		if ("plain".equalsIgnoreCase(parts[0])){
			return null;
		}  else if ("shadow".equalsIgnoreCase(parts[0])){
			return TextEffects.create().innerShadow();
		} else if ("bold".equalsIgnoreCase(parts[0])){
			return TextEffects.create().enableShadow();
		} else if ("outline".equalsIgnoreCase(parts[0])){
			// The color part is optional. When present, it goes through parseColor and sets the
			// background color; without it the black preset is used.
			if (parts.length >= 2){
				return TextEffects.create().setBackgroundColor(parseColor(parts[1]));
			} else {
				return TextEffects.create().black();
			}
		} else if ("engrave".equalsIgnoreCase(parts[0])){
			// A second part is required: "engrave" alone throws ArrayIndexOutOfBoundsException at
			// parts[1]. Boolean.parseBoolean treats anything other than a case-insensitive "true"
			// as false, which picks the light flat shadow.
			if (Boolean.parseBoolean(parts[1])){
				return TextEffects.create().darkOppositeShadow();
			} else {
				return TextEffects.create().lightFlatShadow();
			}
		} else if ("emboss".equalsIgnoreCase(parts[0])){
			// Needs the same second part as engrave, with the light and dark presets swapped: true
			// gives the light opposite shadow, and anything else gives the dark flat shadow.
			if (Boolean.parseBoolean(parts[1])){
				return TextEffects.create().lightOppositeShadow();
			} else {
				return TextEffects.create().darkFlatShadow();
			}
		} else if ("glow".equalsIgnoreCase(parts[0])){
			// An optional color part sets the highlight color; without it the white highlight
			// preset is used.
			if (parts.length >= 2){
				return TextEffects.create().setHighlightColor(parseColor(parts[1]));
			} else {
				return TextEffects.create().whiteHighlight();
			}
		} else {
			throw new RuntimeBootException("Unknown style: " + parts[0]);
		}
	}
	
	public int parseColor(String hint){
		// Colors in the transition, text-style and view hints all come through here, so they share
		// one parser and one fixed fallback value for text that NamedColor cannot read.
		return NamedColor.parseOrDefault(hint, 0xffffffff);
	}

	public Orientation parseOrientation(String hint){
		// Null or empty gives VERTICAL. Otherwise only the first character is read, so
		// "horizontal", "H" and "hx" all give HORIZONTAL, and any other first character throws.
		if (hint == null || "".equals(hint)){
			return Orientation.VERTICAL;
		}
		switch (hint.charAt(0)) {
			case 'H':
			case 'h':
			return Orientation.HORIZONTAL;
			
			case 'V':
			case 'v':
			return Orientation.VERTICAL;
			
			default:
			throw new RuntimeBootException("Orientation no implemented: " + hint);
		}
	}

	public TextAlignment parseAlign(String hint){
		// Null or empty gives TEXT_L_VIEW_L. Only the first character of each comma part is read.
		if (hint == null || "".equals(hint)){
			return TextAlignment.TEXT_L_VIEW_L;
		}
		
		// split into parts
		String[] parts = hint.split(",");
		
		// T and B return fixed values and need no second part. L and R choose the VIEW side and
		// then read the TEXT side from the second part, so "R,C" gives TEXT_C_VIEW_R, and "L"
		// alone throws ArrayIndexOutOfBoundsException at parts[1].
		switch(parts[0].charAt(0)){
		
		case 'T':
		case 't':
			return TextAlignment.TEXT_B;
		
		case 'B':
		case 'b':
			return TextAlignment.TEXT_T;
		
		case 'L':
		case 'l':
			switch(parts[1].charAt(0)){
			case 'L':
			case 'l':
				return TextAlignment.TEXT_L_VIEW_L;
			case 'C':
			case 'c':
				return TextAlignment.TEXT_C_VIEW_L;
			case 'R':
			case 'r':
				return TextAlignment.TEXT_R_VIEW_L;
			default:
				throw new RuntimeBootException("Align no implemented: " + hint);
			}
		
		case 'R':
		case 'r':
			switch(parts[1].charAt(0)){
			case 'L':
			case 'l':
				return TextAlignment.TEXT_L_VIEW_R;
			case 'C':
			case 'c':
				return TextAlignment.TEXT_C_VIEW_R;
			case 'R':
			case 'r':
				return TextAlignment.TEXT_R_VIEW_R;
			default:
				throw new RuntimeBootException("Align no implemented: " + hint);
			}
			
		default:
			throw new RuntimeBootException("Align no implemented: " + hint);
		}
	}
	
	public KerningMode parseJustify(String hint){
		// The whole hint is matched case-insensitively, so "po" gives POPULAR_OPPOSITE but "P,O"
		// throws. A null or empty hint is treated like "P".
		if (hint == null || "".equals(hint)){
			return KerningMode.POPULAR;
		} else if ("P".equalsIgnoreCase(hint)){
			return KerningMode.POPULAR;
		} else if ("PO".equalsIgnoreCase(hint)){
			return KerningMode.POPULAR_OPPOSITE;
		} else if ("N".equalsIgnoreCase(hint)){
			return KerningMode.NATURAL;
		} else if ("NO".equalsIgnoreCase(hint)){
			return KerningMode.NATURAL_OPPOSITE;
		} else if ("C".equalsIgnoreCase(hint)){
			return KerningMode.CENTRED;
		} else {
			throw new RuntimeBootException("Unknown justify: " + hint);
		}
	}
	
	// -- creation --

	public final ToastController createToastController(){
		// Each create method passes this factory to a new instance and keeps no reference to it,
		// so two calls never return the same object. The Toolkit getters near the end of the class
		// go through these methods.
		return new ToastController(this);
	}
	
	public final GridLayout createGridLayout(){
		return new GridLayout(this);
	}
	
	public final MenuController createMenuController(){
		return new MenuController(this);
	}
	
	public final SelectPanel createSelectPanel(){
		return new SelectPanel(this);
	}
	
	public final PopupDialog createPopupDialog(){
		return new PopupDialog(this);
	}

	public final ButtonBar createButtonBar(){
		return new ButtonBar(this);
	}
	
	public final ButtonTheme createButtonTheme(){
		return new ButtonTheme(this);
	}

	public final FadingText createFadingText(){
		return new FadingText(this);
	}
	
	public final ButtonLabelView createFocusRingView(){
		return new ButtonLabelView(this);
	}

	public final SocketSlot createSocketSlot(){
		return new SocketSlot(this);
	}
	
	public final CheckBoxView createCheckBoxView(){
		return new CheckBoxView(this);
	}

	public final ProgressView createProgressView(){
		return new ProgressView(this);
	}

	public final TaskSlot createTaskSlot(){
		return new TaskSlot(this);
	}
	
	public final ListSlot createListSlot(){
		return new ListSlot(this);
	}
	
	public final MapSlot createMapSlot(){
		return new MapSlot(this);
	}
	
	public final QueueSlot createQueueSlot(){
		return new QueueSlot(this);
	}
	
	public final StreamSlot createStreamSlot(){
		return new StreamSlot(this);
	}
	
	public final TabArea createTabArea(){
		return new TabArea(this);
	}

	public final ScrollBarView createScrollBarView(){
		return new ScrollBarView(this);
	}

	public final ScrollBar createScrollBar(){
		return new ScrollBar(this);
	}
	
	public final PaddingLayout createPaddingLayout(){
		return new PaddingLayout(this);
	}
	
	public final MarginLayout createMarginLayout(){
		return new MarginLayout(this);
	}



	public final ToastSpacingView createToastSpacingView(){
		return new ToastSpacingView(this);
	}
	
	public final ToastPaddingView createToastPaddingView(){
		return new ToastPaddingView(this);
	}

	public final ToastTextView createToastTextView(){
		return new ToastTextView(this);
	}

	public final LabelView createLabelView(){
		return new LabelView(this);
	}
	
	public final RadioButtonView createRadioButtonView(){
		return new RadioButtonView(this);
	}
	
	public final ScrollView createScrollView(){
		return new ScrollView(this);
	}
	
	public final SliderView createSliderView(){
		return new SliderView(this);
	}

	public final ReaderSlot createReaderSlot(){
		return new ReaderSlot(this);
	}
	
	public final TableView createTableView(){
		return new TableView(this);
	}

	public final WriterSlot createWriterSlot(){
		return new WriterSlot(this);
	}

	public final ButtonView createButtonView(){
		return new ButtonView(this);
	}

	public final MenuView createMenuView(){
		return new MenuView(this);
	}

	public final ListView createListView(){
		return new ListView(this);
	}

	public final GridView createGridView(){
		return new GridView(this);
	}

	public final TextView createTextView(){
		return new TextView(this);
	}

	public final CacheSlot createCacheSlot(){
		return new CacheSlot(this);
	}

	public final ToastPanel createToastPanel(){
		return new ToastPanel(this);

	}
	public final TextIconView createTextIconView(){
		return new TextIconView(this);
	}
	
	public final TextRenderer2 createTextRenderer2(){
		return new TextRenderer2(this);
	}

	public final TextButton createTextButton(){
		return new TextButton(this);
	}

	public final ListCellView createListCellView(){
		return new ListCellView(this);
	}

	public final ItemStyleDef createItemStyleDef(){
		return new ItemStyleDef(this);
	}

	public final HeaderStyleDef createHeaderStyleDef(){
		return new HeaderStyleDef(this);
	}

	public final StockDocumentView createStockDocumentView(){
		return new StockDocumentView(this);
	}
 
	public final ViewLayout createViewLayout(){
		return new ViewLayout(this);
	}

	public final CanvasView createCanvasView(){
		return new CanvasView(this);
	}

	public final BlankView createBlankView(){
		return new BlankView(this);
	}

	public final TextCellView createTextCellView(){
		return new TextCellView(this);
	}

	/**
	 * Fully qualified because the advice package's ButtonView has the same simple name as the
	 * imported widget ButtonView that createButtonView returns.
	 */
	public final com.elvovex.lib.advice.ButtonView createStyledButtonView(){
		return new com.elvovex.lib.advice.ButtonView(this);
	}

	public final ButtonStyleDef createButtonStyleDef(){
		return new ButtonStyleDef(this);
	}

	public final InputStyleDef createInputStyleDef(){
		return new InputStyleDef(this);
	}

	public final IconTextView createIconTextView(){
		return new IconTextView(this);
	}

	public final OptionGroupView createOptionGroupView(){
		return new OptionGroupView(this);
	}

	public final ButtonBarModel createFormatterView(){
		return new ButtonBarModel(this);
	}

	public final SliderPainter createSliderPainter(){
		return new SliderPainter(this);
	}

	public final HitRegion createHitRegion(){
		return new HitRegion(this);
	}

	public final StyledProgressView createStyledProgressView(){
		return new StyledProgressView(this);
	}

	public final LabelRenderer createLabelRenderer(){
		return new LabelRenderer(this);
	}

	public final TransitionPanel createTransitionPanel(){
		return new TransitionPanel(this);
	}

	public final CalloutView createCalloutView(){
		return new CalloutView(this);
	}

	public final TooltipView createTooltipView(){
		return new TooltipView(this);
	}

	public final ScrollingTextView createScrollingTextView(){
		return new ScrollingTextView(this);
	}

	public final ToastOverlay createToastOverlay(){
		return new ToastOverlay(this);
	}

	public final ToastBlankView createToastBlankView(){
		return new ToastBlankView(this);
	}

	
	// -- views from hints --
	
	public Surface parseView(TiledSurface icons, String hint){
		// Null icons or a null hint gives NoPaint.NONE. Otherwise the hint is applied to the whole
		// icon surface, from (0,0) to its width and height. An empty hint also ends as
		// NoPaint.NONE through createView's own check.
		if (icons == null || hint == null){
			return NoPaint.NONE;
		}
		return createView(icons, hint, 0, 0, icons.getWidth(), icons.getHeight());
	}
	
	public Surface applyPadding(Surface view, String hint){
		// A null hint returns the view unchanged. Otherwise the hint must hold at least four
		// integers, which go to GuiFactory.createMargin in the order written. A hint with fewer
		// parts throws ArrayIndexOutOfBoundsException, and a part that is not an integer throws
		// NumberFormatException from Integer.valueOf.
		if (hint == null){
			return view;
		} else {
			String[] parts = StringUtil2.split(hint, ",");
			return GuiFactory.createMargin(view, Integer.valueOf(parts[0]), Integer.valueOf(parts[1]), 
					Integer.valueOf(parts[2]), Integer.valueOf(parts[3]));
		}
	}
	
	/** Creates a view from a comma-separated hint for the given region of the icons. */
	public Surface createView(TiledSurface icons, String hint, int x, int y, int width, int height){
		// Null icons or a null or empty hint gives NoPaint.NONE. Hints starting with "movie" or
		// "anime" are found by a case-sensitive prefix test before any split and passed whole to
		// MovieCodec. That path requires icons to be a ScaleSettings as well; otherwise the cast
		// throws ClassCastException.
		if (icons == null || hint == null || "".equals(hint)){
			return NoPaint.NONE;
		} else if (hint.startsWith("movie") || hint.startsWith("anime")){
			return MovieCodec.parse((ScaleSettings) icons, hint);
		}
		
		// split into parts
		String[] parts = hint.split(",");
		
		// Keywords in parts[0] are case-insensitive. Every offset below is added to the region's x
		// or y, so the same hint gives the same cut for any region passed in. Integer.parseInt
		// does not trim, so a part such as " 8" throws NumberFormatException.
		if ("blank".equalsIgnoreCase(parts[0])){
			return NoPaint.NONE;
		} else if ("color".equalsIgnoreCase(parts[0])){
			// "color" needs a second part; on its own it throws ArrayIndexOutOfBoundsException.
			return new SolidFill(parseColor(parts[1]));
		} else if ("image".equalsIgnoreCase(parts[0])){
			// With no extra parts, the region itself is used. When the region covers the whole
			// surface, the icons object is returned as it is, instead of being wrapped in an
			// OffsetPanel.
			if (parts.length == 1){
				if (x == 0 && y == 0 && width == icons.getWidth() && height == icons.getHeight()){
					return icons;
				} else {
					return new OffsetPanel(icons, x, y, width, height);
				}
			} else {
				// dx and dy move the origin within the region, while sw and sh are absolute sizes.
				// At region x=16, y=0, "image,4,2,8,8" gives an OffsetPanel at (20,2) sized 8 by
				// 8. A hint with two to four parts throws ArrayIndexOutOfBoundsException.
				int dx = Integer.parseInt(parts[1]);
				int dy = Integer.parseInt(parts[2]);
				int sw = Integer.parseInt(parts[3]);
				int sh = Integer.parseInt(parts[4]);
				return new OffsetPanel(icons, x + dx, y + dy, sw, sh);
			}
		} else if ("patch3H".equalsIgnoreCase(parts[0])){
			// The number of parts picks the form, tested from the longest down, so parts beyond
			// eight are ignored. Eight or seven parts give six explicit bounds: four x values,
			// then top and bottom y. Six or five give four x values and use the region's full
			// height. Four or three give only the two inner x cuts, with the region's own edges
			// outside them. In each pair, the even count adds a trailing boolean.
			if (parts.length >= 8){
				int xLeft = Integer.parseInt(parts[1]);
				int xRight = Integer.parseInt(parts[2]);
				int x2 = Integer.parseInt(parts[3]);
				int x3 = Integer.parseInt(parts[4]);
				int yTop = Integer.parseInt(parts[5]);
				int yBottom = Integer.parseInt(parts[6]);
				return new HorizontalThreePart(icons, x + xLeft, x + xRight, x + x2, x + x3, y + yTop, y + yBottom, Boolean.parseBoolean(parts[7]));
			} else if (parts.length >= 7){
				int xLeft = Integer.parseInt(parts[1]);
				int xRight = Integer.parseInt(parts[2]);
				int x2 = Integer.parseInt(parts[3]);
				int x3 = Integer.parseInt(parts[4]);
				int yTop = Integer.parseInt(parts[5]);
				int yBottom = Integer.parseInt(parts[6]);
				return new HorizontalThreePart(icons, x + xLeft, x + xRight, x + x2, x + x3, y + yTop, y + yBottom);
			} else if (parts.length >= 6){
				int xLeft = Integer.parseInt(parts[1]);
				int xRight = Integer.parseInt(parts[2]);
				int x2 = Integer.parseInt(parts[3]);
				int x3 = Integer.parseInt(parts[4]);
				return new HorizontalThreePart(icons, x + xLeft, x + xRight, x + x2, x + x3, y, y + height, Boolean.parseBoolean(parts[5]));
			} else if (parts.length >= 5){
				int xLeft = Integer.parseInt(parts[1]);
				int xRight = Integer.parseInt(parts[2]);
				int x2 = Integer.parseInt(parts[3]);
				int x3 = Integer.parseInt(parts[4]);
				return new HorizontalThreePart(icons, x + xLeft, x + xRight, x + x2, x + x3, y, y + height);
			} else if (parts.length >= 4){
				// Here the two numbers are inner cut points between the region's edges. At x=10,
				// width=30, "patch3H,4,26,true" builds (icons, 10, 14, 36, 40, y, y+height, true).
				int xLeft = Integer.parseInt(parts[1]);
				int xRight = Integer.parseInt(parts[2]);
				return new HorizontalThreePart(icons, x, x + xLeft, x + xRight, x + width, y, y + height, Boolean.parseBoolean(parts[3]));
			} else {
				// The three-part form also reads parts[1] and parts[2], so "patch3H" or
				// "patch3H,4" throws ArrayIndexOutOfBoundsException.
				int xLeft = Integer.parseInt(parts[1]);
				int xRight = Integer.parseInt(parts[2]);
				return new HorizontalThreePart(icons, x, x + xLeft, x + xRight, x + width, y, y + height);
			}
		} else if ("patch3V".equalsIgnoreCase(parts[0])){
			// Counts parts the same way as patch3H. Eight or seven parts add explicit left and
			// right x bounds before four y values. Six or five take four y values across the
			// region's full width. Four or three take two inner y cuts.
			if (parts.length >= 8){
				int xLeft = Integer.parseInt(parts[1]);
				int xRight = Integer.parseInt(parts[2]);
				int y2 = Integer.parseInt(parts[3]);
				int y3 = Integer.parseInt(parts[4]);
				int yTop = Integer.parseInt(parts[5]);
				int yBottom = Integer.parseInt(parts[6]);
				return new VerticalThreePart(icons, x + xLeft, x + xRight, y + y2, y + y3, y + yTop, y + yBottom, Boolean.parseBoolean(parts[7]));
			} else if (parts.length >= 7){
				int xLeft = Integer.parseInt(parts[1]);
				int xRight = Integer.parseInt(parts[2]);
				int y2 = Integer.parseInt(parts[3]);
				int y3 = Integer.parseInt(parts[4]);
				int yTop = Integer.parseInt(parts[5]);
				int yBottom = Integer.parseInt(parts[6]);
				return new VerticalThreePart(icons, x + xLeft, x + xRight, y + y2, y + y3, y + yTop, y + yBottom);
			} else if (parts.length >= 6){
				int y2 = Integer.parseInt(parts[1]);
				int y3 = Integer.parseInt(parts[2]);
				int yTop = Integer.parseInt(parts[3]);
				int yBottom = Integer.parseInt(parts[4]);
				return new VerticalThreePart(icons, x, x + width, y + y2, y + y3, y + yTop, y + yBottom, Boolean.parseBoolean(parts[5]));
			} else if (parts.length >= 5){
				int y2 = Integer.parseInt(parts[1]);
				int y3 = Integer.parseInt(parts[2]);
				int yTop = Integer.parseInt(parts[3]);
				int yBottom = Integer.parseInt(parts[4]);
				return new VerticalThreePart(icons, x, x + width, y + y2, y + y3, y + yTop, y + yBottom);
			} else if (parts.length >= 4){
				// Two inner y cuts. At y=0, height=24, the three-part form "patch3V,6,18" builds
				// (icons, x, x+width, 0, 6, 18, 24).
				int yTop = Integer.parseInt(parts[1]);
				int yBottom = Integer.parseInt(parts[2]);
				return new VerticalThreePart(icons, x, x + width, y, y + yTop, y + yBottom, y + height, Boolean.parseBoolean(parts[3]));
			} else {
				int yTop = Integer.parseInt(parts[1]);
				int yBottom = Integer.parseInt(parts[2]);
				return new VerticalThreePart(icons, x, x + width, y, y + yTop, y + yBottom, y + height);
			}
		} else if ("patch5H".equalsIgnoreCase(parts[0])){
			// Eight or seven parts give six x bounds across the region's full height. Six or fewer
			// give four inner x cuts between the region's left and right edges. The final else
			// reads parts[1] to parts[4], so a hint with fewer than five parts throws
			// ArrayIndexOutOfBoundsException.
			if (parts.length >= 8){
				int xLeft = Integer.parseInt(parts[1]);
				int xRight = Integer.parseInt(parts[2]);
				int x2 = Integer.parseInt(parts[3]);
				int x3 = Integer.parseInt(parts[4]);
				int x4 = Integer.parseInt(parts[5]);
				int x5 = Integer.parseInt(parts[6]);
				return new HorizontalFivePart(icons, x + xLeft, x + xRight, x + x2, x + x3, x + x4, x + x5, y, y + height, Boolean.parseBoolean(parts[7]));
			} else if (parts.length >= 7){
				int xLeft = Integer.parseInt(parts[1]);
				int xRight = Integer.parseInt(parts[2]);
				int x2 = Integer.parseInt(parts[3]);
				int x3 = Integer.parseInt(parts[4]);
				int x4 = Integer.parseInt(parts[5]);
				int x5 = Integer.parseInt(parts[6]);
				return new HorizontalFivePart(icons, x + xLeft, x + xRight, x + x2, x + x3, x + x4, x + x5, y, y + height);
			} else if (parts.length >= 6){
				int x2 = Integer.parseInt(parts[1]);
				int x3 = Integer.parseInt(parts[2]);
				int x4 = Integer.parseInt(parts[3]);
				int x5 = Integer.parseInt(parts[4]);
				return new HorizontalFivePart(icons, x, x + x2, x + x3, x + x4, x + x5, x + width, y, y + height, Boolean.parseBoolean(parts[5]));
			} else {
				int x2 = Integer.parseInt(parts[1]);
				int x3 = Integer.parseInt(parts[2]);
				int x4 = Integer.parseInt(parts[3]);
				int x5 = Integer.parseInt(parts[4]);
				return new HorizontalFivePart(icons, x, x + x2, x + x3, x + x4, x + x5, x + width, y, y + height);
			}
		} else if ("patch5V".equalsIgnoreCase(parts[0])){
			// The four inner y cuts are parsed before the length test, so every patch5V hint needs
			// at least five parts. At y=0, height=40, "patch5V,4,10,30,36" builds (icons, x,
			// x+width, 0, 4, 10, 30, 36, 40).
			int y2 = Integer.parseInt(parts[1]);
			int y3 = Integer.parseInt(parts[2]);
			int y4 = Integer.parseInt(parts[3]);
			int y5 = Integer.parseInt(parts[4]);
			if (parts.length >= 6){
				return new VerticalFivePart(icons, x, x + width, y, y + y2, y + y3, y + y4, y + y5, y + height, Boolean.parseBoolean(parts[5]));
			} else {
				return new VerticalFivePart(icons, x, x + width, y, y + y2, y + y3, y + y4, y + y5, y + height);
			}
		} else if ("patch9".equalsIgnoreCase(parts[0])){
			// The four cuts are parsed first and used by the shorter forms, so at least five parts
			// are always needed. With nine or more parts, the code switches to eight explicit
			// bounds read again from parts 1 to 8, plus up to two trailing booleans. An eight-part
			// hint falls into the seven-part form and reads parts 5 and 6 as booleans.
			int xLeft = Integer.parseInt(parts[1]);
			int xRight = Integer.parseInt(parts[2]);
			int yTop = Integer.parseInt(parts[3]);
			int yBottom = Integer.parseInt(parts[4]);
			if (parts.length >= 11){
				return new NinePatchAxisTiled(icons,
						x + Integer.parseInt(parts[1]),
						x + Integer.parseInt(parts[2]),
						x + Integer.parseInt(parts[3]),
						x + Integer.parseInt(parts[4]),
						y + Integer.parseInt(parts[5]),
						y + Integer.parseInt(parts[6]),
						y + Integer.parseInt(parts[7]),
						y + Integer.parseInt(parts[8]),
						Boolean.parseBoolean(parts[9]),
						Boolean.parseBoolean(parts[10]));
			} else if (parts.length >= 10){
				return new NinePatchAxisTiled(icons,
						x + Integer.parseInt(parts[1]),
						x + Integer.parseInt(parts[2]),
						x + Integer.parseInt(parts[3]),
						x + Integer.parseInt(parts[4]),
						y + Integer.parseInt(parts[5]),
						y + Integer.parseInt(parts[6]),
						y + Integer.parseInt(parts[7]),
						y + Integer.parseInt(parts[8]),
						Boolean.parseBoolean(parts[9]));
			} else if (parts.length >= 9){
				return new NinePatchAxisTiled(icons, 
						x + Integer.parseInt(parts[1]),
						x + Integer.parseInt(parts[2]),
						x + Integer.parseInt(parts[3]),
						x + Integer.parseInt(parts[4]),
						y + Integer.parseInt(parts[5]),
						y + Integer.parseInt(parts[6]),
						y + Integer.parseInt(parts[7]),
						y + Integer.parseInt(parts[8]));
			} else if (parts.length >= 7){
				// The cuts sit between the region's edges. At region (0,0,32,32),
				// "patch9,8,24,8,24,true,false" builds (icons, 0, 8, 24, 32, 0, 8, 24, 32, true,
				// false).
				return new NinePatchAxisTiled(icons, x, x + xLeft, x + xRight, x + width, y, y + yTop, y + yBottom, y + height, Boolean.parseBoolean(parts[5]), Boolean.parseBoolean(parts[6]));
			} else if (parts.length >= 6){
				return new NinePatchAxisTiled(icons, x, x + xLeft, x + xRight, x + width, y, y + yTop, y + yBottom, y + height, Boolean.parseBoolean(parts[5]));
			} else {
				return new NinePatchAxisTiled(icons, x, x + xLeft, x + xRight, x + width, y, y + yTop, y + yBottom, y + height);
			}
		} else if ("patch9B".equalsIgnoreCase(parts[0])){
			// Uses the same four inner cuts as the short patch9 forms but builds a NinePatchTiled,
			// with an optional boolean taken from the sixth part. Boolean.parseBoolean gives false
			// for anything other than a case-insensitive "true".
			int xLeft = Integer.parseInt(parts[1]);
			int xRight = Integer.parseInt(parts[2]);
			int yTop = Integer.parseInt(parts[3]);
			int yBottom = Integer.parseInt(parts[4]);
			if (parts.length >= 6){
				return new NinePatchTiled(icons, x, x + xLeft, x + xRight, x + width, y, y + yTop, y + yBottom, y + height, Boolean.parseBoolean(parts[5]));
			} else {
				return new NinePatchTiled(icons, x, x + xLeft, x + xRight, x + width, y, y + yTop, y + yBottom, y + height);
			}
		} else {
			// An unmatched keyword throws RuntimeBootException naming parts[0]. Movie and anime
			// hints never reach this point.
			throw new RuntimeBootException("Unknown view: " + parts[0]);
		}
	}

	/**
	 * From here on, each Toolkit getter builds a new object on every call: through a create
	 * method, or directly for the last three. A caller that needs the same instance again must
	 * keep the returned reference.
	 */
	@Override
	public Lookup getLookup() {
		return createToastOverlay();
	}

	@Override
	public AnimatedSpec getAnimator() {
		return createSocketSlot();
	}

	/**
	 * This no-argument override is separate from the abstract getBackground(boolean) above; Java
	 * tells the two apart by their parameter lists.
	 */
	@Override
	public AbsoluteLayout getBackground() {
		return createListSlot();
	}

	@Override
	public FlowSpec getEventBus() {
		return createStreamSlot();
	}

	@Override
	public StackLayout getForeground() {
		return createMapSlot();
	}

	@Override
	public Dimensions getSettings() {
		return createProgressView();
	}

	@Override
	public GroupModel getState() {
		return createCheckBoxView();
	}

	@Override
	public ViewModel getAction() {
		return createCacheSlot();
	}

	@Override
	public Scroller getScroller() {
		return createScrollView();
	}

	@Override
	public DragHandler getDragHandler() {
		return createSliderView();
	}

	@Override
	public SingleChildSpec getKeyMap() {
		return createReaderSlot();
	}

	@Override
	public ClipboardModel getClipboard() {
		return createTableView();
	}

	@Override
	public SizedSpec getFocusManager() {
		return createWriterSlot();
	}

	@Override
	public WindowModel getWindowManager() {
		return createButtonView();
	}

	@Override
	public HitTester getHitTester() {
		return createMenuView();
	}

	@Override
	public LayoutPolicy getLayoutPolicy() {
		return createListView();
	}

	@Override
	public BorderModel getPrinter() {
		return createGridView();
	}

	@Override
	public PanelModel getRecorder() {
		return createTextView();
	}

	@Override
	public Sizing getCursor() {
		return createLabelView();
	}	

	@Override
	public Context getTooltip() {
		return createTaskSlot();
	}

	@Override
	public WeightedSpec getBorder() {
		return createQueueSlot();
	}
	
	@Override
	public DatabaseModel getDatabase() {
		return createCanvasView();
	}
	
	@Override
	public Row getCache() {
		return createBlankView();
	}
	
	@Override
	public Settings getPopupHost() {
		return createToastPanel();
	}
	
	@Override
	public ZoomableModel getScreen() {
		return createRadioButtonView();
	}
	
	@Override
	public ToggleView getNotifier() {
		return createTextCellView();
	}

	/**
	 * Returns the advice-package ButtonView from createStyledButtonView, not the widget ButtonView
	 * that getWindowManager returns.
	 */
	@Override
	public PushButtonPeer getWallpaper() {
		return createStyledButtonView();
	}

	@Override
	public MultiLineModel getDecoder() {
		return createInputStyleDef();
	}
	@Override
	public SingleLineModel getEncoder() {
		return createButtonStyleDef();
	}

	@Override
	public Navigator getCursorHandler() {
		return createIconTextView();
	}

	@Override
	public com.elvovex.lib.core.spi.view.Dock getSpellChecker() {
		return createOptionGroupView();
	}

	@Override
	public Tabs getFormatter() {
		return createFormatterView();
	}

	@Override
	public DragSliderPeer getTranslator() {
		return createSliderPainter();
	}

	@Override
	public Slider2Peer getParser() {
		return createHitRegion();
	}

	@Override
	public SliderModel getValidator() {
		return createStyledProgressView();
	}

	@Override
	public Labelled getSerializer() {
		return createLabelRenderer();
	}

	@Override
	public Panelled getCompressor() {
		return createTransitionPanel();
	}

	@Override
	public ItemViewModel getEncryptor() {
		return createCalloutView();
	}

	@Override
	public GroupButtonView getDecryptor() {
		return createTooltipView();
	}

	@Override
	public PushButtonView getHasher() {
		return createScrollingTextView();
	}

	/**
	 * Returns a new ToastController on each call, so it is never the controller an earlier caller
	 * received.
	 */
	@Override
	public AnimatedSource getPainter() {
		return createToastController();
	}

	@Override
	public ScreenMenu getLayoutMetrics() {
		return createMenuController();
	}

	@Override
	public ScreenPanel getFontMetrics() {
		return createGridLayout();
	}

	@Override
	public FrameLayout getDimensions() {
		return createSelectPanel();
	}

	@Override
	public FrameBody getPadding() {
		return createPopupDialog();
	}

	@Override
	public Layout getMargins() {
		return createButtonBar();
	}

	@Override
	public Toolbar getRoot() {
		return createButtonTheme();
	}

	@Override
	public StateNotifier getTextStyle() {
		return createFadingText();
	}

	@Override
	public Aligned getFocusRing() {
		return createFocusRingView();
	}

	@Override
	public ViewPanel getCamera() {
		return createViewLayout();
	}

	@Override
	public TextBox getSensors() {
		return createStockDocumentView();
	}

	@Override
	public EditableTicker getVibrator() {
		return createHeaderStyleDef();
	}

	@Override
	public Ticker getTicker() {
		return createItemStyleDef();
	}

	@Override
	public Split getStorage() {
		return createListCellView();
	}

	@Override
	public ImageButtonPeer getNetwork() {
		return createTextButton();
	}

	@Override
	public Sequenced getPreferences() {
		return createTextRenderer2();
	}

	@Override
	public HandleView getHandleView() {
		return createTextIconView();
	}

	@Override
	public CellState getBorderStyle() {
		return createPaddingLayout();
	}

	@Override
	public PanelState getColorScheme() {
		return createMarginLayout();
	}

	@Override
	public FlexState getIconSet() {
		return createToastSpacingView();
	}

	@Override
	public Style getImageLoader() {
		return createTabArea();
	}

	@Override
	public ScrollModel getTimer() {
		return createScrollBarView();
	}

	@Override
	public Range getGestureDetector() {
		return createScrollBar();
	}

	@Override
	public Padding getAccessibility() {
		return createToastPaddingView();
	}

	@Override
	public BoxState getLocale() {
		return createToastTextView();
	}

	@Override
	public CompositeHost getCatalog() {
		return createToastBlankView();
	}
	
	/**
	 * TreeView, ImageView and AdviceView have no create method here, so this getter and the two
	 * after it call their constructors directly, with this factory as the argument.
	 */
	@Override
	public ClockModel getClock() {
		return new TreeView(this);
	}

	@Override
	public ResourcesModel getResources() {
		return new ImageView(this);
	}

	@Override
	public Listener getCodec() {
		return new AdviceView(this);
	}
	
}
