package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.util.Vector2;

/**
 * Herbivore fish that grows as it eats, drops coins once grown, and starves over time.
 */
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
	private int satingPeriod;
	private int starvingPeriod;
	private  int starvingToDeathPeriod;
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
	 * velocityBeforeDeath is used while the fish is born
	 */
	private float velocityBeforeDeath;
	private int waitForFood;
	public boolean isAddStars;
	public boolean isAddBubbles;
	private int blastTime;
	private int eatingTime;
	public boolean isMouthOpen;
	public boolean isBlasted;
	 public boolean convertMe;
	
	
	public Glumpy (float x, float y,int type)
	{
		super(x, y, 1.0f, 0.82f);
		Config.gameAttribute.noOfGlumpyFish++;
		satingPeriod = 5000;
		starvingPeriod = 9000;
		starvingToDeathPeriod = 15000;
		foodToGrowLarge = 5;
		foodToGrowVeryLarge = 10;
		
		// Starting at 5000 ms equals the initial satingPeriod, so a new fish is hungry from its
		// first update.
		timeCount = 5000;
		
		eatenByCarnivore = false;
		state = type;
		size = 0;
		velocityBeforeDeath = -2.8f;
		waitForFood = 40;
		isAddStars = false;
		isAddBubbles = false;
		blastTime = -1;
		eatingTime = 10;
		isMouthOpen = false;
		isBlasted = false;
		coinLevel = 0;
		convertMe = false;
	}
	
	public void update (float deltaTime)
	{
		isAddStars = false;
		isAddBubbles = false;
		
		
		// Post-decrement: with eatingTime 10 the mouth closes on the 11th update after eating.
		if( isMouthOpen && eatingTime-- == 0 )
			isMouthOpen = false;

		
		/**
		 * A fish that starved to death sinks and is removed once it reaches the bottom.
		 */
		
		if( timeCount >= starvingToDeathPeriod )
		{
			if( state != 3 )
				Config.gameAttribute.noOfDeadGlumpyFish++;
			state = 3;
			
			velocity.set(0,-0.8f);
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
			bounds.lowerLeft.set(position).sub( bounds.width /2, bounds.height / 2 );
			stateTime += deltaTime;
			
			// 0.2 appears to be the tank floor. The fish is removed once its lower edge reaches
			// it.
			if( position.y <= 0.2f + bounds.height / 2  )
				destroyMe = true;
		}
		else
		{
			super.update(deltaTime);
			if( timeCount >= starvingPeriod )
			{
				state = 2;
			}
			else if( timeCount >=  satingPeriod )
			{
				state = 1;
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
		
		// The sinking speed falls by 0.01 each call, starting at -2.8, until the fish reaches y
		// 6.3 and stops there.
		velocityBeforeDeath += 0.01f;
		if( position.y > 6.3f )
			velocity.set(0,velocityBeforeDeath);
		else
		{
			state = 0;
			velocity.set(0,0); 
			isAddBubbles = true;
		}
	}
	
	public void hitFood(int foodLevel)
	{
		state = 0;
		isMouthOpen = true;
		// Better food lengthens every hunger period. For example, foodLevel 2 gives 10000, 18000
		// and 30000 ms.
		satingPeriod = foodLevel*5000;
		starvingPeriod = foodLevel*9000;
		starvingToDeathPeriod = foodLevel*15000;
		
		// Better food also lowers the growth thresholds. foodLevel 2 needs 3 foods for large and 6
		// for very large.
		foodToGrowLarge = 5 - foodLevel;
		foodToGrowVeryLarge = 10 - 2*foodLevel;
		
		eatingTime = 10;
		timeCount = 0;
		foodLine += 1;
		
		// foodLine is clamped to the next threshold. Because the thresholds can drop with better
		// food, this keeps the equality tests below reachable.
		if( foodLine > foodToGrowLarge && size == 0 )
			foodLine = foodToGrowLarge;
		
		if( foodLine > foodToGrowVeryLarge && (size == 0 || size == 1 ) )
			foodLine = foodToGrowVeryLarge;
			
		if( foodLine ==  foodToGrowLarge )
		{
			size = 1;
			// Each resize keeps the centre: half-width 0.6 and half-height 0.49.
			bounds.lowerLeft.set( position.x - 0.6f, position.y - 0.49f );
			bounds.height = 0.98f;
			bounds.width = 1.2f;
			
			coinLevel = 1;
			
			if( World.isFishShopOpen == 0)
				World.isFishShopOpen = 1;
					
		}
		else if(  foodLine  == foodToGrowVeryLarge )
		{
			Config.gameAttribute.noOfLargeGlumpyFish++;
			isAddStars = true;
			size = 2;
			bounds.lowerLeft.set( position.x - 0.7f, position.y - 0.575f );
			bounds.height = 1.15f;
			bounds.width = 1.4f;
			
			coinLevel = 2;
			
			// The shop state only moves to 3 when it is already 1, so 0 never jumps straight to 3.
			if( World.isFishShopOpen == 1 )
			World.isFishShopOpen = 3;
			
		}
	}
	
	public void moveGlumpyToFood(Vector2 foodPos, float deltaTime)
	{
		isAddStars = false;
		isAddBubbles = false;
		
		// Only hungry or starving fish chase food. Fed and dead fish skip the movement, but their
		// timer still runs.
		if ( state == 1 || state == 2 )
		{
			if( timeCount >= starvingToDeathPeriod )
			{
				if( state != 3 )
				Config.gameAttribute.noOfDeadGlumpyFish++;
				state = 3;
			}
			else if( timeCount >= starvingPeriod )
			{
				state = 2;
			}
			
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		
		bounds.lowerLeft.set(position).sub( bounds.width /2, bounds.height / 2 );
		
		stateTime += deltaTime;
		
		
		// The fish is clamped inside a tank of x 0–15 and y 0.2–7.8, with 0.01 of margin on the
		// sides.
		if( position.x < bounds.width / 2 + 0.01f )
			position.x = bounds.width / 2 + 0.01f;
		
		if( position.x > 14.99f - bounds.width / 2 )
			position.x = 14.99f - bounds.width / 2 ;
		
		if( position.y < 0.2f + bounds.height / 2 )
			position.y = 0.2f + bounds.height / 2 ;
		
		if( position.y > 7.8f - bounds.height / 2 )
			position.y = 7.8f - bounds.height / 2 ;

			
			// Heading is recomputed every 41 calls, from a mouth point 3/8 of the width ahead on
			// the facing side, at speed 1.9.
			if( waitForFood == 0 )
		{
			if( velocity.x < 0 )
			{

				velocity.x = ( foodPos.x - (position.x - 3 * bounds.width / 8) ) / foodPos.dist(new Vector2(position.x - 3 * bounds.width / 8,position.y)) * 1.9f;
				velocity.y = ( foodPos.y - position.y ) / foodPos.dist(new Vector2(position.x - 3 * bounds.width / 8,position.y)) * 1.9f;

			}
			else
			{
				velocity.x = ( foodPos.x - (position.x + 3 * bounds.width / 8  ) ) / foodPos.dist(new Vector2(position.x + 3 * bounds.width / 8,position.y)) * 1.9f;
				velocity.y = ( foodPos.y - position.y ) / foodPos.dist(new Vector2(position.x + 3 * bounds.width / 8,position.y)) * 1.9f;
			}
			
			
			waitForFood = 40;
		}
		else
			waitForFood -= 1;
			

		}
		// As in update, hunger does not grow while an alien is in the tank.
		if(!World.isAlienInTheTank)
			timeCount += 1000 * deltaTime;	
		
		checkBlasted();
	}
	
	public boolean checkdropCoin (float deltaTime) 
	{
		boolean dropped = false;
		
		// Coins drop only from grown, fed fish. One drops every 4500 ms, and the counter resets
		// only on a drop.
		if( (size == 1 || size == 2) && state == 0 )
		{
			if( coinLine >= 4500 )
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
	
	public void eatenByAlien()
	{
		isBlasted = true;
		
		// A blast can't be restarted while one is running, so each kill is counted once.
		if( blastTime == -1)
		{
			blastTime = 5;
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
			// Post-decrement: starting from 5, the fish is killed when blastTime reaches 1, on the
			// 4th check. It returns to -1 two checks later.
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
	
	public void convertMeToBad()
	{
		velocity.y = 0;
		killMe();
		Config.gameAttribute.noOfFishKilledByAlien++;
		convertMe = true;
	}
	
	/**
	 * Kills are counted either as eaten by a carnivore or as dead, depending on eatenByCarnivore.
	 * Set that flag before calling this.
	 */
	private void killMe()
	{
		if( !eatenByCarnivore )
			Config.gameAttribute.noOfDeadGlumpyFish++;
		else
			Config.gameAttribute.noOfFishEatenByCarn++;
		
		state = 3;
		destroyMe = true; 
	}
}
