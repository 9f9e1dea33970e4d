/*
 * Scores end-of-level achievements: time, fish survival, food eaten, coins and jewels. Each
 * instance holds an id from 1 to 5 and the value measured from the Config.gameAttribute counters
 * when that id is set. getAchievementText formats the value, getAchievementIcon picks its texture,
 * and getPearlCount or getPearlCountLevel1 turns it into a pearl reward. The reward caps are
 * static and every constructor call resets them, so all instances share the caps of the last one
 * built.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.gl.TextureRegion;

public class Achievements {
	private TextureRegion achievementIcon;

	private String achievementText;
	private int achievementId;
	private int achievementKeyValue;
	public static int NO_OF_MAX_ACHIEVEMENTS = 5;
	public static int NO_OF_MAX_ACHIEVEMENTS_FOR_LEVEL_1 = 4;
	/**
	 * Pearl count of each achievement is based on the current level.
	 */
	public static int MAXIMUM_PEARLS;
	public static int MAXIMUM_PEARLS_BY_TIME;
	GameLevel level;

	public Achievements(int achievementId) {
		this.achievementId = achievementId;
		this.achievementKeyValue = getAchievementKeyValueById(achievementId);
		level = new GameLevel(Config.gameAttribute.gameLevel);
		// Replaying a level below the highest one played gives caps of 1500 and 500, while playing
		// the highest gives 30000 and 10000.
		if(Config.gameAttribute.gameLevel != Config.gameAttribute.maxlevelPlayed){
			MAXIMUM_PEARLS = 1500;
			MAXIMUM_PEARLS_BY_TIME = 500;
		}
		else{
			MAXIMUM_PEARLS = 30000;
			MAXIMUM_PEARLS_BY_TIME = 10000;
		}
	}

	public void setAchievement(int achievementId) {
		this.achievementId = achievementId;
		this.achievementKeyValue = getAchievementKeyValueById(achievementId);

	}

	/**
	 * @return Achievement Broad Statement
	 */
	public String getAchievementText() {
		String timeString = "";
		switch (achievementId) {
		default: {
			achievementText = "";
		}
			break;

		case 1: {
			// The value is in seconds. For example, 125 gives min 2 and sec 5 and is shown as
			// "02:05", because each part below 10 gets a leading zero.
			int min = achievementKeyValue / 60;
			int sec = achievementKeyValue % 60;
			if (min < 10 && sec < 10) {
				timeString = "0" + min + ":0" + sec;
			} else if (min < 10) {
				timeString = "0" + min + ":" + sec;
			} else if (sec < 10) {
				timeString = min + ":" + "0" + sec;
			} else {
				timeString = min + ":" + sec;
			}
			achievementText = "Time Taken - " + timeString;
		}

			break;
		case 2: {
			achievementText = achievementKeyValue + "% fishes survived";
		}

			break;
		case 3: {
			achievementText = achievementKeyValue + "% food was consumed";
		}

			break;
		case 4: {
			achievementText = achievementKeyValue + "% coins were collected";
		}

			break;
		case 5: {
			achievementText = achievementKeyValue + "% jewels were collected";

		}

			break;

		}
		return achievementText;
	}

	/**
	 * @return achievement Icon, or null if no achievement is set.
	 */
	public TextureRegion getAchievementIcon() {
		if(achievementId == -1)
			return null;
		// Ids start at 1 and the icon array starts at 0, so id 1 uses index 0; an id of -1 means
		// no achievement and returns null above.
		achievementIcon = Assets.achievementsIcons[achievementId - 1];
		return achievementIcon;
	}

	/***
	 * Each Achievements have a value attached to it. This function computes
	 * value based on your current gameAttribute values
	 * 
	 * @param key
	 * @return Value of each achievement.
	 */
	public int getAchievementKeyValueById(int key) {
		// Besides returning the value, each case also stores it in achievementKeyValue.
		switch (key) {
		case 0: {
			achievementKeyValue = 0;
		}
			break;

		case 1: {
			achievementKeyValue = Config.gameAttribute.timeOfPlay; // based on
																	// playTime

		}
			break;
		case 2: {
			int noOfDeadFish = Config.gameAttribute.noOfDeadGlumpyFish
					+ Config.gameAttribute.noOfDeadCarnivoreFish;
			int totalFish = Config.gameAttribute.noOfGlumpyFish
					+ Config.gameAttribute.noOfCarnivoreFish;
			// The int cast truncates the percentage: 2 dead out of 7 fish gives 71.43 and stores
			// 71. With no fish, the float division gives NaN, which casts to 0.
			float percentageFish = ((float) (totalFish - noOfDeadFish)
					/ totalFish) * 100;
			achievementKeyValue = (int) percentageFish;

		}

			break;
		case 3: {
			float percentageFood = ((float) Config.gameAttribute.noOfFoodEaten /Config.gameAttribute.noOfFood) * 100f;
			achievementKeyValue = (int) percentageFood;

		}

			break;
		case 4: {
			int totalCoinsDropped = Config.gameAttribute.noOfGoldCoinDropped
					+ Config.gameAttribute.noOfSilverCoinDropped;
			int totalCoinsCollected = Config.gameAttribute.noOfGoldCoinCollected
					+ Config.gameAttribute.noOfSilverCoinCollected;
			float percentageCoin = ((float) totalCoinsCollected / totalCoinsDropped) * 100;
			achievementKeyValue = (int) percentageCoin;

		}

			break;
		case 5: {
			int totalJewelsDropped = Config.gameAttribute.noOfDiamondDropped
					+ Config.gameAttribute.noOfRubyDropped
					+ Config.gameAttribute.noOfEmeraldDropped;
			int totalJewelsCollected = Config.gameAttribute.noOfDiamondCollected
					+ Config.gameAttribute.noOfRubyCollected
					+ Config.gameAttribute.noOfEmeraldCollected;

			float percentageJewel = ((float) totalJewelsCollected / totalJewelsDropped) * 100;
			achievementKeyValue = (int) percentageJewel;
		}break;

		default:
			achievementKeyValue = 0;
			break;

		}

		return achievementKeyValue;
	}

	
	public float getPearlCount(){
		float pearlCount = 0;
		/**
		 * pearl Per Counting Achievement
		 */
		float pearlPerCountingAcheivement =  (MAXIMUM_PEARLS - MAXIMUM_PEARLS_BY_TIME ) / 400f;
		switch(achievementId){
		case 1:{
			// Finishing at or under the level's minimum time earns the full time cap, finishing at
			// or over its maximum earns nothing, and times in between lose pearls linearly.
			if(achievementKeyValue <= level.minCompletionTime){
				pearlCount = MAXIMUM_PEARLS_BY_TIME;
			}else if(achievementKeyValue >= level.maxCompletionTime){
				pearlCount = 0;
			}else{
				// e.g. 10000 / (300 - 100) = 50 pearls lost per second past the minimum.
				float pearlPerUnitTime = MAXIMUM_PEARLS_BY_TIME / (float) (level.maxCompletionTime - level.minCompletionTime);
				pearlCount = MAXIMUM_PEARLS_BY_TIME - ((achievementKeyValue - level.minCompletionTime) * pearlPerUnitTime);
			}
		}
			break;
		case 2:{
			// For example, 80% survival at 50 pearls per point gives 4000.
			pearlCount = achievementKeyValue * pearlPerCountingAcheivement ;
		}
			break;
		case 3:{
			pearlCount = achievementKeyValue * pearlPerCountingAcheivement ;
		}
			break;
		case 4:{
			pearlCount = achievementKeyValue * pearlPerCountingAcheivement ;
		}
			break;
		case 5:{
			pearlCount = achievementKeyValue * pearlPerCountingAcheivement ;
		}
			break;
		}
		return pearlCount;
	}
