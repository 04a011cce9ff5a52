/*
 * Routes every byte write, array writes included, through the subclass's transform. Transform can
 * pass bytes on through writeRaw, straight to the target.
 */
package com.elvovex.lib.io;

public abstract class TransformOutput extends FilterOutput {

  /**
   * A second reference to the same target, needed because FilterOutput's field is private;
   * writeRaw uses it to bypass transform.
   */
  private ByteWriter target;

  public TransformOutput(ByteWriter target) {
    super(target);
    this.target = target;
  }

  // abstract - actual transformation
  protected abstract void transform(byte b);
  
  protected final void writeRaw(byte b) {
    this.target.writeByte(b);
  }
  
  // --- wrapper methods ---

  @Override
  public final void writeByte(final byte b) {
    transform(b);
  }

  @Override
  public final void writeBytes(final byte[] b) {
		writeBytes(b, 0, b.length);
	}
	
  @Override
  public final void writeBytes(final byte[] b, final int offset, final int length) {
		for (int i = 0; i < length; i++) {
			writeByte(b[offset + i]);
		}
  }

}
