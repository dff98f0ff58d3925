package com.j.p.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.j.p.mod.WeightedItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;

public class WeightedSamplerTest {

	private final ArrayList<WeightedItem> items = new ArrayList<>();

	public WeightedSamplerTest() {
		for (int i = 0; i < 6; i++) {
			WeightedItem item = new WeightedItem();
			item.setWeight(i * 10);
			this.items.add(item);
		}
	}

	@Test
	public void fewerThanTheListGivesThatManyDistinctMembers() {
		for (int round = 0; round < 20; round++) {
			ArrayList<WeightedItem> picks = WeightedSampler.pickWeighted(this.items, 4);
			assertEquals(4, new HashSet<>(picks).size());
			assertTrue(this.items.containsAll(picks));
		}
	}

	@Test
	public void theHeavierItemIsPicked() {
		ArrayList<WeightedItem> pair = new ArrayList<>(this.items.subList(0, 2));
		pair.get(1).setWeight(100000);
		for (int round = 0; round < 20; round++) {
			assertSame(pair.get(1), WeightedSampler.pickWeighted(pair, 1).get(0));
		}
	}

	@Test
	public void allMoreOrNoneGivesTheListBack() {
		assertSame(this.items, WeightedSampler.pickWeighted(this.items, 6));
		assertSame(this.items, WeightedSampler.pickWeighted(this.items, 9));
		assertSame(this.items, WeightedSampler.pickWeighted(this.items, 0));
	}
}
