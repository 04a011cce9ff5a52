package com.elvovex.lib.ui.toolkit;

import com.elvovex.lib.ui.view.toolkit.model.ViewModel;
import com.elvovex.lib.core.ui.toolkit.spec.AnimatedSpec;
import com.elvovex.lib.core.gui.toolkit.api.AbsoluteLayout;
import com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec;
import com.elvovex.lib.ui.view.toolkit.core.Camera;
import com.elvovex.lib.ui.view.toolkit.core.Clipboard;
import com.elvovex.lib.ui.view.toolkit.core.ClipboardUtil;
import com.elvovex.lib.ui.view.toolkit.core.Cursor;
import com.elvovex.lib.ui.widget.toolkit.model.DatabaseModel;
import com.elvovex.lib.ui.view.toolkit.core.DragHandler;
import com.elvovex.lib.core.ui.toolkit.spec.SizedSpec;
import com.elvovex.lib.core.gui.toolkit.api.StackLayout;
import com.elvovex.lib.ui.view.toolkit.core.HitTester;
import com.elvovex.lib.core.ui.toolkit.spec.SingleChildSpec;
import com.elvovex.lib.ui.view.toolkit.core.LayoutPolicy;
import com.elvovex.lib.ui.view.toolkit.core.Locale;
import com.elvovex.lib.ui.view.toolkit.core.PopupHost;
import com.elvovex.lib.ui.view.toolkit.core.Printer;
import com.elvovex.lib.ui.view.toolkit.core.Recorder;
import com.elvovex.lib.ui.view.toolkit.core.Scroller;
import com.elvovex.lib.ui.view.toolkit.core.Settings;
import com.elvovex.lib.ui.view.toolkit.model.GroupModel;
import com.elvovex.lib.ui.view.toolkit.core.SystemClock;
import com.elvovex.lib.core.gui.toolkit.api.Context;
import com.elvovex.lib.ui.view.toolkit.core.WindowManager;
import com.elvovex.lib.ui.layout2.FrameBody;
import com.elvovex.lib.ui.layout2.FrameLayout;
import com.elvovex.lib.ui.layout2.Layout;
import com.elvovex.lib.ui.layout2.ScreenMenu;
import com.elvovex.lib.ui.layout2.ScreenPanel;
import com.elvovex.lib.ui.layout2.Toolbar;
import com.elvovex.lib.ui.view.toolkit.system.Hasher;
import com.elvovex.lib.ui.view.toolkit.system.Lookup;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.ui.layout2.Screen;
import com.elvovex.lib.ui.view.toolkit.system.service.Cache;
import com.elvovex.lib.ui.view.toolkit.system.service.Codec;
import com.elvovex.lib.ui.view.toolkit.system.service.Compressor;
import com.elvovex.lib.ui.view.toolkit.system.service.CursorHandler;
import com.elvovex.lib.ui.view.toolkit.system.service.Decoder;
import com.elvovex.lib.ui.view.toolkit.system.service.Decryptor;
import com.elvovex.lib.ui.view.toolkit.system.service.Encoder;
import com.elvovex.lib.ui.view.toolkit.system.service.Encryptor;
import com.elvovex.lib.ui.view.toolkit.system.service.FocusRing;
import com.elvovex.lib.ui.view.toolkit.system.service.Formatter;
import com.elvovex.lib.ui.view.toolkit.system.service.Network;
import com.elvovex.lib.ui.view.toolkit.system.service.NotificationCenter;
import com.elvovex.lib.ui.view.toolkit.system.service.Parser;
import com.elvovex.lib.ui.view.toolkit.system.service.Preferences;
import com.elvovex.lib.ui.view.toolkit.system.service.Resources;
import com.elvovex.lib.ui.view.toolkit.system.service.Serializer;
import com.elvovex.lib.ui.view.toolkit.system.service.SpellChecker;
import com.elvovex.lib.ui.view.toolkit.system.service.Storage;
import com.elvovex.lib.ui.view.toolkit.system.service.TextView;
import com.elvovex.lib.ui.view.toolkit.system.service.Ticker;
import com.elvovex.lib.ui.view.toolkit.system.service.Translator;
import com.elvovex.lib.ui.view.toolkit.system.service.Validator;
import com.elvovex.lib.ui.view.toolkit.system.service.Vibrator;
import com.elvovex.lib.ui.view.toolkit.system.service.ViewFactory;
import com.elvovex.lib.ui.view.toolkit.system.service.Wallpaper;
import com.elvovex.lib.ui.view.toolkit.system.state.Accessibility;
import com.elvovex.lib.ui.view.toolkit.system.state.BorderStyle;
import com.elvovex.lib.ui.view.toolkit.system.state.ColorScheme;
import com.elvovex.lib.core.ui.toolkit.spec.FlowSpec;
import com.elvovex.lib.ui.view.toolkit.system.state.GestureDetector;
import com.elvovex.lib.ui.view.toolkit.system.state.IconSet;
import com.elvovex.lib.ui.view.toolkit.system.state.ImageLoader;
import com.elvovex.lib.ui.view.toolkit.system.state.TextStyle;
import com.elvovex.lib.ui.view.toolkit.system.state.Timer;

