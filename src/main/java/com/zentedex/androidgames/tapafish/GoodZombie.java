/*
 * Moves a creature that either drifts along +x at MAX_VELOCITY through update or homes in on an
 * alien through movetoAlien. It is flagged for removal by killMe, or by amIDead once it has left
 * the world.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.DynamicGameObject;
import com.zentedex.androidgames.framework.util.Vector2;

public class GoodZombie extends DynamicGameObject {
	
	/**
	 * Calls left before movetoAlien aims at the alien again.
	 */
	int waitForAlien = Config.goodZombie.ALIEN_WAIT_TIME;
	float stateTime = 0;
	boolean destroyMe = false;
	
	public GoodZombie (float x, float y)
	{
		super(x, y, Config.goodZombie.ZOMBIE_WIDTH, Config.goodZombie.ZOMBIE_HEIGHT);
		
	}
	
	public void movetoAlien(Vector2 alienPos, float deltaTime)
	{
		
		// The position moves with the old velocity before any new aim, and only the centre is
		// clamped to the world, so half the body can extend past an edge.
		position.add( velocity.x * deltaTime, velocity.y * deltaTime );
		
		bounds.lowerLeft.set(position).sub( bounds.width /2, bounds.height / 2 );
		
		stateTime += deltaTime;
		
		if( position.x < Config.gameAttribute.WORLD_LEFT_BOUND )
			position.x = Config.gameAttribute.WORLD_LEFT_BOUND;
		
		if( position.x > Config.gameAttribute.WORLD_RIGHT_BOUND )
			position.x = Config.gameAttribute.WORLD_RIGHT_BOUND;
		
		if( position.y < Config.gameAttribute.WORLD_LOWER_BOUND )
			position.y = Config.gameAttribute.WORLD_LOWER_BOUND;
		
		if( position.y > Config.gameAttribute.WORLD_UPPER_BOUND )
			position.y = Config.gameAttribute.WORLD_UPPER_BOUND;


		// The zombie aims again every ALIEN_WAIT_TIME+1 calls. The x part is measured from the
		// front edge, half a width ahead, while both parts are divided by the distance between
		// centres, so the speed can differ from MAX_VELOCITY.
		if( waitForAlien == 0 )
		{
			if( velocity.x < 0 )
			{
				velocity.x = ( alienPos.x - (position.x - bounds.width / 2 ) ) / position.dist(alienPos) * Config.goodZombie.MAX_VELOCITY;

			}
			else
			{
				velocity.x = ( alienPos.x - (position.x + bounds.width / 2 ) ) / position.dist(alienPos) * Config.goodZombie.MAX_VELOCITY;
			}
			
			velocity.y = ( alienPos.y - position.y ) / position.dist(alienPos) * Config.goodZombie.MAX_VELOCITY;
			
			waitForAlien = Config.goodZombie.ALIEN_WAIT_TIME;
		}
		else
			waitForAlien -= 1;
	
	}
	
	public void update (float deltaTime)
	{
		velocity.x = Config.goodZombie.MAX_VELOCITY;
		velocity.y = 0;
		
		position.add( velocity.x * deltaTime, velocity.y * deltaTime );
		
		bounds.lowerLeft.set(position).sub( bounds.width /2, bounds.height / 2 );
		
		stateTime += deltaTime;
	}
	
	public void amIDead ()
	{
		
		// The zombie is removed only after it is a full width or height beyond a bound.
		if( position.x - bounds.width > Config.gameAttribute.WORLD_RIGHT_BOUND || position.x + bounds.width < Config.gameAttribute.WORLD_LEFT_BOUND
				||  position.y + bounds.height < Config.gameAttribute.WORLD_LOWER_BOUND || position.y - bounds.height > Config.gameAttribute.WORLD_UPPER_BOUND)
		{
			destroyMe = true;
		}
	}
	
	public void killMe()
	{
		// Only the vertical speed is cleared; x velocity is unchanged.
		velocity.y = 0;
		destroyMe = true;
	}
}
