package com.elvovex.lib.boot.card.icon;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.charset.Base64;

public final class ProductIconC {
	
	/**
	 * The image is cached after the first successful load. A failure leaves it null, so each later
	 * call tries again.
	 */
	private static Picture2 cachedImage = null;
	
	/**
	 * This has no locking, so parallel first calls may each decode the image.
	 */
	public static Picture2 loadImage() {
		if (cachedImage == null) {
	    	try {
	        	cachedImage = Picture2.fromBytes(Decompressor.decompress(imageData));
	    	} catch (Exception e) {
	    		// Any exception during decoding is logged and null is returned, so callers must
	    		// check for null.
	    		Log.error(e, "Error obtaining pict.");
	    		return null;
	    	}
	    }
		return cachedImage;
	}
	
    /**
     * This is a Base64 string of compressed bytes. The Base64 step runs at class initialization.
     */
    public static final byte[] imageData =
    	Base64.decode(
			"T70DAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAFW9SURBVAgdARQK6/UA" +
			"9PT0cBD1EP8DNAIA+BDTEERGIMYAg54oAIMaAgDWVwAAgEYgg54iAIMcAgD8g75AAP9aIOnp6f+zs7P/" +
			"w8PD//Dw8P/u7u7/zs7O/wAIgIDt7e3/t7e3/9fX1woK1tbW/7i4uP/s7OwKBPDi0//u178AYwDA//Px" +
			"7//IyMgKDAYGxMTECgQGFb29vf/b29v/tLS0/9XV1dNAAACAAIDKysr/UFBQ/4yMjP9FRUVKGmRkZP9j" +
			"Y2P/l5eX/6urqwAAAID/srKy/1RUVP+ZmZn/qqqq/+rHov/ZfBj/2XsW/9+XAAAAgEr/i4qJ/6Wlpf/a" +
			"2tr/YGBg/09PT/+ioqL/rq6u/5gAQASMmJj/cXFx/1paWv+6urrTQAB5eXkKA3x8fP+oqKhKIEYOR0dH" +
			"ABADgP+7u7v/W1tb/+Dg4FoP4JlNSh8WAeHSwv9SUlL/gYGB/77EAAiAvr5KIFFRUQoWBhJBQUH/SEhI" +
			"/9HR0dNAAHBwcP/Z2dn/S0tLR0BAgMpPRiDGTuTk5EoPgICA/6Ojo8pn0NDQ/+Stclof2oIk//Pu6P84" +
			"YByQWFhYChAGFUYg4+Pj/+Xl5UoghkNGRkbKeHogRhpiYmL/aGhoSh/n52AEBIDn/56engoBhj62trYK" +
			"fnp6ev9eXl7KY/Lu6v/mtH7/46dm/4gxALHu28YKEsDAwMpnBgORkZEaFQaCx8fH/6ysrP/Gxg4L686v" +
			"XiB7AgDdALwR8d3d/+bm5v/Ly8sKAUYaxmMGBdbBCIZJxcXFCgTh4eF/KADw4M+KTQOTQADGT4iAAYOa" +
			"mprKYN/f34rGkJCQ/6CgoIq6hrh3d3f/lJSUKnlLAgDw49T/3Aw4HoOHLMpuA5NAAOLi4v/T09PKUQYD" +
			"hjrY2NgKAQaQxulGHt7e3orBWyQA7dW8/9sMGDDggyUajwO1RALqyKP/2n8dqs4DsUAA8ejd/+GeVmoe" +
			"A7NAAOzOrf/chivPPgCDq0AAxABsgPPyD5MC3Y873zwAg6lAAPLx/+vPsP/flUX/PABmIP0DnToAEPDl" +
			"2f/muIf/mAIH0NyKMAOTPAAKAX0ZSiDXA5k6AOTY/+nCmRMIA5dIA4MWAgDdjTX4APLy8j1FAdYQAgAm" +
			"gP7rOADx59z/68qo/+SudP/djjkDmTgAGgF8F0of5bB2ai1LiT2cCAAAgEf5z8koAElFTkSuQmCC");
	
}
