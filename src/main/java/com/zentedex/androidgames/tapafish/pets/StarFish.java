/*
 * Sits at the fixed spot from PetsConfig and signals when to release stars.
 */
package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.framework.DynamicGameObject;

public class StarFish extends DynamicGameObject 
{
	private int waitForStars;
	public StarFish(float x, float y) 
	{
		super(PetsConfig.starFish.X, PetsConfig.starFish.Y, PetsConfig.starFish.WIDTH, PetsConfig.starFish.HEIGHT);
		waitForStars				= PetsConfig.starFish.WAIT_FOR_STARS;
	}

	public boolean releaseStars()
	{
		boolean release				= false;
		// The decrement comes first, so true is returned on the 220th call and on every 220th call
		// after that.
		waitForStars--;
		if(waitForStars == 0)
		{
			waitForStars			= PetsConfig.starFish.WAIT_FOR_STARS;
			release					= true;
		}
		return release;
	}

}
