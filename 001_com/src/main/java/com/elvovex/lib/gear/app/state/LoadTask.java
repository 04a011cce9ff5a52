/*
 * Holds the boot-time graphic resources as Bitmap holders and, once loading finishes, turns them
 * into the app's shared images, styles and view factories. The constructor only stores the holders
 * and the VoidCallback, and nothing is read until the base class calls doDone. doDone installs the
 * loading animation as both load and busy indicator and sets the emote, aid and key images. It
 * then fills a GameImages, hands it to ImageStore, builds a style object from most images and
 * registers the factories with HandlerRegistry before reporting onDone. Progress and errors go
 * straight through to the same callback.
 */
package com.elvovex.lib.gear.app.state;

import com.elvovex.lib.base.graphics.AidImages;
import com.elvovex.lib.base.graphics.EmoteImages;
import com.elvovex.lib.base.graphics.KeyImages;
import com.elvovex.lib.base.graphics.draw.Drawable;
import com.elvovex.lib.base.graphics.draw.FontDrawable;
import com.elvovex.lib.base.screen.BusyIndicator;
import com.elvovex.lib.base.screen.LoadIndicator;
import com.elvovex.lib.base.screen.anim.AnimationFrame;
import com.elvovex.lib.base.screen.anim.TileAnimation;
import com.elvovex.lib.base.system.handler.registry.HandlerRegistry;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.base.widget.style.AidsStyle;
import com.elvovex.lib.base.widget.style.BackStyle;
import com.elvovex.lib.base.widget.style.FileStyle;
import com.elvovex.lib.base.widget.style.KeybPopupStyle;
import com.elvovex.lib.base.widget.style.KeybStyle;
import com.elvovex.lib.base.widget.style.KnobIconStyle;
import com.elvovex.lib.base.widget.style.KnobStyle;
import com.elvovex.lib.base.widget.style.LangStyle;
import com.elvovex.lib.base.widget.style.PushStyle;
import com.elvovex.lib.base.widget.style.TakeStyle;
import com.elvovex.lib.base.widget.style.TimeStyle;
import com.elvovex.lib.base.widget.style.TuneStyle;
import com.elvovex.lib.boot.core.media.file.ArchiveFile;
import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.account.cash.view.CashIconStyle;
import com.elvovex.lib.gear.account.cash.view.CashStyle;
import com.elvovex.lib.gear.account.cash.view.CoinStyle;
import com.elvovex.lib.gear.account.profile.view.Profile;
import com.elvovex.lib.gear.account.profile.view.ProfileIcon;
import com.elvovex.lib.gear.app.comm.style.CommChatStyle;
import com.elvovex.lib.gear.app.comm.style.CommChatTabbedStyle;
import com.elvovex.lib.gear.app.comm.style.CommGameStyle;
import com.elvovex.lib.gear.app.comm.style.CommPackStyle;
import com.elvovex.lib.gear.app.comm.style.CommStatStyle;
import com.elvovex.lib.gear.app.comm.style.CommUserPopupStyle;
import com.elvovex.lib.gear.app.comm.style.CommUserStyle;
import com.elvovex.lib.gear.play.game.view.GameStyle;
import com.elvovex.lib.gear.play.game.view.PlayStyle;
import com.elvovex.lib.gear.document.label.IconHolder;
import com.elvovex.lib.gear.social.mail.view.MailStyle;
import com.elvovex.lib.gear.social.vote.view.VoteStyle;
import com.elvovex.lib.gear.ware.draw.view.DrawStyle;
import com.elvovex.lib.gear.ware.tutorial.view.Icon;
import com.elvovex.lib.gear.ware.hint.view.HintStyle;
import com.elvovex.lib.gear.ware.dialog.IconBox;

/**
 * Boot task graphic loader.
 */
final class LoadTask extends MainThreadVoidCallback {

    // graphics

	final VoidCallback callback;
	
