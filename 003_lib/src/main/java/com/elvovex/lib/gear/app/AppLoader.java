/*
 * Bridges a set of 39 result holders to a host callback. Progress and failure go straight through
 * to the host, while success runs a fixed startup sequence. First the font and a small sprite
 * animation are prepared and the animation is installed as the loader hook for ProxyPict and
 * ProxyPicture. Then the loaded values are used for static emoticon, panel and keyboard setup and
 * gathered into a Completion that is published through GameResources. The remaining values are
 * wrapped in per-feature icon objects, which are handed to many providers, factories and binders
 * registered on Environment.DEFAULT, and host.succeed is called last.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.app.clipboard.icon.IconBlob;
import com.elvovex.lib.app.clipboard.icon.IconData;
import com.elvovex.lib.app.clipboard.icon.IconFile;
import com.elvovex.lib.app.clipboard.icon.IconImage;
import com.elvovex.lib.app.clipboard.icon.IconLoader;
import com.elvovex.lib.app.clipboard.icon.IconMap;
import com.elvovex.lib.app.clipboard.icon.IconResource;
import com.elvovex.lib.app.clipboard.icon.IconRow;
import com.elvovex.lib.app.clipboard.icon.IconSheet;
import com.elvovex.lib.app.clipboard.icon.IconSource;
import com.elvovex.lib.app.clipboard.icon.PlayTimeIcon;
import com.elvovex.lib.app.clipboard.icon.SoundResource;
import com.elvovex.lib.app.clipboard.icon.TextIcons;
import com.elvovex.lib.emoticon.EmoticonTable;
import com.elvovex.lib.emoticon.KeyboardManager;
import com.elvovex.lib.emoticon.PanelLayout;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.film.ProxyPicture;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.SpriteLayer;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.settings.AvatarIcon;
import com.elvovex.lib.gear.settings.Icon;
import com.elvovex.lib.gear.settings.Icon2;
import com.elvovex.lib.gear.settings.IconConfig;
import com.elvovex.lib.gear.settings.IconSet;
import com.elvovex.lib.gear.settings.LoginIcon;
import com.elvovex.lib.gear.chat.ui2.ChatImages;
import com.elvovex.lib.gear.vote.ui.StarIcons;
import com.elvovex.lib.gear.product.editor.CoinIcons;
import com.elvovex.lib.gear.product.editor.ProductIcon;
import com.elvovex.lib.gear.product.editor.QuadIcon;
import com.elvovex.lib.gear.profile.view.ClanIcons;
import com.elvovex.lib.gear.profile.view.Icons;
import com.elvovex.lib.gear.ware.tutorial.TutorialIcon;

/**
 * Callback that sets up the shared resources once loading succeeded and passes
 * progress, success and failure on to the host.
 */
class AppLoader extends ThreadSafeVoidCallback {

	/**
	 * Receives every forwarded event; its succeed is called only once all registrations in
	 * onSucceed have returned.
	 */
	final VoidCallback host; 
	/**
	 * Read only in onSucceed, where provider1 must hold a MonospacedFont that is also a
	 * TextRenderer, provider6 a TextRenderer and every other holder a ScaleSettings. A value of
	 * another type throws ClassCastException in the middle of setup, after earlier static steps
	 * have already run.
	 */
	final ResultHolder provider1, provider2, provider3, provider4, 
		provider5, provider6, provider7, provider8, provider9, provider10, 
		provider11, provider12, provider13, provider14, provider15, provider16, 
		provider17, provider18, provider19, provider20, provider21, provider22, 
		provider23, provider24, provider25, provider26, provider27, provider28, 
		provider29, provider30, provider31, provider32, provider33, provider34, 
		provider35, provider36, provider37, provider38, provider39;

