/*
 * Moves a crab horizontally toward an alien: only x is kept inside the world bounds, and every
 * WAIT_FOR_ALIEN + 1 calls the x velocity is pointed at the alien.
 */
package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.framework.util.Vector2;
import com.zentedex.androidgames.tapafish.Config;
import com.zentedex.androidgames.tapafish.SnailMotion;

/**
 * Crab class and handle crab movement
 ***/

public class Crab extends SnailMotion{
	private int waitForAlien = PetsConfig.crab.WAIT_FOR_ALIEN;
	
	public Crab(float x) {
		super(x, PetsConfig.crab.WIDTH, PetsConfig.crab.HEIGHT);
	}
	
	public void movetoAlien(Vector2 alienPosition, float deltaTime){

		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
        stateTime += deltaTime;
		
		if (position.x < Config.gameAttribute.WORLD_LEFT_BOUND) {
			position.x = Config.gameAttribute.WORLD_LEFT_BOUND;
		}
		if (position.x > Config.gameAttribute.WORLD_RIGHT_BOUND) {
			position.x = Config.gameAttribute.WORLD_RIGHT_BOUND;
		}
		// Zeroed after the position update, so from the second call on the crab moves only in x.
		// Aiming still divides by the full 2D distance, so an x term of 30 at distance 50 gives
		// 0.6 * MAX_VELOCITY.
		velocity.y = 0;
		if (waitForAlien == 0) {
			if (velocity.x < 0) {
				velocity.x = ((alienPosition.x) - (position.x - (bounds.width / 2))) / position.dist(alienPosition) * PetsConfig.crab.MAX_VELOCITY;	
			} else {
				velocity.x = ((alienPosition.x) - (position.x + (bounds.width / 2))) / position.dist(alienPosition) * PetsConfig.crab.MAX_VELOCITY;
			}
			waitForAlien = PetsConfig.crab.WAIT_FOR_ALIEN;
		} else {
			waitForAlien--;
		}
	}
}
