package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.framework.util.Vector2;
import com.zentedex.androidgames.tapafish.SnailMotion;

/**
 * Crab class and handle crab movement
 ***/

public class Crab extends SnailMotion{
	private int waitForAlien = 50;
	
	public Crab(float x) {
		super(x, 1.76f, 1.4f);
	}
	
	/**
	 * The crab moves only horizontally, re-aiming at the alien's x once every 51 calls.
	 */
	public void movetoAlien(Vector2 alienPosition, float deltaTime){

		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
        stateTime += deltaTime;
		
		if (position.x < 0.01f) {
			position.x = 0.01f;
		}
		if (position.x > 14.99f) {
			position.x = 14.99f;
		}
		// Vertical speed is forced to zero each frame so the crab stays on the floor.
		velocity.y = 0;
		if (waitForAlien == 0) {
			if (velocity.x < 0) {
				velocity.x = ((alienPosition.x) - (position.x - (bounds.width / 2))) / position.dist(alienPosition) * 1.2f;	
			} else {
				velocity.x = ((alienPosition.x) - (position.x + (bounds.width / 2))) / position.dist(alienPosition) * 1.2f;
			}
			waitForAlien = 50;
		} else {
			waitForAlien--;
		}
	}
}
