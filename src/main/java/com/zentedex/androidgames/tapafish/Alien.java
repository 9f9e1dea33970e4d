package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.util.Vector2;

import java.util.Random;

public class Alien extends FishMotion {
	
	private int waitForFish = 40;
	private int waitForBalls = 100;
	public int alienType,health,blastTime,stunningTime;
	private Vector2 ballPos;
	public boolean destroyMe,convertMe,isblasted,isCollide, isStunned;
	
	public Alien(float x, float y,int alienType) {
		super(x, y, 1.81f, 2.3f);
		// Any type above 5 is stored as 5; types 0 and below are kept as given.
		if(alienType<=5){
			this.alienType=alienType;
		}else this.alienType=5;
		float width = 1.81f;
		float height = 2.3f;

		// Types outside 1 to 4, including the clamped 5, keep the default 1.81 by 2.3 size.
		switch(this.alienType) {
		case 1:
			width = 1.81f;
			height = 2.3f;
			break;
		case 2:
			width = 2.1f;
			height = 1.86f;
			break;
		case 3:
			width = 1.47f*1.5f;
			height = 0.975f*1.5f;
			break;
		case 4:
			width = 0.67f;
			height = 0.6f;
			break;
		}

		bounds.width=width;
		bounds.height=height;
		health = 2000;
		// Checks the argument, not the clamped type; they agree here since 4 is never clamped.
		if(alienType == 4) {
			health = 200;
		}
		waitForFish = 40;
		waitForBalls = 100;
		blastTime = 10;
		stunningTime=80;
		ballPos = new Vector2();
		Random rand = new Random();
		// Type 4 starts moving at once at speed 0.8 towards a random point in the tank, with x
		// drawn up to 14.99 and y up to 7.8.
		if(this.alienType == 4) {
			ballPos.x = rand.nextFloat() * 14.99f;
			ballPos.y = rand.nextFloat() * 7.8f;
			velocity.x = (ballPos.x - position.x)/position.dist(ballPos) * 0.8f;
			velocity.y = (ballPos.y - position.y)/position.dist(ballPos) * 0.8f;
		}
		
		destroyMe = false;
		convertMe = false;
		isblasted = false;
		isCollide = false;
		isStunned=false;
	}

	/**
	 * Position is clamped after the move, so the bounds set just before can lag the clamped
	 * position by one frame.
	 */
	public void moveAlienToFish(Vector2 fishPos, float deltaTime) {
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		stateTime += deltaTime;
		
		//keep inside the tank
		
		if(position.x < bounds.width/2 + 0.01f) {
			position.x = bounds.width/2 + 0.01f;
		}
		if(position.x > 14.99f - bounds.width/2) {
			position.x = 14.99f - bounds.width/2;
		}
		
		if(position.y < bounds.height/2 + 0.2f) {
			position.y = bounds.height/2 + 0.2f;
		}
		
		if(position.y > 7.8f - bounds.height/2) {
			position.y = 7.8f - bounds.height/2;
		}
		
		
		// Re-aims at the fish only once the 40-call countdown reaches zero, then every call after
		// that until a laser hit resets it.
		if(waitForFish == 0) {
			velocity.x = (fishPos.x - position.x)/position.dist(fishPos) * 0.8f;
			velocity.y = (fishPos.y - position.y)/position.dist(fishPos) * 0.8f;
		} else {
			waitForFish--;
		}
	}
	
	public void moveAlienBalls(float deltaTime) {
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		stateTime += deltaTime;
		
		//keep inside the tank, blasting on contact with its edges
		
		if(position.x <= bounds.width/2 + 0.01f) {
			position.x = bounds.width/2 + 0.01f;
			blastMe();
		}
		if(position.x >= 14.99f - bounds.width/2) {
			position.x = 14.99f - bounds.width/2;
			blastMe();
		}
		
		if(position.y <= bounds.height/2 + 0.2f) {
			position.y = bounds.height/2 + 0.2f;
			blastMe();
		}
		
		if(position.y >= 7.8f - bounds.height/2) {
			position.y = 7.8f - bounds.height/2;
			blastMe();
		}
	}
	
	public void hitLaser(Laser laser, boolean isRight) {
		// A laser hit delays re-aiming at the fish for another 40 calls.
		waitForFish = 40;
		health -= laser.getDamage();
		// Makes the alien move away from the side the laser came from, never towards it.
		if(isRight) {
			if(velocity.x>0) {
				velocity.x = -velocity.x;
			}
		} else {
			if(velocity.x < 0) {
				velocity.x = -velocity.x;
			}
		}
	}

	public void amIDead(){
		if(health <= 0){
			killMe();
		}
	}
	
	public void iAmStunned() {
		isStunned=true;
	}
	
	public void stunned(float deltaTime) {
		// Stays stunned for 80 calls with velocity held at zero, then the counter is reset for the
		// next stun.
		if(--stunningTime==0) {
			stunningTime=80;
			isStunned = false;
	    }else {
	    	velocity.set(0, 0);
	    }
		stateTime += deltaTime;
	}
	
	public void setBallMovingVector(Vector2 pos) {
		ballPos.set(pos);
		velocity.x = (ballPos.x - position.x)/position.dist(ballPos) * 0.8f;
		velocity.y = (ballPos.y - position.y)/position.dist(ballPos) * 0.8f;
	}
	
	public boolean amIRealeasingBalls() {
		// Only type 2 counts down, so other types never release balls; type 2 releases once every
		// 100 calls.
		if(alienType == 2 && --waitForBalls == 0) {
			waitForBalls = 100;
			return true;
		}
		return false;
	}
	
	public void killMe() {
		// Each call adds to the kill count, so calling killMe twice on one alien counts two kills.
		Config.gameAttribute.noOfAlienKilled++;
		velocity.set(0, 0);
		destroyMe = true;
	}
	
	public void convertMeToGood() {
		killMe();
		convertMe = true;
	}
	
	public void blasted() {
		killMe();
		isblasted = true;
	}
	public void blastMe(){
		isCollide = true;
		velocity.set(0, 0);
		if(--blastTime == 0){
			blasted();
		}
	}
	
	public void reflectMe(Vector2 n) {
		// For a unit normal (1, 0) this gives vx = vx - 2vx = -vx and leaves vy unchanged.
		velocity.x = velocity.x-velocity.x*n.x*2*n.x;
		velocity.y = velocity.y-velocity.y*n.y*2*n.y;
	}
}
