package com.j.p.db;

/**
 * Stand-in for a hidden-string call: hands back the text it is given, unchanged; nothing is decoded.
 */
public final class StringTable {

	public static String copyValueOf(String text, int key) {
		return text;
	}
}
