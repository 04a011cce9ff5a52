/*
 * Builds a server logs screen and fills it from a ServerInfo. The constructor builds the widget
 * tree under a RefreshTimer stack and creates a one-element long array for the last reboot time.
 * RebootListener passes that array to RebootCallback, which writes into it, and RefreshTimer reads
 * it on each update to decide whether the reboot or the download component shows. bind stores the
 * ServerInfo in data, which the listeners and callbacks read later through their owner field, and
 * copies its title, log file names and configuration into the labels and child views.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.advice.TextFieldStyle;
import com.elvovex.lib.advice.TextRenderer2;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.emoticon.GuiFactory;

public class LogsScreen extends ControlView {
    
    /**
     * Package-private so the listeners and callbacks can read it. It holds null until bind gets a
     * non-null value, and bind(null) sets it back to null.
     */
    ServerInfo data;

    private final StackGroup root;
    
    private final TextValue titleLabel;
    
    private final TextValue logText;

    private final ServerView fileList;
    
    private final InfoView footer;

    /**
     * Package-private because RefreshTimer switches the visibility of this field and
     * downloadButton on every update.
     */
    final Component rebootButton;
    
    final Component downloadButton;
    
    private final ActionButton logsSection;
    
    public LogsScreen() {
        this(Environment.DEFAULT);
    }
    
    public LogsScreen(ViewCache parent) {
        super(parent);
        
        // initialize
        final long[] lastReboot = { Long.MIN_VALUE };
        // A stack with room for 8 children; on each update it toggles the reboot and download
        // buttons from lastReboot.
        this.root = new RefreshTimer(this, 8, lastReboot);
        
        // RefreshTimer was built above while rebootButton and downloadButton were still
        // unassigned, and its update reads both, so they must be set before the first update tick.
        // The Long.MIN_VALUE seed is below every other long, so the reboot control shows until a
        // reboot succeeds.
        this.titleLabel = new TextValue(getContext().getTicker());
        this.logText = new TextValue(getContext().getTicker());
        this.fileList = new ServerView((StatusElement)resolve(StatusElement.FACTORY));
        this.footer = new InfoView((ServerStatusComponent)resolve(ServerStatusComponent.factory));
        // The logs link: grey, blue on rollover, orange while pressed; clicking it asks the server
        // for its logs.
        this.logsSection = new ActionButton(
        		new TextRenderer2(
	    	        new TextFieldStyle(
							Insets.none(),
							ViewFactory.getInstance().getSecondaryUpdatable(),
							ViewFactory.getInstance().getNormalFont(),
							0xFF808080,
							0xFF808080,
							0xFF009FDB,
							0xFF009FDB,
							0xFFF26522,
							0xFFF26522,
							0xFF808080,
							KerningMode.POPULAR,
							KerningMode.POPULAR
							)
					),
        		"Logs", null, new LogsDownloadListener(this));
        
        // RebootListener receives the same lastReboot array as the stack, so a successful reboot
        // changes which of the two action components RefreshTimer shows.
        MenuButton rebootControl = new MenuButton((MenuButtonBase)resolve(MenuButtonBase.FACTORY), MenuButtonStyle.PLAY_AGAIN);
        rebootControl.setAction(new RebootListener(this, lastReboot));
        rebootButton = UiFactory.newRelativeWidth(UiFactory.newSpacerSized(0x18000000, UiFactory.newCellMiddleCenter(rebootControl)), 50);

        // A 24 by 24 glyph bitmap shown as an icon label, wrapped the same way as rebootButton. No
        // action is attached to it here.
        downloadButton = UiFactory.newRelativeWidth(UiFactory.newSpacerSized(0x18000000, UiFactory.newCellMiddleCenter(UiFactory.newIconLabel(GuiFactory.createBitmapWithAlpha(GlyphShapes.createGlyph('\u00D7', 24, 24), 0x40FFFFFF)))), 50);
        
        // setup
        root.addChild(
        		UiFactory.newCellMiddleFillX(
	        			UiFactory.newSpannedColumn(
	        					"...", 
	        					UiFactory.newSpannedRow(
	        							"-..",
	        							UiFactory.newSplitWith(
	        									UiFactory.newSpacerSized(0x08FFFFFF,
	        											UiFactory.newSplitWith(
	        													UiFactory.newSpannedRow(
	        													        "-....",
	        													        UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newRelative(titleLabel))),
																		UiFactory.newCanvasWidth(10),
																		UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(logsSection), 70),
																		UiFactory.newCanvasWidth(20),
																		UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newRelativeWidth(logText, 90)))
																		),
																8
																)
														),
												-8
												),
										UiFactory.newCanvasWidth(1),
										UiFactory.newCellMiddleCenter(
												UiFactory.newRelativeWidth(fileList, 100)
												)
										),
								UiFactory.newCanvasHeight(5),
								footer
								)
	        			)
	        	);
        
        // add the action bars
        root.addChild(UiFactory.newCanvasWidth(1));
        // These come after the layout column and a 1-wide canvas, so the stack holds four
        // children. Each span string in the layout above has as many characters as the children
        // passed after it: 3, 3 and 5.
        root.addChild(rebootButton);

        root.addChild(downloadButton);

    }
    
    @Override
    public Component getView() {
        return root;
    }

    @Override
    // implements
    public void bind(ServerInfo serverInfo) {
        // data is assigned before the null check, so bind(null) also clears what the listeners and
        // callbacks read.
        data = serverInfo;
    	if (serverInfo != null) {        
            titleLabel.setText(serverInfo.getTitle());

            // getLogFiles() must not return null here, because its length is read directly.
            String[] files = serverInfo.getLogFiles();

            String text = "";
            for (int i=0; i<files.length; i++) {
                // get file name
                String filename = files[i];
                
                // use a wildcard for the extension
                if ((filename != null) && (filename.length() >= 1) && (!Character.isDigit(filename.charAt(filename.length()-1)))) {
                    // Names ending in a digit are kept whole. For any other name, everything from
                    // the first dot onward is replaced: "server.log" becomes "server.*" and
                    // "a.tar.gz" becomes "a.*". A name with no dot, such as "server", is kept as
                    // it is, and "server.log.1" stays unchanged.
                    int index = filename.indexOf('.');
                    if (index >= 0) {
                        filename = filename.substring(0, index) + ".*";
                    }
                }

                // Every name, the last one included, gets a trailing newline, and string
                // concatenation turns a null entry into the text null.
                text += filename + "\n";
            }
            logText.setText(text);
        	
            fileList.setConfig(serverInfo);
        	footer.setConfig(serverInfo);
        	if (data != null) {
        		UserManager session = data.getSession();
        		Account account = ((session != null) ? session.getLogon(): null);
        		// The link is hidden only when a logged-on account exists and its status is not
        		// ENABLED_ROOT. With no session, no logon or a root account, it stays visible.
        		logsSection.setVisibility((((account != null) && (account.getStatus() != AccountMode.ENABLED_ROOT)))? Visibility.INVISIBLE_GONE: Visibility.VISIBLE);
        	}
        	
    	} else {
            titleLabel.setText((CharSequence)null);
            logText.setText((CharSequence)null);
            fileList.setConfig((ServerInfo)null);
            // The logs link's listener dereferences data, and here data has just been set to null,
            // so the link is hidden.
            logsSection.setVisibility(Visibility.INVISIBLE_GONE);
    	}
    }
    
}
