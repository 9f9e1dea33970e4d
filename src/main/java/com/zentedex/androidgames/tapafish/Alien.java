/*
 * Models an enemy in the tank that either chases a fish or, for the ball type, flies at a target
 * until it runs into the tank edge. The constructor sizes the alien by type and, for the ball
 * type, aims it at a random point. Per-frame movement comes from moveAlienToFish or
 * moveAlienBalls, with stunned holding it still while isStunned is set. Damage arrives through
 * hitLaser and is checked by amIDead. Every death path ends in killMe, which counts the kill in
 * the shared Config.gameAttribute and raises destroyMe.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.util.Vector2;

import java.util.Random;

public class Alien extends FishMotion {
	
	/**
	 * Per-call countdowns: waitForFish holds off steering after a laser hit, and waitForBalls
	 * spaces out ball releases.
	 */
	private int waitForFish = Config.alien.FISH_WAIT_TIME;
	private int waitForBalls = Config.alien.BALL_WAITING_TIME;
	/**
	 * health starts at Config.alien.MIN_HEALTH, or 200 for the ball type, and drops with each
	 * laser hit; blastTime and stunningTime are per-call countdowns for the wall blast and the
	 * stun.
	 */
	public int alienType,health,blastTime,stunningTime;
	private Vector2 ballPos;
	/**
	 * destroyMe is raised by every death path, and convertMe or isblasted marks which path it was;
	 * isCollide marks a ball touching a wall.
	 */
	public boolean destroyMe,convertMe,isblasted,isCollide, isStunned;
	
	public Alien(float x, float y,int alienType) {
		super(x, y, Config.alien.ALIEN_WIDTH_NORMAL, Config.alien.ALIEN_HEIGHT_NORMAL);
		// Types above MAX_TYPE_ALIEN are clamped to it, and a type matching no case below keeps
		// the normal size.
		if(alienType<=Config.alien.MAX_TYPE_ALIEN){
			this.alienType=alienType;
		}else this.alienType=Config.alien.MAX_TYPE_ALIEN;
		float width = Config.alien.ALIEN_WIDTH_NORMAL;
		float height = Config.alien.ALIEN_HEIGHT_NORMAL;

		switch(this.alienType) {
		case Config.alien.ALIEN_TYPE_NORMAL:
			width = Config.alien.ALIEN_WIDTH_NORMAL;
			height = Config.alien.ALIEN_HEIGHT_NORMAL;
			break;
		case Config.alien.ALIEN_TYPE_GOBLIN:
			width = Config.alien.ALIEN_WIDTH_GOBLIN;
			height = Config.alien.ALIEN_HEIGHT_GOBLIN;
			break;
		case Config.alien.ALIEN_TYPE_ZOMBIE:
			width = 1.47f*1.5f;
			height = 0.975f*1.5f;
			break;
		case Config.alien.ALIEN_TYPE_GOBLIN_BALLS:
			width = Config.alien.ALIEN_WIDTH_GOBLIN_BALLS;
			height = Config.alien.ALIEN_HEIGHT_GOBLIN_BALLS;
			break;
		}

		bounds.width=width;
		bounds.height=height;
		health = Config.alien.MIN_HEALTH;
		if(alienType == Config.alien.ALIEN_TYPE_GOBLIN_BALLS) {
			health = 200;
		}
		waitForFish = Config.alien.FISH_WAIT_TIME;
		waitForBalls = Config.alien.BALL_WAITING_TIME;
		blastTime = Config.alien.BALL_BLAST_TIME;
		stunningTime=Config.alien.STUNNING_TIME;
		ballPos = new Vector2();
		Random rand = new Random();
		// Type 4 starts moving at once at speed 0.8 towards a random point in the tank, with x
		// drawn up to 14.99 and y up to 7.8.
		if(this.alienType == Config.alien.ALIEN_TYPE_GOBLIN_BALLS) {
			ballPos.x = rand.nextFloat() * Config.gameAttribute.WORLD_RIGHT_BOUND;
			ballPos.y = rand.nextFloat() * Config.gameAttribute.WORLD_UPPER_BOUND;
			velocity.x = (ballPos.x - position.x)/position.dist(ballPos) * Config.alien.MAX_VELOCITY;
			velocity.y = (ballPos.y - position.y)/position.dist(ballPos) * Config.alien.MAX_VELOCITY;
		}
		
		destroyMe = false;
		convertMe = false;
		isblasted = false;
		isCollide = false;
		isStunned=false;
	}

	/**
	 * Moves by the current velocity, clamps the centre so the whole body stays inside the tank,
	 * then steers. Once waitForFish reaches 0 it stays there, so from then on the velocity is
	 * re-aimed at fishPos on every call at Config.alien.MAX_VELOCITY until a laser hit restarts
	 * the countdown.
	 */
	public void moveAlienToFish(Vector2 fishPos, float deltaTime) {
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
		
		if(position.y < bounds.height/2 + Config.gameAttribute.WORLD_LOWER_BOUND) {
			position.y = bounds.height/2 + Config.gameAttribute.WORLD_LOWER_BOUND;
		}
		
		if(position.y > Config.gameAttribute.WORLD_UPPER_BOUND - bounds.height/2) {
			position.y = Config.gameAttribute.WORLD_UPPER_BOUND - bounds.height/2;
		}
		
		
		if(waitForFish == 0) {
			velocity.x = (fishPos.x - position.x)/position.dist(fishPos) * Config.alien.MAX_VELOCITY;
			velocity.y = (fishPos.y - position.y)/position.dist(fishPos) * Config.alien.MAX_VELOCITY;
		} else {
			waitForFish--;
		}
	}
	
	/**
	 * Flies straight with the velocity from the constructor or setBallMovingVector. The edge tests
	 * use <= and >=, so a ball clamped onto an edge keeps matching; as blastMe has zeroed its
	 * velocity, each later call counts blastTime down again, and a corner counts twice per call.
	 */
	public void moveAlienBalls(float deltaTime) {
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		stateTime += deltaTime;
		
		//keep inside the tank, blasting on contact with its edges
		
		if(position.x <= bounds.width/2 + Config.gameAttribute.WORLD_LEFT_BOUND) {
			position.x = bounds.width/2 + Config.gameAttribute.WORLD_LEFT_BOUND;
			blastMe();
		}
		if(position.x >= Config.gameAttribute.WORLD_RIGHT_BOUND - bounds.width/2) {
			position.x = Config.gameAttribute.WORLD_RIGHT_BOUND - bounds.width/2;
			blastMe();
		}
		
		if(position.y <= bounds.height/2 + Config.gameAttribute.WORLD_LOWER_BOUND) {
			position.y = bounds.height/2 + Config.gameAttribute.WORLD_LOWER_BOUND;
			blastMe();
		}
		
		if(position.y >= Config.gameAttribute.WORLD_UPPER_BOUND - bounds.height/2) {
			position.y = Config.gameAttribute.WORLD_UPPER_BOUND - bounds.height/2;
			blastMe();
		}
	}
	
	/**
	 * Lowers health by the laser's damage and pushes the alien away: with isRight the x velocity
	 * is made non-positive, otherwise non-negative, and a velocity already heading that way is
	 * left as is. Resetting waitForFish stops moveAlienToFish from re-aiming at the fish until the
	 * countdown runs out again.
	 */
	public void hitLaser(Laser laser, boolean isRight) {
		waitForFish = Config.alien.FISH_WAIT_TIME;
		health -= laser.getDamage();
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

	/**
	 * Death happens only here; hitLaser lowers health without checking it.
	 */
	public void amIDead(){
		if(health <= 0){
			killMe();
		}
	}
	
	public void iAmStunned() {
		isStunned=true;
	}
	
	/**
	 * Counts one call of stun: the alien is held still until the STUNNING_TIME-th call, which
	 * clears isStunned and reloads the counter for the next stun. Velocity is not restored here,
	 * so motion resumes from whatever the next movement call sets.
	 */
	public void stunned(float deltaTime) {
		if(--stunningTime==0) {
			stunningTime=Config.alien.STUNNING_TIME;
			isStunned = false;
	    }else {
	    	velocity.set(0, 0);
	    }
		stateTime += deltaTime;
	}
	
	/**
	 * Aims a ball at pos at Config.alien.MAX_VELOCITY along the unit vector from the current
	 * position.
	 */
	public void setBallMovingVector(Vector2 pos) {
		ballPos.set(pos);
		velocity.x = (ballPos.x - position.x)/position.dist(ballPos) * Config.alien.MAX_VELOCITY;
		velocity.y = (ballPos.y - position.y)/position.dist(ballPos) * Config.alien.MAX_VELOCITY;
	}
	
	/**
	 * Only goblins count down, because && skips the decrement for other types; a goblin returns
	 * true once every BALL_WAITING_TIME calls, e.g. a value of 3 gives true on calls 3, 6 and 9.
	 */
	public boolean amIRealeasingBalls() {
		if(alienType == Config.alien.ALIEN_TYPE_GOBLIN && --waitForBalls == 0) {
			waitForBalls = Config.alien.BALL_WAITING_TIME;
			return true;
		}
		return false;
	}
	
	/**
	 * Shared end of every death path: adds to the global kill count, stops the alien and raises
	 * destroyMe.
	 */
	public void killMe() {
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
	/**
	 * blastTime is pre-decremented, so blasted fires on the BALL_BLAST_TIME-th touch; later
	 * touches push the counter below zero, where it never equals 0 again, so the kill is counted
	 * once.
	 */
	public void blastMe(){
		isCollide = true;
		velocity.set(0, 0);
		if(--blastTime == 0){
			blasted();
		}
	}
	
	/**
	 * Mirrors each velocity component along its own axis of n as v.x - 2*v.x*n.x*n.x, e.g. n = (1,
	 * 0) turns (0.5, 0.3) into (-0.5, 0.3).
	 */
	public void reflectMe(Vector2 n) {
		velocity.x = velocity.x-velocity.x*n.x*2*n.x;
		velocity.y = velocity.y-velocity.y*n.y*2*n.y;
	}
}
