/*
 * Builds a vertical tooltip of label and value rows for one province: population and happiness
 * always, then possession turns and pillage turns when compact is false. Each row is a grey label,
 * a weighted spacer and the value, and non-compact mode adds a TitleLabel hint. setSettlement
 * stores the province and refreshes the texts only when it is a different object. Rows that are
 * skipped in compact mode leave their fields null, and updateValues checks for that.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.component.Province;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.widget.QueueSlot;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.a.d.numeric.ShortFormatter;

public class PopulationTooltip extends WeightedLinearLayout {

    /**
     * When this is null, updateValues changes nothing, so the texts from the last province stay in
     * place.
     */
    private Province settlement;
    private WeightedLinearLayout pillagePanel;
    private ColoredText pillageValue;
    private ColoredText populationValue;
    private ColoredText happinessValue;
    private ColoredText possessionValue;

    public PopulationTooltip(GameSession session, boolean compact) {
        super(QueueSlot.instance, Orientation.VERTICAL);

        //
        // main line / population:
        //

        // populace:
        WeightedLinearLayout line1 = UiFactory.newHorizontalStrip();
        this.addChild(line1);

        line1.addChild(new ColoredText(Messages.translate("Population[i18n]: Population") + ": ", 0xff989898));
        // The weighted spacer sits between the label and the value on each row.
        line1.addWeighted(UiFactory.newCanvas());
        populationValue = new ColoredText();
        line1.addChild(populationValue);
        if (!compact) {
            line1.addChild(new TitleLabel(Messages.translate("ResidentsTooltipETC[i18n]: The population residing at the given location.")));
        }

        //
        // happiness:
        //
        WeightedLinearLayout line2 = UiFactory.newHorizontalStrip();
        this.addChild(line2);
        line2.addChild(new ColoredText(Messages.translate("Happiness[i18n]: Happiness") + ": ", 0xff989898));
        line2.addWeighted(UiFactory.newCanvas());
        happinessValue = new ColoredText();
        line2.addChild(happinessValue);
        if (!compact) {
            line2.addChild(new TitleLabel(Messages.translate("HappinessTooltipETC[i18n]: The population happiness at the given location.")));
        }

        //
        // owning civ (ownership duration)
        //
        if (!compact) {
            WeightedLinearLayout line5 = UiFactory.newHorizontalStrip();
            this.addChild(line5);
            line5.addChild(new ColoredText(Messages.translate("Possession[i18n]: Possession") + ": ", 0xff989898));
            line5.addWeighted(UiFactory.newCanvas());
            possessionValue = new ColoredText();
            line5.addChild(possessionValue);
            line5.addChild(new TitleLabel(Messages.translate("PossessionTooltipETC[i18n]: The number of turns the settlement belongs to the same owner.")));
        }

        //
        // stunned/pillage
        //
        if (!compact) {
            // In compact mode pillagePanel and pillageValue both stay null.
            pillagePanel = UiFactory.newHorizontalStrip();
            this.addChild(pillagePanel);
            pillagePanel.addChild(new ColoredText(Messages.translate("PillageRemaining[i18n]: Pillage Remaining") + ": ", 0xff989898));
            pillagePanel.addWeighted(UiFactory.newCanvas());
            pillageValue = new ColoredText(0xffff6000);
            pillagePanel.addChild(pillageValue);
            if (!compact) {
                pillagePanel.addChild(new TitleLabel(Messages.translate("PillageActiveTooltipETC[i18n]: The duration for which no output is produced due to pillaging.")));
            }
        }

        // initially no settlement
        this.setSettlement((Province) null);
    }

    private void updateValues() {
        if (settlement != null) {
            //
            // different details for stunned or not:
            //
            if (this.pillageValue != null) {
                if (settlement.isStunned()) {
                    pillageValue.setText(Messages.translateFormat("Xturns[i18n]: {0} turns", settlement.getStunTurns()));
                    pillagePanel.setVisibility(Visibility.VISIBLE);
                } else {
                    pillagePanel.setVisibility(Visibility.INVISIBLE_GONE);
                }
            }

            // population
            populationValue.setText(Province.formatNumber(settlement.getPopulation()));

            // happiness
            happinessValue.setText(ShortFormatter.SHORT.format(settlement.getLoyalty()));

            if (possessionValue != null) {
                possessionValue.setText(Messages.translateFormat("Xturns[i18n]: {0} turns", settlement.getTurnCount()));
            }
        }
    }

    public void setSettlement(Province settlement) {
        // This compares references. Passing the same province again does not refresh the texts,
        // even if its numbers have changed since.
        if (settlement != this.settlement) {
            this.settlement = settlement;
            this.updateValues();
        }
    }


}
