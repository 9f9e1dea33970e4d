/*
 * Holds the game's tuning constants and shared state as public static fields, grouped by topic
 * into static nested classes. The groups cover world geometry and progress counters, per-level
 * mission and shop settings, and the size, speed, timing and price values for coins, fish, food,
 * aliens, upgrades, purchases and on-screen alerts. No methods run here; the only work is field
 * initialization when the class loads. Every field is public and static, so any class can read the
 * constants and reassign the non-final fields, which makes those fields global state with no
 * locking or validation.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.util.Vector2;

public class Config {
	/**
	 * Mixes final constants with non-final fields that start at fixed values and keep whatever any
	 * caller last assigned for the life of the process.
	 */
	public static class gameAttribute {
		// frustum
		public static final float FRUSTUM_WIDTH = 15;
		public static final float FRUSTUM_HEIGHT = 10;
		public static final float WORLD_WIDTH = 15;
		public static final float WORLD_HEIGHT = 10;
		/**
		 * This evaluates to 14.99, which sits 0.01 inside the right edge of the 15-unit world.
		 * LEFT_BOUND mirrors it at 0.01, and LOWER_BOUND sits 0.20 above the floor.
		 */
		public static final float WORLD_RIGHT_BOUND = 15 - 0.01f;
		public static final float WORLD_LEFT_BOUND = 0 + 0.01f;
		public static final float WORLD_LOWER_BOUND = 0 + 0.20f;
		/**
		 * The 2.20 top margin is close to alerts.TOP_BAR_HEIGHT (2.1875), leaving room for the
		 * top bar.
		 */
		public static final float WORLD_UPPER_BOUND = 10 - 2.20f;

		// achievements
		public static final int NO_OF_ACHIEVEMENTS = 5;
		public static final int NO_OF_MISSIONS = 11;
		public static final int NO_OF_PETS = 10;
		public static final int USER_PROFILE_ATTRIBUTES = 6;
		public static final int facebookBonus = 5000;
		public static final int maximumPets = 3;

		// world states
		public static final int WORLD_STATE_RUNNING = 0;
		public static final int WORLD_STATE_NEXT_LEVEL = 1;
		public static final int WORLD_STATE_GAME_OVER = 2;

		// tag
		public static String TAG = "Tap a fish";
		public static final int maxGameLevel = 10;

		// game levels
		public static int gameLevel = 1;
		public static int maxlevelPlayed = 1;

		// sound
		public static boolean soundEnable = true;

		public static final int MAX_SMALL_GLUMPY_IN_TANK = 50;
		public static final int ALERT_TIME = 50;
		public static final int ALIEN_AFTER_ALERT_TIME = 300;
		public static final int INITIAL_MONEY = 200;
		public static final int INITIAL_GLUMPY = 2;

		public static int pearlCount = 0;
		public static int presentLevelCount = 0;

		public static int PET_SHOP_ACTIVATE_AFTER_LEVEL = 3;
		public static int SHOP_ACTIVATE_AFTER_LEVEL = 0;

		/**
		 * The final modifier fixes only this reference, which points to a zero vector. It does not
		 * fix the vector's contents.
		 */
		public static final Vector2 GRAVITY = new Vector2(0, 0);
		public static int maximumAliens = 1;

		/**
		 * The dimensions come from the constants above, giving 10 rows of 3 for petsIndex and 10
		 * by 10 for petsInLevel. Java fills new int arrays with 0.
		 */
		public static int petsIndex[][] = new int[NO_OF_PETS][maximumPets];
		public static int petsInLevel[][] = new int[NO_OF_PETS][NO_OF_PETS];
		public static boolean isPosted = false;
		public static boolean isHelpfromMenu = true;
		public static boolean isShopfromMenu = false;
		/**
		 * A two-element array that starts at {1, 1}. Its elements can be written even though the
		 * array is shared.
		 */
		public static int helpIndex[] = new int[] { 1, 1 };
		/**
		 * Gives 10 rows, one per NO_OF_PETS, each with USER_PROFILE_ATTRIBUTES (6) int slots that
		 * start at 0.
		 */
		public static int[][] userData = new int[NO_OF_PETS][USER_PROFILE_ATTRIBUTES];
		public static int timeOfPlay = 0;
		public static int amount = 0;

		/**
		 * These tallies all start at 0. No shown code resets them, so any reset has to be done by
		 * assigning them explicitly.
		 */
		public static int noOfGlumpyFish = 0;
		public static int noOfLargeGlumpyFish = 0;
		public static int noOfDeadGlumpyFish = 0;
		public static int noOfCarnivoreFish = 0;
		public static int noOfDeadCarnivoreFish = 0;
		public static int noOfFood = 0;
		public static int noOfFoodEaten = 0;
		public static int noOfFishEatenByCarn = 0;
		public static int noOfGoldCoinDropped = 0;
		public static int noOfSilverCoinDropped = 0;
		public static int noOfDiamondDropped = 0;
		public static int noOfEmeraldDropped = 0;
		public static int noOfRubyDropped = 0;
		public static int noOfGoldCoinCollected = 0;
		public static int noOfSilverCoinCollected = 0;
		public static int noOfDiamondCollected = 0;
		public static int noOfEmeraldCollected = 0;
		public static int noOfRubyCollected = 0;
		public static int noOfAlienKilled = 0;
		public static int noOfFishKilledByAlien = 0;
	}

	/**
	 * Each level class declares the same field names, so code must pick the class by name. The
	 * arrays are final references, but their elements stay writable.
	 */
	public static class gameLevel {
		/**
		 * Level 0 has no missions, allows 0 to 10000 for completion time, and enables all five
		 * shop items and all three alien slots.
		 */
		public static class level_0 {
			public static final int MIN_COMPLETION_TIME = 0;
			public static final int MAX_COMPLETION_TIME = 10000;
			public static final int NO_OF_ALIEN = 1;
			public static final int[] MISSIONS = { -1, -1, -1, -1 };
			public static final int[] MISSION_KEYVALUE = { -1, -1, -1, -1 };
			public static final boolean[] SHOP_ITEM = { true, true, true, true,
					true };
			public static final boolean[] ALIEN_ENABLE = { true, true, true };
		}

		/**
		 * From level 1 onward, MIN_COMPLETION_TIME is 60 × n and MAX_COMPLETION_TIME is 120 + 120
		 * × n. For example, level 4 gives 240 and 600, and level 10 gives 600 and 1320.
		 */
		public static class level_1 {
			public static final int MIN_COMPLETION_TIME = 60;
			public static final int MAX_COMPLETION_TIME = 240;
			public static final int NO_OF_ALIEN = 0;
			/**
			 * MISSIONS and MISSION_KEYVALUE are four-slot arrays matched by index, with -1 in the
			 * same slots of both in every level. Here mission 1 pairs with 4 and mission 9 pairs
			 * with 1000.
			 */
			public static final int[] MISSIONS = { 1, 2, 3, 9 };
			public static final int[] MISSION_KEYVALUE = { 4, 2, 4, 1000 };
			/**
			 * SHOP_ITEM always has five flags and ALIEN_ENABLE always has three. Level 1 enables
			 * only the first shop item and no alien slot, which matches its NO_OF_ALIEN of 0.
			 */
			public static final boolean[] SHOP_ITEM = { true, false, false,
					false, false };
			public static final boolean[] ALIEN_ENABLE = { false, false, false };
		}

		public static class level_2 {
			public static final int MIN_COMPLETION_TIME = 120;
			public static final int MAX_COMPLETION_TIME = 360;
			public static final int NO_OF_ALIEN = 0;
			public static final int[] MISSIONS = { 4, 5, 9, -1 };
			public static final int[] MISSION_KEYVALUE = { 2, 10, 2500, -1 };
			public static final boolean[] SHOP_ITEM = { true, true, true, true,
					false };
			public static final boolean[] ALIEN_ENABLE = { false, false, false };
		}

		public static class level_3 {
			public static final int MIN_COMPLETION_TIME = 180;
			public static final int MAX_COMPLETION_TIME = 480;
			public static final int NO_OF_ALIEN = 1;
			public static final int[] MISSIONS = { 6, 5, 9, -1 };
			public static final int[] MISSION_KEYVALUE = { 3, 20, 5000, -1 };
			public static final boolean[] SHOP_ITEM = { true, true, true, true,
					false };
			public static final boolean[] ALIEN_ENABLE = { true, false, false };
		}

		public static class level_4 {
			public static final int MIN_COMPLETION_TIME = 240;
			public static final int MAX_COMPLETION_TIME = 600;
			public static final int NO_OF_ALIEN = 1;
			/**
			 * Level 4 is the first level after level 0 to enable all five shop items. Every later
			 * level keeps all five.
			 */
			public static final int[] MISSIONS = { 8, 7, 9, -1 };
			public static final int[] MISSION_KEYVALUE = { 2, 5, 10000, -1 };
			public static final boolean[] SHOP_ITEM = { true, true, true, true,
					true };
			public static final boolean[] ALIEN_ENABLE = { true, false, false };
		}

		public static class level_5 {
			public static final int MIN_COMPLETION_TIME = 300;
			public static final int MAX_COMPLETION_TIME = 720;
			public static final int NO_OF_ALIEN = 1;
			public static final int[] MISSIONS = { 8, 11, 9, -1 };
			public static final int[] MISSION_KEYVALUE = { 6, 3, 15000, -1 };
			public static final boolean[] SHOP_ITEM = { true, true, true, true,
					true };
			public static final boolean[] ALIEN_ENABLE = { true, false, false };
		}

		public static class level_6 {
			public static final int MIN_COMPLETION_TIME = 360;
			public static final int MAX_COMPLETION_TIME = 840;
			public static final int NO_OF_ALIEN = 1;
			public static final int[] MISSIONS = { 2, 10, 9, -1 };
			public static final int[] MISSION_KEYVALUE = { 5, 3, 20000, -1 };
			public static final boolean[] SHOP_ITEM = { true, true, true, true,
					true };
			public static final boolean[] ALIEN_ENABLE = { false, true, false };
		}

		public static class level_7 {
			public static final int MIN_COMPLETION_TIME = 420;
			public static final int MAX_COMPLETION_TIME = 960;
			public static final int NO_OF_ALIEN = 1;
			/**
			 * Only two mission slots are used from here on; levels 9 and 10 use one.
			 */
			public static final int[] MISSIONS = { 1, 9, -1, -1 };
			public static final int[] MISSION_KEYVALUE = { 20, 25000, -1, -1 };
			public static final boolean[] SHOP_ITEM = { true, true, true, true,
					true };
			public static final boolean[] ALIEN_ENABLE = { true, true, false };
		}

		public static class level_8 {
			public static final int MIN_COMPLETION_TIME = 480;
			public static final int MAX_COMPLETION_TIME = 1080;
			public static final int NO_OF_ALIEN = 2;
			public static final int[] MISSIONS = { 4, 9, -1, -1 };
			public static final int[] MISSION_KEYVALUE = { 5, 30000, -1, -1 };
			public static final boolean[] SHOP_ITEM = { true, true, true, true,
					true };
			public static final boolean[] ALIEN_ENABLE = { true, true, false };
		}

		public static class level_9 {
			public static final int MIN_COMPLETION_TIME = 540;
			public static final int MAX_COMPLETION_TIME = 1200;
			public static final int NO_OF_ALIEN = 2;
			public static final int[] MISSIONS = { 9, -1, -1, -1 };
			public static final int[] MISSION_KEYVALUE = { 40000, -1, -1, -1 };
			public static final boolean[] SHOP_ITEM = { true, true, true, true,
					true };
			public static final boolean[] ALIEN_ENABLE = { false, false, true };
		}

		public static class level_10 {
			public static final int MIN_COMPLETION_TIME = 600;
			public static final int MAX_COMPLETION_TIME = 1320;
			public static final int NO_OF_ALIEN = 2;
			public static final int[] MISSIONS = { 9, -1, -1, -1 };
			public static final int[] MISSION_KEYVALUE = { 50000, -1, -1, -1 };
			public static final boolean[] SHOP_ITEM = { true, true, true, true,
					true };
			/**
			 * Level 10 enables all three alien slots, as level 0 does.
			 */
			public static final boolean[] ALIEN_ENABLE = { true, true, true };
		}

	}

	public static class coin {
		// coin size
		public static final float COIN_WIDTH = 0.528f;
		public static final float COIN_HEIGHT = 0.456f;

		// coin types
		public static final int COIN_TYPE_SILVER = 1;
		public static final int COIN_TYPE_GOLD = 2;
		public static final int COIN_TYPE_DIAMOND = 3;
		public static final int COIN_TYPE_EMERALD = 4;
		public static final int COIN_TYPE_RUBY = 5;
		public static final int COIN_NO_OF_LEVEL = 5;

		// coin prices
		public static final int VALUE_SILVER = 30;
		public static final int VALUE_GOLD = 60;
		public static final int VALUE_DIAMOND = 100;
		public static final int VALUE_EMERALD = 200;
		public static final int VALUE_RUBY = 400;

		// coin velocity
		public static final float MAX_VELOCITY = 7f;
		public static final float COIN_MOVE_VELOCITY_Y = 1f;
		/**
		 * The coin gravity of -0.15 and the vertical move velocity of 1 are the same values that
		 * food uses.
		 */
		public static final float COIN_GRAVITY = -0.15f;

		// coin state
		public static final int COIN_NORMAL_STATE = 0;
		public static final int COIN_MOVING_STATE = 1;
		public static final int WAIT_ON_GROUND_TIME = 100;

		// coin collector position
		public static Vector2 TREASURE_BOX_POSITION = new Vector2(13.9f, 8.2f);

	}

	public static class glumpy {
		// glumpy sizes
		public static final int GLUMPY_SIZE_SMALL = 0;
		public static final int GLUMPY_SIZE_LARGE = 1;
		public static final int GLUMPY_SIZE_VERY_LARGE = 2;

		// glumpy states
		public static final int GLUMPY_STATE_NORMAL = 0;
		public static final int GLUMPY_STATE_HUNGRY = 1;
		public static final int GLUMPY_STATE_VERY_HUNGRY = 2;
		public static final int GLUMPY_STATE_DEAD = 3;
		public static final int GLUMPY_STATE_BEFORE_BIRTH = 4;

		// glumpy bounds
		public static final float GLUMPY_WIDTH_SMALL = 1.0f;
		public static final float GLUMPY_HEIGHT_SMALL = 0.82f;
		public static final float GLUMPY_WIDTH_MEDIUM = 1.2f;
		public static final float GLUMPY_HEIGHT_MEDIUM = 0.98f;
		public static final float GLUMPY_WIDTH_LARGE = 1.4f;
		public static final float GLUMPY_HEIGHT_LARGE = 1.15f;

		// glumpy velocity
		public static final float MAX_VELOCITY = 1.9f;
		public static final float BEFORE_BIRTH_FISH_VELOCITY = -2.8f;
		public static final float DEAD_FISH_VELOCITY = -0.8f;
		public static final float FALLING_DISTANCE = 1.5f;

		// time parameters
		public static final int MIN_SATING_PERIOD = 5 * 1000;
		public static final int MIN_STARVING_PERIOD = MIN_SATING_PERIOD + 4000;
		public static final int MIN_STARVING_TO_DEATH_PERIOD = MIN_STARVING_PERIOD + 6000;

		// glumpy growth parameter
		public static final int MIN_FOOD_TO_GROW_LARGE = 5;
		public static final int MIN_FOOD_TO_GROW_VERY_LARGE = 10;

		public static final int DEAD_STATE_WAIT_TIME = 90;
		public static final int FOOD_WAIT_TIME = 40;
		public static final int EATING_STATE_WAIT_TIME = 10;
		public static final int BLAST_STATE_WAIT_TIME = 5;

		/**
		 * 4500 is also the carnivore coin interval and MINIMUM_ALIEN_WAIT_TIME.
		 */
		public static final int TIME_BETWEEN_COIN_DROP = 4500;
		public static final int GLUMPY_NEW_PRICE = 100;

	}

	public static class food {
		public static final int NEW_FOOD_PRICE = 5;
		
		public static final int FOOD_NO_OF_LEVEL = 3;
	
		/**
		 * Both arrays hold three entries, one per FOOD_NO_OF_LEVEL, so valid indexes are 0 to 2.
		 * upgrades.MAX_FOOD_QUALITY is also 3.
		 */
		public static final float[] FOOD_WIDTH = { 0.4f, 0.37f, 0.44f };
		public static final float[] FOOD_HEIGHT = { 0.31f, 0.38f, 0.31f };
		public static final float FOOD_MOVE_VELOCITY_Y = 1f;
		public static final float FOOD_GRAVITY = -0.15f;
		/**
		 * The starting velocity equals FOOD_GRAVITY, at -0.15.
		 */
		public static final float INTIAL_VELOCITY = -0.15f;
		public static final int WAIT_ON_GROUND_TIME = 60;
	}

	public static class carnivore {
		public static final float CARN_WIDTH = 1.7f;
		public static final float CARN_HEIGHT = 1.6f;

		/**
		 * The state codes 0 to 4 are the same numbers, in the same order, as the glumpy states.
		 */
		public static final int CARN_STATE_NORMAL = 0;
		public static final int CARN_STATE_HUNGRY = 1;
		public static final int CARN_STATE_VERY_HUNGRY = 2;
		public static final int CARN_STATE_DEAD = 3;
		public static final int CARN_STATE_BEFORE_BIRTH = 4;

		public static final float MAX_VELOCITY = 1.8f;
		public static final float BEFORE_BIRTH_FISH_VELOCITY = -2.8f;
		public static final float DEAD_FISH_VELOCITY = -0.8f;
		public static final float FALLING_DISTANCE = 1.5f;

		/**
		 * The chain here is 9000, then 15000 (9000 + 6000), then 24000 (15000 + 9000). Each
		 * threshold is longer than the glumpy's 5000, 9000 and 15000.
		 */
		public static final int MIN_SATING_PERIOD = 9 * 1000;
		public static final int MIN_STARVING_PERIOD = MIN_SATING_PERIOD + 6000;
		public static final int MIN_STARVING_TO_DEATH_PERIOD = MIN_STARVING_PERIOD + 9000;

		public static final int DEAD_STATE_WAIT_TIME = 60;
		public static final int FOOD_WAIT_TIME = 50;
		public static final int EATING_STATE_WAIT_TIME = 10;
		public static final int BLAST_STATE_WAIT_TIME = 5;

		public static final int TIME_BETWEEN_COIN_DROP = 4500;
		/**
		 * At 1000, this price is ten times GLUMPY_NEW_PRICE (100).
		 */
		public static final int CARN_NEW_PRICE = 1000;
	}

	public static class fish {
		public static final float INTIAL_VELOCITY_FACTOR = 0.15f;
		public static final float MAXIMUM_VELOCITY = 1.5f;

		public static final float FISH_MOVE_VELOCITY_Y = 2.05f;
		public static final float FISH_MOVE_VELOCITY_X = 11f;

	}

	public static class snail {
		public static final float SNAIL_MOVE_VELOCITY_X = 5f;
		public static final float INTIAL_VELOCITY_FACTOR = 0.18f;
		public static final float MAXIMUM_VELOCITY = 1.5f;
		/**
		 * A y of 0.8 sits 0.6 above WORLD_LOWER_BOUND (0.20).
		 */
		public static final float POSITION_Y = 0.8f;
	}

	public static class bubbles {

		// bubble size
		public static final float BUBBLE_WIDTH = 0.73f;
		public static final float BUBBLE_HEIGHT = 0.67f;

		public static final float BUBBLE_MOVE_VELOCITY_Y = 1.5f;

		public static final float BUBBLE_GRAVITY = -0.1f;

		public static final int BUBBLE_WAIT_TIME = 5;

		public static final int BUBBLE_TYPE = 6;

		public static final int BUBBLE_TIME = 300;

		/**
		 * The spawn point (4.2, 2.2) lies inside all four world bounds.
		 */
		public static final float BUBBLE_POSTION_X = 4.2f;

		public static final float BUBBLE_POSTION_Y = 2.2f;

	}

	public static class alien {

		public static final float MAX_VELOCITY = .8f;

		/**
		 * Alien types run from 1 to 4, and MAX_TYPE_ALIEN is one above the highest type.
		 */
		public static final int ALIEN_TYPE_NORMAL = 1;
		public static final int ALIEN_TYPE_GOBLIN = 2;
		public static final int ALIEN_TYPE_ZOMBIE = 3;
		public static final int ALIEN_TYPE_GOBLIN_BALLS = 4;
		public static final int MAX_TYPE_ALIEN = 5;

		/**
		 * Each type has its own width/height pair. Goblin balls are the smallest at 0.67 by 0.60.
		 */
		public static final float ALIEN_WIDTH_NORMAL = 1.81f;
		public static final float ALIEN_HEIGHT_NORMAL = 2.3f;
		public static final float ALIEN_WIDTH_GOBLIN = 2.1f;
		public static final float ALIEN_HEIGHT_GOBLIN = 1.86f;
		public static final float ALIEN_WIDTH_ZOMBIE = 2.205f;
		public static final float ALIEN_HEIGHT_ZOMBIE = 1.4625f;
		public static final float ALIEN_WIDTH_GOBLIN_BALLS = 0.67f;
		public static final float ALIEN_HEIGHT_GOBLIN_BALLS = 0.60f;

		public static final int FISH_WAIT_TIME = 40;
		public static final int STUNNING_TIME = 80;
		public static final int BALL_WAITING_TIME = 100;
		public static final int BALL_BLAST_TIME = 10;
		public static final int MIN_HEALTH = 2000;
		public static final int MINIMUM_ALIEN_WAIT_TIME = 4500;
		/**
		 * This field is non-final and starts equal to MINIMUM_ALIEN_WAIT_TIME. The two are
		 * separate values, so reassigning this one leaves the constant unchanged.
		 */
		public static int alienWaitTime = 4500;

	}

	public static class goodZombie {

		public static final float MAX_VELOCITY = 1.2f;
		/**
		 * These dimensions are identical to alien.ALIEN_WIDTH_ZOMBIE and ALIEN_HEIGHT_ZOMBIE.
		 */
		public static final float ZOMBIE_WIDTH = 2.205f;
		public static final float ZOMBIE_HEIGHT = 1.4625f;
		public static final float MARGIN = 2.0f;
		public static final int ALIEN_WAIT_TIME = 40;
	}

	public static class upgrades {
		public static final float UPGRADE_ICON_WIDTH = 0.8f;
		public static final float UPGRADE_ICON_HEIGHT = 0.8f;
		/**
		 * The prices and caps are non-final, so any class can change them at run time. The caps
		 * start at 5 for quantity, 3 for quality and 6 for laser.
		 */
		public static int priceforQualityUp = 200;
		public static int priceforQuantityUp = 300;
		public static int priceforLaser = 1000;

		public static int MAX_FOOD_QUANTITY = 5;
		public static int MAX_FOOD_QUALITY = 3;
		public static int MAX_LASER = 6;
	}

	public static class inAppPurchase {
		public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		public static final int RC_REQUEST = 10001;
		/**
		 * Package IDs use suffixes 0 to 5. Suffixes 1 to 5 each pair an ID, a cost and a pearl
		 * amount, which gives the five counted here. Package 0 has a cost but no amount.
		 */
		public static final int NO_OF_PACKAGES = 5;
		public static final int PURCHASE_AFTER_LEVEL = 5;
		public static final String PACKAGE_ID_0 = "enable.fullgame";
		public static final String PACKAGE_ID_1 = "add.pearl15000";
		public static final String PACKAGE_ID_2 = "add.pearl30000";
		public static final String PACKAGE_ID_3 = "add.pearl50000";
		public static final String PACKAGE_ID_4 = "add.pearl75000";
		public static final String PACKAGE_ID_5 = "add.pearl100000";
		public static final float PACKAGE_COST_0 = 0.99f;
		public static final float PACKAGE_COST_1 = 0.99f;
		public static final float PACKAGE_COST_2 = 1.99f;
		public static final float PACKAGE_COST_3 = 2.99f;
		public static final float PACKAGE_COST_4 = 3.99f;
		public static final float PACKAGE_COST_5 = 4.99f;
		public static final int PACKAGE_AMOUNT_1 = 15000;
		public static final int PACKAGE_AMOUNT_2 = 30000;
		public static final int PACKAGE_AMOUNT_3 = 50000;
		public static final int PACKAGE_AMOUNT_4 = 75000;
		public static final int PACKAGE_AMOUNT_5 = 100000;
		
		/**
		 * All these flags start false except isFirstTime, which starts true.
		 */
		public static boolean isFullGame = false;
		public static boolean isFirstTime = true;
		public static boolean  UpgradedFromMainMenu = false;
		public static boolean isValueOverwritten = false;
		public static boolean isShowingInAppWindow=false;
		
	}
	
	public static class laser {
		public static final float LASER_WIDTH = 0.88f;
		public static final float LASER_HEIGHT = 0.34f;
		public static final int MAX_TYPE_LASER = 10;
		/**
		 * MIN_DAMAGE is one twentieth of alien MIN_HEALTH (100 against 2000).
		 */
		public static final int MIN_DAMAGE = 100;
		
	}
	
	public static class alerts {
		public static final float ALERT_WIDTH = 6.81250f;
		public static final float ALERT_HEIGHT = 1.30200f;
		public static final float TOP_BAR_HEIGHT = 2.18750f;
		public static final float ALERT_VELOCITY=-2.5f;
		//Alert Types
		public static final int ALERT_TYPE_DROPDOWN=1;
		public static final int ALERT_TYPE_FLASHY=2;
		public static final int ALERT_TYPE_STATIC=3;
		public static final int PAUSE_TIME=140;
		public static final int PAUSE_TIME_STATIC=300;
		/**
		 * One flash cycle lasts 20 + 8 = 28. FLASH_TIME of 220 therefore covers 7 full cycles
		 * (196) with 24 left over.
		 */
		public static final int FLASH_VISIBLE_TIME=20;
		public static final int FLASH_INVISIBLE_TIME=8;
		public static final int FLASH_TIME=220; 
		
		
		//Tool Tip Types
		public static final int TOOLTIP_TYPE_HORIZONTAL=1;
		public static final int TOOLTIP_TYPE_VERTICAL=2;	
		public static final int TOOLTIP_TO_FRO_TIME=15;
		public static final float TOOLTIP_TO_FRO_VELOCITY=0.03f;
		public static final float TOOLTIP_HEIGHT=0.378f;
		public static final float TOOLTIP_WIDTH=0.659f;
		
	}
	
	
}
