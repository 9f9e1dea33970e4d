/*
 * Moves an angel fish toward an alien's position. Each call advances the fish by its current
 * velocity and keeps it inside the world bounds. Every WAIT_FOR_ALIEN_TIME + 1 calls it also
 * points the velocity at the alien at about MAX_VELOCITY.
 */
package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.framework.util.Vector2;
import com.zentedex.androidgames.tapafish.Config;
import com.zentedex.androidgames.tapafish.FishMotion;

/**
 * AngelFish class extends FishMotion and handle angel fish movement
 ***/

public class AngelFish extends FishMotion{
	int waitForAlien = PetsConfig.angelFish.WAIT_FOR_ALIEN_TIME;

	public AngelFish(float x, float y) {
		super(x, y, PetsConfig.angelFish.WIDTH, PetsConfig.angelFish.HEIGHT);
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
		if (position.y < Config.gameAttribute.WORLD_LOWER_BOUND) {
			position.y = Config.gameAttribute.WORLD_LOWER_BOUND;
		}
		if (position.y > Config.gameAttribute.WORLD_UPPER_BOUND) {
			position.y = Config.gameAttribute.WORLD_UPPER_BOUND;
		}
		
		// The wait counts calls, not time: with a wait of 3, calls 1 to 3 count it down to 0 and
		// call 4 re-aims, so aiming happens on every fourth call.
		if (waitForAlien == 0) {
			// x is measured from the leading edge (the left edge when moving left, the right edge
			// otherwise) but divided by the centre distance, so the speed is only close to
			// MAX_VELOCITY; at zero distance the division gives a non-finite velocity.
			if (velocity.x < 0) {
				velocity.x = ((alienPosition.x) - (position.x - (bounds.width / 2))) / position.dist(alienPosition) * PetsConfig.angelFish.MAX_VELOCITY;	
			} else {
				velocity.x = ((alienPosition.x) - (position.x + (bounds.width / 2))) / position.dist(alienPosition) * PetsConfig.angelFish.MAX_VELOCITY;
			}
			velocity.y = (alienPosition.y - position.y) / position.dist(alienPosition) * PetsConfig.angelFish.MAX_VELOCITY;
			waitForAlien = PetsConfig.angelFish.WAIT_FOR_ALIEN_TIME;
		} else {
			waitForAlien--;
		}
	}

}
