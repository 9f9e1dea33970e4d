/*
 * Counts calls to time baby guppy drops: checkDropFish first returns true on call
 * TIME_BETWEEN_FISH_DROP + 1, then every TIME_BETWEEN_FISH_DROP + 2 calls, since the counter
 * passes the target by one before resetting to 0.
 */
package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.tapafish.FishMotion;

/**
 * MummaGuppy class extends FishMotion and handle Baby Guppy dropping
 ***/
public class MummaGuppy extends FishMotion {
	private int fishLine = 0;

	public MummaGuppy(float x, float y) {
		super(x, y, PetsConfig.mummaGuppy.WIDTH, PetsConfig.mummaGuppy.HEIGHT);
	}

	public boolean checkDropFish() {
		boolean isFishDrop = false;
		if (fishLine++ == PetsConfig.mummaGuppy.TIME_BETWEEN_FISH_DROP) {
			isFishDrop = true;
		} else if (fishLine > PetsConfig.mummaGuppy.TIME_BETWEEN_FISH_DROP) {
			fishLine = 0;
		}
		return isFishDrop;
	}
}
