package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.kit.mvc.FactoryType;
import com.elvovex.lib.ui.kit.mvc.Model;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * The date selector model base implementation.
 */
public abstract class DateSelectorBase extends Model {
	
	/**
	 * The single type key that the factory base reports and that the provider uses to create date
	 * selector models.
	 */
	public static final FactoryType SELECTOR_FACTORY = new DateSelectorFactory();

	protected DateSelectorBase(ViewCache context) {
		super(context);
	}
	
	
	
	/**
	 * Sets the selection listener.
	 * @param listener the selection listener.
	 */
	public abstract void setListener(SelectionListener listener);

	
	/**
	 * Sets the range to offer years to select from.
	 * @param startYear the range start year.
	 * @param endYear the range end year.
	 */
	public abstract void setRange(int startYear, int endYear);
	
	
	/**
	 * Obtain the currently selected date or null if invalid.
	 * @return the selected date or null.
	 */
	public abstract CalendarTime getDate();
	
	/**
	 * Null clears the selection. Years outside the range are clamped in the implementation.
	 */
	public abstract void setDate(CalendarTime date);

}
