/*
 * Declares the services a view can ask for: every method takes no arguments and returns one
 * object, and no behaviour is defined here, so what each returns depends wholly on the
 * implementation installed. ToolkitHolder keeps the current instance in a static field, and
 * ButtonPanel's no-argument constructor reads getRoot from it, so a toolkit must be installed
 * through ToolkitHolder.setInstance before such a panel is built. Callers get the declared return
 * type of each accessor, and any cast or call on the result is checked against that type.
 */
package com.elvovex.lib.ui.toolkit;

import com.elvovex.lib.ui.view.toolkit.model.ViewModel;
import com.elvovex.lib.core.ui.toolkit.spec.AnimatedSpec;
import com.elvovex.lib.core.gui.toolkit.api.AbsoluteLayout;
import com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec;
import com.elvovex.lib.ui.widget.toolkit.model.ClipboardModel;
import com.elvovex.lib.ui.widget.toolkit.api.Sizing;
import com.elvovex.lib.ui.widget.toolkit.model.DatabaseModel;
import com.elvovex.lib.base.gui.toolkit.design.DragHandler;
import com.elvovex.lib.core.ui.toolkit.spec.SizedSpec;
import com.elvovex.lib.core.gui.toolkit.api.StackLayout;
import com.elvovex.lib.base.gui.toolkit.design.HitTester;
import com.elvovex.lib.core.ui.toolkit.spec.SingleChildSpec;
import com.elvovex.lib.base.gui.toolkit.design.LayoutPolicy;
import com.elvovex.lib.ui.view.toolkit.model.BorderModel;
import com.elvovex.lib.ui.view.toolkit.model.PanelModel;
import com.elvovex.lib.base.gui.toolkit.design.Scroller;
import com.elvovex.lib.ui.widget.toolkit.api.Dimensions;
import com.elvovex.lib.ui.view.toolkit.model.GroupModel;
import com.elvovex.lib.ui.widget.toolkit.model.ClockModel;
import com.elvovex.lib.core.gui.toolkit.api.Context;
import com.elvovex.lib.base.ui.toolkit.api.WindowModel;
import com.elvovex.lib.ui.layout2.FrameBody;
import com.elvovex.lib.ui.layout2.FrameLayout;
import com.elvovex.lib.ui.layout2.Layout;
import com.elvovex.lib.ui.layout2.ScreenMenu;
import com.elvovex.lib.ui.layout2.ScreenPanel;
import com.elvovex.lib.ui.layout2.Toolbar;
import com.elvovex.lib.base.ui.toolkit.spi.Lookup;
import com.elvovex.lib.ui.view.toolkit.model.ZoomableModel;
import com.elvovex.lib.base.gui.toolkit.design.Row;
import com.elvovex.lib.core.spi.view.Listener;
import com.elvovex.lib.core.spi.view.Tabs;
import com.elvovex.lib.ui.widget.toolkit.model.ResourcesModel;
import com.elvovex.lib.core.spi.view.Labelled;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.core.ui.toolkit.spec.FlowSpec;
import com.elvovex.lib.core.ui.toolkit.spi.StateNotifier;
import com.elvovex.lib.app.ui.toolkit.skin.model.view.EditableTicker;
import com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel;
import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.core.spi.view.Sequenced;
import com.elvovex.lib.core.spi.view.Split;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.toolkit.spi.view.SliderModel;
import com.elvovex.lib.app.ui.toolkit.spi.view.ToggleView;
import com.elvovex.lib.base.gui.toolkit.style.control.Style;
import com.elvovex.lib.base.ui.toolkit.model.layout.ScrollModel;
import com.elvovex.lib.core.ui.toolkit.spi.CompositeHost;
import com.elvovex.lib.core.ui.toolkit.spi.AnimatedSource;
import com.elvovex.lib.base.ui.toolkit.spi.Settings;
import com.elvovex.lib.core.gui.style.content.box.BoxState;
import com.elvovex.lib.core.gui.style.content.box.CellState;
import com.elvovex.lib.core.gui.style.content.box.FlexState;
import com.elvovex.lib.core.gui.toolkit.spi.view.ViewPanel;
import com.elvovex.lib.core.spi.view.DragSliderPeer;
import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.core.spi.view.ImageButtonPeer;
import com.elvovex.lib.core.spi.view.Panelled;
import com.elvovex.lib.core.spi.view.PushButtonPeer;
import com.elvovex.lib.core.spi.view.Slider2Peer;
import com.elvovex.lib.core.spi.view.TextBox;
import com.elvovex.lib.core.ui.toolkit.spi.state.Range;
import com.elvovex.lib.core.ui.toolkit.spi.state.Padding;
import com.elvovex.lib.core.spi.view.ItemViewModel;
import com.elvovex.lib.ui.gui.toolkit.spi.view.GroupButtonView;
import com.elvovex.lib.ui.gui.toolkit.spi.view.PushButtonView;
import com.elvovex.lib.core.spi.view.Aligned;
import com.elvovex.lib.core.gui.style.content.box.PanelState;

