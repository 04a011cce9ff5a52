package com.elvovex.lib.text.diff;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Computes the line-wise difference of two texts (longest common subsequence of their lines).
 * Each line keeps its line break, so the texts of the edits joined give back the texts.
 */
public final class LineDiffer {

	/**
	 * Returns the edits turning text1 into text2; neighbouring lines with the same operation are
	 * merged into one edit, deletions before insertions.
	 */
	public LinkedList<Edit> diff(String text1, String text2) {
		List<String> a = lines(text1);
		List<String> b = lines(text2);
		int n = a.size();
		int m = b.size();
		// lcs[i][j]: length of the longest common subsequence of a[i..] and b[j..]
		int[][] lcs = new int[n + 1][m + 1];
		for (int i = n - 1; i >= 0; i--) {
			for (int j = m - 1; j >= 0; j--) {
				lcs[i][j] = a.get(i).equals(b.get(j)) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
			}
		}
		LinkedList<Edit> edits = new LinkedList<Edit>();
		StringBuilder del = new StringBuilder();
		StringBuilder ins = new StringBuilder();
		StringBuilder eq = new StringBuilder();
		int i = 0, j = 0;
		while (i < n || j < m) {
			if (i < n && j < m && a.get(i).equals(b.get(j))) {
				flush(edits, EditOp.DELETE, del);
				flush(edits, EditOp.INSERT, ins);
				eq.append(a.get(i));
				i++;
				j++;
			} else if (j >= m || (i < n && lcs[i + 1][j] >= lcs[i][j + 1])) {
				flush(edits, EditOp.EQUAL, eq);
				del.append(a.get(i));
				i++;
			} else {
				flush(edits, EditOp.EQUAL, eq);
				ins.append(b.get(j));
				j++;
			}
		}
		flush(edits, EditOp.EQUAL, eq);
		flush(edits, EditOp.DELETE, del);
		flush(edits, EditOp.INSERT, ins);
		return edits;
	}

	private static void flush(LinkedList<Edit> edits, EditOp op, StringBuilder text) {
		if (text.length() > 0) {
			edits.add(new Edit(op, text.toString()));
			text.setLength(0);
		}
	}

	/**
	 * Splits the text into lines, each with its line break ("\n", "\r\n" or "\r").
	 */
	private static List<String> lines(String text) {
		List<String> lines = new ArrayList<String>();
		int start = 0;
		int len = text.length();
		for (int k = 0; k < len; k++) {
			char c = text.charAt(k);
			if (c == '\n' || c == '\r') {
				if (c == '\r' && k + 1 < len && text.charAt(k + 1) == '\n') {
					k++;
				}
				lines.add(text.substring(start, k + 1));
				start = k + 1;
			}
		}
		if (start < len) {
			lines.add(text.substring(start));
		}
		return lines;
	}
}