/**
 * 
 * @return Pearl Count for Level 1; the coin achievement gets an extra bonus.
 */
	public float getPearlCountLevel1(){
		float pearlCount = 0;
		/**
		 * pearl Per Counting Achievement
		 */
		float pearlPerCountingAcheivement =  (MAXIMUM_PEARLS - MAXIMUM_PEARLS_BY_TIME ) / 400f;
		// Only ids 1 to 4 score here; id 5 and any other id fall to the default and give 0.
		switch(achievementId){
		case 1:{
			if(achievementKeyValue <= level.minCompletionTime){
				pearlCount = MAXIMUM_PEARLS_BY_TIME;
			}else if(achievementKeyValue >= level.maxCompletionTime){
				pearlCount = 0;
			}else{
				float pearlPerUnitTime = MAXIMUM_PEARLS_BY_TIME / (float) (level.maxCompletionTime - level.minCompletionTime);
				pearlCount = MAXIMUM_PEARLS_BY_TIME - ((achievementKeyValue - level.minCompletionTime) * pearlPerUnitTime);
			}
		}
			break;
		case 2:{
			pearlCount = achievementKeyValue * pearlPerCountingAcheivement ;
		}
			break;
		case 3:{
			pearlCount = achievementKeyValue * pearlPerCountingAcheivement ;
		}
			break;
		case 4:{
			pearlCount = achievementKeyValue * pearlPerCountingAcheivement ;
			// The coin achievement gets 100 extra points. For example, 60% at 50 per point gives
			// 3000 + 5000 = 8000.
			pearlCount = pearlCount + (100 * pearlPerCountingAcheivement);
		}
			break;
		default:
			
			break;
		}
		return pearlCount;
	}
}