    /**
     * Each Bitmap holder is only stored by the constructor and read through its value field in
     * doDone, so every value has to be set by then. If digitalFont.value is null, the first font
     * line of doDone throws NullPointerException. digitalFont and toonFont are read as Drawable,
     * and digitalFont also as FontDrawable. Every other holder is cast to ArchiveFile, and a value
     * of another type throws ClassCastException there, before callback.onDone.
     */
    final Bitmap digitalFont;
    /**
     * Source for the four-frame loading animation built in doDone. The next three anim holders go
     * to EmoteImages, AidImages and KeyImages rather than to a style.
     */
    final Bitmap animLoadImage;
    final Bitmap animEmotImage;
    final Bitmap animAidsImage;
    final Bitmap animKeysImage;
    /**
     * Stored in GameImages as a Drawable only; unlike digitalFont it is never read as a
     * FontDrawable.
     */
    final Bitmap toonFont;
    /**
     * From backImage down, each image feeds one style object in doDone, and that style is handed
     * to one or more of the factories registered there.
     */
    final Bitmap backImage;
    final Bitmap knobImage;
    final Bitmap knobIconImage;
    final Bitmap pushImage;
    final Bitmap takeImage;
    final Bitmap tuneImage;
    final Bitmap keybImage;
    final Bitmap keybPopupImage;
    final Bitmap fileImage;
    final Bitmap userImage;
    final Bitmap userIconImage;
    final Bitmap mailImage;
    final Bitmap langImage;
    final Bitmap aidsImage;
    final Bitmap helpImage;
    final Bitmap hintImage;
    /**
     * The comm images each get their own style; commChatImage and commChatTabbedImage both end up
     * in the single CommChatFactory.
     */
    final Bitmap commPackImage;
    final Bitmap commUserPopupImage;
    final Bitmap commUserImage;
    final Bitmap commChatImage;
    final Bitmap commChatTabbedImage;
    final Bitmap commStatImage;
    final Bitmap commGameImage;
    final Bitmap timeImage;
    final Bitmap infoImage;
    final Bitmap cashImage;
    final Bitmap cashIconImage;
    final Bitmap coinImage;
    final Bitmap packImage;
    final Bitmap playImage;
    final Bitmap gameImage;
    final Bitmap voteImage;
    final Bitmap drawImage;

    /**
     * Takes the callback first and then the 39 holders in one fixed positional order. Since all of
     * them are Bitmap, swapping two arguments still compiles and wires the wrong image into
     * GameImages and its style.
     */
    LoadTask(VoidCallback callback,
             Bitmap digitalFont, Bitmap animLoadImage, Bitmap animEmotImage, Bitmap animAidsImage, Bitmap animKeysImage, Bitmap toonFont,
             Bitmap backImage, Bitmap knobImage, Bitmap knobIconImage, Bitmap pushImage, Bitmap takeImage, Bitmap tuneImage,
             Bitmap keybImage, Bitmap keybPopupImage, Bitmap fileImage, Bitmap userImage, Bitmap userIconImage, Bitmap mailImage, Bitmap langImage,
             Bitmap aidsImage, Bitmap helpImage, Bitmap hintImage, Bitmap commPackImage, Bitmap commUserPopupImage, Bitmap commUserImage, Bitmap commChatImage,
             Bitmap commChatTabbedImage, Bitmap commStatImage, Bitmap commGameImage, Bitmap timeImage, Bitmap infoImage,
             Bitmap cashImage, Bitmap cashIconImage, Bitmap coinImage, Bitmap packImage, Bitmap playImage, Bitmap gameImage, Bitmap voteImage, Bitmap drawImage) {

    	// Kept for doProgress, doError and the final onDone at the end of doDone.
    	this.callback = callback;
    	
        this.digitalFont = digitalFont;
        
        // load image
        this.animLoadImage = animLoadImage;
        this.animEmotImage = animEmotImage;
        this.animAidsImage = animAidsImage;
        this.animKeysImage = animKeysImage;

        this.toonFont = toonFont;
        
        this.backImage = backImage;
        this.knobImage = knobImage;
        this.knobIconImage = knobIconImage;
        this.pushImage = pushImage;
        this.takeImage = takeImage;
        this.tuneImage = tuneImage;
        this.keybImage = keybImage;
        this.keybPopupImage = keybPopupImage;
        this.fileImage = fileImage;
        this.userImage = userImage;
        this.userIconImage = userIconImage;
        this.mailImage = mailImage;
        this.langImage = langImage;
        this.aidsImage = aidsImage;
        this.helpImage = helpImage;
        this.hintImage = hintImage;
        this.commPackImage = commPackImage;
        // These two are assigned in the opposite order to the parameter list, but each field takes
        // its same-named parameter, so the order has no effect.
        this.commUserImage = commUserImage;
        this.commUserPopupImage = commUserPopupImage;
        this.commChatImage = commChatImage;
        this.commChatTabbedImage = commChatTabbedImage;
        this.commStatImage = commStatImage;
        this.commGameImage = commGameImage;
        this.timeImage = timeImage;
        this.infoImage = infoImage;
        this.cashImage = cashImage;
        this.cashIconImage = cashIconImage;
        this.coinImage = coinImage;
        this.packImage = packImage;
        this.playImage = playImage;
        this.gameImage = gameImage;
        this.voteImage = voteImage;
        this.drawImage = drawImage;
    }

