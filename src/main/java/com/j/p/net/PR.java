package com.j.p.net;

/**
 * Stand-in for a hidden-string call: hands back the text it is given, unchanged; nothing is decoded.
 */
final class PR {

	static String indexOf(int key, String text) {
		return text;
	}
}