	/**
	 * Only stores references and reads no values, so holders may be passed in before they are
	 * filled, as long as each value is set by the time onSucceed runs.
	 */
	AppLoader(VoidCallback host, ResultHolder provider1, ResultHolder provider2, ResultHolder provider3, ResultHolder provider4, 
			ResultHolder provider5, ResultHolder provider6, ResultHolder provider7, ResultHolder provider8, 
			ResultHolder provider9, ResultHolder provider10, ResultHolder provider11, ResultHolder provider12, 
			ResultHolder provider13, ResultHolder provider14, ResultHolder provider15, ResultHolder provider16, 
			ResultHolder provider17, ResultHolder provider18, ResultHolder provider19, ResultHolder provider20, 
			ResultHolder provider21, ResultHolder provider22, ResultHolder provider23, ResultHolder provider24, 
			ResultHolder provider25, ResultHolder provider26, ResultHolder provider27, ResultHolder provider28, 
			ResultHolder provider29, ResultHolder provider30, ResultHolder provider31, ResultHolder provider32, 
			ResultHolder provider33, ResultHolder provider34, ResultHolder provider35, ResultHolder provider36, 
			ResultHolder provider37, ResultHolder provider38, ResultHolder provider39) {
		this.host = host;
		this.provider1 = provider1; 
		this.provider2 = provider2; 
		this.provider3 = provider3; 
		this.provider4 = provider4;
		this.provider5 = provider5; 
		this.provider6 = provider6; 
		this.provider7 = provider7; 
		this.provider8 = provider8;
		this.provider9 = provider9; 
		this.provider10 = provider10; 
		this.provider11 = provider11; 
		this.provider12 = provider12;
		this.provider13 = provider13; 
		this.provider14 = provider14; 
		this.provider15 = provider15; 
		this.provider16 = provider16;
		this.provider17 = provider17; 
		this.provider18 = provider18; 
		this.provider19 = provider19; 
		this.provider20 = provider20;
		this.provider21 = provider21; 
		this.provider22 = provider22; 
		this.provider23 = provider23; 
		this.provider24 = provider24;
		this.provider25 = provider25; 
		this.provider26 = provider26; 
		this.provider27 = provider27; 
		this.provider28 = provider28;
		this.provider29 = provider29; 
		this.provider30 = provider30; 
		this.provider31 = provider31; 
		this.provider32 = provider32;
		this.provider33 = provider33; 
		this.provider34 = provider34; 
		this.provider35 = provider35; 
		this.provider36 = provider36;
		this.provider37 = provider37; 
		this.provider38 = provider38; 
		this.provider39 = provider39;
	}

	@Override
	public void onUpdate(float progress) {
		// Passes the value on unchanged, with no clamping or rate limiting, so the host sees
		// exactly what the loading side reports.
		host.update(progress);
	}

