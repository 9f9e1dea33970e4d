/*
 * A fish that drops coins after a fixed number of calls.
 */
package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.tapafish.FishMotion;

public class SkeletonFish extends FishMotion 
{
	private int coinLine;
	public SkeletonFish(float x, float y) 
	{
		super(x, y, PetsConfig.skeletonFish.WIDTH, PetsConfig.skeletonFish.HEIGHT);
		coinLine						= 0;
	}
	
	public boolean checkDropCoin()
	{
		boolean dropCoin				= false;
		// The post-increment compares the old value, so call 201 returns true and call 202 resets
		// the counter to 0.
		if(coinLine++ == PetsConfig.skeletonFish.TIME_BETWEEN_COIN_DROP)
		{
			dropCoin					= true;
		}
		else if(coinLine > PetsConfig.skeletonFish.TIME_BETWEEN_COIN_DROP)
		{
			coinLine					= 0;
		}
		return dropCoin;
	}
}
