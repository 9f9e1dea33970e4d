/*
 * Simulates a tank fish whose hunger, growth, coin drops and death are driven by counters.
 * timeCount counts milliseconds since the last meal and is compared with three thresholds that
 * hitFood rescales by food level. foodLine counts meals and moves size from small to large to very
 * large, which also sets coinLevel and opens World.isFishShopOpen. updateBeforeBirth moves the
 * fish until it is born, update is the normal per-frame step, and moveGlumpyToFood is the step
 * used while chasing food. Each death path updates the shared Config.gameAttribute counters.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.util.Vector2;

public class Glumpy extends FishMotion{
	
	
	/***
	 * 
	 * timeCount - 
	 * Milliseconds since the last food; decides when the fish gets hungry, starves and dies.
	 * 
	 * foodLine - 
	 * Number of foods eaten; decides when the fish grows.
	 * 
	 * coinLine - 
	 * Milliseconds since the last coin drop.
	 */
	private int timeCount = 0;
	private int foodLine = 0;
	private int coinLine = 0;
	public boolean destroyMe = false;
	/**
	 * 0-nothing, 1-silver,2-golden coin
	 */
	public int coinLevel = 0;
	/**
	 * Thresholds on timeCount: at or above satingPeriod the fish is hungry, at starvingPeriod very
	 * hungry, and at starvingToDeathPeriod dead.
	 */
	private int satingPeriod;
	private int starvingPeriod;
	private  int starvingToDeathPeriod;
	/**
	 * Thresholds on foodLine for growing to large and to very large.
	 */
	private int foodToGrowLarge ;
	private int foodToGrowVeryLarge ;

	
	public boolean eatenByCarnivore;

	/**
	 * 0- fed, 1- hungry, 2-starving, 3-dead
	 */
	public int state;
	/**
	 * 0 -small, 1-large, 2 - very large
	 */
	public int size;
	/**
	 * velocityBeforeBirth is used while the fish is born
	 */
	private float velocityBeforeBirth;
	/**
	 * Calls left before moveGlumpyToFood aims at the food again.
	 */
	private int waitForFood;
	public boolean isAddStars;
	public boolean isAddBubbles;
	/**
	 * -1 means no blast is running; otherwise it counts down once per checkBlasted call.
	 */
	private int blastTime;
	/**
	 * Calls left before an open mouth closes.
	 */
	private int eatingTime;
	public boolean isMouthOpen;
	public boolean isBlasted;
	 public boolean convertMe;
	
	
	public Glumpy (float x, float y,int type)
	{
		super(x, y, Config.glumpy.GLUMPY_WIDTH_SMALL, Config.glumpy.GLUMPY_HEIGHT_SMALL);
		// The shared fish count rises for every fish constructed.
		Config.gameAttribute.noOfGlumpyFish++;
		satingPeriod = Config.glumpy.MIN_SATING_PERIOD;
		starvingPeriod = Config.glumpy.MIN_STARVING_PERIOD;
		starvingToDeathPeriod = Config.glumpy.MIN_STARVING_TO_DEATH_PERIOD;
		foodToGrowLarge = Config.glumpy.MIN_FOOD_TO_GROW_LARGE;
		foodToGrowVeryLarge = Config.glumpy.MIN_FOOD_TO_GROW_VERY_LARGE;
		
		// timeCount starts equal to the hungry threshold, so a new fish is hungry from its first
		// update and gets no fed interval before it eats.
		timeCount = Config.glumpy.MIN_SATING_PERIOD;
		
		eatenByCarnivore = false;
		// The caller's type becomes the starting state; updateBeforeBirth later sets it to normal.
		state = type;
		size = Config.glumpy.GLUMPY_SIZE_SMALL;
		velocityBeforeBirth = Config.glumpy.BEFORE_BIRTH_FISH_VELOCITY;
		waitForFood = Config.glumpy.FOOD_WAIT_TIME;
		isAddStars = false;
		isAddBubbles = false;
		blastTime = -1;
		eatingTime = Config.glumpy.EATING_STATE_WAIT_TIME;
		isMouthOpen = false;
		isBlasted = false;
		coinLevel = 0;
		convertMe = false;
	}
	
	public void update (float deltaTime)
	{
		isAddStars = false;
		isAddBubbles = false;
		
		
		// The decrement runs only while the mouth is open, because of the short-circuit. With a
		// wait time of N, the mouth stays open for N+1 calls and eatingTime ends at -1 until
		// hitFood resets it.
		if( isMouthOpen && eatingTime-- == 0 )
			isMouthOpen = false;

		
		/**
		 * A fish that starved to death sinks and is removed once it reaches the bottom.
		 */
		
		if( timeCount >= starvingToDeathPeriod )
		{
			// The dead count rises only on the change to dead, because this branch runs on every
			// frame while the body sinks.
			if( state != Config.glumpy.GLUMPY_STATE_DEAD )
				Config.gameAttribute.noOfDeadGlumpyFish++;
			state = Config.glumpy.GLUMPY_STATE_DEAD;
			
			velocity.set(0,Config.glumpy.DEAD_FISH_VELOCITY);
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
			bounds.lowerLeft.set(position).sub( bounds.width /2, bounds.height / 2 );
			stateTime += deltaTime;
			
			// The fish is removed once its bottom edge reaches the lower bound of the world.
			if( position.y <= Config.gameAttribute.WORLD_LOWER_BOUND + bounds.height / 2  )
				destroyMe = true;
		}
		else
		{
			// The hunger states here only get worse; hitFood alone sets the fish back to normal.
			super.update(deltaTime);
			if( timeCount >= starvingPeriod )
			{
				state = Config.glumpy.GLUMPY_STATE_VERY_HUNGRY;
			}
			else if( timeCount >=  satingPeriod )
			{
				state = Config.glumpy.GLUMPY_STATE_HUNGRY;
			}
		}
		
		
		// Hunger does not advance while an alien is in the tank, here as in moveGlumpyToFood.
		if(!World.isAlienInTheTank)
			timeCount += 1000 * deltaTime;
		
		checkBlasted();
	}
	
	public void updateBeforeBirth (float deltaTime)
	{
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub( bounds.width /2, bounds.height / 2 );
		stateTime += deltaTime;
		
		// The speed grows by 0.01 per call, not per second. The position moves before the velocity
		// changes, so each new speed applies from the next call. Birth ends once y is at or below
		// 6.3.
		velocityBeforeBirth += 0.01f;
		if( position.y > 6.3f )
			velocity.set(0,velocityBeforeBirth);
		else
		{
			state = Config.glumpy.GLUMPY_STATE_NORMAL;
			velocity.set(0,0); 
			isAddBubbles = true;
		}
	}
	
	public void hitFood(int foodLevel)
	{
		state = Config.glumpy.GLUMPY_STATE_NORMAL;
		isMouthOpen = true;
		// Example: foodLevel 2 doubles all three hunger thresholds relative to the minimum values.
		satingPeriod = foodLevel*Config.glumpy.MIN_SATING_PERIOD;
		starvingPeriod = foodLevel*Config.glumpy.MIN_STARVING_PERIOD;
		starvingToDeathPeriod = foodLevel*Config.glumpy.MIN_STARVING_TO_DEATH_PERIOD;
		
		// Richer food lowers the meals needed; for example, foodLevel 2 takes 2 off the large
		// threshold and 4 off the very large threshold.
		foodToGrowLarge = Config.glumpy.MIN_FOOD_TO_GROW_LARGE - foodLevel;
		foodToGrowVeryLarge = Config.glumpy.MIN_FOOD_TO_GROW_VERY_LARGE - 2*foodLevel;
		
		eatingTime = Config.glumpy.EATING_STATE_WAIT_TIME;
		timeCount = 0;
		foodLine += 1;
		
		// The clamps stop a fish from skipping a size when richer food lowers a threshold. For
		// example, a small fish with foodLine 3 whose large threshold drops to 2 reaches 4, is
		// clamped to 2, and then grows.
		if( foodLine > foodToGrowLarge && size == Config.glumpy.GLUMPY_SIZE_SMALL )
			foodLine = foodToGrowLarge;
		
		if( foodLine > foodToGrowVeryLarge && (size == Config.glumpy.GLUMPY_SIZE_SMALL || size == Config.glumpy.GLUMPY_SIZE_LARGE ) )
			foodLine = foodToGrowVeryLarge;
			
		// Growth triggers on exact equality with the threshold, which the clamps above guarantee
		// for a fish that is still below the next size.
		if( foodLine ==  foodToGrowLarge )
		{
			size = Config.glumpy.GLUMPY_SIZE_LARGE;
			bounds.lowerLeft.set( position.x - 0.6f, position.y - 0.49f );
			bounds.height = Config.glumpy.GLUMPY_HEIGHT_MEDIUM;
			bounds.width = Config.glumpy.GLUMPY_WIDTH_MEDIUM;
			
			coinLevel = Config.coin.COIN_TYPE_SILVER;
			
			// The shop flag moves from 0 to 1 at the first large fish and from 1 to 3 at the first
			// very large fish; other values are left alone.
			if( World.isFishShopOpen == 0)
				World.isFishShopOpen = 1;
					
		}
		else if(  foodLine  == foodToGrowVeryLarge )
		{
			Config.gameAttribute.noOfLargeGlumpyFish++;
			isAddStars = true;
			size = Config.glumpy.GLUMPY_SIZE_VERY_LARGE;
			bounds.lowerLeft.set( position.x - 0.7f, position.y - 0.575f );
			bounds.height = Config.glumpy.GLUMPY_HEIGHT_LARGE;
			bounds.width = Config.glumpy.GLUMPY_WIDTH_LARGE;
			
			coinLevel = Config.coin.COIN_TYPE_GOLD;
			
			if( World.isFishShopOpen == 1 )
			World.isFishShopOpen = 3;
			
		}
	}
	
	public void moveGlumpyToFood(Vector2 foodPos, float deltaTime)
	{
		isAddStars = false;
		isAddBubbles = false;
		
		// Only hungry fish move here; a fed or dead fish only advances its hunger timer and blast
		// countdown.
		if ( state == Config.glumpy.GLUMPY_STATE_HUNGRY || state == Config.glumpy.GLUMPY_STATE_VERY_HUNGRY )
		{
			// Unlike update, this path marks the fish dead without sinking it or setting
			// destroyMe.
			if( timeCount >= starvingToDeathPeriod )
			{
				if( state != Config.glumpy.GLUMPY_STATE_DEAD )
				Config.gameAttribute.noOfDeadGlumpyFish++;
				state = Config.glumpy.GLUMPY_STATE_DEAD;
			}
			else if( timeCount >= starvingPeriod )
			{
				state = Config.glumpy.GLUMPY_STATE_VERY_HUNGRY;
			}
			
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		
		bounds.lowerLeft.set(position).sub( bounds.width /2, bounds.height / 2 );
		
		stateTime += deltaTime;
		
		
		// The centre is clamped after the bounds were set from it, so the bounds can be one frame
		// behind the clamped position.
		if( position.x < bounds.width / 2 + Config.gameAttribute.WORLD_LEFT_BOUND )
			position.x = bounds.width / 2 + Config.gameAttribute.WORLD_LEFT_BOUND;
		
		if( position.x > Config.gameAttribute.WORLD_RIGHT_BOUND - bounds.width / 2 )
			position.x = Config.gameAttribute.WORLD_RIGHT_BOUND - bounds.width / 2 ;
		
		if( position.y < Config.gameAttribute.WORLD_LOWER_BOUND + bounds.height / 2 )
			position.y = Config.gameAttribute.WORLD_LOWER_BOUND + bounds.height / 2 ;
		
		if( position.y > Config.gameAttribute.WORLD_UPPER_BOUND - bounds.height / 2 )
			position.y = Config.gameAttribute.WORLD_UPPER_BOUND - bounds.height / 2 ;

			
			// The fish aims again every FOOD_WAIT_TIME+1 calls, from a point 3/8 of its width
			// ahead of the centre in the direction it is swimming. The direction is divided by the
			// distance, so the speed is MAX_VELOCITY. For example, a width of 1.6 puts that point
			// 0.6 ahead.
			if( waitForFood == 0 )
		{
			if( velocity.x < 0 )
			{

				velocity.x = ( foodPos.x - (position.x - 3 * bounds.width / 8) ) / foodPos.dist(new Vector2(position.x - 3 * bounds.width / 8,position.y)) * Config.glumpy.MAX_VELOCITY;
				velocity.y = ( foodPos.y - position.y ) / foodPos.dist(new Vector2(position.x - 3 * bounds.width / 8,position.y)) * Config.glumpy.MAX_VELOCITY;

			}
			else
			{
				velocity.x = ( foodPos.x - (position.x + 3 * bounds.width / 8  ) ) / foodPos.dist(new Vector2(position.x + 3 * bounds.width / 8,position.y)) * Config.glumpy.MAX_VELOCITY;
				velocity.y = ( foodPos.y - position.y ) / foodPos.dist(new Vector2(position.x + 3 * bounds.width / 8,position.y)) * Config.glumpy.MAX_VELOCITY;
			}
			
			
			waitForFood = Config.glumpy.FOOD_WAIT_TIME;
		}
		else
			waitForFood -= 1;
			

		}
		// As in update, hunger does not grow while an alien is in the tank.
		if(!World.isAlienInTheTank)
			timeCount += 1000 * deltaTime;	
		
		checkBlasted();
	}
	
	/**
	 * Only large or very large fed fish return true, at most once per TIME_BETWEEN_COIN_DROP
	 * milliseconds. The coin timer pauses while the fish is hungry and is not reset.
	 */
	public boolean checkdropCoin (float deltaTime) 
	{
		boolean dropped = false;
		
		if( (size == Config.glumpy.GLUMPY_SIZE_LARGE || size == Config.glumpy.GLUMPY_SIZE_VERY_LARGE) && state == Config.glumpy.GLUMPY_STATE_NORMAL )
		{
			if( coinLine >= Config.glumpy.TIME_BETWEEN_COIN_DROP )
			{ 
				dropped = true;
				coinLine = 0;
			}
			else
			{
				coinLine += 1000 * deltaTime;
				dropped = false;
			}
		}
		
		return dropped;
	}
	
	/**
	 * isBlasted is set on every call, but the countdown and kill count start only when no blast is
	 * already running.
	 */
	public void eatenByAlien()
	{
		isBlasted = true;
		
		if( blastTime == -1)
		{
			blastTime = Config.glumpy.BLAST_STATE_WAIT_TIME;
			Config.gameAttribute.noOfFishKilledByAlien++;
		}
			
	}
	
	public void eatenByCarn()
	{
		velocity.y = 0;

		eatenByCarnivore = true;
		killMe();
	}
	
	public void checkBlasted()
	{
		if( isBlasted )
		{
			// blastTime is decremented after the comparison, so killMe runs once, when it falls to
			// 1. For example, a wait time of 10 kills the fish on the ninth call.
			if( blastTime-- == 0 )
			{
				blastTime = -1;
				isBlasted = false;
			}
					
			if( blastTime == 1)
			{
				velocity.y = 0;
				killMe();
			}
		}
	}
	
	/**
	 * The fish is counted both as dead, through killMe, and as killed by the alien; convertMe lets
	 * the caller tell this removal apart from others.
	 */
	public void convertMeToBad()
	{
		velocity.y = 0;
		killMe();
		Config.gameAttribute.noOfFishKilledByAlien++;
		convertMe = true;
	}
	
	private void killMe()
	{
		// eatenByCarn sets its flag before calling this, so its kills go to the carnivore count
		// instead of the dead count.
		if( !eatenByCarnivore )
			Config.gameAttribute.noOfDeadGlumpyFish++;
		else
			Config.gameAttribute.noOfFishEatenByCarn++;
		
		state = Config.glumpy.GLUMPY_STATE_DEAD;
		// The fish is removed at once, unlike starvation, where it sinks first.
		destroyMe = true; 
	}
}
