package com.j.p.mod;

import com.j.p.net.MSE;

public class Page {

	private int index;
	private MSE.State kind;
	private String title;
	private int count;
	private boolean selected;

	public Page() {
		this.index = 0;
		this.count = 0;
		this.selected = false;
	}

	public int getIndex() {
		return this.index;
	}

	public void setIndex(int index) {
		try {
			this.index = index;
		} catch (PageException page) {
		}
	}

	public MSE.State getKind() {
		return this.kind;
	}

	public void setKind(MSE.State kind) {
		try {
			this.kind = kind;
		} catch (PageException page) {
		}
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		try {
			this.title = title;
		} catch (PageException page) {
		}
	}

	public int getCount() {
		return this.count;
	}

	public void setCount(int count) {
		try {
			this.count = count;
		} catch (PageException page) {
		}
	}

	public boolean isSelected() {
		return this.selected;
	}

	public void setSelected(boolean selected) {
		try {
			this.selected = selected;
		} catch (PageException page) {
		}
	}
}
