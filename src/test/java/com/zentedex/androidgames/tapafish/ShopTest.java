/*
 * Drives the tank shop and the pet shop by taps at 480x320 coordinates, checking what is charged,
 * refunded or refused for lack of pearls, and that the choices reach the level that is played.
 * newPlayer resets the static progress and is shared with SavedProgressTest. openShop and openPets
 * reach each shop through the menus.
 */
package com.zentedex.androidgames.tapafish;

import static com.zentedex.androidgames.tapafish.StartTest.behindTheFullGameCheck;
import static com.zentedex.androidgames.tapafish.StartTest.start;
import static com.zentedex.androidgames.tapafish.StartTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tank shop and the pet shop as a player uses them. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land")
public class ShopTest {

	/**
	 * The store may have been left holding the full game by another test, so it is cleared before
	 * each one.
	 */
	@Before
	public void storeHoldsNothing() {
		behindTheFullGameCheck();
	}

	/** A new player's progress (it lives in statics for the whole JVM), with the given pearls. */
	static void newPlayer(int pearls) {
		Config.gameAttribute.soundEnable = true;
		Config.gameAttribute.maxlevelPlayed = 1;
		Config.gameAttribute.pearlCount = pearls;
		TankConfig.currentTankId = 0;
		for (Tank tank : TankConfig.finalTanks) {
			// Only tanks priced 0 stay owned. Every item of every tank is left unbought and off.
			tank.isPurchased = tank.tankPrice == 0;
			for (TankObject item : tank.tankObj)
				item.isEnabled = item.isPurchased = false;
		}
		TankConfig.updateGameArrays();
		// Zeroes each row in place rather than swapping in new arrays, so any reference held
		// elsewhere sees the zeros.
		for (int[][] table : new int[][][] { Config.gameAttribute.petsIndex, Config.gameAttribute.petsInLevel,
				Config.gameAttribute.userData })
			for (int[] row : table)
				Arrays.fill(row, 0);
	}

	/**
	 * Resets after start(), because start() loads the saved file and would otherwise overwrite the
	 * pearls given here.
	 */
	static FishTank startNew(int pearls) {
		FishTank game = start();
		newPlayer(pearls);
		return game;
	}

	static ShopScreen openShop(FishTank game) {
		tap(game, 351, 115);
		return (ShopScreen) game.getCurrentScreen();
	}

	@Test
	public void arrowsBrowseTheFiveTanks() {
		FishTank game = startNew(0);
		ShopScreen shop = openShop(game);
		assertEquals(0, shop.currentTank);
		// The left arrow at the first tank stays at 0. Five right taps stop at 4, the last of the
		// five tanks.
		tap(game, 31, 106);
		assertEquals(0, shop.currentTank);
		for (int i = 1; i <= 5; i++)
			tap(game, 449, 106);
		assertEquals(4, shop.currentTank);
		tap(game, 31, 106);
		assertEquals(3, shop.currentTank);
	}

	@Test
	public void itemsAreChargedWhenTappedOnRefundedWhenOffBoughtWithBuyItemsAndBackRefundsTheRest() {
		FishTank game = startNew(25000);
		ShopScreen shop = openShop(game);
		TankObject[] items = TankConfig.finalTanks[0].tankObj;
		// Tapping a strip charges at once: 25000 - 5000 = 20000. A second tap on it refunds, back
		// to 25000.
		tap(game, 238, 217); // the third strip: 5000, with its two free dependents
		assertEquals(20000, Config.gameAttribute.pearlCount);
		assertTrue(items[2].isEnabled && items[3].isEnabled && items[4].isEnabled);
		tap(game, 238, 217);
		assertEquals(25000, Config.gameAttribute.pearlCount);
		assertFalse(items[2].isEnabled || items[3].isEnabled);

		tap(game, 82, 217); // 7500
		tap(game, 316, 217); // 10000
		// 7500 + 10000 = 17500 taken from 25000 leaves 7500. Buy Items turns those pending items
		// into purchases.
		tap(game, 182, 23); // Buy Items
		assertEquals(7500, Config.gameAttribute.pearlCount);
		assertTrue(items[0].isPurchased && items[5].isPurchased);

		tap(game, 238, 217); // 5000 pending
		// With 5000 pending, 7500 - 5000 leaves 2500, below 12500. The alert shows, item 6 stays
		// off and the pearls stay at 2500.
		tap(game, 394, 217); // 12500: short
		assertTrue(shop.isShowingAlert);
		assertFalse(items[6].isEnabled);
		assertEquals(2500, Config.gameAttribute.pearlCount);
		tap(game, 240, 137); // OK opens the pearl window
		assertFalse(shop.isShowingAlert);
		assertTrue(Config.inAppPurchase.isShowingInAppWindow);
		tap(game, 387, 258); // its cross

		// Back refunds the 5000 still pending, giving 7500. Items bought with Buy Items stay
		// bought.
		tap(game, 83, 283); // Back
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
		assertEquals(7500, Config.gameAttribute.pearlCount);
		assertFalse(items[2].isEnabled || items[2].isPurchased);
		assertTrue(items[0].isPurchased && items[5].isPurchased);
	}

