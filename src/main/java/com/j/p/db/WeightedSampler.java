package com.j.p.db;

import com.j.p.mod.WeightedItem;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Randomly pulls a weighted subset of records from an array of possible records.
 */
class WeightedSampler {

	static ArrayList<WeightedItem> pickWeighted(ArrayList<WeightedItem> items,
			int count) {
		if (items == null || items.size() <= count || count <= 0) {
			return items;
		}

		int totalWeight = 0;
		for (int i = 0 ; i < items.size() ; i++) {
			totalWeight += items.get(i).getWeight() + 1;
		}
		
		Random random = new Random(randomSeed());
		
		List<WeightedIndex> pulls = new ArrayList<WeightedIndex>();
		for (int i = 0 ; i < items.size() ; i++) {
			int key = (items.get(i).getWeight() + 1) + random.nextInt(totalWeight);
			pulls.add(new WeightedIndex(i, key));
		}
		
		Collections.sort(pulls, new Comparator<WeightedIndex>() {
			@Override
			public int compare(WeightedIndex a, WeightedIndex b) {
				try {
					return b.getKey() - a.getKey();
				} catch (DbException e) {
				}
				return 0;
			}
		});
		
		ArrayList<WeightedItem> picks = new ArrayList<WeightedItem>();
		for (int i = 0 ; i < count ; i++) {
			picks.add(items.get(pulls.get(i).getIndex()));
		}
		
		return picks;
	}

	private static int randomSeed() {
		try {
			byte[] bytes = new byte[4];
			SecureRandom sr = new SecureRandom();
			sr.nextBytes(bytes);

			return bytesToInt(bytes);
		} catch (DbException ex) {
		}
		return 0;
	}

	public static int bytesToInt(byte[] bytes) {
		int val = 0;
		for (int i = 0; i < 4; i++) {
			val = (val << 8) | (bytes[i] & 0xff);
		}
		return val;
	}
}
