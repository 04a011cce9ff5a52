package com.elvovex.lib.boot.card.icon;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.charset.Base64;

public final class ProductIconA {
	
	/**
	 * The image is decoded once and reused. After a failure it stays null, so the next call tries
	 * again.
	 */
	private static Picture2 cachedImage = null;
	
	/**
	 * This is unsynchronized, so concurrent first calls may each decode the image, and the last
	 * one stored wins.
	 */
	public static Picture2 loadImage() {
		if (cachedImage == null) {
	    	try {
	        	cachedImage = Picture2.fromBytes(Decompressor.decompress(imageData));
	    	} catch (Exception e) {
	    		Log.error(e, "Error obtaining pict.");
	    		return null;
	    	}
	    }
		return cachedImage;
	}
	
    /**
     * This holds Base64 of compressed bytes. It is decoded at class load, then decompressed lazily
     * in loadImage.
     */
    public static final byte[] imageData =
    	Base64.decode(
			"T5wEAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAFCBSURBVAgdARQK6/UA" +
			"MHDGcDBvxfUQ/wM0AgD4ENMxccdEALALIIIwb8b0A5wkAIMeAgDWBQIDnyIAgxwCAPyDvkAA/wBLgs3/" +
			"rMXoCgGXt+IaA2iW1f96DAiAgKLaGgRbAgChveX/nLrjCgOevOT/lbbh/6nD5xoInrvk/6TA5hEFAIAK" +
			"A5S04RoGcJzXTiCldHuj2v9cjdH/+/z+/4Sq3f9XitD/AIgAgNPh8//a5fX/TYPNSiZ4odkKBlmM0f/A" +
			"0+3/ToTN/1mL0ADBCKD/VYnP/9Hf8goD8PX7/3egBgm2zOsKCa/H6P/e6Pb/TKUDsgBAEIDJ6f/Y5PT/" +
			"gKfc/5q5404g1uLz/1rEe6Ta/7jN6/9ynYAAAIzX/2CQ0v+rmQKauOP/YZHT/4is3v9kk9T/mbiOSEYR" +
			"UIXOAgAAoP8GD3Se2P+nwub/P3rJ/5274/+Ss+H//////3mi2Yo+UsCAAJqHz//X4/RKL0YhxNbu/22Z" +
			"1l4giq7e/0mBzP9TpF/lAUYguM4CAgCG60oOVYjP/63G6M9AAEN8yv+NsN//T4TO/8vb8Eogxl+jv+X/" +
			"AABgi+vx+f81csb/ZpTU/zd0x/+gveT/bNUBxmtbqQVqIFSVAd3n9awBAIP/3BCGPlgtBdVpA8ZllbXh" +
			"/7rP7P+PseD/b5rXylvGV77S7f9jUAURjJPT/9klAq6NBZ/xB0ytBuHq9/9WqQNQhs6KQ8/e8v+3WQUG" +
			"FXag2ezx/6D/+o0Hhlt3MFogRhjGUV2O0kobBgGGPQZxRpMWBUsCAEaVJgRGIwZ6BgO0y+r/NBkEouMB" +
			"wYlJBBYIlrbiGgMGi0og248BO3fI/z55ySoBMXDF/zZNBSYFBgQ9eB4EOHXHiPHEgf87di4POXXISiMW" +
			"BDJxxgoFBgPfQABGmLvQnjfJ2vAKgAYGpj3I2fD/7PKCA86++hoExdfv//E5DBYExmvu8/r/wtXuCgSG" +
			"xIbYvNEOCO9AADwZBAb3BgHGaMZTXcA3YOyP0v9+pdsKdgsAAgZ/BgYGk5tAhserxOf/RH3LCg6GwpGz" +
			"4EqeBgTJxQJGrB8fEICG2AYE70AAxldGnWmX1Yo5hrSGxIY9BvmDqdz/SH/MShxCe8r/Z5XU/0iA+H/H" +
			"scz/1t0NBgsGD4a/hjqG1AsWAoZVBgoGB0Yl70AAP5EG1lLG54er3UoexuNGFs3d8cpThrtuwLt/wJrW" +
			"/+fu+Iq4RqPG9tZg1JDGb4ZOgRUSi04CBgSGSe9AAAbw1mBGFcHU7v/S4PLK3Q0AHoEGA4sREUaU6fD5" +
			"/73R7f/F1u//yrEIRhwWDsZgzdzxCgOnweb/7PEgev/f+v+ivuUKBMDU7eNAAFExD8ZJJgGGskppAxYE" +
			"xl2GxhYEj88CMg0mAQYIC4cCFgTGa0Yg/dtCAIEBdYADMAIA/AAvb8XXA54iAAMcAgDG1QAuccQ9NNYQ" +
			"/oObJAADFwIAsQHG1S9vxDxPdUAAAID3wUR2IfXJKABJRU5ErkJggg==");
	
}
