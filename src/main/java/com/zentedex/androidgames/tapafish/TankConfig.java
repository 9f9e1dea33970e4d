/*
 * Holds fixed tables for five tanks of seven item slots each, and the shared state built from
 * them. The static block first fills one map per slot through fillData, which turns texture-space
 * rectangles into centred 480x320 game coordinates. Only after that does it build the Tank
 * objects, whose TankObjects read those maps. isTankPurchased and tankItemsData are flat boolean
 * mirrors of the ownership flags: updateGameArrays copies the objects into them and loadGameArrays
 * copies them back.
 */
package com.zentedex.androidgames.tapafish;

import java.lang.reflect.Array;
import java.util.HashMap;

/**
 * x, y, w, h in pixels, tank items coordinates and size of them
 * */
public class TankConfig {
	public static final int NO_OF_TANKS = 5;
	/**
	 * Length of every row in tanks; Tank sizes its item array from that row length, and the sync
	 * loops walk items up to this count.
	 */
	public static final int NO_OF_MAX_OBJECTS = 7;
	// Tank prices
	public static final int TANK_1_PRICE = 0;
	public static final int TANK_2_PRICE = 20000;
	public static final int TANK_3_PRICE = 20000;
	public static final int TANK_4_PRICE = 20000;
	public static final int TANK_5_PRICE = 20000;
	
	//Tank ids
	public static final int TANK_1_ID = 0;
	public static final int TANK_2_ID = 1;
	public static final int TANK_3_ID = 2;
	public static final int TANK_4_ID = 3;
	public static final int TANK_5_ID = 4;

	public static int currentTankId;
	public static Tank[] finalTanks = new Tank[NO_OF_TANKS];
	public static final boolean[][] tankItemsData = new boolean[NO_OF_TANKS][NO_OF_MAX_OBJECTS];
	public static final boolean[] isTankPurchased = new boolean[NO_OF_TANKS];

	// Array of hash maps for all Tanks and their items
	@SuppressWarnings("unchecked")
	public static final HashMap<String, Float>[][] tanks = (HashMap<String, Float>[][]) Array.newInstance(HashMap.class, NO_OF_TANKS, NO_OF_MAX_OBJECTS);

	// Fill data into the array, converting from the 1024x768 texture to the 480x320 game space
	public static void fillData(int tankNumber, int objectNumber, float tx,
			float ty, float tw, float th, float price, float dependsOn) {

		// Sizes scale by 480/1024 and 320/768. For tank 1 item 0 (tx 0, ty 419, tw 325, th 301)
		// this gives w 152.34 and h 125.42, then x = 0 + 76.17 = 76.17 and y = (768 - 419) * 320 /
		// 768 - 62.71 = 82.71.
		float w = tw * 480.0f / 1024.0f;
		float h = th * 320.0f / 768.0f;

		// A new map replaces any earlier one, so a second call for the same tank and slot
		// overwrites it.
		tanks[tankNumber][objectNumber] = new HashMap<String, Float>();
		tanks[tankNumber][objectNumber].put("x", tx * 480.0f / 1024.0f + w / 2);
		// ty counts down from the top of the texture while game y counts up, so 768 - ty flips it;
		// subtracting half the height then moves from the item's top edge to its centre.
		tanks[tankNumber][objectNumber].put("y", (768.0f - ty) * 320.0f / 768.0f - h / 2);
		tanks[tankNumber][objectNumber].put("w", w);
		tanks[tankNumber][objectNumber].put("h", h);
		tanks[tankNumber][objectNumber].put("price", price);
		tanks[tankNumber][objectNumber].put("dependsOn", dependsOn);
	}

