package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.tapafish.FishMotion;

/**
 * MummaGuppy class extends FishMotion and handle Baby Guppy dropping
 ***/
public class MummaGuppy extends FishMotion {
	private int fishLine = 0;

	public MummaGuppy(float x, float y) {
		super(x, y, 3.0f, 1.5f);
	}

	/**
	 * Returns true once every 702 calls; the counter is 700 on the true call and is reset on the
	 * call after it.
	 */
	public boolean checkDropFish() {
		boolean isCoinDrop = false;
		if (fishLine++ == 700) {
			isCoinDrop = true;
		} else if (fishLine > 700) {
			fishLine = 0;
		}
		return isCoinDrop;
	}
}
