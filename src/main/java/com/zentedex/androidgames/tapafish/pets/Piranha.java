/*
 * A fish that moves each step by velocity times the time argument and keeps its centre inside the
 * world box. On every 51st movetoAlien call it re-aims at the alien's current position. amIDead is
 * a per-call lifetime counter that only ends type 2 piranhas.
 */
package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.framework.util.Vector2;
import com.zentedex.androidgames.tapafish.Config;
import com.zentedex.androidgames.tapafish.FishMotion;

public class Piranha extends FishMotion 
{
	int waitForAlien;
	int piranhaType;
	int livingTime;
	
	public Piranha(float x, float y, int type) 
	{
		super(x, y, PetsConfig.piranha.WIDTH, PetsConfig.piranha.HEIGHT);
		waitForAlien			= PetsConfig.piranha.WAIT_FOR_ALIEN_TIME;
		this.piranhaType		= type;
		livingTime				= 0;
	}
	
	public void movetoAlien(Vector2 alienPos, float time)
	{
		position.add(velocity.x * time, velocity.y * time);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		stateTime								+= time;
		if(position.x < Config.gameAttribute.WORLD_LEFT_BOUND)
		{
			position.x	= Config.gameAttribute.WORLD_LEFT_BOUND;
		}
		if(position.x > Config.gameAttribute.WORLD_RIGHT_BOUND)
		{
			position.x	= Config.gameAttribute.WORLD_RIGHT_BOUND;
		}
		if(position.y < Config.gameAttribute.WORLD_LOWER_BOUND)
		{
			position.y	= Config.gameAttribute.WORLD_LOWER_BOUND;
		}
		if(position.y > Config.gameAttribute.WORLD_UPPER_BOUND)
		{
			position.y	= Config.gameAttribute.WORLD_UPPER_BOUND;
		}
		if(waitForAlien == 0)
		{
			if(velocity.x < 0)
			{
				// The x offset is taken from the edge facing the current heading (the left edge
				// when moving left), while the divisor is the centre distance, so the speed is
				// only roughly MAX_VELOCITY.
				velocity.x						= (alienPos.x - (position.x - bounds.width/2))/position.dist(alienPos)*PetsConfig.piranha.MAX_VELOCITY;
			}
			else
			{
				velocity.x						= (alienPos.x - (position.x + bounds.width/2))/position.dist(alienPos)*PetsConfig.piranha.MAX_VELOCITY;
			}
			velocity.y							= (alienPos.y - position.y)/position.dist(alienPos)*PetsConfig.piranha.MAX_VELOCITY;
			waitForAlien						= PetsConfig.piranha.WAIT_FOR_ALIEN_TIME;
		}
		else
		{
			waitForAlien--;
		}
	}
	
	public boolean amIDead()
	{
		// Equality, not >=, so true is returned once, on the 2000th call; the caller has to act on
		// that call.
		livingTime++;
		// only piranhas of type 2 have a limited lifetime
		if(livingTime == PetsConfig.piranha.LIVING_TIME && piranhaType == 2)
		{
			return true;
		}
		else
		{
			return false;
		}
	}


}