	@Test
	public void aBoughtTankSelectedWithItsItemsIsTheTankThatTheGameDraws() {
		FishTank game = startNew(15000);
		ShopScreen shop = openShop(game);
		tap(game, 449, 106);
		Tank boat = TankConfig.finalTanks[1];
		// 15000 is short of the 20000 price. Adding 10000 makes 25000, and the purchase leaves
		// 5000.
		tap(game, 242, 23); // Buy Tank: 20000, short
		assertTrue(shop.isShowingAlert);
		assertFalse(boat.isPurchased);
		tap(game, 240, 137);
		tap(game, 387, 258);
		Config.gameAttribute.pearlCount += 10000; // as from a pearl package
		tap(game, 242, 23);
		assertTrue(boat.isPurchased);
		assertEquals(5000, Config.gameAttribute.pearlCount);
		// The 5000 item then brings the pearls to 0.
		tap(game, 238, 217); // 5000, with one dependent
		tap(game, 182, 23); // Buy Items
		assertTrue(boat.tankObj[2].isPurchased && boat.tankObj[3].isPurchased);
		// Once the tank is bought, the same button at (242, 23) selects it.
		tap(game, 242, 23); // Select, now in the middle
		assertEquals(1, TankConfig.currentTankId);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());

		tap(game, 351, 145); // Practice
		WorldRenderer renderer = ((GameScreen) game.getCurrentScreen()).renderer;
		// Practice must draw the very Tank object that was bought and selected.
		assertSame(boat, renderer.tank);
		assertEquals(0, Config.gameAttribute.pearlCount);
	}

	@Test
	public void petPagesAreBrowsedWithTheArrows() {
		FishTank game = startNew(0);
		PetScreen pets = openPets(game);
		// Pages run from 1 to 3. The left arrow at (75, 26) stops at 1 and the right one at (180,
		// 26) stops at 3.
		tap(game, 75, 26);
		assertEquals(1, pets.currentPage);
		for (int i = 0; i < 3; i++)
			tap(game, 180, 26);
		assertEquals(3, pets.currentPage);
		tap(game, 75, 26);
		assertEquals(2, pets.currentPage);
	}

	@Test
	public void petsBoughtWithPearlsAndChosenUpToThreeGoIntoTheLevel() {
		FishTank game = startNew(40000);
		PetScreen pets = openPets(game);
		// Each strip is selected, bought, then tapped again to choose it. 5000 + 3 * 10000 = 35000
		// from 40000 leaves 5000.
		for (int strip = 0; strip < 4; strip++) { // pets 1 to 4: 5000, 10000, 10000, 10000
			tap(game, 140, 221 - 52 * strip);
			tap(game, 359, 27); // Buy
			tap(game, 140, 221 - 52 * strip); // choose
		}
		assertEquals(5000, Config.gameAttribute.pearlCount);
		// Level 4 stores at index 3. All four pets are recorded as bought, but selected keeps only
		// the first three, and the fourth choice raises alert 1.
		assertArrayEquals(new int[] { 1, 2, 3, 4, 0, 0, 0, 0, 0, 0 }, Config.gameAttribute.petsInLevel[3]);
		assertEquals(1, pets.isShowingAlert); // a fourth pet
		assertArrayEquals(new int[] { 1, 2, 3 }, pets.selected);
		// OK on this alert closes it without opening the pearl window.
		tap(game, 240, 137);
		assertEquals(0, pets.isShowingAlert);
		assertFalse(Config.inAppPurchase.isShowingInAppWindow);

		tap(game, 180, 26);
		// 12500 exceeds the 5000 left, so alert 2 shows, the pearls stay put, and OK opens the
		// pearl window.
		tap(game, 140, 169); // pet 6: 12500, short
		tap(game, 359, 27);
		assertEquals(2, pets.isShowingAlert);
		assertEquals(5000, Config.gameAttribute.pearlCount);
		tap(game, 240, 137);
		assertTrue(Config.inAppPurchase.isShowingInAppWindow);
		tap(game, 387, 258);

		tap(game, 75, 26);
		// Swapping pet 2 for pet 4 gives {1, 3, 4}, which Back stores.
		tap(game, 140, 169); // pet 2 off
		tap(game, 140, 65); // pet 4 on
		tap(game, 83, 283); // Back
		assertArrayEquals(new int[] { 1, 3, 4 }, Config.gameAttribute.petsIndex[3]);
		tap(game, 396, 58); // Play on the mission screen
		// Only the chosen pets appear in the played level's tank. A bought pet that was not chosen
		// is absent.
		Pets inTank = ((GameScreen) game.getCurrentScreen()).world.pets;
		assertTrue(inTank.oyster != null && inTank.piranha != null && inTank.mummaGuppy != null);
		assertTrue(inTank.snail == null);
	}

	/** Level 4 from the level selection, then Buy Pets on its mission screen. */
	static PetScreen openPets(FishTank game) {
		// Sets maxlevelPlayed to 4 so that level 4 can be picked. The three taps follow the path
		// in the comment above.
		Config.gameAttribute.maxlevelPlayed = 4;
		tap(game, 240, 132);
		tap(game, 313, 201);
		tap(game, 398, 107);
		return (PetScreen) game.getCurrentScreen();
	}
}
