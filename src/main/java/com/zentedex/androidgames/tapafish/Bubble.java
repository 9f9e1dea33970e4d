/*
 * Models a rising bubble whose start speed, size and slowing acceleration are picked by an integer
 * type. Each update first runs bubbleMotion, which clamps the position into the tank, sets the
 * vertical acceleration for the type and counts time spent at the top. The update then applies
 * acceleration and velocity over deltaTime. Once the bubble has sat at the upper bound for
 * BUBBLE_WAIT_TIME updates, it raises destroyMe.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.DynamicGameObject;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.Random;

public class Bubble extends DynamicGameObject {

	float stateTime;
	public Vector2 accelaration;
	/**
	 * Updates left at the top before destroyMe is raised; only bubbleMotion decrements it.
	 */
	private int waitingTime = Config.bubbles.BUBBLE_WAIT_TIME;
	public int type;
	public boolean destroyMe = false;
	Random rand;
	/**
	 * Bounds scale with type over 3: type 3 keeps the given width and height, type 6 doubles them,
	 * and type 0 gives zero-size bounds. Types outside 0 to 5 take the Config bubble speed.
	 */
	public Bubble(float x, float y, float width, float height, int type) {
		super(x, y, width, height);
		accelaration = new Vector2(Config.gameAttribute.GRAVITY);
		
		switch(type) {
		case 0:
			velocity.set(0, 1.2f);
			break;
		case 1:
			velocity.set(0, 1.2750001f);
			break;
		case 2:
			velocity.set(0, 1.3499999f);
			break;
		case 3:
			velocity.set(0, 1.425f);
			break;
		case 4:
			velocity.set(0, 2.25f);
			break;
		case 5:
			velocity.set(0, Config.bubbles.BUBBLE_MOVE_VELOCITY_Y);
			break;
		default:
			velocity.set(0, Config.bubbles.BUBBLE_MOVE_VELOCITY_Y);
		}
		
		this.type = type;
		stateTime = 0;
		
		bounds.width=width*type/3;
		bounds.height=height*type/3;
	}
	
	/**
	 * Works like the other constructor, but uses the Config bubble size and a fixed 0.1825 base
	 * for the bounds, so type 3 gives 0.1825 on each side.
	 */
	public Bubble(float x, float y, int type) {
		super(x, y, Config.bubbles.BUBBLE_WIDTH, Config.bubbles.BUBBLE_HEIGHT);
		accelaration = new Vector2(Config.gameAttribute.GRAVITY);
		
		switch(type) {
		case 0:
			velocity.set(0, 1.2f);
			break;
		case 1:
			velocity.set(0, 1.2750001f);
			break;
		case 2:
			velocity.set(0, 1.3499999f);
			break;
		case 3:
			velocity.set(0, 1.425f);
			break;
		case 4:
			velocity.set(0, 2.25f);
			break;
		case 5:
			velocity.set(0, Config.bubbles.BUBBLE_MOVE_VELOCITY_Y);
			break;
		default:
			velocity.set(0, Config.bubbles.BUBBLE_MOVE_VELOCITY_Y);
		}
		
		this.type = type;
		stateTime = 0;
		
		bounds.width=0.1825f*type/3;
		bounds.height=0.1825f*type/3;
	}


	/**
	 * bubbleMotion runs before integration, so this call already uses the clamped position and the
	 * acceleration for the type.
	 */
	public void update(float deltaTime) {
		bubbleMotion();

		velocity.add(accelaration.x * deltaTime, accelaration.y * deltaTime);
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		stateTime += deltaTime;
	}

	private void bubbleMotion() {
		if(position.x < Config.gameAttribute.WORLD_LEFT_BOUND) {
			position.x = Config.gameAttribute.WORLD_LEFT_BOUND;
		}
		if(position.x > Config.gameAttribute.WORLD_RIGHT_BOUND) {
			position.x = Config.gameAttribute.WORLD_RIGHT_BOUND;
			}
		if(position.y < Config.gameAttribute.WORLD_LOWER_BOUND) {
			position.y = Config.gameAttribute.WORLD_LOWER_BOUND;
			}
		if(position.y > Config.gameAttribute.WORLD_UPPER_BOUND) {
			position.y = Config.gameAttribute.WORLD_UPPER_BOUND;
		}
		// Acceleration is reassigned on every update rather than kept from the constructor's
		// GRAVITY; types 1 to 5 get ever smaller decelerations, so the higher types keep their
		// upward speed longer.
		switch(type) {
		case 0:
			accelaration.y = Config.bubbles.BUBBLE_GRAVITY;
			break;
		case 1:
			accelaration.y = -0.089999996f;
			break;
		case 2:
			accelaration.y = -0.065f;
			break;
		case 3:
			accelaration.y = -0.044999998f;
			break;
		case 4:
			accelaration.y = -0.025f;
			break;
		case 5:
			accelaration.y = -0.010000001f;
			break;
		default:
			accelaration.y = Config.bubbles.BUBBLE_GRAVITY;
		}	
		// The clamp above holds a bubble that passed the top at exactly the upper bound, so this
		// countdown runs on every later update until it reaches 0.
		if(position.y >= Config.gameAttribute.WORLD_UPPER_BOUND) {		
			if(--waitingTime == 0) {
				destroyMe = true;
			}
		}
	}
}
