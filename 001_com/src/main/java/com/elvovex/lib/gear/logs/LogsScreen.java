package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.core.data.file.FileList;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.service.user.session.Session;
import com.elvovex.lib.gui.control.ActionButton;
import com.elvovex.lib.gui.control.ActionButtonView;
import com.elvovex.lib.gui.control.ActionType;
import com.elvovex.lib.gui.icon.glyph.GlyphIcon;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.layout.skin.font.Fonts;
import com.elvovex.lib.gui.layout.skin.widget.style.RadioSkin;
import com.elvovex.lib.ui.widget.RadioStyle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.layout.widget.Widget;
import com.elvovex.lib.gui.layout.widget.basic.text.LinkLabel;
import com.elvovex.lib.gui.layout.widget.basic.text.TextLabel;
import com.elvovex.lib.gui.layout.widget.container.StackPane;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.gui.text.Characters;

/**
 * Server control screen showing the title, log files, a logs link, and reboot and download
 * actions.
 */
public class LogsScreen extends ControlView {
    
    /**
     * Read by the listeners and callbacks, so it must be non-null before the reboot or the logs
     * link is used.
     */
    ServerInfo data;

    private final StackPane root;
    
    private final TextLabel titleLabel;
    
    private final TextLabel logText;

    private final ServerView fileList;
    
    private final InfoView footer;

    final Widget rebootButton;
    
    final Widget downloadButton;
    
    private final LinkLabel logsSection;
    
    public LogsScreen() {
        this(Environment.DEFAULT);
    }
    
    public LogsScreen(ViewCache parent) {
        super(parent);
        
        // initialize
        final long[] lastReboot = { Long.MIN_VALUE };
        // The timer updates every 8 units and toggles the reboot and download buttons from
        // lastReboot.
        this.root = new RefreshTimer(this, 8, lastReboot);
        
        this.titleLabel = new TextLabel(getContext().getLabelStyle());
        this.logText = new TextLabel(getContext().getLabelStyle());
        this.fileList = new ServerView((StatusElement)createChild(StatusElement.FACTORY));
        this.footer = new InfoView((ServerStatusComponent)createChild(ServerStatusComponent.FACTORY));
        this.logsSection = new LinkLabel(
        		new RadioSkin(
	    	        new RadioStyle(
							Fonts.getRegular(),
							ViewFactory.getDefault().getLinkStyle(),
							ViewFactory.getDefault().getLinkStyleFocused(),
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
        		"Logs");
        this.logsSection.setListener(new LogsDownloadListener(this));
        
        // Clicking starts a reboot; RebootCallback records the time at which it finished.
        ActionButton rebootControl = new ActionButton( (ActionButtonView)createChild(ActionButtonView.FACTORY), ActionType.PLAY_AGAIN);
        rebootControl.setActionListener(new RebootListener(this, lastReboot));
        // Both buttons are 50 high with a faint dark scrolling background; the timer ensures only
        // one of them is visible at a time.
        rebootButton = UiFactory.newRelativeSized(UiFactory.newSpacer(0x18000000, UiFactory.newCellMiddleCenter(rebootControl)), 50);

        // Placeholder shown in place of the reboot button for a minute after a reboot.
        downloadButton = UiFactory.newRelativeSized(UiFactory.newSpacer(0x18000000, UiFactory.newCellMiddleCenter(UiFactory.newLabel(GuiFactory.createColored(GlyphIcon.of('\u00D7', 24, 24), 0x40FFFFFF)))), 50);
        
        // setup
        root.setContent(
        		UiFactory.newCellMiddleFillX(
	        			UiFactory.newSpannedColumn(
	        					"...", 
	        					UiFactory.newSpannedRow(
	        							"-..",
	        							UiFactory.newSplit(
	        									UiFactory.newSpacer(0x08FFFFFF,
	        											UiFactory.newSplit(
	        													UiFactory.newSpannedRow(
	        													        "-....",
	        													        UiFactory.newCellMiddleLeft(UiFactory.newFrame(UiFactory.newScaledBorder(titleLabel))),
																		UiFactory.newCanvasWidth(10),
																		UiFactory.newRelativeSized(UiFactory.newCellMiddleLeft(logsSection), 70),
																		UiFactory.newCanvasWidth(20),
																		UiFactory.newCellMiddleLeft(UiFactory.newFrame(UiFactory.newRelativeSized(logText, 90)))
																		),
																8
																)
														),
												-8
												),
										UiFactory.newCanvasWidth(1),
										UiFactory.newCellMiddleCenter(
												UiFactory.newRelativeSized(fileList, 100)
												)
										),
								UiFactory.createGridY(5),
								footer
								)
	        			)
	        	);
        
        // add the action bars
        root.add(UiFactory.newCanvasWidth(1));
        root.add(rebootButton);

        root.add(downloadButton);

    }
    
    @Override
    public Widget getWidget() {
        return root;
    }

    @Override
    // implements
    public void bind(ServerInfo serverInfo) {
        // Stored before the null check, so a null value also clears what the listeners will use.
        data = serverInfo;
    	if (serverInfo != null) {        
            titleLabel.setText(serverInfo.getTitle());

            FileList files = serverInfo.getLogFiles();

            String text = "";
            // Builds one line per log file, and each line ends with a newline.
            for (int i=0; i<files.size(); i++) {
                // get file name
                String filename = files.get(i).getName();
                
                // use a wildcard for the extension
                if ((filename != null) && (filename.length() >= 1) && (!Characters.isDigit(filename.charAt(filename.length()-1)))) {
                    int index = filename.indexOf('.');
                    if (index >= 0) {
                        filename = filename.substring(0, index) + ".*";
                    }
                }

                text += filename + "\n";
            }
            logText.setText(text);
        	
            fileList.setConfig(serverInfo);
        	footer.setConfig(serverInfo);
        	// Always true here because serverInfo is non-null.
        	if (data != null) {
        		Session session = data.getSession();
        		Account account = ((session != null) ? session.getAccount(): null);
        		// The logs link is hidden for signed-in accounts that are not root; with no
        		// session or account it stays visible.
        		logsSection.setVisibility((((account != null) && (account.getStatus() != AccountMode.ENABLED_ROOT)))? Visibility.INVISIBLE_GONE: Visibility.VISIBLE);
        	}
        	
    	} else {
            titleLabel.setText((CharSequence)null);
            logText.setText((CharSequence)null);
            fileList.setConfig((ServerInfo)null);
            logsSection.setVisibility(Visibility.INVISIBLE_GONE);
    	}
    }
    
}