	@Override
	public void onSucceed() {
		// Completion is filled field by field and published only after all 39 items are set. The
		// font style change below adjusts provider1's object in place before that same object is
		// stored as item1, so every later reader of item1 gets equal digit widths.
		Completion completion = new Completion();
		
		((MonospacedFont)provider1.value).getStyle().equalizeDigitAdvance();
		// Describes four square cells of 20 by 20, which SpriteLayer.create receives together with
		// the ScaleSettings from provider2.
		int FRAME_COUNT = 4;
		int FRAME_SIZE = 20;
		SpriteLayer anim = SpriteLayer.create((ScaleSettings)provider2.value, FRAME_SIZE, FRAME_SIZE, true, FRAME_COUNT);
        // frames lie side by side in the source image
        for (int i=0; i<FRAME_COUNT; i++) {
        	// For i = 0..3 the source x offset FRAME_SIZE*i gives 0, 20, 40 and 60, and the first
        	// argument gives 0, 100, 200 and 300, while the cell size stays at 20 by 20.
        	anim.addCell(new Placement(100*i, 100, 0, 0, FRAME_SIZE*i, 0, FRAME_SIZE, FRAME_SIZE));
        }            

        // A single task is passed to both hooks below, so ProxyPict and ProxyPicture share one
        // animation and one reference to this callback. The hooks are installed before
        // GameResources is set or any view is registered.
        LifecycleTask task = new LifecycleTask(this, anim);
        ProxyPict.setDefaultLoader(task); // set loader hook
        ProxyPicture.setDefault(task); // set loader hook
		// The three static setups take providers 3, 4 and 5. These are the same objects that are
		// later stored as item4, item5 and item6, so the static tables and GameResources share
		// instances.
		EmoticonTable.addEmoticons((ScaleSettings)provider3.value);
		PanelLayout.layout((ScaleSettings)provider4.value);
		KeyboardManager.initialize((ScaleSettings)provider5.value);

		// create game resources
		completion.item1 = (TextRenderer) provider1.value;
		// The second text renderer comes from provider6, not provider2. That is why the numbering
		// is shifted for the next four items.
		completion.item2 = (TextRenderer) provider6.value;
		// From item3 to item6 the item takes the provider one lower (item3 = provider2, item6 =
		// provider5). From item7 on, item n is provider n again.
		completion.item3 = (ScaleSettings) provider2.value;
		completion.item4 = (ScaleSettings) provider3.value;
		completion.item5 = (ScaleSettings) provider4.value;
		completion.item6 = (ScaleSettings) provider5.value;
		completion.item7 = (ScaleSettings) provider7.value;
		completion.item8 = (ScaleSettings) provider8.value;
		completion.item9 = (ScaleSettings) provider9.value;
		completion.item10 = (ScaleSettings) provider10.value;
		completion.item11 = (ScaleSettings) provider11.value;
		completion.item12 = (ScaleSettings) provider12.value;
		completion.item13 = (ScaleSettings) provider13.value;
		completion.item14 = (ScaleSettings) provider14.value;
		completion.item15 = (ScaleSettings) provider15.value;
		completion.item16 = (ScaleSettings) provider16.value;
		completion.item17 = (ScaleSettings) provider17.value;
		completion.item18 = (ScaleSettings) provider18.value;
		completion.item19 = (ScaleSettings) provider19.value;
		completion.item20 = (ScaleSettings) provider20.value;
		completion.item21 = (ScaleSettings) provider21.value;
		completion.item22 = (ScaleSettings) provider22.value;
		completion.item23 = (ScaleSettings) provider23.value;
		completion.item24 = (ScaleSettings) provider24.value;
		completion.item25 = (ScaleSettings) provider25.value;
		completion.item26 = (ScaleSettings) provider26.value;
		completion.item27 = (ScaleSettings) provider27.value;
		completion.item28 = (ScaleSettings) provider28.value;
		completion.item29 = (ScaleSettings) provider29.value;
		completion.item30 = (ScaleSettings) provider30.value;
		completion.item31 = (ScaleSettings) provider31.value;
		completion.item32 = (ScaleSettings) provider32.value;
		completion.item33 = (ScaleSettings) provider33.value;
		completion.item34 = (ScaleSettings) provider34.value;
		completion.item35 = (ScaleSettings) provider35.value;
		completion.item36 = (ScaleSettings) provider36.value;
		completion.item37 = (ScaleSettings) provider37.value;
		completion.item38 = (ScaleSettings) provider38.value;
		completion.item39 = (ScaleSettings) provider39.value;
		// Publishes the filled Completion. Everything built below is created after this call, so
		// constructors that consult GameResources can find it already set.
		GameResources.setInstance(completion);

		// create resources left
		IconSource source = new IconSource(completion.item7);
		// Each icon object wraps exactly one item, from item7 through item39 in order. Items 1 to
		// 6 are used only above, through the font, the animation and the static setups.
		IconFile file = new IconFile(completion.item8);
		IconMap map = new IconMap(completion.item9);
		TextIcons textIcons = new TextIcons(completion.item10);
		SoundResource sound = new SoundResource(completion.item11);
		IconLoader loader = new IconLoader(completion.item12);
		IconData data = new IconData(completion.item13);
		IconResource resource = new IconResource(completion.item14);
		IconRow icons = new IconRow(completion.item15);
		Icons rows = new Icons(completion.item16);
		ClanIcons clanIcons = new ClanIcons(completion.item17);
		ChatImages chatImages = new ChatImages(completion.item18);
		IconBlob iconBlob = new IconBlob(completion.item19);
		IconSheet iconSheet = new IconSheet(completion.item20);
		TutorialIcon tutorial = new TutorialIcon(completion.item21);
		// Fully qualified because several packages define a type named IconSet, Icon or Icons. The
		// short name IconSet in this file refers to the gear.settings one.
		com.elvovex.lib.gear.ware.text.panel.IconSet textPanelIcons = new com.elvovex.lib.gear.ware.text.panel.IconSet(completion.item22);
		IconConfig iconConfig = new IconConfig(completion.item23);
		AvatarIcon avatarIcon = new AvatarIcon(completion.item24);
		// Both this and iconSet below are gear.settings IconSet instances, built from different
		// items (item25 and item29). This one is shared by IconHolderProvider and
		// HolderFrameProvider.
		IconSet iconHolder = new IconSet(completion.item25);
		Icon icon = new Icon(completion.item26);
		Icon2 icon2 = new Icon2(completion.item27);
		LoginIcon loginIcon = new LoginIcon(completion.item28);
		IconSet iconSet = new IconSet(completion.item29);
		PlayTimeIcon playTimeIcon = new PlayTimeIcon(completion.item30);
		IconImage iconImage = new IconImage(completion.item31);
		ProductIcon productIcon = new ProductIcon(completion.item32);
		QuadIcon quadIcon = new QuadIcon(completion.item33);
		CoinIcons coinIcons = new CoinIcons(completion.item34);
		com.elvovex.lib.gear.ware.bundle.action.Icon bundleIcons = new com.elvovex.lib.gear.ware.bundle.action.Icon(completion.item35);
		// Two game UI types from the same package. gameIconSet goes to many table, record, score
		// and event binders, and gameIcons goes to the browser, profile and request factories.
		com.elvovex.lib.gear.game.ui.IconSet gameIconSet = new com.elvovex.lib.gear.game.ui.IconSet(completion.item36);
		com.elvovex.lib.gear.game.ui.Icons gameIcons = new com.elvovex.lib.gear.game.ui.Icons(completion.item37);
		StarIcons starIcons = new StarIcons(completion.item38);
    	com.elvovex.lib.gear.ware.balloon.IconSet balloonIconSet = new com.elvovex.lib.gear.ware.balloon.IconSet(completion.item39);
		
		//initialize the view framework
		Environment.DEFAULT.register(new KeyedSourceViewBinder(this, source));
		// Every registered object receives this callback as its first argument, and some also
		// receive one or two of the icon objects built above. An icon object shared by several
		// registrations is one instance, not a copy per view.
		Environment.DEFAULT.register(new IconRowProvider(this, icons));
		Environment.DEFAULT.register(new BadgeProvider(this));
		Environment.DEFAULT.register(new TextIconsProvider(this, textIcons));
		// textIcons is shared by this factory and by the text, player, source, content, sound
		// editor and key display registrations.
		Environment.DEFAULT.register(new ItemFactory(this, textIcons));
		Environment.DEFAULT.register(new LabelFactory(this));
		Environment.DEFAULT.register(new RowFactory(this));
		Environment.DEFAULT.register(new PlayerFactory(this, textIcons));
		Environment.DEFAULT.register(new ListViewBinder(this));
		Environment.DEFAULT.register(new SourceViewBinder(this, textIcons));
		Environment.DEFAULT.register(new ContentEditorBinder(this));
		Environment.DEFAULT.register(new ContentViewBinder(this, textIcons));
		Environment.DEFAULT.register(new ImagePageBinder(this));
		// The only registration that receives the IconLoader built from item12. It also receives
		// textIcons.
		Environment.DEFAULT.register(new SoundEditorViewBinder(this, textIcons, loader));
		Environment.DEFAULT.register(new SoundFileChooserBinder(this));
		Environment.DEFAULT.register(new SoundViewBinder(this, sound));
		Environment.DEFAULT.register(new VolumeSliderBinder(this));
		Environment.DEFAULT.register(new SecondSoundFileChooserBinder(this));
		Environment.DEFAULT.register(new KeyDisplayBinder(this, textIcons));
		Environment.DEFAULT.register(new KeyboardPanelBinder(this, data));
		Environment.DEFAULT.register(new IconResourceProvider(this, resource));
		// Receives both the IconFile from item8 and the IconMap from item9, which are built
		// separately but used together here.
		Environment.DEFAULT.register(new IconMapProvider(this, file, map));
		Environment.DEFAULT.register(new FrameProvider(this));
		Environment.DEFAULT.register(new ProfileIconsProvider(this, rows));
		Environment.DEFAULT.register(new ClanIconsProvider(this, clanIcons));
		Environment.DEFAULT.register(new BorderProvider(this));
		Environment.DEFAULT.register(new ShadowProvider(this));
		// Receives the IconSheet from item20. The IconBlob from item19 goes to IconBlobProvider
		// further down instead.
		Environment.DEFAULT.register(new CacheProvider(this, iconSheet));
		Environment.DEFAULT.register(new TutorialProvider(this, tutorial));
		Environment.DEFAULT.register(new TextPanelProvider(this, textPanelIcons));
		Environment.DEFAULT.register(new CursorProvider(this));
		Environment.DEFAULT.register(new MarkerProvider(this));
		Environment.DEFAULT.register(new ArrowProvider(this));
		Environment.DEFAULT.register(new BulletProvider(this));
		Environment.DEFAULT.register(new DividerProvider(this));
		Environment.DEFAULT.register(new IconConfigProvider(this, iconConfig));
		Environment.DEFAULT.register(new AvatarProvider(this, avatarIcon));
		// Receives the pair built from item26 and item27, the only registration that uses either
		// of them.
		Environment.DEFAULT.register(new IconPairProvider(this, icon, icon2));
		Environment.DEFAULT.register(new OutlineProvider(this)); 
		Environment.DEFAULT.register(new LoginProvider(this, loginIcon));
		Environment.DEFAULT.register(new IconHolderProvider(this, iconHolder));
		Environment.DEFAULT.register(new HighlightProvider(this));
		Environment.DEFAULT.register(new HolderFrameProvider(this, iconHolder));
		Environment.DEFAULT.register(new SpinnerProvider(this));
		Environment.DEFAULT.register(new IconSetProvider(this, iconSet));
		Environment.DEFAULT.register(new ProgressProvider(this));
		// chatImages is passed both here and to ChatBubbleProvider two lines below.
		Environment.DEFAULT.register(new ChatImagesProvider(this, chatImages));
		Environment.DEFAULT.register(new TooltipProvider(this));
		Environment.DEFAULT.register(new ChatBubbleProvider(this, chatImages));
		Environment.DEFAULT.register(new BannerProvider(this));
		Environment.DEFAULT.register(new PopupProvider(this));
		Environment.DEFAULT.register(new CaptionProvider(this));
		Environment.DEFAULT.register(new HeaderProvider(this));
		Environment.DEFAULT.register(new FooterProvider(this));
		Environment.DEFAULT.register(new IconBlobProvider(this, iconBlob));
		// coinIcons from item34 is reused by the chart, score, replay and match factories and by
		// ComponentViewBinder.
		Environment.DEFAULT.register(new ContentFactory(this, coinIcons));
		Environment.DEFAULT.register(new ListenerFactory(this, playTimeIcon));
		Environment.DEFAULT.register(new ViewFactory(this));
		Environment.DEFAULT.register(new ButtonFactory(this));
		Environment.DEFAULT.register(new MenuFactory(this));
		Environment.DEFAULT.register(new TabFactory(this));
		// quadIcon from item33 is shared with ColumnFactory, and productIcon goes only to
		// DialogFactory.
		Environment.DEFAULT.register(new FormFactory(this, quadIcon));
		Environment.DEFAULT.register(new PanelFactory(this));
		Environment.DEFAULT.register(new DialogFactory(this, productIcon));
		Environment.DEFAULT.register(new ToolbarFactory(this));
		Environment.DEFAULT.register(new ScrollFactory(this));
		Environment.DEFAULT.register(new GridFactory(this, iconImage));
		Environment.DEFAULT.register(new ChartFactory(this, coinIcons));
		Environment.DEFAULT.register(new ImageFactory(this));
		Environment.DEFAULT.register(new ScoreFactory(this, coinIcons));
		Environment.DEFAULT.register(new ListFactory(this));
		Environment.DEFAULT.register(new TextFactory(this));
		Environment.DEFAULT.register(new IconFactory(this));
		// The bundle icons from item35 are used only by this slider factory.
		Environment.DEFAULT.register(new SliderFactory(this, bundleIcons));
		Environment.DEFAULT.register(new ComboFactory(this));
		Environment.DEFAULT.register(new CheckFactory(this));
		Environment.DEFAULT.register(new TableFactory(this, gameIconSet));
		Environment.DEFAULT.register(new TreeFactory(this));
		Environment.DEFAULT.register(new ColumnFactory(this, quadIcon));
		Environment.DEFAULT.register(new FieldFactory(this));
		Environment.DEFAULT.register(new TimerFactory(this));
		Environment.DEFAULT.register(new RecordFactory(this, gameIconSet));
		Environment.DEFAULT.register(new StoreFactory(this));
		Environment.DEFAULT.register(new BrowserFactory(this, gameIcons));
		Environment.DEFAULT.register(new LoaderFactory(this));
		Environment.DEFAULT.register(new ProfileFactory(this, gameIcons));
		Environment.DEFAULT.register(new AccountFactory(this));
		// One of two registrations that take both game UI icon objects. MatchFactory instead pairs
		// gameIconSet with coinIcons.
		Environment.DEFAULT.register(new RequestFactory(this, gameIcons, gameIconSet));
		Environment.DEFAULT.register(new SocketFactory(this));
		Environment.DEFAULT.register(new ServerFactory(this));
		Environment.DEFAULT.register(new ReplayFactory(this, coinIcons));
		Environment.DEFAULT.register(new MatchFactory(this, gameIconSet, coinIcons));
		Environment.DEFAULT.register(new SessionFactory(this));
		Environment.DEFAULT.register(new GameViewFactory(this));
		Environment.DEFAULT.register(new BoardViewFactory(this));
		Environment.DEFAULT.register(new ListViewFactory(this));
		Environment.DEFAULT.register(new ScoreViewFactory(this, gameIconSet));
		Environment.DEFAULT.register(new ChatViewFactory(this));
		Environment.DEFAULT.register(new GearViewBinder(this));
		Environment.DEFAULT.register(new ComponentViewBinder(this, coinIcons)); 
		Environment.DEFAULT.register(new ScheduleListPanelBinder(this));
		Environment.DEFAULT.register(new QueryViewBinder(this, gameIconSet));
		Environment.DEFAULT.register(new EventEditorViewBinder(this));
		Environment.DEFAULT.register(new QuickGameModelBinder(this));
		Environment.DEFAULT.register(new CountViewBinder(this));
		Environment.DEFAULT.register(new TextViewBinder(this));
		Environment.DEFAULT.register(new SearchViewBinder(this, gameIconSet));
		Environment.DEFAULT.register(new WareListPanelBinder(this));
		Environment.DEFAULT.register(new OfficialEventsPanelBinder(this));
		Environment.DEFAULT.register(new KeyedViewBinder(this, gameIconSet));
		Environment.DEFAULT.register(new MatchmakingPanelBinder(this));
		Environment.DEFAULT.register(new EventListViewBinder(this));
		Environment.DEFAULT.register(new QuickGamesPanelBinder(this));
		Environment.DEFAULT.register(new MatchmakingPageBinder(this));
		Environment.DEFAULT.register(new EventDetailPanelBinder(this, gameIconSet));
		Environment.DEFAULT.register(new EventListPanelBinder(this));
		Environment.DEFAULT.register(new EventStatusViewBinder(this, gameIconSet));
		// starIcons from item38 is used only by this binder.
		Environment.DEFAULT.register(new StarViewBinder(this, starIcons));
    	// The balloon IconSet from item39 is shared by this and the next four editor and panel
    	// binders.
    	Environment.DEFAULT.register(new AudioEditorBinder(this, balloonIconSet));
    	Environment.DEFAULT.register(new BalloonEditorBinder(this, balloonIconSet));
    	Environment.DEFAULT.register(new LayerPanelBinder(this, balloonIconSet));
    	Environment.DEFAULT.register(new TimelinePanelBinder(this, balloonIconSet));
    	// Last registration. host.succeed runs only after it returns, so if any constructor or
    	// register call above throws, the host is not told of success, while hooks and
    	// registrations already made stay in place.
    	Environment.DEFAULT.register(new FramePanelBinder(this, balloonIconSet));

    	// notify the host that loading completed successfully
		host.succeed();
	}

	@Override
	public void onFail(Exception e) {
		// Forwards the exception unchanged and leaves the holders untouched. This class does not
		// call it when onSucceed itself throws; such an exception simply propagates out of
		// onSucceed.
		host.fail(e);
	}

}
