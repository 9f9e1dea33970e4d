/*
 * A food pellet that sinks under a constant downward acceleration, is clamped inside the tank, and
 * flags itself through destroyMe after waiting on the floor or being eaten. The constructor adds
 * to the global food count.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.DynamicGameObject;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.Random;

public class Food extends DynamicGameObject {
	Random rand;
	public boolean destroyMe = false;
	public Vector2 accelaration = new Vector2(Config.gameAttribute.GRAVITY);
	public int foodLevel; 
	private int waitingTime;
	
	float stateTime;
	public Food (float x, float y, int foodLevel){
		// foodLevel is 1-based because it indexes the size arrays at foodLevel-1, so 0 fails.
		super(x, y, Config.food.FOOD_WIDTH[foodLevel-1], Config.food.FOOD_HEIGHT[foodLevel-1]);
		Config.gameAttribute.noOfFood +=1;
		this.foodLevel = foodLevel;
		waitingTime = Config.food.WAIT_ON_GROUND_TIME;
		velocity.set(0,-3*0.05f);
		stateTime = 0;
	}
	
	public void changeFoodLevel(int foodLevel){
		this.foodLevel=foodLevel;
	}

	public void update(float deltaTime) {
		
		foodMotion();
		
		velocity.add(accelaration.x * deltaTime, accelaration.y * deltaTime);
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);

		stateTime+=deltaTime;
	}
	
	private void foodMotion(){
		
		if(position.x<Config.gameAttribute.WORLD_LEFT_BOUND)
			position.x = Config.gameAttribute.WORLD_LEFT_BOUND;
		if(position.x>15f-0.01f)
			position.x = 15f-0.01f;
		
		if(position.y<0.6f)
			position.y = 0.6f;
		if(position.y>8.8f)
			position.y = 8.8f;
		
		// Set on every update, so the sink rate does not depend on the y of the starting GRAVITY
		// value.
		accelaration.y=-3*0.05f;
		// Food lying on the bottom disappears after a number of updates
		if(position.y<=0.6f){
			waitingTime-=1;
			// Only the exact zero sets the flag; later updates keep counting down below it.
			if(waitingTime==0){
				destroyMe = true;
			}
		}
	}
	public void eatenByGlumpy(){
		Config.gameAttribute.noOfFoodEaten +=1;
		velocity.y = 0;
		destroyMe = true;
	}

}
