package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.framework.util.Vector2;
import com.zentedex.androidgames.tapafish.FishMotion;

/**
 * Mother Piranha class extends FishMotion and handle Mother Piranha movement
 ***/

public class MotherPiranha extends FishMotion{
	int waitForAlien = 50;
	private int babyPiranhaLine = 0;
	
	public MotherPiranha(float x, float y) {
		super(x, y, PetsConfig.motherPiranha.WIDTH, PetsConfig.motherPiranha.HEIGHT);
	}
	
	/**
	 * This uses the same chase logic as AngelFish, re-aiming once every 51 calls at a speed of
	 * 1.2.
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
		if (position.y < 0.2f) {
			position.y = 0.2f;
		}
		if (position.y > 7.8f) {
			position.y = 7.8f;
		}
		
		if (waitForAlien == 0) {
			if (velocity.x < 0) {
				velocity.x = ((alienPosition.x) - (position.x - (bounds.width / 2))) / position.dist(alienPosition) * 1.2f;	
			} else {
				velocity.x = ((alienPosition.x) - (position.x + (bounds.width / 2))) / position.dist(alienPosition) * 1.2f;
			}
			velocity.y = (alienPosition.y - position.y) / position.dist(alienPosition) * 1.2f;
			waitForAlien = 50;
		} else {
			waitForAlien--;
		}
	}
	
	/**
	 * Returns true on the call where the counter passes 700; one call later the counter is above
	 * 700 and is reset to 0, so each cycle is 702 calls.
	 */
	public boolean checkDropPiranha(){
		boolean shouldBabyDrop = false;
		if(babyPiranhaLine++ == 700){
			shouldBabyDrop = true;	
		} else if (babyPiranhaLine > 700) {
			babyPiranhaLine = 0;
		}
		return shouldBabyDrop;
	}
	
}
