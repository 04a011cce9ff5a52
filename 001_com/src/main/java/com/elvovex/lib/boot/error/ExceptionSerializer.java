/*
 * Writes a TypedException under tag 2 as a null flag, a type byte, its localized message, its
 * stack trace with up to five causes, and the messages and traces of its suppressed exceptions,
 * then reads the same layout back. readException mirrors writeException field by field, so a
 * change to the order in one must be made in the other. A rebuilt exception is a
 * RuntimeWrapperException or a CheckedException, chosen by the type byte; causes and suppressed
 * entries come back as plain Throwables that carry only a message and a trace.
 */
package com.elvovex.lib.boot.error;

import com.elvovex.lib.common.text.format.LocalizedMessage;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

import java.util.ArrayList;
import java.util.List;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Efficient serializer/de-serializer for java exceptions.
 */
final class ExceptionSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 2;
	}
	
	@Override
	protected void writeBody(OpWriter output, Object data) throws IoException {
		writeException(output, (TypedException)data);
	}
	
	protected void writeException(OpWriter output, TypedException exception) throws IoException {
		// version 2
		output.writeBoolean(false);  // none-null is always first!
		output.mark(2);
		// exception type
		output.writeByte2(exception.getType());
		// main exception
		output.mark(1);
		LocalizedMessage.serializer.writeValue(output, exception.detail);
		writeStackTrace(output, exception);

		// version 2 data
		output.mark(2);
			
		// suppressed exceptions
		Throwable[] suppressedExceptions = exception.getSuppressed();
		// The count is cast to short, and readException reads it back with readShort.
		output.writeShort((short)suppressedExceptions.length);
		for (int i = 0; i < suppressedExceptions.length; i++) {
			output.writeString(suppressedExceptions[i].getMessage());
			writeStackTrace(output, suppressedExceptions[i]);
		}
		
		// done
		output.mark(1);
	}
	
	private void writeStackTrace(OpWriter output, Throwable e) {
		StackTraceElement[] trace = e.getStackTrace();
		// Each frame is four fields, class, method, file and line, which readTrace reads back in
		// that order.
		output.writeInt(trace.length);
		for (int i = 0; i < trace.length; i++) {
			output.writeString(trace[i].getClassName());
			output.writeString(trace[i].getMethodName());
			output.writeString(trace[i].getFileName());
			output.writeInt(trace[i].getLineNumber());
		}
		// see if we have a cause, etc. (at most five levels of causes are written)
		int max = 5;
		e = e.getCause();
		while (e != null) {
			// Each written cause is preceded by true, and the chain ends with a single false;
			// readStackTrace loops on these flags.
			output.writeBoolean(true);  // sub-trace...
			output.writeString(e.getMessage());
			trace = e.getStackTrace();
			output.writeInt(trace.length);
			for (int i = 0; i < trace.length; i++) {
				 output.writeString(trace[i].getClassName());
				 output.writeString(trace[i].getMethodName());
				 output.writeString(trace[i].getFileName());
				 output.writeInt(trace[i].getLineNumber());
			}
			max--;
			// max starts at 5, so the loop stops after the fifth cause even when the chain goes
			// deeper.
			if (max > 0) {
				e = e.getCause();
			} else {
				e = null;
			}
		}
		output.writeBoolean(false);
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readException(input, version);
	}
	
	protected TypedException readException(OpReader input, int version) throws IoException {
		// A leading true sends the entry to the fallback serializer; writeException always writes
		// false here.
		if (input.readBoolean()) {
			// always start with a possible null...
			return (TypedException)TypedException.fallbackSerializer.readValue(input);			
		} else {
			// version 1
			byte type;
			// Version 1 data has no type byte, so the type is read only from version 2 on.
			if (version >= 2) {
				type = input.readByte2();
			} else {
				type = 1;  // all were runtime exceptions
			}
			LocalizedMessage detail = (LocalizedMessage)LocalizedMessage.serializer.read(input);

			TypedException exception;
			switch (type) {
				case 1: {
					exception = new RuntimeWrapperException(detail);
					break;
				}
				case 2: {
					exception = new CheckedException(detail);
					break;
				}	
				// An unknown type byte gives the runtime variant rather than an error.
				default: {
					exception = new RuntimeWrapperException(detail);
					break;
				}
			}			
			
			readStackTrace(input, version, exception);
			
			// version 2
			if (version >= 2) {
				// suppressed exceptions
				short max = input.readShort();
				// Each suppressed entry is rebuilt as a plain Throwable with the stored message,
				// and its trace and causes are then attached.
				for (int i = 0; i < max; i++) {
					String message = input.readString();
					Throwable e = new Throwable(message);
					exception.addSuppressed(readStackTrace(input, version, e));
				}
			}

			return exception;
		}
	}

	private Throwable readStackTrace(OpReader input, int version, Throwable e) throws IoException {
		StackTraceElement[] trace = readTrace(input);
		e.setStackTrace(trace);

		// a cause/sub trace?
		Throwable sub = e;
		while (input.readBoolean()) {
			Throwable cause = new Throwable(input.readString());
			// initCause links each new cause to the level above it, rebuilding the chain in the
			// order it was written.
			sub.initCause(cause);

			sub = cause;

			trace = readTrace(input);
			sub.setStackTrace(trace);
		}
		
		return e;
	}

	private StackTraceElement[] readTrace(OpReader input) throws IoException {
		int length = input.readInt();
		// A negative length is rejected before any frame is read.
		if (length < 0) {
			throw new IllegalArgumentException("Invalid stack trace length: " + length);
		}
		List<StackTraceElement> trace = new ArrayList<StackTraceElement>();
		for (int i = 0; i < length; i++) {
			trace.add(new StackTraceElement(input.readString(), input.readString(), input.readString(), input.readInt()));
		}
		return trace.toArray(new StackTraceElement[trace.size()]);
	}

}
