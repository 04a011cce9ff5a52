/*
 * Builds a chooser panel whose header wraps a vertical box. The box holds an animated button at
 * the top, then rows of image buttons cut from one sprite sheet and a title label, and finally a
 * slot. The slot shows either a single chat view or a scrollable, selectable list of them. The
 * avatars list is the state everything shares: the constructor seeds it with a view for the
 * session's own user, addAvatar and removeAvatar change it, and each change calls refreshAvatars
 * to rebuild what the slot shows. ChooserHeader reads frame, labelFont and title from this object
 * whenever it paints.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.animation.Frame;
import com.elvovex.lib.animation.RasterAnimation;
import com.elvovex.lib.base.graphics.drawable.Drawable;
import com.elvovex.lib.render.decorator.EmptyDrawable;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.base.graphics.drawable.impl.PaddedDrawable;
import com.elvovex.lib.base.graphics.drawable.impl.TiledDrawable;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.base.graphics.layout.align.VerticalAlignment;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.ElementFactory;
import com.elvovex.lib.base.ui.context.Context;
import com.elvovex.lib.base.ui.context.Contexts;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.base.ui.element.core.container.layout.BoxLayout;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.base.ui.element.core.widget.ScreenInfo;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.control.Label;
import com.elvovex.lib.ui.control.TextLabel;
import com.elvovex.lib.scroll.RadioGroup;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.ui.style.property.Fill;
import com.elvovex.lib.base.ui.style.property.Insets;
import com.elvovex.lib.base.ui.style.property.Point;
import com.elvovex.lib.base.ui.style.property.Size;
import com.elvovex.lib.base.ui.style.property.TextLayout;
import com.elvovex.lib.base.ui.style.skin.widget.button.ButtonContent;
import com.elvovex.lib.base.ui.style.skin.widget.button.ButtonView;
import com.elvovex.lib.base.ui.style.skin.widget.list.ListItemStyle;
import com.elvovex.lib.base.ui.style.skin.widget.list.ListStyle;
import com.elvovex.lib.base.ui.toolkit.Toolkit2;
import com.elvovex.lib.boot.platform.image.Image;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.service.account.check.AccountChecks;
import com.elvovex.lib.gear.service.mapping.ChatMapper;
import com.elvovex.lib.gear.social.chat.model.Chat;
import com.elvovex.lib.gear.chat.view.ChatView;

import java.util.ArrayList;
import java.util.List;

public class AvatarChooser extends AbstractChooser {

    ChooserListener listener;

    /**
     * Returned by getHeader; a ChooserHeader that paints frame and title behind the root box
     * layout it contains.
     */
    private PaddedLayout header;

    /**
     * Tiled background cut from the background image; package-private because ChooserHeader draws
     * it on every paint.
     */
    Drawable frame;
    /**
     * Renderer taken from the toolkit's view factory, used by ChooserHeader to draw title.
     */
    TextRenderer labelFont;

    /**
     * Text drawn by ChooserHeader; the constructor leaves it empty.
     */
    String title;

    /**
     * Starts at -1; refreshAvatars selects entries through avatarList, not through this field.
     */
    int selectedIndex;

    /**
     * Raw list whose readers cast every element to ChatView or Component, so only ChatView
     * instances may be added; the constructor puts the session user's view at index 0.
     */
    List avatars;

    /**
     * Holder whose content refreshAvatars swaps between a lone chat view and scrollPane.
     */
    private AlignedPanel slot;
    /**
     * Rebuilt from avatars by refreshAvatars; its count is 0 whenever avatars holds exactly one
     * entry, because it is cleared and then not refilled in that case.
     */
    RadioGroup avatarList;
    /**
     * Scroll wrapper around avatarList, placed in the slot whenever avatars does not hold exactly
     * one entry.
     */
    private BoxMarginLayout scrollPane;

    /**
     * Wraps the animated top button; centred and padded as the first child of the root layout.
     */
    TextLabel scroller;
    long lastTick, lastMoveTime, pressTime, releaseTime;

    /**
     * Evaluated once per instance, before the constructor body runs, so isWide keeps reporting the
     * screen width seen at construction.
     */
    boolean wide = !isNarrow();

    /**
     * Uses Contexts.DEFAULT as the context and otherwise delegates to the full constructor.
     */
    public AvatarChooser(Session session, ChatSource chatSource, BackgroundImages backgroundImages, HeaderImages headerImages, FrameImages frameImages, ButtonImages buttonImages) {
        this(Contexts.DEFAULT, session, chatSource, backgroundImages, headerImages, frameImages, buttonImages);
    }

    /**
     * Builds the widget tree in order: the header and root box, the animated top button, the rows
     * of scroll buttons and the title, the avatar list and its scroll pane, then the avatars seed,
     * refreshAvatars, and finally the content-plus-slot row added to the root. refreshAvatars must
     * come after slot, avatarList and scrollPane are created, since it uses all three.
     */
    public AvatarChooser(Context context, Session session, ChatSource chatSource, BackgroundImages backgroundImages, HeaderImages headerImages, FrameImages frameImages, ButtonImages buttonImages) {
        super(context, session, chatSource);

        // The toolkit is cast to ViewFactory; a toolkit of any other type throws
        // ClassCastException here.
        ViewFactory styles = (ViewFactory)Toolkit2.get();

        // set up layout..
        BoxLayout rootLayout = ElementFactory.box(8);

        // The header wraps the context content and carries rootLayout as its content; its width is
        // capped at 300.
        header = new ChooserHeader(this, getContext().getContent());
        header.setMaxWidth(300);
        header.setContent(rootLayout);

        Image backgroundImage = backgroundImages.getImage();
        this.frame = new TiledDrawable(backgroundImage, 0, 168, 169, 177, 0, 70, 71, 98, false, false);
        this.labelFont = styles.getTextRenderer();

        // set title string
        this.title = "";

        this.selectedIndex = -1;

        // three-frame animation followed by a pause
        Image avatarImage = frameImages.getImage();
        // The frame image holds three equal cells side by side; e.g. a 180-pixel-wide image gives
        // 60-pixel cells, and integer division drops any leftover columns.
        int avatarWidth = avatarImage.getWidth() / 3;
        int avatarHeight = avatarImage.getHeight();
        // sampleTime is both each frame's start step and its duration: frames start at 0, 600 and
        // 1200, and the gap after them starts at 1800 and lasts 600.
        int sampleTime = 600;
        RasterAnimation avatarAnimation = RasterAnimation.create(avatarImage, avatarWidth, avatarHeight, true, 8);
        // Frame k reads the cell whose left edge is k*avatarWidth, e.g. 0, 60 and 120 for 60-pixel
        // cells.
        avatarAnimation.addFrame(new Frame(0*sampleTime, sampleTime, 0, 0, 0*avatarWidth, 0, avatarWidth, avatarHeight));
        avatarAnimation.addFrame(new Frame(1*sampleTime, sampleTime, 0, 0, 1*avatarWidth, 0, avatarWidth, avatarHeight));
        avatarAnimation.addFrame(new Frame(2*sampleTime, sampleTime, 0, 0, 2*avatarWidth, 0, avatarWidth, avatarHeight));
        avatarAnimation.addGap(3*sampleTime, sampleTime);
        // last frame as still image
        OffsetPanel avatarStaticImage = new OffsetPanel(avatarImage, 2*avatarWidth, 0, avatarWidth, avatarHeight);

        // set up UI..

        Handle upButton = new Handle(new ButtonView(new ButtonContent(
            Insets.of(0, 0, 0, 0),
            Size.standard(),
            Fill.exact(),
            styles.getColors(),
            styles.getFont(),
            styles.getFont(),
            TextLayout.TEXT_L_VIEW_L,
            -65536, Point.of(0, 0), new PaddedDrawable(new StrokeWrapper(avatarAnimation, -1), 0, 0, 17, 0),
            -65536, Point.of(0, 0), new PaddedDrawable(new StrokeWrapper(avatarAnimation, -1), 0, 0, 17, 0),
            -65536, Point.of(0, 0), new PaddedDrawable(new StrokeWrapper(avatarStaticImage, -31092), 0, 0, 17, 0),
            -65536, Point.of(0, 0), new PaddedDrawable(new StrokeWrapper(avatarStaticImage, -31092), 0, 0, 17, 0),
            -65536, Point.of(0, 1), new PaddedDrawable(new StrokeWrapper(avatarStaticImage, -1), 0, 0, 17, 0),
            -65536, Point.of(0, 1), new PaddedDrawable(new StrokeWrapper(avatarStaticImage, -1), 0, 0, 17, 0),
            -65536, Point.of(0, 0),
            EmptyDrawable.EMPTY
        )));
        // Of the button's six state drawables, the first two show the animation, and the other
        // four show the still third cell with different strokes; the last pair is offset by
        // Point.of(0, 1).
        upButton.addListener(new UpButtonListener(this));

        scroller = new TextLabel(upButton);
        lastTick = 0;
        lastMoveTime = 0;
        pressTime = 0;
        releaseTime = 0;

        // add to content
        rootLayout.add(ElementFactory.pad(ElementFactory.center(scroller), -58, 0, 2, 0));

        // Collects the button rows and the title; addFirst puts a gap ahead of everything added
        // after it.
        BoxLayout contentLayout = ElementFactory.box(8);

        Image buttonImage = buttonImages.getImage();
        // Each sprite cell is 50 by 50 and each button uses three adjacent cells, so button group
        // n starts at x = n*150 and its states read +0, +50 and +100; e.g. scroll-left (group 2)
        // reads x = 300, 350 and 400.
        int width = 50; // square!
        int height = 50; // square!
        contentLayout.addFirst(ElementFactory.gap());

        // scroll left button..
        Handle scrollLeftButton = new Handle(new ButtonView(new ButtonContent(
            Insets.of(0, 0, 0, 0),
            Size.standard(),
            Fill.exact(),
            styles.getColors(),
            styles.getFont(),
            styles.getFont(),
            TextLayout.TEXT_L_VIEW_L,
            -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 2*(3*width)+0*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 2*(3*width)+0*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 2*(3*width)+1*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 2*(3*width)+1*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 1), new PaddedDrawable(new OffsetPanel(buttonImage, 2*(3*width)+2*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 1), new PaddedDrawable(new OffsetPanel(buttonImage, 2*(3*width)+2*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 0),
            EmptyDrawable.EMPTY
        )));
        scrollLeftButton.addListener(new ScrollLeftButtonListener(this));
        // Each scroll action gets the context root and sits to the left of its button in one row,
        // centred and padded.
        ScrollLeftAction scrollLeftAction = new ScrollLeftAction(this, getContext().getRoot());
        contentLayout.add(ElementFactory.row(new Component[]{
            ElementFactory.center(ElementFactory.pad(scrollLeftAction, 15, 0, 2, 0)),
            scrollLeftButton
        }));

        // scroll right button..
        Handle scrollRightButton = new Handle(new ButtonView(new ButtonContent(
            Insets.of(0, 0, 0, 0),
            Size.standard(),
            Fill.exact(),
            styles.getColors(),
            styles.getFont(),
            styles.getFont(),
            TextLayout.TEXT_L_VIEW_L,
            -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 1*(3*width)+0*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 1*(3*width)+0*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 1*(3*width)+1*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 1*(3*width)+1*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 1), new PaddedDrawable(new OffsetPanel(buttonImage, 1*(3*width)+2*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 1), new PaddedDrawable(new OffsetPanel(buttonImage, 1*(3*width)+2*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 0),
            EmptyDrawable.EMPTY
        )));
        // Unlike the other button listeners, this one also receives the session.
        scrollRightButton.addListener(new ScrollRightButtonListener(this, session));

        ScrollRightAction scrollRightAction = new ScrollRightAction(this, getContext().getRoot());
        contentLayout.add(ElementFactory.row(new Component[]{
            ElementFactory.center(ElementFactory.pad(scrollRightAction, 15, 0, 2, 0)),
            scrollRightButton
        }));

        // The scroll-end row exists only when AccountChecks.isAllowed accepts the session client's
        // account; it uses sprite group 3, at x = 450, 500 and 550.
        if (AccountChecks.isAllowed(getSession().getClient().getAccount())) {
            // scroll last button..
            Handle scrollEndButton = new Handle(new ButtonView(new ButtonContent(
                Insets.of(0, 0, 0, 0),
                Size.standard(),
                Fill.exact(),
                styles.getColors(),
                styles.getFont(),
                styles.getFont(),
                TextLayout.TEXT_L_VIEW_L,
                -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 3*(3*width)+0*width, 0, width, height), 0, 0, 4, 0),
                -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 3*(3*width)+0*width, 0, width, height), 0, 0, 4, 0),
                -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 3*(3*width)+1*width, 0, width, height), 0, 0, 4, 0),
                -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 3*(3*width)+1*width, 0, width, height), 0, 0, 4, 0),
                -65536, Point.of(0, 1), new PaddedDrawable(new OffsetPanel(buttonImage, 3*(3*width)+2*width, 0, width, height), 0, 0, 4, 0),
                -65536, Point.of(0, 1), new PaddedDrawable(new OffsetPanel(buttonImage, 3*(3*width)+2*width, 0, width, height), 0, 0, 4, 0),
                -65536, Point.of(0, 0),
                EmptyDrawable.EMPTY
            )));
            scrollEndButton.addListener(new ScrollEndButtonListener(this));

            ScrollEndAction scrollEndAction = new ScrollEndAction(this, getContext().getRoot());
            contentLayout.add(ElementFactory.row(new Component[]{
                ElementFactory.center(ElementFactory.pad(scrollEndAction, 15, 0, 2, 0)),
                scrollEndButton
            }));
        }

        // title with its button..
        Label titleLabel = new Label(Messages.translate("YourAccountCOLChooseAnAvatarDOT[i18n]: Account: choose an avatar..."));
        titleLabel.setHorizontalAlignment(KerningMode.CENTER);
        titleLabel.setVerticalAlignment(VerticalAlignment.TOP);
        titleLabel.setPadding(10);
        titleLabel.setBordered(false);
        // Group 0 (x = 0, 50, 100) becomes a ChooseAvatarButton built with titleLabel and then
        // attached to it, so the title and its button are added together into contentLayout.
        Handle removeAddButton = new ChooseAvatarButton(this, new ButtonView(new ButtonContent(
            Insets.of(0, 0, 0, 0),
            Size.standard(),
            Fill.exact(),
            styles.getColors(),
            styles.getFont(),
            styles.getFont(),
            TextLayout.TEXT_L_VIEW_L,
            -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 0*(3*width)+0*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 0*(3*width)+0*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 0*(3*width)+1*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 0), new PaddedDrawable(new OffsetPanel(buttonImage, 0*(3*width)+1*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 1), new PaddedDrawable(new OffsetPanel(buttonImage, 0*(3*width)+2*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 1), new PaddedDrawable(new OffsetPanel(buttonImage, 0*(3*width)+2*width, 0, width, height), 0, 0, 4, 0),
            -65536, Point.of(0, 0),
            EmptyDrawable.EMPTY
        )), titleLabel);
        // Releasing this button runs ChooserDismissAction, which shows the account screen.
        removeAddButton.addListener(new ChooserDismissAction(this));
        titleLabel.attach(removeAddButton);
        contentLayout.add(titleLabel);

        Image headerImage = headerImages.getImage();
        // The header image holds five cells side by side; e.g. 500 pixels wide gives slotWidth
        // 100, so cell k starts at k*100. The first four cells skin the list item states, and the
        // fifth is passed last without the two boolean flags.
        int slotWidth = headerImage.getWidth() / 5; // 5 images..
        int slotHeight = headerImage.getHeight();
        int borderWidth = 22;
        int borderHeight = 25;
        int textWidth = 22;
        int textHeight = 29;

        this.slot = ElementFactory.slot();
        // The list item style sets 140 by 28 items; the toolkit is cast to ViewFactory again here
        // for its colours.
        this.avatarList = new AvatarSelectionGroup(this,
            new ListStyle(new ListItemStyle(
                6,
                1,
                Insets.of(10, 10, 6, 0),
                Size.of(140, 28),
                Fill.of(3),
                ((ViewFactory)Toolkit2.get()).getColors(),
                styles.getFont(),
                TextLayout.TEXT_L_VIEW_L,
                -1325400065, Point.of(0, 0), new TiledDrawable(headerImage, 0*slotWidth, 0*slotWidth+textWidth, 0*slotWidth+textHeight, 1*slotWidth, 0, borderWidth, borderHeight, slotHeight, true, true),
                -16777216, Point.of(0, 0), new TiledDrawable(headerImage, 1*slotWidth, 1*slotWidth+textWidth, 1*slotWidth+textHeight, 2*slotWidth, 0, borderWidth, borderHeight, slotHeight, true, true),
                -16777216, Point.of(0, 2), new TiledDrawable(headerImage, 2*slotWidth, 2*slotWidth+textWidth, 2*slotWidth+textHeight, 3*slotWidth, 0, borderWidth, borderHeight, slotHeight, true, true),
                -28672, Point.of(0, 0), new TiledDrawable(headerImage, 3*slotWidth, 3*slotWidth+textWidth, 3*slotWidth+textHeight, 4*slotWidth, 0, borderWidth, borderHeight, slotHeight, true, true),
                new TiledDrawable(headerImage, 4*slotWidth, 4*slotWidth+textWidth, 4*slotWidth+textHeight, 5*slotWidth, 0, borderWidth, borderHeight, slotHeight)
            ))
        );
        // Created once and reused on every refresh, so refreshAvatars only swaps slot content
        // instead of rebuilding the scroll pane.
        this.scrollPane = ElementFactory.scroll(this.avatarList, 3);

        // initial view for the session's user
        ChatView chatView = new ChatView(session.getClient().getAccount().getUser());
        chatView.setListener(new ChatViewListener(this, chatSource));
        // Capacity 4 is only the starting size; addAvatar can grow the list past it.
        this.avatars = new ArrayList(4);
        this.avatars.add(chatView);

        // init
        refreshAvatars();

        // combine all
        rootLayout.add(
            ElementFactory.maxWidth(ElementFactory.layout(".-", ElementFactory.size(contentLayout, 0, 54), ElementFactory.pad(this.slot, 5, 1, 1, 9)), 300)
        );
    }

    @Override
    public Component getHeader() {
        return header;
    }

    @Override
    public void setListener(ChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the value fixed at construction; the screen width is not checked again.
     */
    @Override
    public boolean isWide() {
        return wide;
    }

    /**
     * Widths under 1200 count as narrow, e.g. 1199 is narrow and 1200 is wide; with no screen info
     * it reports narrow, which makes wide false.
     */
    private static boolean isNarrow() {
        ScreenInfo info = ElementFactory.getScreen();
        if (info != null) {
            return info.getWidth() < 1200;
        } else {
            return true; // no screen info: assume narrow
        }
    }

    /**
     * Empties the slot and clears the list first, so repeated refreshes never duplicate entries.
     * With exactly one avatar, that view goes straight into the slot and avatarList stays empty.
     * Otherwise each view is listed under its chat's toString, the last one is selected, and the
     * scroll pane is shown. With an empty avatars list, the scroll pane is shown empty and
     * setSelected receives -1.
     */
    private void refreshAvatars() {
        slot.setContent(null);
        avatarList.clear();
        if (avatars.size() == 1) {
            slot.setContent((Component)avatars.get(0));
        } else {
            // fill in avatars..
            for (int i = 0; i < avatars.size(); i++) {
                avatarList.add((Component)avatars.get(i), ((ChatView)avatars.get(i)).getChat().toString());
            }
            // select the last entry
            avatarList.setSelected(avatarList.getCount() - 1);
            slot.setContent(scrollPane);
        }
    }

    /**
     * The new view is appended and then refreshed, so with two or more avatars it becomes the last
     * list entry and is selected.
     */
    @Override
    public void addAvatar(Chat chat, ChatMapper mapper) {
        ChatView chatView = new ChatView(chat, mapper);
        chatView.setListener(new ChatConnectionListener(this, chat));
        avatars.add(chatView);
        refreshAvatars();
    }

    /**
     * Matches chats by reference, not equals; only the first match is removed, and when no view
     * holds the chat nothing changes and no refresh happens.
     */
    @Override
    public void removeAvatar(Chat chat) {
        for (int i = 0; i < avatars.size(); i++) {
            if (((ChatView)avatars.get(i)).getChat() == chat) {
                avatars.remove(i);
                refreshAvatars();
                return;
            }
        }
    }

    /**
     * Uses the entry at the slot's ordinal when avatarList has more items than that ordinal, else
     * entry 0. Since avatarList is empty while one avatar exists, every ordinal falls back to
     * entry 0 then; with three avatars, ordinal 2 picks entry 2 and ordinal 3 picks entry 0. An
     * empty avatars list makes get(0) throw IndexOutOfBoundsException.
     */
    @Override
    public void setAvatarName(AvatarSlot avatarSlot, String name) {
        if (avatarList.getCount() > avatarSlot.ordinal()) {
            ((ChatView)avatars.get(avatarSlot.ordinal())).addSystemMessage(name);
        } else {
            // default
            ((ChatView)avatars.get(0)).addSystemMessage(name);
        }
    }

    /**
     * Chooses the entry exactly as setAvatarName does, but passes the text to sendMessage.
     */
    @Override
    public void setAvatarSubtitle(AvatarSlot avatarSlot, String name) {
        if (avatarList.getCount() > avatarSlot.ordinal()) {
            ((ChatView)avatars.get(avatarSlot.ordinal())).sendMessage(name);
        } else {
            // default
            ((ChatView)avatars.get(0)).sendMessage(name);
        }
    }

    /**
     * Calls detachChat on each view in list order, leaving the list, slot and selection unchanged.
     */
    @Override
    public void updateAvatars() {
        for (int i = 0; i < avatars.size(); i++) {
            ((ChatView)avatars.get(i)).detachChat();
        }
    }

}
