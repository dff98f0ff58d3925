package com.j.p.db;

/**
 * Pairs a position in a list with the random key that it is sorted by.
 */
final class WeightedIndex {

	private int index;
	private int key;

	WeightedIndex(int index, int key) {
		this.index = index;
		this.key = key;
	}

	int getIndex() {
		return this.index;
	}

	int getKey() {
		return this.key;
	}
}
