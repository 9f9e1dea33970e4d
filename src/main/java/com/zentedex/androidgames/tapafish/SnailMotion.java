/*
 * Drives a snail back and forth along a horizontal strip running from 0 to 15 world units, easing
 * in and out near the edges. update first calls snailMotion, which clamps the position and picks
 * an x acceleration from the zone the snail is in and its direction, then integrates velocity and
 * position, flags reversals and advances the animation clock. The zone edges are screenDividerX*15
 * and 15 minus that value, with the divider randomly moved within 0.2 to 0.4 each frame. For
 * example, at 0.25 the edges are 3.75 and 11.25.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.DynamicGameObject;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.Random;

public class SnailMotion extends DynamicGameObject {
	public float stateTime;
	private float accelerationFactorX;
	private float retardationFactorX;
	private float randF;
	private float screenDividerX = 0.25f;
	public int isTakingTurn = 0;
	public Vector2 acceleration;
	Random rand;

	/**
	 * Fixed y of 0.2 and a 0.8 by 0.8 size.
	 */
	public SnailMotion(float x) {
		super(x, 0.2f, 0.8f, 0.8f);
		// Only the x part is rewritten by snailMotion, so the y part keeps acting on velocity.y
		// every frame.
		acceleration = new Vector2(Config.gameAttribute.GRAVITY);
		initialize();
	}
	
	public SnailMotion(float x, float width, float height) {
		super(x, Config.snail.POSITION_Y, width, height);
		acceleration = new Vector2(Config.gameAttribute.GRAVITY);
		initialize();
	}
	
	private void initialize() {
		rand = new Random();
		if(rand.nextBoolean()){
			velocity.x = 0.90000004f;
		} else {
			velocity.x = -0.90000004f;
		}
		velocity.y = 0f;	
		// Example: randF 0.6 gives a retardation of 0.9 and an acceleration factor of 0.03.
		randF = rand.nextFloat();
		// Random deceleration and acceleration factors, with fixed fallbacks for low random values
		if(randF>=.4f){
			retardationFactorX = 3f*randF/2;
			accelerationFactorX = randF/20;
		} else {
			retardationFactorX = .3f;
			accelerationFactorX = .02f;
		}
		stateTime = 0;
	}

	public void update(float deltaTime) {
		snailMotion();
		float previousVelocity = velocity.x;
		velocity.x += acceleration.x * deltaTime;
		velocity.y += acceleration.y * deltaTime;
		
		// 1 marks a turn from leftward to rightward this frame, and -1 marks the opposite turn.
		if(previousVelocity < 0f && velocity.x >= 0f){
			isTakingTurn = 1;
		} else if (previousVelocity > 0f && velocity.x <= 0f) {
			isTakingTurn = -1;
			
		} else {
			isTakingTurn = 0;
		}

		position.x += velocity.x * deltaTime;
		position.y += velocity.y * deltaTime;

		// Position is the centre, so the lower-left corner sits half a width and half a height
		// away.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);

		// Animation runs faster at higher speed: 0.9 units/s over 0.1 s adds 0.18.
		stateTime += 2 * deltaTime * Math.abs(velocity.x);
	}
	
	public void snailMotion(){
		// Keeps a full width, not a half, between the centre and each world bound.
		if(position.x < bounds.width + Config.gameAttribute.WORLD_LEFT_BOUND) position.x = bounds.width + Config.gameAttribute.WORLD_LEFT_BOUND;
		if(position.x > Config.gameAttribute.WORLD_RIGHT_BOUND - bounds.width)  position.x = Config.gameAttribute.WORLD_RIGHT_BOUND - bounds.width;
		
		randF = rand.nextFloat();
		if(randF >= 0.2f && randF <= 0.4f) screenDividerX = randF;
				
		// A velocity of exactly 0 matches both leftward and rightward tests, so the later
		// assignments win.
		if(velocity.x <= 0f && position.x >= 0f && position.x < screenDividerX*15f) 
			acceleration.x = retardationFactorX;
		if(velocity.x <= 0f && position.x <= 15f - screenDividerX*15f && position.x >= screenDividerX*15f) {
			acceleration.x = rand.nextFloat()*(-1)*accelerationFactorX;
			if (velocity.x != 0f) {
				// Stores half the current speed as a positive braking value, used later in the
				// left zone.
				retardationFactorX = velocity.x*-1/2;
			}
		}
		
		if(velocity.x >= 0f && position.x <= 15f - screenDividerX*15f && position.x >= screenDividerX*15f){
			acceleration.x = rand.nextFloat()*accelerationFactorX;
			if (velocity.x != 0f) {
				retardationFactorX = velocity.x/2;
			}
		}
		
		if(velocity.x >= 0f && position.x <= 15f && position.x > 15f - screenDividerX*15f) 
			acceleration.x = retardationFactorX*-1;
		
		// Caps the speed at MAXIMUM_VELOCITY while keeping the sign, so with a cap of 1.5, -2
		// becomes -1.5.
		if(Math.abs(velocity.x)>= Config.snail.MAXIMUM_VELOCITY){
			velocity.x = Config.snail.MAXIMUM_VELOCITY*velocity.x/Math.abs(velocity.x);
		}	
	}
}
