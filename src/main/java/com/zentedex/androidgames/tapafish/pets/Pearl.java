/*
 * Steers a pearl toward Config.coin.TREASURE_BOX_POSITION and, once its x passes the box's x, adds
 * PEARL_VALUE to the game amount and sets destroyMe.
 */
package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.framework.DynamicGameObject;
import com.zentedex.androidgames.tapafish.Config;

/**
 * Pearl class contains pearl size and position falls to treasure chest
 ***/

public class Pearl extends DynamicGameObject{
	public boolean destroyMe = false;
	public float stateTime = 0;

	public Pearl(float x, float y) {
		super(x, y, PetsConfig.oyster.PEARL_WIDTH, PetsConfig.oyster.PEARL_HEIGHT);
	}
	
	public void update(float deltaTime) {
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		if (position.x <= Config.coin.TREASURE_BOX_POSITION.x) {
			// Velocity is re-aimed every update at speed 7: a pearl 30 left of and 40 below the
			// box (distance 50) gets (4.2, 5.6); at zero distance the division is non-finite.
			velocity.x = (Config.coin.TREASURE_BOX_POSITION.x - position.x) / position.dist(Config.coin.TREASURE_BOX_POSITION) * 7.0f;
			velocity.y = (Config.coin.TREASURE_BOX_POSITION.y - position.y) / position.dist(Config.coin.TREASURE_BOX_POSITION) * 7.0f;			
		} else {
			Config.gameAttribute.amount += PetsConfig.oyster.PEARL_VALUE;
			destroyMe();
		}
		stateTime += deltaTime;
	}

	private void destroyMe() {
		velocity.y = 0;
		destroyMe = true;
	}

}
