/*
 * Models a fish that hunts other fish and passes through birth, normal, hungry, very hungry and
 * dead states. It first moves in updateBeforeBirth until it is at or below y 6.3. After that it is
 * driven by update, or by moveCarnToFish while hungry, and both grow timeCount in milliseconds and
 * compare it with the sating, starving and starving-to-death periods. hitFish resets that clock
 * and checkdropCoin meters coin drops. eatenByAlien starts a blast countdown that checkBlasted,
 * run at the end of both movement methods, turns into a death, and deaths are tallied in the
 * shared Config.gameAttribute counters.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.util.Vector2;

public class CarnivoreFish extends FishMotion {
	/**
	 * timeCount and coinLine are int millisecond counters fed by 1000*deltaTime; the compound +=
	 * casts each step to int, so a deltaTime of 0.0166 adds 16, not 16.6. eatingTime and
	 * waitForFood count calls.
	 */
	private int satingPeriod, starvingPeriod, starvingToDeathPeriod, waitForFood, timeCount = 0, eatingTime, coinLine = 0;
	private float velocityBeforeBirth;
	public boolean isMouthOpen,isBlasted,isAddBubbles,convertMe,destroyMe=false;
	private int blastTime;
	public int state;
	public CarnivoreFish(float x, float y) {
		super(x, y, Config.carnivore.CARN_WIDTH, Config.carnivore.CARN_HEIGHT);
		Config.gameAttribute.noOfCarnivoreFish++;
		satingPeriod = Config.carnivore.MIN_SATING_PERIOD;
		starvingPeriod = Config.carnivore.MIN_STARVING_PERIOD;
		starvingToDeathPeriod = Config.carnivore.MIN_STARVING_TO_DEATH_PERIOD;
		waitForFood = Config.carnivore.FOOD_WAIT_TIME;
		timeCount = satingPeriod;
		isMouthOpen = false;
		isBlasted=false;
		isAddBubbles = false;
		// -1 means no blast is pending; eatenByAlien checks for it so the countdown starts only
		// once.
		blastTime = -1;
		convertMe = false;
		eatingTime = Config.carnivore.EATING_STATE_WAIT_TIME;
		state = Config.carnivore.CARN_STATE_BEFORE_BIRTH;
		velocityBeforeBirth = Config.carnivore.BEFORE_BIRTH_FISH_VELOCITY;
	}
	
	/**
	 * isAddBubbles is cleared first, so a true value from updateBeforeBirth does not carry into
	 * later frames. The mouth stays open for EATING_STATE_WAIT_TIME + 1 calls, because the counter
	 * is compared before it is decremented. Past starvingToDeathPeriod the fish becomes dead,
	 * counted once on the transition, and moves at DEAD_FISH_VELOCITY until its centre is within
	 * half its height of the lower bound, which raises destroyMe. Otherwise FishMotion moves it,
	 * and its state is raised to hungry or very hungry but never lowered here.
	 */
	@Override
	public void update(float deltaTime) {
		isAddBubbles = false;
		if(isMouthOpen) {
			if(eatingTime-- == 0) {
				isMouthOpen = false;
			}
		}
		if(timeCount >= starvingToDeathPeriod) {
			if(state != Config.carnivore.CARN_STATE_DEAD) {
				Config.gameAttribute.noOfDeadCarnivoreFish++;
			}
			state = Config.carnivore.CARN_STATE_DEAD;
			velocity.set(0, Config.carnivore.DEAD_FISH_VELOCITY);
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
			bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
			stateTime += deltaTime;
			if(position.y <= Config.gameAttribute.WORLD_LOWER_BOUND+bounds.height/2) {
				destroyMe = true;
			}
		} else {
			super.update(deltaTime);
			if(timeCount >= starvingPeriod) {
				state = Config.carnivore.CARN_STATE_VERY_HUNGRY;
			} else if(timeCount >= satingPeriod) {
				state = Config.carnivore.CARN_STATE_HUNGRY;
			}
		}
		if(!World.isAlienInTheTank) {
			timeCount+=1000*deltaTime;
		}
		checkBlasted();
	}
	
	/**
	 * Chase step for hungry or very hungry fish only; other states skip the movement but still age
	 * and run checkBlasted. A fish that passes starvingToDeathPeriod here is marked dead but still
	 * moves on this call. The velocity is re-aimed only when waitForFood is 0, i.e. once every
	 * FOOD_WAIT_TIME + 1 calls, and holds in between.
	 */
	public void moveCarnToFish(Vector2 fishPos, float deltaTime) {
		isAddBubbles = false;
		if((state == Config.carnivore.CARN_STATE_HUNGRY || state == Config.carnivore.CARN_STATE_VERY_HUNGRY)) {			
			if(timeCount >= starvingToDeathPeriod) {
				if(state != Config.carnivore.CARN_STATE_DEAD) {
					Config.gameAttribute.noOfDeadCarnivoreFish++;
				}
				state = Config.carnivore.CARN_STATE_DEAD;
			} else if(timeCount >= starvingPeriod) {
				state = Config.carnivore.CARN_STATE_VERY_HUNGRY;
			}
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
			bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
			stateTime += deltaTime;
			
			//keep inside the tank
			
			if(position.x < bounds.width/2 + Config.gameAttribute.WORLD_LEFT_BOUND) {
				position.x = bounds.width/2 + Config.gameAttribute.WORLD_LEFT_BOUND;
			}
			if(position.x > Config.gameAttribute.WORLD_RIGHT_BOUND - bounds.width/2) {
				position.x = Config.gameAttribute.WORLD_RIGHT_BOUND - bounds.width/2;
			}
			
			if(position.y < Config.gameAttribute.WORLD_LOWER_BOUND + bounds.height/2) {
				position.y = Config.gameAttribute.WORLD_LOWER_BOUND + bounds.height/2;
			}
			
			if(position.y > Config.gameAttribute.WORLD_UPPER_BOUND - bounds.height/2) {
				position.y = Config.gameAttribute.WORLD_UPPER_BOUND - bounds.height/2;
			}
			
			
			// For example, a width of 2 puts the mouth point 0.75 from the centre, on the left
			// when moving left and otherwise on the right; the fish moves at MAX_VELOCITY along
			// the line from that point to the fish.
			if(waitForFood == 0) {
				// steer the mouth (3/8 of the width ahead) towards the fish
				if(velocity.x < 0) {
					velocity.x = (fishPos.x - (position.x - 3*bounds.width/8))/fishPos.dist(new Vector2(position.x - 3*bounds.width/8, position.y)) * Config.carnivore.MAX_VELOCITY;
					velocity.y = (fishPos.y - position.y)/fishPos.dist(new Vector2(position.x - 3*bounds.width/8, position.y)) * Config.carnivore.MAX_VELOCITY;	
				} else {
					velocity.x = (fishPos.x - (position.x + 3*bounds.width/8))/fishPos.dist(new Vector2(position.x + 3*bounds.width/8, position.y)) * Config.carnivore.MAX_VELOCITY;
					velocity.y = (fishPos.y - position.y)/fishPos.dist(new Vector2(position.x + 3*bounds.width/8, position.y)) * Config.carnivore.MAX_VELOCITY;	
				}
				waitForFood = Config.carnivore.FOOD_WAIT_TIME;
			} else {
				waitForFood--;
			}
		}
		// As in update, hunger does not grow while an alien is in the tank.
		if(!World.isAlienInTheTank) {
			timeCount+=1000*deltaTime;
		}
		checkBlasted();
	}
	
	/**
	 * Entry motion: the fish moves by the velocity set on the previous call, and each call adds
	 * 0.01 to the vertical speed used next. Once the centre is at or below y 6.3, the fish turns
	 * normal, stops and sets isAddBubbles for this frame.
	 */
	public void updateBeforeBirth(float deltaTime) {
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		stateTime += deltaTime;
		
		velocityBeforeBirth += 0.01f;
		
		if(position.y > 6.3f) {
			velocity.set(0, velocityBeforeBirth);
		} else {
			state = Config.carnivore.CARN_STATE_NORMAL;
			velocity.set(0, 0);
			isAddBubbles = true;
		}
	}

	/**
	 * Called when the fish eats: restarts the hunger clock from 0 with the minimum periods and
	 * opens the mouth for a fresh EATING_STATE_WAIT_TIME.
	 */
	public void hitFish(){
		isMouthOpen = true;
		state = Config.carnivore.CARN_STATE_NORMAL;
		satingPeriod = Config.carnivore.MIN_SATING_PERIOD;
		starvingPeriod = Config.carnivore.MIN_STARVING_PERIOD;
		starvingToDeathPeriod = Config.carnivore.MIN_STARVING_TO_DEATH_PERIOD;
		timeCount = 0;
		eatingTime = Config.carnivore.EATING_STATE_WAIT_TIME;
	}
	
	/**
	 * The call that pushes coinLine past TIME_BETWEEN_COIN_DROP still returns false; the next call
	 * returns true and restarts from 0. For example, with a 1000 ms period and 16 ms frames, true
	 * comes on the 64th call.
	 */
	public boolean checkdropCoin(float deltaTime){
		if(coinLine>=Config.carnivore.TIME_BETWEEN_COIN_DROP){
			coinLine=0;
			return true;
		}else coinLine+=1000*deltaTime;
		return false;
	}
	
	/**
	 * Only the first call while no blast is pending loads the countdown and counts the kill;
	 * repeat calls leave the running countdown alone.
	 */
	public void eatenByAlien() {
		isBlasted = true;
		if(blastTime == -1){
			blastTime=Config.carnivore.BLAST_STATE_WAIT_TIME;
			Config.gameAttribute.noOfFishKilledByAlien++;
		}
	}

	/**
	 * blastTime is compared, then decremented, and the call that leaves it at 1 kills the fish;
	 * e.g. a wait of 4 kills on the third call, and two calls later the counter passes 0, which
	 * resets it to -1 and clears isBlasted. A wait of 1 or 0 never hits 1 after a decrement, so it
	 * never kills.
	 */
	public void checkBlasted(){
		if(isBlasted) {
			if(blastTime-- == 0){
				blastTime = -1;
				isBlasted = false;
			} if(blastTime == 1) {
				velocity.y = 0;
				killMe();
			}
		}
	}
	
	/**
	 * Turns the fish to the alien side: it counts as killed by an alien and as dead, and convertMe
	 * marks this path.
	 */
	public void convertMeToBad() {
		velocity.y = 0;
		Config.gameAttribute.noOfFishKilledByAlien++;
		killMe();
		convertMe = true;
	}
	
	/**
	 * Marks the fish dead and ready for removal and adds one to the dead-fish tally each time it
	 * runs.
	 */
	private void killMe() {
		Config.gameAttribute.noOfDeadCarnivoreFish++;
		state = Config.carnivore.CARN_STATE_DEAD;
		destroyMe = true;
	}
}
