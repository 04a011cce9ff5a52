/*
 * Builds an investigation panel with a top section and a scrollable results area below it. The top
 * section holds an explanation, a legend of mode-coloured sample symbols with captions, and a
 * spreadsheet export button. setBoard stores the session, resets the results area to hold the
 * single text table, and starts a GearLoader run with an InvestigationLoader that is given this
 * panel and the session. The export button reads the records graph, which starts null and keeps
 * the button disabled until it is assigned.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.clipboard.ModeElement;
import com.elvovex.lib.app.clipboard.Mode;
import com.elvovex.lib.app.clipboard.ModeText;
import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.app.clipboard.TextPanelBase;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.relation.Graph;
import com.elvovex.lib.gear.load.index.GearLoader;

public class InvestigationTool extends PanelBase {

    /**
     * Session last passed to setBoard and returned by getBoard; null until then.
     */
    private Session data;

    /**
     * Graph of loaded records, shared with CsvExporter and SpreadsheetButton; null means export
     * stays disabled.
     */
    Graph records = null;

    private final WeightedLinearLayout rootLayout;
    final WeightedLinearLayout resultsPanel;
    /**
     * Table kept across setBoard calls and re-added to the results strip each time.
     */
    final TextBox table;
    final TextLabel notAvailable;

    SelectionListener listener;


    /**
     * Uses Environment.DEFAULT as the view cache.
     */
    public InvestigationTool() {
        this(Environment.DEFAULT);
    }

    public InvestigationTool(ViewCache cache) {
        super(cache);

        WeightedLinearLayout layout;

        // build layout
        this.rootLayout = UiFactory.newVerticalStripSized(4);
        {
            // Legend rows are added to this inner strip, which is wrapped in a four-way split and
            // a fill spacer before it goes into the root.
            layout = UiFactory.newVerticalStripSized(32);
            this.rootLayout.addChild(UiFactory.newFillSpacer(UiFactory.newSplitFour(layout, 5, 5, 4, 0)));
            // Horizontal Slider3 driven by the context camera, placed between the legend and the
            // results.
            this.rootLayout.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
        }

        {
            // Introductory text shown as a button in a medium frame, translated through Messages.
            layout.addChild(UiFactory.newFrameMedium(new Button(getContext().getSensors(), Messages.translate("The investigation tool outputs relations between players also looking at IDs & IPs. The oldest accounts are listed first. Please read the admin guide first before you start disabling innocent players."))));

            layout.addChild(UiFactory.newCanvasHeight(8));

            // The pattern string has one character per child: nine here for seven sample symbols,
            // a spacer and the caption. Each sample renders the numeric code of an AccountMode in
            // a display mode, from ENABLED_ROOT through DELETED.
            layout.addChild(UiFactory.newSpannedRow("........-",
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE, String.valueOf(AccountMode.ENABLED_ROOT.getCode())), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE, String.valueOf(AccountMode.ENABLED.getCode())), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.NONE, String.valueOf(AccountMode.ENABLED.getCode())), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_NEGATIVE, String.valueOf(AccountMode.LIMITED.getCode())), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_NEGATIVE, String.valueOf(AccountMode.MINIMAL.getCode())), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_NEGATIVE, String.valueOf(AccountMode.INVALID.getCode())), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_NEGATIVE, String.valueOf(AccountMode.DELETED.getCode())), 20),1),
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("status & verification")))))
            );
            // Same layout for the flag legend: four children for two F samples, a spacer and the
            // caption.
            layout.addChild(UiFactory.newSpannedRow("...-",
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.NONE, "F"), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_NEGATIVE_PART, "F"), 20),1),
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("warning flags (abuse, manner & spam)")))))
            );

            layout.addChild(UiFactory.newCanvasHeight(5));

            // Purchase legend: a plain $ sample and a positive $ sample.
            layout.addChild(UiFactory.newSpannedRow("...-",
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.NONE, "$"), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_POSITIVE, "$"), 20),1),
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("shows purchases"))))
            ));
            // Six children: the L, C, T and Y samples, a spacer and the caption.
            layout.addChild(UiFactory.newSpannedRow(".....-",
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.NONE, "L"), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_POSITIVE, "C"), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_POSITIVE, "T"), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_POSITIVE, "Y"), 20),1),
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("lone, clan, teaming or both"))))
            ));

            layout.addChild(UiFactory.newCanvasHeight(5));

            // Shared games legend with the samples 0, #, L and H in different modes.
            layout.addChild(UiFactory.newSpannedRow(".....-",
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.NONE, "0"), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE, "#"), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_NEGATIVE_PART, "L"), 20),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_NEGATIVE, "H"), 20),1),
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("shared games status"))))
            ));

            // These two-character samples are sized with 30 instead of the 20 used for single
            // characters.
            layout.addChild(UiFactory.newSpannedRow("....-",
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.NONE, "XX"), 30),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_NEGATIVE_PART, "XX"), 30),1),
                    UiFactory.newSplitWith(UiFactory.newScaledBorder(new ModeText((ModeElement)resolve(ModeElement.factory), Mode.MODE_NEGATIVE, "XX"), 30),1),
                    UiFactory.newCanvasWidth(5),
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("country code & if IP or ID match"))))
            ));

            layout.addChild(UiFactory.newCanvasHeight(8));

            // Export button whose enabled state follows records; its CsvExporter handler builds
            // the CSV from this same panel.
            ActionButton exportCsv = new SpreadsheetButton(this, getContext().getPreferences(), Messages.translate("Spreadsheet[i18n]: Spreadsheet") + "...");
            exportCsv.setHandler(new CsvExporter(this));
            layout.addChild(UiFactory.newSpannedRow("..",
                    UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("ExportRawData[i18n]: Export Raw Data") + ": ")),
                    exportCsv
            ));

            layout.addChild(UiFactory.newCanvasHeight(5));
        }


        // results area
        this.resultsPanel = UiFactory.newVerticalStripSized(4);

        // Text table that setBoard puts into the results strip on each call.
        table = new TextBox(getContext().getSerializer());

        this.notAvailable = new TextLabel((TextPanelBase) resolve(TextPanelBase.FACTORY), Messages.translate("na[i18n]: n/a"));

        // Added as the weighted child of the root strip, after the legend and slider, with
        // auto-scroll switched on.
        this.rootLayout.addWeighted(new ScrollView(getContext().getGestureDetector(), resultsPanel).setAutoScroll(Boolean.TRUE));
    }


    @Override
    public Component getView() {
        // Returns the root strip, which holds the legend, slider and scrollable results.
        return rootLayout;
    }

    @Override
    public void setListener(SelectionListener l) {
        // Replaces any earlier listener; null is stored as given.
        this.listener = l;
    }


    @Override
    public Session getBoard() {
        return data;
    }

    @Override
    public void setBoard(Session data) {
        // Removing the children first keeps the results strip to the one table, even when setBoard
        // is called again for a new session.
        this.data = data;
        resultsPanel.removeAllChildren();
        resultsPanel.addWeighted(table);

        // start load process
        GearLoader.start(new InvestigationLoader(this, data), data);
    }

}