/**
 * Provides the styles and services used by views.
 */
public interface Toolkit {
  
  /**
   * none of these methods has a default body, so every implementation must supply all of them, and
   * adding a method here breaks every existing implementation
   */
  AnimatedSource getPainter();
  
  ScreenPanel getFontMetrics();
  
  /**
   * these and the accessors through getRoot return types from the layout2 package, the same
   * package as the Toolbar that ButtonPanel is built on
   */
  ScreenMenu getLayoutMetrics();
  CellState getBorderStyle();
  PanelState getColorScheme();
  FlexState getIconSet();
  FrameLayout getDimensions();
  FrameBody getPadding();
  Layout getMargins();
  /**
   * the Toolbar a ButtonPanel attaches to when it is created without arguments; the result must
   * not be null, since that constructor passes it on and reads its footer
   */
  Toolbar getRoot();
  StateNotifier getTextStyle();
  Aligned getFocusRing();
  AnimatedSpec getAnimator();
  ClipboardModel getClipboard();
  GroupModel getState();
  Dimensions getSettings();
  Sizing getCursor();
  Context getTooltip();
  AbsoluteLayout getBackground();
  StackLayout getForeground();
  WeightedSpec getBorder();
  FlowSpec getEventBus();
  Style getImageLoader();
  ScrollModel getTimer();
  Range getGestureDetector();
  Padding getAccessibility();
  BoxState getLocale();
  ViewModel getAction();
  Scroller getScroller();
  DragHandler getDragHandler();
  SingleChildSpec getKeyMap();
  CompositeHost getCatalog();
  SizedSpec getFocusManager();
  WindowModel getWindowManager();
  HitTester getHitTester();
  LayoutPolicy getLayoutPolicy();
  ZoomableModel getScreen();
  Settings getPopupHost();
  BorderModel getPrinter();
  PanelModel getRecorder();
  ClockModel getClock();
  ResourcesModel getResources();
  HandleView getHandleView();
  Sequenced getPreferences();
  ImageButtonPeer getNetwork();
  Split getStorage();
  Listener getCodec();
  Ticker getTicker();
  EditableTicker getVibrator();
  TextBox getSensors();
  ViewPanel getCamera();
  DatabaseModel getDatabase();
  Row getCache();
  ToggleView getNotifier();
  PushButtonPeer getWallpaper();
  SingleLineModel getEncoder();
  MultiLineModel getDecoder();
  Navigator getCursorHandler();
  /**
   * this return type is written with its full package name rather than imported, so it resolves to
   * the Dock type in core.spi.view whatever else is imported
   */
  com.elvovex.lib.core.spi.view.Dock getSpellChecker();
  Tabs getFormatter();
  DragSliderPeer getTranslator();
  Slider2Peer getParser();
  SliderModel getValidator();
  Labelled getSerializer();
  Panelled getCompressor();
  ItemViewModel getEncryptor();
  GroupButtonView getDecryptor();
  PushButtonView getHasher();
  
  /**
   * like every accessor above, it takes no arguments and has no default, so each implementation
   * has to provide it
   */
  Lookup getLookup();
  
}
