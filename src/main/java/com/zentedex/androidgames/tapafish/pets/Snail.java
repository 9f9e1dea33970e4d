/*
 * Moves only sideways toward a coin, clamped between the world's left and right bounds, and
 * re-aims on a countdown like Piranha.
 */
package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.framework.util.Vector2;
import com.zentedex.androidgames.tapafish.Config;
import com.zentedex.androidgames.tapafish.SnailMotion;

public class Snail extends SnailMotion 
{
	private int waitForCoin;
	public Snail(float x) 
	{
		super(x, PetsConfig.snail.WIDTH, PetsConfig.snail.HEIGHT);
		waitForCoin						= PetsConfig.snail.WAIT_FOR_COIN;
	}
	
	public void movetoCoin(Vector2 coinPos, float time)
	{
		position.add(velocity.x * time, velocity.y * time);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		stateTime						+= time;
		if(position.x < Config.gameAttribute.WORLD_LEFT_BOUND)
		{
			position.x					= Config.gameAttribute.WORLD_LEFT_BOUND;
		}
		if(position.x > Config.gameAttribute.WORLD_RIGHT_BOUND)
		{
			position.x					= Config.gameAttribute.WORLD_RIGHT_BOUND;
		}
		// Cleared on every call, so the snail never leaves its line. The aim below still divides
		// by the full distance to the coin, so a coin far above makes the snail crawl slowly.
		velocity.y						= 0;
		if(waitForCoin == 0)
		{
			if(velocity.x < 0)
			{
				velocity.x				= (coinPos.x - (position.x - bounds.width/2))/position.dist(coinPos)*PetsConfig.snail.MAX_VELOCITY;
			}
			else
			{
				velocity.x				= (coinPos.x - (position.x + bounds.width/2))/position.dist(coinPos)*PetsConfig.snail.MAX_VELOCITY;
			}
			waitForCoin					= PetsConfig.snail.WAIT_FOR_COIN;
		}
		else
		{
			waitForCoin--;
		}
	}
}
