/*
 * Gathers accessors for the application's services into one interface, so code holding a Services
 * reference reaches each service through a getter. The interface keeps no state and imposes no
 * call order. Whether a getter hands back a shared instance or a fresh one is left to the
 * implementing class. Return types come from the base, data, view, layout and widget packages.
 * Several getters return a general type from base rather than a type named like the getter, so a
 * caller can use only the members that declared type exposes, without casting.
 */
package com.elvovex.lib.ui.app.service;

import com.elvovex.lib.ui.app.service.base.Buffer2;
import com.elvovex.lib.ui.app.service.base.Closer;
import com.elvovex.lib.ui.app.service.base.Converter;
import com.elvovex.lib.ui.app.service.base.CounterService;
import com.elvovex.lib.ui.app.service.base.Cursor2;
import com.elvovex.lib.ui.app.service.base.Decoder;
import com.elvovex.lib.ui.app.service.base.EventService;
import com.elvovex.lib.ui.app.service.base.LeafService;
import com.elvovex.lib.ui.app.service.base.Loader;
import com.elvovex.lib.ui.app.service.base.LogService;
import com.elvovex.lib.ui.app.service.base.PipeService;
import com.elvovex.lib.ui.app.service.base.PluginService;
import com.elvovex.lib.ui.app.service.base.PrefsService;
import com.elvovex.lib.ui.app.service.base.QueueService;
import com.elvovex.lib.ui.app.service.base.Reader;
import com.elvovex.lib.ui.app.service.base.RootService;
import com.elvovex.lib.ui.app.service.base.RouterService;
import com.elvovex.lib.ui.app.service.base.Saver;
import com.elvovex.lib.ui.app.service.base.SignService;
import com.elvovex.lib.ui.app.service.base.Sink;
import com.elvovex.lib.ui.app.service.base.SocketService;
import com.elvovex.lib.ui.app.service.base.Source;
import com.elvovex.lib.ui.app.service.base.Stream;
import com.elvovex.lib.ui.app.service.base.TagService;
import com.elvovex.lib.ui.app.service.base.Transcoder;
import com.elvovex.lib.ui.app.service.base.Writer;
import com.elvovex.lib.ui.app.service.data.CursorService;
import com.elvovex.lib.ui.app.service.data.FontService;
import com.elvovex.lib.ui.app.service.data.ImageService;
import com.elvovex.lib.ui.app.service.data.InputService;
import com.elvovex.lib.ui.app.service.data.SettingsService;
import com.elvovex.lib.ui.app.service.data.WindowService;
import com.elvovex.lib.ui.app.service.view.ParentService;
import com.elvovex.lib.ui.app.service.view.SupportService;
import com.elvovex.lib.ui.app.service.view.TextureService;
import com.elvovex.lib.ui.app.service.view.TransferService;
import com.elvovex.lib.ui.app.service.view.layout.BundleService;
import com.elvovex.lib.ui.app.service.view.layout.CacheService;
import com.elvovex.lib.ui.app.service.view.layout.FrameService;
import com.elvovex.lib.ui.app.service.view.layout.LayerService;
import com.elvovex.lib.ui.app.service.view.layout.Layout;
import com.elvovex.lib.ui.app.service.view.layout.Measure;
import com.elvovex.lib.ui.app.service.view.layout.ShaderService;
import com.elvovex.lib.ui.app.service.view.layout.SoundService;
import com.elvovex.lib.ui.app.service.view.layout.TimerService;
import com.elvovex.lib.ui.app.service.view.widget.BlockService;
import com.elvovex.lib.ui.app.service.view.widget.BorderService;
import com.elvovex.lib.ui.app.service.view.widget.ButtonService;
import com.elvovex.lib.ui.app.service.view.widget.DialogService;
import com.elvovex.lib.ui.app.service.view.widget.EditorService;
import com.elvovex.lib.ui.app.service.view.widget.FieldService;
import com.elvovex.lib.ui.app.service.view.widget.FilterService;
import com.elvovex.lib.ui.app.service.view.widget.GridService;
import com.elvovex.lib.ui.app.service.view.widget.HelperService;
import com.elvovex.lib.ui.app.service.view.widget.HookService;
import com.elvovex.lib.ui.app.service.view.widget.IconService;
import com.elvovex.lib.ui.app.service.view.widget.LabelService;
import com.elvovex.lib.ui.app.service.view.widget.MarkerService;
import com.elvovex.lib.ui.app.service.view.widget.MenuService;
import com.elvovex.lib.ui.app.service.view.widget.NodeService;
import com.elvovex.lib.ui.app.service.view.widget.PanelService;
import com.elvovex.lib.ui.app.service.view.widget.RangeService;
import com.elvovex.lib.ui.app.service.view.widget.RecordService;
import com.elvovex.lib.ui.app.service.view.widget.StatusService;
import com.elvovex.lib.ui.app.service.view.widget.StorageService;
import com.elvovex.lib.ui.app.service.view.widget.TileService;
import com.elvovex.lib.ui.app.service.view.widget.TokenService;
import com.elvovex.lib.ui.app.service.view.widget.ToolbarService;
import com.elvovex.lib.ui.app.service.view.widget.ViewService;
import com.elvovex.lib.ui.app.service.view.widget.WidgetService;

