package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.toolkit.Toolkit;

/**
 * A toolkit that is a ViewFactory (as the tab bar's theme asks for, TabbedDialog.createTabTheme)
 * with no skin: every toolkit call goes to the given quiet toolkit, every skin part is null but the fonts.
 */
class QuietViewFactory extends ViewFactory {

	private final Toolkit quiet;
	private final com.elvovex.lib.a.e.text.TextRenderer font;

	QuietViewFactory(Toolkit quiet, com.elvovex.lib.a.e.text.TextRenderer font) {
		this.quiet = quiet;
		this.font = font;
	}

	@Override public com.elvovex.lib.ui.widget.toolkit.model.ResourcesModel getResources() { return quiet.getResources(); }
	@Override public com.elvovex.lib.ui.view.toolkit.model.GroupModel getState() { return quiet.getState(); }
	@Override public com.elvovex.lib.ui.layout2.Toolbar getRoot() { return quiet.getRoot(); }
	@Override public com.elvovex.lib.core.gui.style.content.box.BoxState getLocale() { return quiet.getLocale(); }
	@Override public com.elvovex.lib.core.spi.view.Tabs getFormatter() { return quiet.getFormatter(); }
	@Override public com.elvovex.lib.ui.layout2.FrameLayout getDimensions() { return quiet.getDimensions(); }
	@Override public com.elvovex.lib.base.gui.toolkit.design.Row getCache() { return quiet.getCache(); }
	@Override public com.elvovex.lib.core.ui.toolkit.spi.AnimatedSource getPainter() { return quiet.getPainter(); }
	@Override public com.elvovex.lib.ui.layout2.ScreenPanel getFontMetrics() { return quiet.getFontMetrics(); }
	@Override public com.elvovex.lib.ui.layout2.ScreenMenu getLayoutMetrics() { return quiet.getLayoutMetrics(); }
	@Override public com.elvovex.lib.core.gui.style.content.box.CellState getBorderStyle() { return quiet.getBorderStyle(); }
	@Override public com.elvovex.lib.core.gui.style.content.box.PanelState getColorScheme() { return quiet.getColorScheme(); }
	@Override public com.elvovex.lib.core.gui.style.content.box.FlexState getIconSet() { return quiet.getIconSet(); }
	@Override public com.elvovex.lib.ui.layout2.FrameBody getPadding() { return quiet.getPadding(); }
	@Override public com.elvovex.lib.ui.layout2.Layout getMargins() { return quiet.getMargins(); }
	@Override public com.elvovex.lib.core.ui.toolkit.spi.StateNotifier getTextStyle() { return quiet.getTextStyle(); }
	@Override public com.elvovex.lib.core.spi.view.Aligned getFocusRing() { return quiet.getFocusRing(); }
	@Override public com.elvovex.lib.core.ui.toolkit.spec.AnimatedSpec getAnimator() { return quiet.getAnimator(); }
	@Override public com.elvovex.lib.ui.widget.toolkit.model.ClipboardModel getClipboard() { return quiet.getClipboard(); }
	@Override public com.elvovex.lib.ui.widget.toolkit.api.Dimensions getSettings() { return quiet.getSettings(); }
	@Override public com.elvovex.lib.ui.widget.toolkit.api.Sizing getCursor() { return quiet.getCursor(); }
	@Override public com.elvovex.lib.core.gui.toolkit.api.Context getTooltip() { return quiet.getTooltip(); }
	@Override public com.elvovex.lib.core.gui.toolkit.api.AbsoluteLayout getBackground() { return quiet.getBackground(); }
	@Override public com.elvovex.lib.core.gui.toolkit.api.StackLayout getForeground() { return quiet.getForeground(); }
	@Override public com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec getBorder() { return quiet.getBorder(); }
	@Override public com.elvovex.lib.core.ui.toolkit.spec.FlowSpec getEventBus() { return quiet.getEventBus(); }
	@Override public com.elvovex.lib.base.gui.toolkit.style.control.Style getImageLoader() { return quiet.getImageLoader(); }
	@Override public com.elvovex.lib.base.ui.toolkit.model.layout.ScrollModel getTimer() { return quiet.getTimer(); }
	@Override public com.elvovex.lib.core.ui.toolkit.spi.state.Range getGestureDetector() { return quiet.getGestureDetector(); }
	@Override public com.elvovex.lib.core.ui.toolkit.spi.state.Padding getAccessibility() { return quiet.getAccessibility(); }
	@Override public com.elvovex.lib.ui.view.toolkit.model.ViewModel getAction() { return quiet.getAction(); }
	@Override public com.elvovex.lib.base.gui.toolkit.design.Scroller getScroller() { return quiet.getScroller(); }
	@Override public com.elvovex.lib.base.gui.toolkit.design.DragHandler getDragHandler() { return quiet.getDragHandler(); }
	@Override public com.elvovex.lib.core.ui.toolkit.spec.SingleChildSpec getKeyMap() { return quiet.getKeyMap(); }
	@Override public com.elvovex.lib.core.ui.toolkit.spi.CompositeHost getCatalog() { return quiet.getCatalog(); }
	@Override public com.elvovex.lib.core.ui.toolkit.spec.SizedSpec getFocusManager() { return quiet.getFocusManager(); }
	@Override public com.elvovex.lib.base.ui.toolkit.api.WindowModel getWindowManager() { return quiet.getWindowManager(); }
	@Override public com.elvovex.lib.base.gui.toolkit.design.HitTester getHitTester() { return quiet.getHitTester(); }
	@Override public com.elvovex.lib.base.gui.toolkit.design.LayoutPolicy getLayoutPolicy() { return quiet.getLayoutPolicy(); }
	@Override public com.elvovex.lib.ui.view.toolkit.model.ZoomableModel getScreen() { return quiet.getScreen(); }
	@Override public com.elvovex.lib.base.ui.toolkit.spi.Settings getPopupHost() { return quiet.getPopupHost(); }
	@Override public com.elvovex.lib.ui.view.toolkit.model.BorderModel getPrinter() { return quiet.getPrinter(); }
	@Override public com.elvovex.lib.ui.view.toolkit.model.PanelModel getRecorder() { return quiet.getRecorder(); }
	@Override public com.elvovex.lib.ui.widget.toolkit.model.ClockModel getClock() { return quiet.getClock(); }
	@Override public com.elvovex.lib.app.ui.toolkit.spi.view.HandleView getHandleView() { return quiet.getHandleView(); }
	@Override public com.elvovex.lib.core.spi.view.Sequenced getPreferences() { return quiet.getPreferences(); }
	@Override public com.elvovex.lib.core.spi.view.ImageButtonPeer getNetwork() { return quiet.getNetwork(); }
	@Override public com.elvovex.lib.core.spi.view.Split getStorage() { return quiet.getStorage(); }
	@Override public com.elvovex.lib.core.spi.view.Listener getCodec() { return quiet.getCodec(); }
	@Override public com.elvovex.lib.core.spi.view.Ticker getTicker() { return quiet.getTicker(); }
	@Override public com.elvovex.lib.app.ui.toolkit.skin.model.view.EditableTicker getVibrator() { return quiet.getVibrator(); }
	@Override public com.elvovex.lib.core.spi.view.TextBox getSensors() { return quiet.getSensors(); }
	@Override public com.elvovex.lib.core.gui.toolkit.spi.view.ViewPanel getCamera() { return quiet.getCamera(); }
	@Override public com.elvovex.lib.ui.widget.toolkit.model.DatabaseModel getDatabase() { return quiet.getDatabase(); }
	@Override public com.elvovex.lib.app.ui.toolkit.spi.view.ToggleView getNotifier() { return quiet.getNotifier(); }
	@Override public com.elvovex.lib.core.spi.view.PushButtonPeer getWallpaper() { return quiet.getWallpaper(); }
	@Override public com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel getEncoder() { return quiet.getEncoder(); }
	@Override public com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel getDecoder() { return quiet.getDecoder(); }
	@Override public com.elvovex.lib.core.spi.view.Navigator getCursorHandler() { return quiet.getCursorHandler(); }
	@Override public com.elvovex.lib.core.spi.view.Dock getSpellChecker() { return quiet.getSpellChecker(); }
	@Override public com.elvovex.lib.core.spi.view.DragSliderPeer getTranslator() { return quiet.getTranslator(); }
	@Override public com.elvovex.lib.core.spi.view.Slider2Peer getParser() { return quiet.getParser(); }
	@Override public com.elvovex.lib.app.ui.toolkit.spi.view.SliderModel getValidator() { return quiet.getValidator(); }
	@Override public com.elvovex.lib.core.spi.view.Labelled getSerializer() { return quiet.getSerializer(); }
	@Override public com.elvovex.lib.core.spi.view.Panelled getCompressor() { return quiet.getCompressor(); }
	@Override public com.elvovex.lib.core.spi.view.ItemViewModel getEncryptor() { return quiet.getEncryptor(); }
	@Override public com.elvovex.lib.ui.gui.toolkit.spi.view.GroupButtonView getDecryptor() { return quiet.getDecryptor(); }
	@Override public com.elvovex.lib.ui.gui.toolkit.spi.view.PushButtonView getHasher() { return quiet.getHasher(); }
	@Override public com.elvovex.lib.base.ui.toolkit.spi.Lookup getLookup() { return quiet.getLookup(); }
	@Override public com.elvovex.lib.a.e.text.MonospacedFont getDisplay() { return null; }
	@Override public com.elvovex.lib.boot.input.Updatable getVerticalEdge() { return null; }
	@Override public com.elvovex.lib.boot.input.Updatable getRisingDiagonalEdge() { return null; }
	@Override public com.elvovex.lib.boot.input.Updatable getHorizontalEdge() { return null; }
	@Override public com.elvovex.lib.boot.input.Updatable getFallingDiagonalEdge() { return null; }
	@Override public com.elvovex.lib.a.e.text.TextRenderer getLargeFont() { return font; }
	@Override public com.elvovex.lib.a.e.text.TextRenderer getSmallFont() { return font; }
	@Override public com.elvovex.lib.a.e.text.TextRenderer getNormalFont() { return font; }
	@Override public boolean isAvailable() { return false; }
	@Override public com.elvovex.lib.boot.display.audio.Audio getMusic() { return null; }
	@Override public com.elvovex.lib.boot.display.audio.Audio getEffects() { return null; }
	@Override public com.elvovex.lib.boot.display.audio.Audio getVoice() { return null; }
	@Override public com.elvovex.lib.boot.bitmap.Surface getPrimarySurface() { return null; }
	@Override public com.elvovex.lib.boot.bitmap.Surface getSecondarySurface() { return null; }
	@Override public com.elvovex.lib.boot.bitmap.Surface getTertiarySurface() { return null; }
	@Override public com.elvovex.lib.boot.bitmap.Surface getQuaternarySurface() { return null; }
	@Override public com.elvovex.lib.boot.bitmap.Surface getBackground(boolean a0) { return null; }
	@Override public com.elvovex.lib.boot.input.Updatable getPrimaryUpdatable() { return null; }
	@Override public com.elvovex.lib.boot.input.Updatable getSecondaryUpdatable() { return null; }
	@Override public com.elvovex.lib.boot.input.Updatable getTertiaryUpdatable() { return null; }
	@Override public com.elvovex.lib.boot.input.Updatable getQuaternaryUpdatable() { return null; }
	@Override public com.elvovex.lib.boot.input.Updatable getQuinaryUpdatable() { return null; }
	@Override public com.elvovex.lib.boot.input.Updatable getSenaryUpdatable() { return null; }
	@Override public com.elvovex.lib.boot.input.Updatable getSeptenaryUpdatable() { return null; }
	@Override public com.elvovex.lib.boot.input.Updatable getCornerEdge() { return null; }
	@Override public void release() {  }
	@Override public void retain() {  }
}
