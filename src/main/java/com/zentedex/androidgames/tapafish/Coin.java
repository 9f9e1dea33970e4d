/*
 * Models a dropped coin or gem that falls to the tank floor and, once tapped, flies to the
 * treasure box and pays out. The constructor counts the drop by level in Config.gameAttribute.
 * Each update runs coinMotion, then integrates velocity and position. coinMotion either clamps the
 * coin and lets it fall under COIN_GRAVITY or, after coinTaken has switched it to the moving
 * state, steers it at the box. A coin that lies on the floor too long, or one that reaches the
 * box, raises destroyMe.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.DynamicGameObject;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.Random;

public class Coin extends DynamicGameObject {

	float stateTime;
	public Vector2 accelaration;
	/**
	 * waitingTime counts updates spent on the floor; state switches from normal to moving only in
	 * coinTaken and never switches back.
	 */
	private int waitingTime,state;
	public int coinLevel;
	public boolean destroyMe = false;
	Random rand;
	/**
	 * Levels that match no case add to no drop counter; the coin starts at rest with the Config
	 * coin size.
	 */
	public Coin(float x, float y, int coinLevel) {
		super(x, y, Config.coin.COIN_WIDTH, Config.coin.COIN_HEIGHT);
		accelaration = new Vector2(Config.gameAttribute.GRAVITY);
		
		this.coinLevel = coinLevel;
		
		switch(this.coinLevel) {
		case Config.coin.COIN_TYPE_SILVER://silver coin
			Config.gameAttribute.noOfSilverCoinDropped++;
			break;
		case Config.coin.COIN_TYPE_GOLD:
			Config.gameAttribute.noOfGoldCoinDropped++;
			break;
		case Config.coin.COIN_TYPE_DIAMOND:
			Config.gameAttribute.noOfDiamondDropped++;
			break;
		case Config.coin.COIN_TYPE_EMERALD:
			Config.gameAttribute.noOfEmeraldDropped++;
			break;
		case Config.coin.COIN_TYPE_RUBY:
			Config.gameAttribute.noOfRubyDropped++;
			break;
		}
		
		waitingTime = Config.coin.WAIT_ON_GROUND_TIME;
		velocity.set(0, 0);
		stateTime = 0;
		state = Config.coin.COIN_NORMAL_STATE;
	}

	public void update(float deltaTime) {
		coinMotion();

		velocity.add(accelaration.x * deltaTime, accelaration.y * deltaTime);
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		stateTime += deltaTime;
	}

	/**
	 * In the normal state the clamp holds a fallen coin at the lower bound, so the floor test
	 * keeps matching and destroyMe is raised after WAIT_ON_GROUND_TIME updates there.
	 */
	private void coinMotion() {
		if(state == Config.coin.COIN_NORMAL_STATE) {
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
			accelaration.y = Config.coin.COIN_GRAVITY;			
			if(position.y <= Config.gameAttribute.WORLD_LOWER_BOUND) {		
				if(--waitingTime == 0) {
					destroyMe = true;
				}
			}
		} else {
			// While at or below the box's y, the coin is re-aimed at the box at MAX_VELOCITY on
			// every update; the first update that finds it above the box adds coinValue to the
			// shared amount and flags the coin. Because the velocity is reset here each time, the
			// acceleration that update adds only bends the step that follows.
			if(position.y <= Config.coin.TREASURE_BOX_POSITION.y) {
				velocity.x = (Config.coin.TREASURE_BOX_POSITION.x - position.x)/position.dist(Config.coin.TREASURE_BOX_POSITION) * Config.coin.MAX_VELOCITY;
				velocity.y = (Config.coin.TREASURE_BOX_POSITION.y - position.y)/position.dist(Config.coin.TREASURE_BOX_POSITION) * Config.coin.MAX_VELOCITY;
			} else {
				Config.gameAttribute.amount += coinValue();
				destroyMe();
			}
		}
	}

	/**
	 * The state check makes repeated taps count the collection only once.
	 */
	public void coinTaken() {
		if(state == Config.coin.COIN_NORMAL_STATE) {
			switch(this.coinLevel) {
			case Config.coin.COIN_TYPE_SILVER://silver coin
				Config.gameAttribute.noOfSilverCoinCollected++;
				break;
			case Config.coin.COIN_TYPE_GOLD:
				Config.gameAttribute.noOfGoldCoinCollected++;
				break;
			case Config.coin.COIN_TYPE_DIAMOND:
				Config.gameAttribute.noOfDiamondCollected++;
				break;
			case Config.coin.COIN_TYPE_EMERALD:
				Config.gameAttribute.noOfEmeraldCollected++;
				break;
			case Config.coin.COIN_TYPE_RUBY:
				Config.gameAttribute.noOfRubyCollected++;
				break;
			}
			state = Config.coin.COIN_MOVING_STATE;
		}
	}
	
	/**
	 * Level 0 and any level that matches no case are worth 0.
	 */
	public int coinValue() {
		int value = 0;
		switch(this.coinLevel) {
		case 0:
			value = 0;
			break;
		case Config.coin.COIN_TYPE_SILVER://silver coin
			value = Config.coin.VALUE_SILVER;
			break;
		case Config.coin.COIN_TYPE_GOLD://gold coin
			value = Config.coin.VALUE_GOLD;
			break;
		case Config.coin.COIN_TYPE_DIAMOND://diamond
			value = Config.coin.VALUE_DIAMOND;
			break;
		case Config.coin.COIN_TYPE_EMERALD://emerald
			value = Config.coin.VALUE_EMERALD;
			break;
		case Config.coin.COIN_TYPE_RUBY://ruby
			value = Config.coin.VALUE_RUBY;
			break;
		}
		return value;
	}
	/**
	 * Used only on the paying path: stops vertical motion and raises the destroyMe flag.
	 */
	private void destroyMe() {
		velocity.y = 0.0f;
		destroyMe = true;
	}
	
}
