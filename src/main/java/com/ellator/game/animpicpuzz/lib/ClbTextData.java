package com.ellator.game.animpicpuzz.lib;

import java.util.ArrayList;

/** Wrapped text buffers, chosen by SetTextIndex, measured and drawn with Graph.textPaint. */
public class ClbTextData {

	static String[][] lines = { {}, {}, {} };
	static int cur;

	public static void SetTextIndex(int idx) {
		cur = idx;
	}

	public static int GetStringWidth(String s) {
		return (int)Math.ceil(Graph.textPaint.measureText(s));
	}

	// Wraps text into the current buffer: at spaces, inside a word too long for a line, and at '\n'.
	public static void WordWrappingPage(String text, int maxWidth, int p3, int lineGap, int p5) {
		ArrayList<String> out = new ArrayList<String>();
		for(String para : text.replace("\r", "").split("\n")) {
			String line = "";
			for(String word : para.split(" ")) {
				if(word.isEmpty()) continue;
				String joined = line.isEmpty() ? word : line + " " + word;
				if(GetStringWidth(joined) <= maxWidth) {
					line = joined;
					continue;
				}
				if(!line.isEmpty()) out.add(line);
				// break a word wider than the line by characters
				while(GetStringWidth(word) > maxWidth) {
					int n = Character.charCount(word.codePointAt(0));
					while(n < word.length()) {
						int next = n + Character.charCount(word.codePointAt(n));
						if(GetStringWidth(word.substring(0, next)) > maxWidth) break;
						n = next;
					}
					out.add(word.substring(0, n));
					word = word.substring(n);
				}
				line = word;
			}
			out.add(line);
		}
		lines[cur] = out.toArray(new String[0]);
	}

	public static int GetParsingTextTotalLine() {
		return lines[cur].length;
	}

	// Lines of the current buffer, downward from y, lineGap apart, in the current colour.
	public static void DrawCurPageText(int x, int y, int ax, int ay, int lineGap, int p6) {
		String[] ls = lines[cur];
		for(int i = 0; i < ls.length; i++)
			Graph.DRAWSTRING(x, y + i * lineGap, ax, ay, ls[i]);
	}
}
