package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.framework.util.Vector2;
import com.zentedex.androidgames.tapafish.FishMotion;

/**
 * AngelFish class extends FishMotion and handle angel fish movement
 ***/

public class AngelFish extends FishMotion{
	int waitForAlien = 50;

	public AngelFish(float x, float y) {
		super(x, y, 2.3f, 1.76f);
	}
	
	/**
	 * Moves the fish and clamps it inside the tank, then re-aims at the alien once every 51 calls.
	 */
	public void movetoAlien(Vector2 alienPosition, float deltaTime){
		
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		// The bounds are placed before clamping, so they can lag the clamped position by one
		// frame.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
        stateTime += deltaTime;
		
		if (position.x < 0.01f) {
			position.x = 0.01f;
		}
		if (position.x > 14.99f) {
			position.x = 14.99f;
		}
		if (position.y < 0.2f) {
			position.y = 0.2f;
		}
		if (position.y > 7.8f) {
			position.y = 7.8f;
		}
		
		if (waitForAlien == 0) {
			if (velocity.x < 0) {
				// Aims from the leading edge in the current direction; the speed is about 1.2
				// units.
				velocity.x = ((alienPosition.x) - (position.x - (bounds.width / 2))) / position.dist(alienPosition) * 1.2f;	
			} else {
				velocity.x = ((alienPosition.x) - (position.x + (bounds.width / 2))) / position.dist(alienPosition) * 1.2f;
			}
			// Dividing by the distance normalises the heading, so a zero distance would give NaN.
			velocity.y = (alienPosition.y - position.y) / position.dist(alienPosition) * 1.2f;
			waitForAlien = 50;
		} else {
			waitForAlien--;
		}
	}

}
