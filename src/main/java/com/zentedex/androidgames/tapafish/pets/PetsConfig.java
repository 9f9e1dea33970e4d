/*
 * Holds the fixed tuning numbers for each buyable pet: an int id per pet type, plus one nested
 * class per pet with its price, size, speed, timing counters and display name. PetsData maps an id
 * to its nested class with a switch and reads NAME and PRICE by reflection using those exact field
 * names, so renaming them fails only at run time. The pet classes read their own class's values in
 * constructors and update steps. Their timing counters count calls to those update methods, not
 * seconds.
 */
package com.zentedex.androidgames.tapafish.pets;

/**
 * This class will contain configuration of different type of pets
 */
public class PetsConfig 
{

	/**
	 * Constants that defines type of Pets
	 */
	public static final int 	OYSTER	= 1;
	/**
	 * The ids are the switch labels in PetsData and are matched against the per-level pet list, so
	 * each must stay distinct; an id outside 1 to 10 gets the snail's values there.
	 */
	public static final int 	SNAIL	= 2;
	public static final int 	PIRANHA	= 3;
	public static final int 	MUMMA_GUPPY	= 4;
	public static final int 	SKELETON_FISH	= 5;
	public static final int 	MERMAID	= 6;
	public static final int 	CRAB	= 7;
	public static final int 	ANGEL_FISH	= 8;
	public static final int 	STAR_FISH	= 9;
	public static final int 	MOTHER_PIRANHA	= 10;

	static public class oyster	
	{
		public static final int PRICE					= 5000;
		public static final float WIDTH					= 1.4f;
		public static final float HEIGHT				= 1.0f;
		public static final float X						= 11.25f;
		public static final float Y						= 1.02f;
		public static final int OPEN_TIME				= 500;
		public static final int CLOSE_TIME				= 2000;
		public static final float PEARL_WIDTH			= 0.2929f;
		public static final float PEARL_HEIGHT			= 0.2604f;
		public static final float PEARL_VALUE			= 100f;
		public static final String NAME					= "Pluto";
	}

	static public class snail	
	{
		public static final int PRICE					= 10000;
		public static final float WIDTH					= 1.6f;
		public static final float HEIGHT				= 0.8f;
		/**
		 * Snail.movetoCoin scales its direction toward the coin by this, so it sets the snail's
		 * speed in world units per unit of the time argument.
		 */
		public static final float MAX_VELOCITY			= 1.4f;
		/**
		 * Snail.movetoCoin counts this down by one per call and re-aims when it reaches zero, so
		 * the snail steers on every 51st call.
		 */
		public static final int WAIT_FOR_COIN			= 50;
		public static final String NAME					= "Snoopy";
	}

	static public class piranha	
	{
		public static final int PRICE					= 10000;
		public static final float WIDTH					= 1.8f;
		public static final float HEIGHT				= 1.1f;
		public static final float MAX_VELOCITY			= 1.2f;
		/**
		 * Piranha.movetoAlien counts this down in the same way, so it re-aims on every 51st call.
		 */
		public static final int WAIT_FOR_ALIEN_TIME		= 50;
		public static final int DAMAGE					= 5;
		/**
		 * Piranha.amIDead reports death only for type 2, and only on exactly the 2000th call.
		 */
		public static final int LIVING_TIME				= 2000;
		public static final String NAME					= "Alan"; 
	}

	static public class mummaGuppy	
	{
		public static final int PRICE					= 10000;
		public static final float WIDTH					= 3.0f;
		public static final float HEIGHT				= 1.5f;
		public static final int TIME_BETWEEN_FISH_DROP	= 700;
		public static final String NAME					= "Lailah";
	}

	static public class skeletonFish	
	{
		public static final int PRICE					= 5000;
		public static final float WIDTH					= 2.1f;
		public static final float HEIGHT				= 1.0f;
		/**
		 * SkeletonFish drops its first coin on the 201st checkDropCoin call and one every 202
		 * calls after that.
		 */
		public static final int TIME_BETWEEN_COIN_DROP	= 200;
		public static final String NAME					= "Goldie";
	}

	static public class mermaid	
	{
		public static final int PRICE					= 12500;
		public static final float WIDTH					= 2.6f;
		public static final float HEIGHT				= 2.0f;
		public static final float NOTES_WIDTH			= 0.6f;
		public static final float NOTES_HEIGHT			= 0.6f;
		public static final int SINGING_TIME			= 300;
		public static final int TIME_BETWEEN_SINGING	= 950;
		public static final int TIME_BETWEEN_COIN_DROP	= 140;
		public static final String NAME					= "Melody";
	}
	
	static public class crab	
	{
		public static final int PRICE					= 15000;
		public static final float WIDTH					= 1.76f;
		public static final float HEIGHT				= 1.4f;
		public static final float MAX_VELOCITY			= 1.2f;
		public static final int WAIT_FOR_ALIEN			= 50;
		public static final String NAME					= "Ethan";
	}
	
	static public class angelFish	
	{
		public static final int PRICE					= 15000;
		public static final float WIDTH					= 2.3f;
		public static final float HEIGHT				= 1.76f;
		public static final float MAX_VELOCITY			= 1.2f;
		public static final int WAIT_FOR_ALIEN_TIME		= 50;
		public static final String NAME					= "Angie";
	}
	
	static public class starFish	
	{
		public static final int PRICE					= 12500;
		public static final float WIDTH					= 1.57f;
		public static final float HEIGHT				= 1.58f;
		/**
		 * A fixed spot used by StarFish, which ignores the coordinates passed to its constructor.
		 */
		public static final float X						= 1.63f;
		public static final float Y						= 1.09f;
		/**
		 * StarFish.releaseStars returns true on every 220th call.
		 */
		public static final int WAIT_FOR_STARS			= 220;
		public static final int TYPE_NORMAL_STAR		= 1;
		/**
		 * Compared against StarsStarFish.type; only a fading star counts down FADING_TIME and
		 * blasts when it reaches zero.
		 */
		public static final int TYPE_FADING_STAR		= 2;
		public static final int NO_OF_STARS				= 3;
		public static final int FADING_TIME				= 50;
		public static final float STARS_WIDTH			= 1.32f;
		public static final float STARS_HEIGHT			= 1.17f;
		/**
		 * The speed each star gets at creation, toward its random target.
		 */
		public static final float VELOCITY				= 0.6f;
		public static final int NO_OF_STARS_ALIEN		= 8;
		public static final String NAME					= "Sparky";
	}
	
	static public class motherPiranha	
	{
		public static final int PRICE					= 12500;
		public static final float WIDTH					= 2.2f;
		public static final float HEIGHT				= 1.5f;
		public static final float MAX_VELOCITY			= 1.2f;
		public static final int WAIT_FOR_ALIEN_TIME		= 50;
		public static final int TIME_BETWEEN_PIRANHA_DROP= 700;
		public static final int DAMAGE					= 5;
		public static final String NAME					= "Doris"; 
	}
	
	
}
