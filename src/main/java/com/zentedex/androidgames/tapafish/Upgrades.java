/*
 * Keeps the three upgrade levels as shared static counters that start at 1 and rise one step per
 * call up to caps in Config.upgrades; resetUpgrades puts all three back to 1.
 */
package com.zentedex.androidgames.tapafish;

/**
 * Holds the current upgrades and their limits
 ***/

public class Upgrades {
	public static int foodQuantity = 1;
	public static int foodLevel = 1;
	public static int laserType = 1;
	
	public static void resetUpgrades(){
		foodQuantity = 1;
		foodLevel = 1;
		laserType = 1;
		
	}
	
	public static void incrementFoodQuantity(){
		if (foodQuantity < Config.upgrades.MAX_FOOD_QUANTITY) {
			foodQuantity++;
		} else {
			// At or above the cap the value is set to the cap, so repeated calls leave it there.
			foodQuantity = Config.upgrades.MAX_FOOD_QUANTITY;
		}
	}
	
	public static void incrementFoodQuality(){
		if (foodLevel < Config.upgrades.MAX_FOOD_QUALITY) {
			foodLevel++;
		} else {
			foodLevel = Config.upgrades.MAX_FOOD_QUALITY;
		}
	}
	
	public static void incrementLaser(){
		if (laserType < Config.upgrades.MAX_LASER) {
			laserType++;
		} else {
			laserType = Config.upgrades.MAX_LASER;
		}
	}
}