public abstract interface Services {

	public abstract TextureService getTextures();

	public abstract FontService getFonts();

	public abstract ImageService getImages();

	public abstract SoundService getSounds();

	public abstract ShaderService getShaders();

	/**
	 * Returns a Measure, a Resource whose only own member is getSize(), so a caller gets just a
	 * single int from this handle without casting.
	 */
	public abstract Measure getScenes();

	public abstract SettingsService getSettings();

	public abstract InputService getInput();

	public abstract CursorService getCursors();

	public abstract WindowService getWindow();

	public abstract TimerService getTimer();

	public abstract StorageService getStorage();

	/**
	 * Returns a Sink, which extends SharedComponent rather than Resource, placing this handle in
	 * the shared group alongside the Source from getRemote.
	 */
	public abstract Sink getNetwork();

	/**
	 * Returns a Saver, a Resource that declares no members of its own.
	 */
	public abstract Saver getLocale();

	public abstract LogService getLog();

	/**
	 * Returns a Loader, which adds nothing beyond LocalComponent.
	 */
	public abstract Loader getStats();

	/**
	 * Returns a Source, a SharedComponent with no members of its own, the counterpart of the Sink
	 * from getNetwork.
	 */
	public abstract Source getRemote();

	/**
	 * Returns a Stream, a Resource without members of its own.
	 */
	public abstract Stream getProfile();

	/**
	 * Returns a Reader, another Resource that declares no methods.
	 */
	public abstract Reader getClock();

	/**
	 * Returns a Writer, the same type the font-file interfaces extend, but through this declared
	 * type none of their getFontFile accessors is visible.
	 */
	public abstract Writer getMouse();

	/**
	 * Returns a Cursor2, a plain Resource, which is a different type from the CursorService
	 * returned by getCursors.
	 */
	public abstract Cursor2 getKeys();

	/**
	 * Returns a Layout, which offers a header Action, a Footer, width, height, and minimum and
	 * maximum size; nothing here ties these values to one another.
	 */
	public abstract Layout getPads();

	public abstract BundleService getBundles();

	public abstract CacheService getCache();

	public abstract FrameService getFrames();

	public abstract LayerService getLayers();

	public abstract EventService getEvents();

	public abstract SocketService getSockets();

	public abstract PluginService getPlugins();

	public abstract PrefsService getPrefs();

	/**
	 * Returns a Buffer2, a LocalComponent with no methods.
	 */
	public abstract Buffer2 getHosts();

	public abstract RouterService getRouters();

	public abstract QueueService getQueues();

	public abstract PipeService getPipes();

	public abstract SignService getSigns();

	/**
	 * Returns a Closer, a LocalComponent with no methods.
	 */
	public abstract Closer getPaths();

	public abstract ParentService getParent();

	public abstract CounterService getCounters();

	public abstract TagService getTags();

	/**
	 * Returns a Transcoder, which extends both Codec and FormatComponent, so through Codec it is
	 * also a CodingComponent.
	 */
	public abstract Transcoder getTables();

	/**
	 * Returns a Converter, which shares the Codec parent with getTables' Transcoder but joins
	 * LocalComponent instead of FormatComponent.
	 */
	public abstract Converter getRows();

	public abstract RecordService getRecords();

	public abstract BlockService getBlocks();

	public abstract NodeService getNodes();

	public abstract FilterService getFilters();

	public abstract RangeService getRanges();

	public abstract TokenService getTokens();

	public abstract LabelService getLabels();

	public abstract TileService getTiles();

	public abstract GridService getGrids();

	/**
	 * Returns a Decoder, which extends FormatComponent only and is not a Codec.
	 */
	public abstract Decoder getGroups();

	public abstract RootService getRoots();

	public abstract LeafService getLeaves();

	public abstract BorderService getBorders();

	public abstract PanelService getPanels();

	public abstract MenuService getMenus();

	public abstract DialogService getDialogs();

	public abstract ToolbarService getToolbars();

	public abstract StatusService getStatuses();

	public abstract IconService getIcons();

	public abstract WidgetService getWidgets();

	public abstract ButtonService getButtons();

	public abstract FieldService getFields();

	public abstract MarkerService getMarkers();

	public abstract EditorService getEditors();

	public abstract HookService getHooks();

	public abstract ViewService getViews();

	public abstract HelperService getHelpers();

	public abstract SupportService getSupport();

	public abstract TransferService getTransfers();
}
