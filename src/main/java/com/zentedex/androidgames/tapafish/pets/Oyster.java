/*
 * Cycles an oyster between closed and open by counting calls: isPearlVisible returns false for
 * CLOSE_TIME calls, then true for OPEN_TIME + 1 calls, and clears isPearlTaken when the open phase
 * ends.
 */
package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.framework.DynamicGameObject;

/**
 * Oyster class handles visibility of its pearl
 ***/

public class Oyster extends DynamicGameObject {
	private int waitForPearlVisible = PetsConfig.oyster.CLOSE_TIME;
	private int waitForPearlGone = PetsConfig.oyster.OPEN_TIME;
	public boolean isPearlTaken = false;

	public Oyster(float x, float y) {
		super(PetsConfig.oyster.X, PetsConfig.oyster.Y, PetsConfig.oyster.WIDTH, PetsConfig.oyster.HEIGHT);
	}

	public boolean isPearlVisible() {
		boolean isVisible = false;
		if (waitForPearlVisible == 0) {
			if (isPearlGone()) {
				isPearlTaken = false;
				waitForPearlVisible = PetsConfig.oyster.CLOSE_TIME;
			}
			isVisible = true;
		} else {
			waitForPearlVisible--;
		}
		return isVisible;
	}

	/**
	 * This call itself moves the open countdown, so each extra call while the oyster is open
	 * shortens that phase.
	 */
	public boolean isPearlGone() {
		boolean isGone = false;
		if (waitForPearlGone == 0) {
			waitForPearlGone = PetsConfig.oyster.OPEN_TIME;
			isGone = true;
		} else {
			if (waitForPearlVisible == 0) {
				waitForPearlGone--;
			}
		}
		return isGone;
	}

	public void pearlTaken() {
		isPearlTaken = true;
	}
}
