package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.DynamicGameObject;
import com.zentedex.androidgames.framework.util.Vector2;

/**
 * Helper that chases an alien inside the tank and is removed once fully outside it.
 */
public class GoodZombie extends DynamicGameObject {
	
	int waitForAlien = 40;
	float stateTime = 0;
	boolean destroyMe = false;
	
	public GoodZombie (float x, float y)
	{
		super(x, y, 2.205f, 1.4625f);
		
	}
	
	public void movetoAlien(Vector2 alienPos, float deltaTime)
	{
		
		position.add( velocity.x * deltaTime, velocity.y * deltaTime );
		
		bounds.lowerLeft.set(position).sub( bounds.width /2, bounds.height / 2 );
		
		stateTime += deltaTime;
		
		// Only the centre is clamped, unlike Glumpy, so half of the body can extend past the
		// walls.
		if( position.x < 0.01f )
			position.x = 0.01f;
		
		if( position.x > 14.99f )
			position.x = 14.99f;
		
		if( position.y < 0.2f )
			position.y = 0.2f;
		
		if( position.y > 7.8f )
			position.y = 7.8f;


		// The target is re-aimed every 41 calls, from the leading edge, at speed 1.2. If the
		// zombie sits exactly on the alien, the distance is 0 and the division gives NaN.
		if( waitForAlien == 0 )
		{
			if( velocity.x < 0 )
			{
				velocity.x = ( alienPos.x - (position.x - bounds.width / 2 ) ) / position.dist(alienPos) * 1.2f;

			}
			else
			{
				velocity.x = ( alienPos.x - (position.x + bounds.width / 2 ) ) / position.dist(alienPos) * 1.2f;
			}
			
			velocity.y = ( alienPos.y - position.y ) / position.dist(alienPos) * 1.2f;
			
			waitForAlien = 40;
		}
		else
			waitForAlien -= 1;
	
	}
	
	public void update (float deltaTime)
	{
		// A straight rightward swim at 1.2 units per second, with any chase heading overwritten.
		velocity.x = 1.2f;
		velocity.y = 0;
		
		position.add( velocity.x * deltaTime, velocity.y * deltaTime );
		
		bounds.lowerLeft.set(position).sub( bounds.width /2, bounds.height / 2 );
		
		stateTime += deltaTime;
	}
	
	public void amIDead ()
	{
		
		// Removal uses the full width and height rather than half, so the zombie is a half-size
		// past the edge before it goes.
		if( position.x - bounds.width > 14.99f || position.x + bounds.width < 0.01f
				||  position.y + bounds.height < 0.2f || position.y - bounds.height > 7.8f)
		{
			destroyMe = true;
		}
	}
	
	public void killMe()
	{
		velocity.y = 0;
		destroyMe = true;
	}
}
