/*
 * Moves a mother piranha toward an alien and decides when a baby piranha drops. movetoAlien
 * advances the fish, clamps it to the world and re-aims every WAIT_FOR_ALIEN_TIME + 1 calls.
 * checkDropPiranha keeps a separate call counter for the drops.
 */
package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.framework.util.Vector2;
import com.zentedex.androidgames.tapafish.Config;
import com.zentedex.androidgames.tapafish.FishMotion;

/**
 * Mother Piranha class extends FishMotion and handle Mother Piranha movement
 ***/

public class MotherPiranha extends FishMotion{
	int waitForAlien = PetsConfig.motherPiranha.WAIT_FOR_ALIEN_TIME;
	private int babyPiranhaLine = 0;
	
	public MotherPiranha(float x, float y) {
		super(x, y, PetsConfig.motherPiranha.WIDTH, PetsConfig.motherPiranha.HEIGHT);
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
		
		// Re-aims on the call after the wait reaches 0, pointing from the fish's leading edge
		// toward the alien; at zero distance the division gives a non-finite velocity.
		if (waitForAlien == 0) {
			if (velocity.x < 0) {
				velocity.x = ((alienPosition.x) - (position.x - (bounds.width / 2))) / position.dist(alienPosition) * PetsConfig.motherPiranha.MAX_VELOCITY;	
			} else {
				velocity.x = ((alienPosition.x) - (position.x + (bounds.width / 2))) / position.dist(alienPosition) * PetsConfig.motherPiranha.MAX_VELOCITY;
			}
			velocity.y = (alienPosition.y - position.y) / position.dist(alienPosition) * PetsConfig.motherPiranha.MAX_VELOCITY;
			waitForAlien = PetsConfig.motherPiranha.WAIT_FOR_ALIEN_TIME;
		} else {
			waitForAlien--;
		}
	}
	
	public boolean checkDropPiranha(){
		boolean shouldBabyDrop = false;
		// The post-increment compares the old count. With a drop time of 2, calls 1 and 2 return
		// false and call 3 returns true, leaving 3. Call 4 pushes it to 4 and resets it to 0, and
		// the next drop is call 7, so drops come every drop time + 2 calls.
		if(babyPiranhaLine++ == PetsConfig.motherPiranha.TIME_BETWEEN_PIRANHA_DROP){
			shouldBabyDrop = true;	
		} else if (babyPiranhaLine > PetsConfig.motherPiranha.TIME_BETWEEN_PIRANHA_DROP) {
			babyPiranhaLine = 0;
		}
		return shouldBabyDrop;
	}
	
}