/**
 * Provides the styles and services used by views.
 */
public interface Toolkit {
  
  /**
   * Styles and services views read from the current toolkit; each getter returns one part of it.
   */
  Painter getPainter();
  
  ScreenPanel getFontMetrics();
  
  ScreenMenu getLayoutMetrics();
  BorderStyle getBorderStyle();
  ColorScheme getColorScheme();
  IconSet getIconSet();
  FrameLayout getDimensions();
  FrameBody getPadding();
  Layout getMargins();
  /**
   * Default toolbar used by the no-argument ButtonPanel constructor.
   */
  Toolbar getRoot();
  TextStyle getTextStyle();
  FocusRing getFocusRing();
  AnimatedSpec getAnimator();
  Clipboard getClipboard();
  GroupModel getState();
  Settings getSettings();
  Cursor getCursor();
  Context getTooltip();
  AbsoluteLayout getBackground();
  StackLayout getForeground();
  WeightedSpec getBorder();
  FlowSpec getEventBus();
  ImageLoader getImageLoader();
  Timer getTimer();
  GestureDetector getGestureDetector();
  Accessibility getAccessibility();
  Locale getLocale();
  ViewModel getAction();
  Scroller getScroller();
  DragHandler getDragHandler();
  SingleChildSpec getKeyMap();
  ClipboardUtil getClipboardUtil();
  SizedSpec getFocusManager();
  WindowManager getWindowManager();
  HitTester getHitTester();
  LayoutPolicy getLayoutPolicy();
  Screen getScreen();
  PopupHost getPopupHost();
  Printer getPrinter();
  Recorder getRecorder();
  SystemClock getClock();
  Resources getResources();
  ViewFactory getViewFactory();
  Preferences getPreferences();
  Network getNetwork();
  Storage getStorage();
  Codec getCodec();
  Ticker getTicker();
  Vibrator getVibrator();
  TextView getSensors();
  Camera getCamera();
  DatabaseModel getDatabase();
  Cache getCache();
  NotificationCenter getNotifier();
  Wallpaper getWallpaper();
  Encoder getEncoder();
  Decoder getDecoder();
  CursorHandler getCursorHandler();
  SpellChecker getSpellChecker();
  Formatter getFormatter();
  Translator getTranslator();
  Parser getParser();
  Validator getValidator();
  Serializer getSerializer();
  Compressor getCompressor();
  Encryptor getEncryptor();
  Decryptor getDecryptor();
  Hasher getHasher();
  
  /**
   * General lookup service, listed apart from the other getters.
   */
  Lookup getLookup();
  
}
