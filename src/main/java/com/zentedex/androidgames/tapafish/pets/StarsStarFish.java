/*
 * One star shot by the star fish. It flies in a straight line at constant velocity. When it hits
 * any world edge, or after FADING_TIME updates if it is a fading star, it stops and sets
 * destroyMe.
 */
package com.zentedex.androidgames.tapafish.pets;

import com.zentedex.androidgames.framework.DynamicGameObject;
import com.zentedex.androidgames.framework.util.Vector2;
import com.zentedex.androidgames.tapafish.Config;

import java.util.Random;

public class StarsStarFish extends DynamicGameObject 
{

	public float stateTime;
	public int type;
	public int fadingTime;
	public boolean destroyMe;
	public Vector2 starPos;
	public StarsStarFish(float x, float y, int type) 
	{
		super(x, y, PetsConfig.starFish.STARS_WIDTH, PetsConfig.starFish.STARS_HEIGHT);
		stateTime					= 0;
		destroyMe					= false;
		this.type					= type;
		fadingTime					= PetsConfig.starFish.FADING_TIME;
		starPos						= new Vector2();
		Random rand					= new Random();
		// The target x is scaled by 14.99 and y by 7.8, the world box used in update.
		starPos.x					= rand.nextFloat()*Config.gameAttribute.WORLD_RIGHT_BOUND;
		starPos.y					= rand.nextFloat()*Config.gameAttribute.WORLD_UPPER_BOUND;
		// Heads toward the random target at VELOCITY. update never checks whether starPos has been
		// reached, so the star keeps going past it until it hits an edge.
		velocity.x					= (starPos.x - position.x)/position.dist(starPos)*PetsConfig.starFish.VELOCITY;
		velocity.y					= (starPos.y - position.y)/position.dist(starPos)*PetsConfig.starFish.VELOCITY;
	}

	public void update(float time)
	{
		position.add(velocity.x * time, velocity.y * time);
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		stateTime				+= time;
		// The edges are offset by half the star's size so the whole star stays inside; hitting any
		// edge both clamps the star and blasts it.
		if(position.x <= bounds.width/2 + Config.gameAttribute.WORLD_LEFT_BOUND)
		{
			position.x			= bounds.width/2 + Config.gameAttribute.WORLD_LEFT_BOUND;
			blastMe();
		}
		if(position.x >= Config.gameAttribute.WORLD_RIGHT_BOUND - bounds.width/2)
		{
			position.x			= Config.gameAttribute.WORLD_RIGHT_BOUND - bounds.width/2;
			blastMe();
		}
		if(position.y <= bounds.height/2 + Config.gameAttribute.WORLD_LOWER_BOUND)
		{
			position.y			= bounds.height/2 + Config.gameAttribute.WORLD_LOWER_BOUND;
			blastMe();
		}
		if(position.y >= Config.gameAttribute.WORLD_UPPER_BOUND - bounds.height/2)
		{
			position.y			= Config.gameAttribute.WORLD_UPPER_BOUND - bounds.height/2;
			blastMe();
		}
		if(type == PetsConfig.starFish.TYPE_FADING_STAR)
		{
			fadingTime--;
			// Checked for exactly zero, so blastMe runs once; fadingTime keeps going negative
			// afterwards.
			if(fadingTime == 0)
			{
				blastMe();
			}
		}
	}

	public void blastMe()
	{
		velocity.set(0, 0);
		destroyMe = true;
	}
	
	/**
	 * Retargets an existing star, replacing the random target and speed chosen in the constructor.
	 */
	public void setStarMovingVector(Vector2 pos, float maxVel)
	{
		starPos.set(pos);
		velocity.x				= (starPos.x - position.x)/position.dist(starPos)*maxVel;
		velocity.y				= (starPos.y - position.y)/position.dist(starPos)*maxVel;
	}

}
