/*
 * Contract for persistent user settings: reset and save act on the whole set, while most
 * properties come as getter and setter pairs. These pairs cover pages, window state and geometry,
 * theme, proxy connection, audio, keys, tutorials and several busy-state flags. A group of methods
 * takes a leading boolean that selects one of two variants of the same property. The one default
 * method, apply, makes a ShowMode current, falling back to the stored one.
 */
package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.display.audio.AudioController;
import com.elvovex.lib.boot.handle.StoragePaths;
import com.elvovex.lib.boot.control.tool.layout.display.FrameLimiter;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.input.PointerMode;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.net.connect.Proxy2;
import com.elvovex.lib.boot.net.connect.ProxyMode;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.gear.daemon.ShowMode;
import com.elvovex.lib.gear.game.ai.Player;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;

public interface Settings extends Disposable {

    void reset();

    void save();

    Locale[] getRecentPages();

    Locale getCurrentPage();

    Locale getHomePage();

    /**
     * Overloaded with setDefaults(ShowMode); a bare null argument is ambiguous and will not
     * compile without a cast to Locale or ShowMode.
     */
    void setDefaults(Locale page);

    boolean isStartMaximized();

    void setStartMaximized(boolean max);

    /**
     * Read-only here, as are getRecentPages, getCurrentPage, getHomePage, getNetworkSetup,
     * getProxyMode, getProfile, isPinned, isActive and getRecordAt; setLoaded has no getter.
     */
    boolean isShowStatusBar();

    TranslatorPool getTheme();

    void setTheme(TranslatorPool theme);

    Locale getStartPage();

    void setStartPage(Locale page);

    TextDirection getEventHandler();

    void setEventHandler(TextDirection direction);

    /**
     * Boxed, so unlike the primitive flags it can carry null; unboxing a null into a boolean
     * throws NullPointerException.
     */
    Boolean getAutoUpdate();

    void setAutoUpdate(Boolean update);

    StoragePaths getNetworkSetup();

    boolean isCompact();

    void setCompact(boolean compact);

    int getZoom();

    void setZoom(int zoom);

    String getTitle();

    void setTitle(String name);

    boolean isLocked();

    void setLocked(boolean locked);

    FrameLimiter getFont();

    void setFont(FrameLimiter font);

    boolean isVisible();

    void setVisible(boolean visible);

    boolean isFocused();

    void setFocused(boolean focused);

    boolean isMinimized();

    void setMinimized(boolean minimized);

    boolean isMaximized();

    void setMaximized(boolean maximized);

    /**
     * This stored mode is what apply falls back to when a screen passes no mode of its own.
     */
    ShowMode getDefaults();

    void setDefaults(ShowMode mode);

    boolean isDirty();

    void setDirty(boolean dirty);

    boolean isLoading();

    void setLoading(boolean loading);

    boolean isSaving();

    void setSaving(boolean saving);

    boolean isBusy();

    void setBusy(boolean busy);

    boolean isReady();

    void setReady(boolean ready);

    ProxyMode getProxyMode();

    void clearState();

    void flushState();

    void refreshState();

    void setConnection(Proxy2 connection);

    Proxy2 getConnection();

    AudioController getProfile();

    float getScale();

    void setScale(float scale);

    float getOpacity();

    void setOpacity(float opacity);

    float getRatio();

    void setRatio(float ratio);

    float getVolume();

    void setVolume(float volume);

    Handle getColorScheme();

    void setColorScheme(Handle scheme);

    long getTimestamp();

    void setTimestamp(long timestamp);

    int getWidth();

    void setWidth(int width);

    boolean isFullscreen();

    void setFullscreen(boolean fullscreen);

    boolean isResizable();

    void setResizable(boolean resizable);

    int getHeight();

    void setHeight(int height);

    int getLeft();

    void setLeft(int left);

    boolean isPinned();
    
    PointerMode getStyle();

    void setStyle(PointerMode style);

    boolean isActive();

    boolean isIconified();

    void setIconified(boolean iconified);

    boolean isAnimated();

    void setAnimated(boolean animated);

    boolean isSelectable();

    void setSelectable(boolean selectable);

    Key normalize(Key key);

    void setKeyMapping(Key key, Key mapped);

    boolean isRecording();

    void setRecording(boolean recording);

    void setLoaded(boolean loaded);

    Market getLayoutInfo();

    void setLayoutInfo(Market info);

    String getUserName();

    void setUserName(String name);

    String getLocale();

    void setLocale(String locale);

    boolean isSecure();

    void setSecure(boolean secure);

    int getRetryCount();

    void setRetryCount(int count);

    boolean isQuiet();

    void setQuiet(boolean quiet);

    boolean isCompressed();

    void setCompressed(boolean compressed);

    Player getRecordAt(int i);

    boolean isRetained();

    void setRetained(boolean retained);

    /**
     * getDelay, getInterval and the methods ending in For take a boolean first argument, named
     * open or common, that picks which of two values is read or written, as in getDelay(true)
     * versus getDelay(false).
     */
    long getDelay(boolean open);

    void setDelay(boolean open, long delay);

    long getInterval(boolean open);

    void setInterval(boolean open, long interval);

    int getIndex();

    void setIndex(int index);

    long getSize();

    void setSize(long size);

    boolean isEnabledFor(boolean common);

    void setEnabledFor(boolean common, boolean enabled);

    int getCountFor(boolean common);

    void setCountFor(boolean common, int count);

    int getLimitFor(boolean common);

    void setLimitFor(boolean common, int limit);

    int getOffsetFor(boolean common);

    void setOffsetFor(boolean common, int offset);

    /**
     * Tutorial completion flags, one per tutorial number 0 to 7 (stored as tutorial_done_01 to 08).
     */
    boolean isTutorialDone(int number);

    /**
     * Uses the same 0 to 7 numbering as isTutorialDone.
     */
    void setTutorialDone(int number, boolean done);

    boolean isAllTutorialsDone();

    void setAllTutorialsDone(boolean done);

    /**
     * Puts the effects level in force for a screen: the screen's own mode when it holds one, else
     * the stored one (getDefaults), as loading and setDefaults put it in force.
     */
    default void apply(ShowMode mode) {
        // apply(null) hands getDefaults() to ShowMode.setCurrent, while apply(m) hands m; neither
        // call changes the stored mode.
        ShowMode.setCurrent(mode != null ? mode : getDefaults());
    }

}
