package com.j.p.mod;

/**
 * A record that carries the weight it is sampled by.
 */
public class WeightedItem {

	private int weight;

	public int getWeight() {
		return this.weight;
	}

	public void setWeight(int weight) {
		try {
			this.weight = weight;
		} catch (ModelException model) {
		}
	}
}