	// Evaluate our HashMap array with data
	static {
		short i;
		/* x , y - by which the materials will be initially placed over tank */

		// 0th tank
		fillData(TANK_1_ID, 0, 0, 419, 325, 301, 7500, -1);
		fillData(TANK_1_ID, 1, 646, 490, 165, 214, 10000, -1);
		fillData(TANK_1_ID, 2, 584, 574, 156, 142, 5000, -1);
		// Each non-empty row with price 0 carries a dependsOn value between 0 and 6, the slot
		// range of a tank; every other row uses -1.
		fillData(TANK_1_ID, 3, 442, 605, 219, 114, 0, 2);
		fillData(TANK_1_ID, 4, 0, 649, 176, 108, 0, 2);
		fillData(TANK_1_ID, 5, 729, 478, 295, 239, 10000, -1);
		fillData(TANK_1_ID, 6, 845, 609, 179, 159, 12500, -1);

		// 1st tank
		fillData(TANK_2_ID, 0, 0, 336, 230, 252, 10000, -1);
		fillData(TANK_2_ID, 1, 412, 276, 528, 289, 12500, -1);
		fillData(TANK_2_ID, 2, 619, 468, 406, 233, 5000, -1);
		fillData(TANK_2_ID, 3, 0, 472, 332, 223, 0, 2);
		fillData(TANK_2_ID, 4, 401, 574, 250, 122, 10000, -1);
		fillData(TANK_2_ID, 5, 230, 556, 153, 130, 0, 4);
		fillData(TANK_2_ID, 6, 15, 584, 221, 169, 7500, -1);

		// 2nd tank
		fillData(TANK_3_ID, 0, 788, 332, 166, 173, 12500, -1);
		fillData(TANK_3_ID, 1, 95, 270, 144, 291, 10000, -1);
		fillData(TANK_3_ID, 2, 617, 368, 84, 168, 0, 1);
		fillData(TANK_3_ID, 3, 0, 472, 333, 225, 5000, -1);
		fillData(TANK_3_ID, 4, 618, 467, 406, 195, 0, 3);
		fillData(TANK_3_ID, 5, 29, 550, 251, 173, 10000, -1);
		fillData(TANK_3_ID, 6, 773, 555, 221, 169, 7500, -1);

		// 3rd tank
		fillData(TANK_4_ID, 0, 201, 552, 140, 118, 7500, -1);
		fillData(TANK_4_ID, 1, 0, 496, 298, 236, 7500, -1);
		fillData(TANK_4_ID, 2, 611, 333, 413, 371, 12500, -1);
		fillData(TANK_4_ID, 3, 367, 582, 310, 144, 10000, -1);
		fillData(TANK_4_ID, 4, 790, 568, 221, 169, 7500, -1);
		// Empty slots still need a map, because each Tank builds a TankObject for all seven slots
		// and that constructor reads every key from the map.
		fillData(TANK_4_ID, 5, 0, 0, 0, 0, 0, -1); // Nothing
		fillData(TANK_4_ID, 6, 0, 0, 0, 0, 0, -1); // Nothing

		// 4th tank
		fillData(TANK_5_ID, 0, 582, 286, 318, 391, 12500, -1);
		fillData(TANK_5_ID, 1, 694, 519, 330, 185, 5000, -1);
		fillData(TANK_5_ID, 2, 0, 511, 265, 185, 0, 1);
		fillData(TANK_5_ID, 3, 79, 352, 247, 333, 10000, -1);
		fillData(TANK_5_ID, 4, 233, 600, 117, 99, 7500, -1);
		fillData(TANK_5_ID, 5, 25, 565, 221, 169, 7500, -1);
		fillData(TANK_5_ID, 6, 0, 0, 0, 0, 0, -1); // Nothing

		// Must come after all fillData calls, since building a Tank reads TankConfig.tanks for
		// each of its slots.
		for (i = 0; i < NO_OF_TANKS; i++) {
			finalTanks[i] = new Tank(i);
		}

		for (i = 0; i < NO_OF_TANKS; i++) {
			// Nothing is loaded yet, so the flags start from the tanks, where the free one is owned.
			isTankPurchased[i] = finalTanks[i].isPurchased;
			for (short j = 0; j < NO_OF_MAX_OBJECTS; j++) {
				// tankItemsData still holds Java's default false here, so every item starts
				// disabled.
				finalTanks[i].tankObj[j].isEnabled = tankItemsData[i][j];
			}
		}
	}

	/**
	 * Copies only isPurchased from tanks and items into the flat arrays; isEnabled is left as it
	 * is.
	 */
	public static void updateGameArrays() {
		for (short i = 0; i < NO_OF_TANKS; i++) {
			isTankPurchased[i] = finalTanks[i].isPurchased;
			for (short j = 0; j < NO_OF_MAX_OBJECTS; j++) {
				tankItemsData[i][j] = finalTanks[i].tankObj[j].isPurchased;
			}
		}
	}

	/**
	 * Overwrites every tank and item purchase flag with the array values; with arrays untouched
	 * since class load, only the first tank ends up owned and no item does.
	 */
	public static void loadGameArrays() {
		for (short i = 0; i < NO_OF_TANKS; i++) {
			finalTanks[i].isPurchased = isTankPurchased[i];
			for (short j = 0; j < NO_OF_MAX_OBJECTS; j++) {
				finalTanks[i].tankObj[j].isPurchased = tankItemsData[i][j];
			}
		}
	}
}
