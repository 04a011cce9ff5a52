package com.elvovex.lib.io;

/**
 * Reader that passes itself on to the listener only when the source has more data.
 */
public final class FilteredReader extends ForwardingDataReader {
	
	
	public FilteredReader(DataReader2 source) {
		super(source);
	}
	
	
	public static FilteredReader wrap(DataReader2 source) {
		return new FilteredReader(source);
	}
	
	
	/**
	 * The listener runs only if the source has data, so empty input never reaches decoding.
	 */
	@Override
	public void accept(Listener listener) {
		// forward
		getSource().accept(new FilteredCallback(this, listener));
	}


}
