/*
 * Wraps another IntOperation: the first colour goes through the PixelFilter before the wrapped
 * operation combines it with the unchanged second colour.
 */
package com.elvovex.lib.color.chroma;

public final class MappedOperation implements IntOperation {
	
	private final IntOperation operation;
	private final PixelFilter filter;
	
	public MappedOperation(IntOperation operation, PixelFilter filter) {
		this.operation = operation;
		this.filter = filter;
	}
	
	@Override
	public int apply(int argb1, int argb2) {
		return operation.apply(filter.filter(argb1), argb2);
	}

}