    /**
     * Forwards each progress value unchanged; no scaling or range check happens here.
     */
    @Override
    public void doProgress(float progress) {
    	callback.onProgress(progress);
    }
    
    /**
     * Does all the setup in one pass, and the steps rely on their order. GameImages is filled
     * before the styles are built from its fields. Every style exists before any factory that
     * takes it is registered. callback.onDone comes only after the last registration.
     */
    @Override
	public void doDone() {
    
    	// copy in collected bitmaps
        GameImages images = new GameImages();
        ((FontDrawable)digitalFont.value).getFont().copy();

        // loading animation: 4 frames of 20x20 tiles, 100 each
        int frameCount = 4;
        int frameSize = 20;
        // Built from the same frameSize and frameCount the loop below uses, so changing either
        // value in one place keeps the tiles and the frames in step.
        TileAnimation animation = TileAnimation.create((ArchiveFile)animLoadImage.value, frameSize, frameSize, true, frameCount);
        for (int frame = 0; frame < frameCount; frame++) {
            // Worked case for frame 2: the first two arguments are 200 and 100 and the fifth is
            // 40. The four frames therefore step 20 apart along one row, and each frame starts 100
            // after the previous one: 0, 100, 200, 300.
            animation.add(new AnimationFrame(frame * 100, 100, 0, 0, frame * frameSize, 0, frameSize, frameSize));
        }
        // One LoadView instance is installed as both the load and the busy indicator, so both show
        // the same animation object.
        LoadView loadView = new LoadView(this, animation);
        LoadIndicator.set(loadView);
        BusyIndicator.set(loadView);
        // These three image sets are published globally here, before GameImages is filled, and the
        // same values are also stored in GameImages below.
        EmoteImages.set((ArchiveFile)animEmotImage.value);
        AidImages.set((ArchiveFile)animAidsImage.value);
        KeyImages.set((ArchiveFile)animKeysImage.value);

        // Fonts are stored as Drawable; every other entry is the holder's value cast to
        // ArchiveFile, one line for each constructor argument.
        images.digitalFont = ((Drawable)digitalFont.value);
        images.toonFont = ((Drawable)toonFont.value);
        images.animLoadImage = (ArchiveFile)animLoadImage.value;
        images.animEmotImage = (ArchiveFile)animEmotImage.value;
        images.animAidsImage = (ArchiveFile)animAidsImage.value;
        images.animKeysImage = (ArchiveFile)animKeysImage.value;
        images.backImage = (ArchiveFile)backImage.value;
        images.knobImage = (ArchiveFile)knobImage.value;
        images.knobIconImage = (ArchiveFile)knobIconImage.value;
        images.pushImage = (ArchiveFile)pushImage.value;
        images.takeImage = (ArchiveFile)takeImage.value;
        images.tuneImage = (ArchiveFile)tuneImage.value;
        images.keybImage = (ArchiveFile)keybImage.value;
        images.keybPopupImage = (ArchiveFile)keybPopupImage.value;
        images.fileImage = (ArchiveFile)fileImage.value;
        images.userImage = (ArchiveFile)userImage.value;
        images.userIconImage = (ArchiveFile)userIconImage.value;
        images.mailImage = (ArchiveFile)mailImage.value;
        images.langImage = (ArchiveFile)langImage.value;
        images.aidsImage = (ArchiveFile)aidsImage.value;
        images.helpImage = (ArchiveFile)helpImage.value;
        images.hintImage = (ArchiveFile)hintImage.value;
        images.commPackImage = (ArchiveFile)commPackImage.value;
        images.commUserImage = (ArchiveFile)commUserImage.value;
        images.commUserPopupImage = (ArchiveFile)commUserPopupImage.value;
        images.commChatImage = (ArchiveFile)commChatImage.value;
        images.commChatTabbedImage = (ArchiveFile)commChatTabbedImage.value;
        images.commStatImage = (ArchiveFile)commStatImage.value;
        images.commGameImage = (ArchiveFile)commGameImage.value;
        images.timeImage = (ArchiveFile)timeImage.value;
        images.infoImage = (ArchiveFile)infoImage.value;
        images.cashImage = (ArchiveFile)cashImage.value;
        images.cashIconImage = (ArchiveFile)cashIconImage.value;
        images.coinImage = (ArchiveFile)coinImage.value;
        images.packImage = (ArchiveFile)packImage.value;
        images.playImage = (ArchiveFile)playImage.value;
        images.gameImage = (ArchiveFile)gameImage.value;
        images.voteImage = (ArchiveFile)voteImage.value;
        images.drawImage = (ArchiveFile)drawImage.value;
        // Published once all fields are set; the styles below read this same images object's
        // fields rather than the holders.
        ImageStore.set(images);

        // widget styles
        BackStyle backView = new BackStyle(images.backImage);
    	// Styles are built one per image from the GameImages fields. Profile, ProfileIcon, Icon,
    	// IconHolder and IconBox are not Style classes but are passed to factories the same way.
    	KnobStyle knobView = new KnobStyle(images.knobImage);
        KnobIconStyle knobIconView = new KnobIconStyle(images.knobIconImage);
        PushStyle pushView = new PushStyle(images.pushImage);
        TakeStyle takeView = new TakeStyle(images.takeImage);
        TuneStyle tuneView = new TuneStyle(images.tuneImage);
        KeybStyle keybView = new KeybStyle(images.keybImage);
        KeybPopupStyle keybPopupView = new KeybPopupStyle(images.keybPopupImage);
        FileStyle fileView = new FileStyle(images.fileImage);
        Profile userView = new Profile(images.userImage);
        ProfileIcon userIconView = new ProfileIcon(images.userIconImage);
        MailStyle mailView = new MailStyle(images.mailImage);
    	LangStyle langView = new LangStyle(images.langImage);
     	AidsStyle aidsView = new AidsStyle(images.aidsImage);
        Icon helpView = new Icon(images.helpImage);
        HintStyle hintView = new HintStyle(images.hintImage);
        CommPackStyle commPackView = new CommPackStyle(images.commPackImage);
        CommUserPopupStyle commUserPopupView = new CommUserPopupStyle(images.commUserPopupImage);
        CommUserStyle commUserView = new CommUserStyle(images.commUserImage);
        CommChatStyle commChatView = new CommChatStyle(images.commChatImage);
        CommChatTabbedStyle commChatTabbedView = new CommChatTabbedStyle(images.commChatTabbedImage);
        CommStatStyle commStatView = new CommStatStyle(images.commStatImage);
        CommGameStyle commGameView = new CommGameStyle(images.commGameImage);
        TimeStyle timeView = new TimeStyle(images.timeImage);
        IconHolder infoView = new IconHolder(images.infoImage);
        CashStyle cashView = new CashStyle(images.cashImage);
        CashIconStyle cashIconView = new CashIconStyle(images.cashIconImage);
        CoinStyle coinView = new CoinStyle(images.coinImage);
        IconBox packView = new IconBox(images.packImage);
        PlayStyle playView = new PlayStyle(images.playImage);
        GameStyle gameView = new GameStyle(images.gameImage);
        VoteStyle voteView = new VoteStyle(images.voteImage);
        DrawStyle drawView = new DrawStyle(images.drawImage);
        // Registration begins. Each factory receives this, and the styled ones also take the style
        // objects built above. One style instance may go to several factories.
        HandlerRegistry.add(new BackFactory(this, backView));
        HandlerRegistry.add(new FileFactory(this, fileView));
        // WidgetFactory1 to WidgetFactory9, like the Comm, Status, Pack and many Mail, Cash, Play
        // and Game factories, receive only this and no style.
        HandlerRegistry.add(new WidgetFactory1(this));
        // pushView is passed to PushFactory1 to PushFactory6 and to TuneFactory, so all seven
        // receive the same PushStyle instance.
        HandlerRegistry.add(new PushFactory1(this, pushView));
        HandlerRegistry.add(new PushFactory2(this, pushView));
        HandlerRegistry.add(new WidgetFactory2(this));
        HandlerRegistry.add(new WidgetFactory3(this));
        HandlerRegistry.add(new PushFactory3(this, pushView));
        HandlerRegistry.add(new PaneFactory(this));
        HandlerRegistry.add(new PushFactory4(this, pushView));
        HandlerRegistry.add(new WidgetFactory4(this));
        HandlerRegistry.add(new PushFactory5(this, pushView));
        HandlerRegistry.add(new WidgetFactory5(this));
        // TuneFactory takes both pushView and tuneView, so both styles must exist before this
        // line.
        HandlerRegistry.add(new TuneFactory(this, pushView, tuneView));
        HandlerRegistry.add(new WidgetFactory6(this));
        HandlerRegistry.add(new TakeFactory(this, takeView));
        HandlerRegistry.add(new WidgetFactory7(this));
        HandlerRegistry.add(new WidgetFactory8(this));
        HandlerRegistry.add(new PushFactory6(this, pushView));
        HandlerRegistry.add(new KeybFactory(this, keybView));
        HandlerRegistry.add(new KeybPopupFactory(this, keybPopupView));
        // KnobFactory is the only factory that takes the two knob styles together.
        HandlerRegistry.add(new KnobFactory(this, knobView, knobIconView));
        HandlerRegistry.add(new WidgetFactory9(this));
        HandlerRegistry.add(new UserFactory(this, userView));
        HandlerRegistry.add(new UserIconFactory(this, userIconView));
        HandlerRegistry.add(new ProfileFactory1(this));
        HandlerRegistry.add(new ProfileFactory2(this));
        HandlerRegistry.add(new AidsFactory(this, aidsView));
        HandlerRegistry.add(new HelpFactory(this, helpView));
        HandlerRegistry.add(new HintFactory(this, hintView));
        HandlerRegistry.add(new CommFactory1(this));
        HandlerRegistry.add(new CommFactory2(this));
        HandlerRegistry.add(new CommFactory3(this));
        HandlerRegistry.add(new CommFactory4(this));
        HandlerRegistry.add(new CommFactory5(this));
        HandlerRegistry.add(new CommPackFactory(this, commPackView));
        HandlerRegistry.add(new CommUserPopupFactory(this, commUserPopupView));
        // commChatView and commChatTabbedView both go to this one factory.
        HandlerRegistry.add(new CommChatFactory(this, commChatView, commChatTabbedView));
        HandlerRegistry.add(new CommFactory6(this));
        HandlerRegistry.add(new CommStatFactory(this, commStatView));
        // commUserView is shared by CommUserFactory1 and CommUserFactory2.
        HandlerRegistry.add(new CommUserFactory1(this, commUserView));
        HandlerRegistry.add(new CommFactory7(this));
        HandlerRegistry.add(new CommUserFactory2(this, commUserView));
        HandlerRegistry.add(new CommFactory8(this));
        HandlerRegistry.add(new CommGameFactory(this, commGameView));
        HandlerRegistry.add(new CommFactory9(this));
        // mailView reaches MailFactory1 and MailFactory3 only; the other mail factories get no
        // style.
        HandlerRegistry.add(new MailFactory1(this, mailView));
        HandlerRegistry.add(new MailFactory2(this));
        HandlerRegistry.add(new MailFactory3(this, mailView));
        HandlerRegistry.add(new MailFactory4(this));
        HandlerRegistry.add(new MailFactory5(this));
        HandlerRegistry.add(new MailFactory6(this));
        HandlerRegistry.add(new MailFactory7(this));
        HandlerRegistry.add(new MailFactory8(this));
        HandlerRegistry.add(new LangFactory(this, langView));
        // coinView goes to CoinFactory1 to CoinFactory4, PlayFactory7 and ChildFactory, all the
        // same instance.
        HandlerRegistry.add(new CoinFactory1(this, coinView));
        HandlerRegistry.add(new TimeFactory(this, timeView));
        HandlerRegistry.add(new StatusFactory1(this));
        HandlerRegistry.add(new StatusFactory2(this));
        HandlerRegistry.add(new StatusFactory3(this));
        HandlerRegistry.add(new StatusFactory4(this));
        // cashIconView goes to CashIconFactory1 here and to CashIconFactory2 among the play
        // factories; cashView goes only to CashFactory2.
        HandlerRegistry.add(new CashIconFactory1(this, cashIconView));
        HandlerRegistry.add(new CashFactory1(this));
        HandlerRegistry.add(new CashFactory2(this, cashView));
        HandlerRegistry.add(new CashFactory3(this));
        HandlerRegistry.add(new CashFactory4(this));
        HandlerRegistry.add(new InfoFactory(this, infoView));
        HandlerRegistry.add(new CoinFactory2(this, coinView));
        HandlerRegistry.add(new CashFactory5(this));
        HandlerRegistry.add(new CoinFactory3(this, coinView));
        HandlerRegistry.add(new CashFactory6(this));
        HandlerRegistry.add(new CashFactory7(this));
        HandlerRegistry.add(new CashFactory8(this));
        HandlerRegistry.add(new PackFactory1(this, packView));
        HandlerRegistry.add(new PackFactory2(this));
        HandlerRegistry.add(new PackFactory3(this));
        // playView is shared by PlayFactory1, 5, 7, 12, 15, 20, 23, 28 and 30 and by GameFactory5.
        HandlerRegistry.add(new PlayFactory1(this, playView));
        HandlerRegistry.add(new PlayFactory2(this));
        HandlerRegistry.add(new CashIconFactory2(this, cashIconView));
        HandlerRegistry.add(new PlayFactory3(this));
        HandlerRegistry.add(new PlayFactory4(this));
        HandlerRegistry.add(new PlayFactory5(this, playView));
        HandlerRegistry.add(new PlayFactory6(this));
        // gameView goes to GameFactory1, 3 and 5; GameFactory5 also gets playView.
        HandlerRegistry.add(new GameFactory1(this, gameView));
        HandlerRegistry.add(new GameFactory2(this));
        HandlerRegistry.add(new GameFactory3(this, gameView));
        HandlerRegistry.add(new GameFactory4(this));
        HandlerRegistry.add(new GameFactory5(this, gameView, playView));
        HandlerRegistry.add(new GameFactory6(this));
        HandlerRegistry.add(new GameFactory7(this));
        HandlerRegistry.add(new CoinFactory4(this, coinView));
        HandlerRegistry.add(new PlayFactory7(this, playView, coinView));
        HandlerRegistry.add(new PlayFactory8(this));
        HandlerRegistry.add(new PlayFactory9(this));
        HandlerRegistry.add(new PlayFactory10(this));
        HandlerRegistry.add(new PlayFactory11(this));
        HandlerRegistry.add(new PlayFactory12(this, playView));
        HandlerRegistry.add(new PlayFactory13(this));
        // ItemFactory's constructor is typed to take a LoadTask itself, while ChildFactory on the
        // next line gets coinView as its item.
        HandlerRegistry.add(new ItemFactory(this));
        HandlerRegistry.add(new ChildFactory(this, coinView));
        HandlerRegistry.add(new PlayFactory14(this));
        HandlerRegistry.add(new PlayFactory15(this, playView));
        HandlerRegistry.add(new PlayFactory16(this));
        HandlerRegistry.add(new PlayFactory17(this));
        HandlerRegistry.add(new PlayFactory18(this));
        HandlerRegistry.add(new PlayFactory19(this));
        HandlerRegistry.add(new PlayFactory20(this, playView));
        HandlerRegistry.add(new PlayFactory21(this));
        HandlerRegistry.add(new PlayFactory22(this));
        HandlerRegistry.add(new PlayFactory23(this, playView));
        HandlerRegistry.add(new PlayFactory24(this));
        HandlerRegistry.add(new PlayFactory25(this));
        HandlerRegistry.add(new PlayFactory26(this));
        HandlerRegistry.add(new PlayFactory27(this));
        HandlerRegistry.add(new PlayFactory28(this, playView));
        HandlerRegistry.add(new PlayFactory29(this));
        HandlerRegistry.add(new PlayFactory30(this, playView));
        HandlerRegistry.add(new VoteFactory(this, voteView));
        // drawView is shared by all five DrawFactory classes.
        HandlerRegistry.add(new DrawFactory1(this, drawView));
        HandlerRegistry.add(new DrawFactory2(this, drawView));
        HandlerRegistry.add(new DrawFactory3(this, drawView));
        HandlerRegistry.add(new DrawFactory4(this, drawView));
        HandlerRegistry.add(new DrawFactory5(this, drawView));

    	// Reached only after every registration above has run; an exception thrown earlier in
    	// doDone means onDone is not called from here.
    	callback.onDone();
    }
    
    @Override
	public void doError(Exception error) {
    	// Installs nothing itself and only passes the error on unchanged to the callback.
    	callback.onError(error);
    }
    
}
