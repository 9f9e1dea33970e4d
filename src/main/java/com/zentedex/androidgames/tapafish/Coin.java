package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.DynamicGameObject;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.Random;

public class Coin extends DynamicGameObject {

	float stateTime;
	public Vector2 accelaration;
	private int waitingTime,state;
	public int coinLevel;
	public boolean destroyMe = false;
	Random rand;
	public Coin(float x, float y, int coinLevel) {
		super(x, y, 0.528f, 0.456f);
		accelaration = new Vector2(Config.gameAttribute.GRAVITY);
		
		this.coinLevel = coinLevel;
		
		// Each coin adds one to the drop count for its level; level 0 or above 5 counts nothing.
		switch(this.coinLevel) {
		case 1://silver coin
			Config.gameAttribute.noOfSilverCoinDropped++;
			break;
		case 2:
			Config.gameAttribute.noOfGoldCoinDropped++;
			break;
		case 3:
			Config.gameAttribute.noOfDiamondDropped++;
			break;
		case 4:
			Config.gameAttribute.noOfEmeraldDropped++;
			break;
		case 5:
			Config.gameAttribute.noOfRubyDropped++;
			break;
		}
		
		waitingTime = 100;
		velocity.set(0, 0);
		stateTime = 0;
		state = 0;
	}

	public void update(float deltaTime) {
		coinMotion();

		velocity.add(accelaration.x * deltaTime, accelaration.y * deltaTime);
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		stateTime += deltaTime;
	}

	private void coinMotion() {
		// State 0 means falling; after it rests at the bottom for 100 updates it is destroyed.
		if(state == 0) {
			if(position.x < 0.01f) {
				position.x = 0.01f;
			}
			if(position.x > 14.99f) {
				position.x = 14.99f;
				}
			if(position.y < 0.2f) {
				position.y = 0.2f;
				}
			if(position.y > 7.8f) {
				position.y = 7.8f;
			}			
			// Overwrites the shared gravity value with a fixed fall rate of -0.15.
			accelaration.y = -0.15f;			
			if(position.y <= 0.2f) {		
				if(--waitingTime == 0) {
					destroyMe = true;
				}
			}
		} else {
			// A taken coin flies at speed 7 towards the treasure box and is credited once it
			// reaches or passes the box's height.
			if(position.y <= Config.coin.TREASURE_BOX_POSITION.y) {
				velocity.x = (Config.coin.TREASURE_BOX_POSITION.x - position.x)/position.dist(Config.coin.TREASURE_BOX_POSITION) * 7.0f;
				velocity.y = (Config.coin.TREASURE_BOX_POSITION.y - position.y)/position.dist(Config.coin.TREASURE_BOX_POSITION) * 7.0f;
			} else {
				Config.gameAttribute.amount += coinValue();
				destroyMe();
			}
		}
	}

	public void coinTaken() {
		// Counts a coin as collected only once, since taking it moves it out of state 0.
		if(state == 0) {
			switch(this.coinLevel) {
			case 1://silver coin
				Config.gameAttribute.noOfSilverCoinCollected++;
				break;
			case 2:
				Config.gameAttribute.noOfGoldCoinCollected++;
				break;
			case 3:
				Config.gameAttribute.noOfDiamondCollected++;
				break;
			case 4:
				Config.gameAttribute.noOfEmeraldCollected++;
				break;
			case 5:
				Config.gameAttribute.noOfRubyCollected++;
				break;
			}
			state = 1;
		}
	}
	
	public int coinValue() {
		int value = 0;
		// Worth 30, 60, 100, 200 or 400 for levels 1 to 5; any other level is worth 0.
		switch(this.coinLevel) {
		case 0:
			value = 0;
			break;
		case 1://silver coin
			value = 30;
			break;
		case 2://gold coin
			value = 60;
			break;
		case 3://diamond
			value = 100;
			break;
		case 4://emerald
			value = 200;
			break;
		case 5://ruby
			value = 400;
			break;
		}
		return value;
	}
	private void destroyMe() {
		velocity.y = 0.0f;
		destroyMe = true;
	}
	
}
