package com.elvovex.lib.chart.export;

import com.elvovex.lib.chart.ChartData;
import com.elvovex.lib.chart.Row;
import com.elvovex.lib.chart.Series;

/**
 * The CSV creator converts the Chart into a comma
 * separated value file text representation.
 * 
 */
public final class CsvWriter {
	
	public static final CsvWriter instance = new CsvWriter();
	
	private CsvWriter() {
	}

	/**
	 * Convert data into CSV format.
	 */
	public String toCsv(ChartData chart) {
		if (chart != null) {
			// Initial capacity is about 16 characters per cell.
			StringBuilder out = new StringBuilder(chart.getSeriesCount() * chart.getRowCount() * 16);
			
			// check if we have a code
			boolean code = false;
			boolean name = false;
			for (int r = 0; r < chart.getRowCount(); r++) {
				Row row = chart.getRow(r);
				if (row.getUnit() != null) {
					code = true;
				}
				if (row.getLabel() != null) {
					name = true;
				}
			}
			
			// export header line
			boolean series_name = false;
			for (int c = 0; c < chart.getSeriesCount(); c++) {
				Series series = chart.getSeries(c);
				if (series.getName() != null) {
					series_name = true;
				}
			}
			// When any series has a name, the Code and Name headers are left empty quoted.
			if (code) {
				out.append(series_name ? "\"\"" : "\"Code\"");
				out.append(",");
			}
			if (name) {
				out.append(series_name ? "\"\"" : "\"Name\"");
				out.append(",");
			}
			for (int c = 0; c < chart.getSeriesCount(); c++) {
				Series series = chart.getSeries(c);
				// A null series name becomes an empty quoted header.
				out.append("\"").append(series.getName() != null ? escapeFormula(series.getName()) : "").append("\"");
				if (c < chart.getSeriesCount()-1) {
					out.append(",");
				}
			}
			out.append("\n");
			
			// export lines
			for (int r = 0; r < chart.getRowCount(); r++) {
				Row row = chart.getRow(r);
				
				// export the code
				if (code) {
					out.append("\"").append(row.getUnit() != null ? escapeFormula(row.getUnit()) : "").append("\"");
					out.append(",");
				}
				
				// export the name
				if (name) {
					out.append("\"").append(row.getLabel() != null ? escapeFormula(row.getLabel()) : "").append("\"");
					out.append(",");
				}
				
				// export all values
				for (int c = 0; c < chart.getSeriesCount(); c++) {
					// Values are written unquoted, so a comma or quote in row text is not escaped.
					out.append(escapeFormula(String.valueOf(row.getValue(c))));
					if (c < chart.getSeriesCount()-1) {
						out.append(",");
					}
				}
				out.append("\n");
			}
			
			// return output string
			return out.toString();
			
		} else {
			// not passed
			return null;
		}
	}

	/**
	 * CSV formula security: values starting with a formula character get a leading tab.
	 */
	public static String escapeFormula(String value) {
		if ((value != null) && (value.length() >= 1) && ((value.charAt(0) == '=') || (value.charAt(0) == '+') || (value.charAt(0) == '-') || (value.charAt(0) == '@'))) {
				return '\t'+value;
		} else {
			return value;
		}
	}
	
}
