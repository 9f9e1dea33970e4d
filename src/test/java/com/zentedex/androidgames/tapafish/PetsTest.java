/*
 * Plays level 4 with chosen pets through PlayTest's helpers and checks what the pets do in the
 * tank. Some pets give pearls, coins and guppies; others damage, blast, stun or turn aliens. Waits
 * that would take minutes are cut short by setting private counters through reflection. Aliens are
 * placed beside a pet instead of waiting for a wave. Before each test, PlayTest's reset runs on a
 * new instance.
 */
package com.zentedex.androidgames.tapafish;

import static com.zentedex.androidgames.tapafish.PlayTest.play;
import static com.zentedex.androidgames.tapafish.PlayTest.run;
import static com.zentedex.androidgames.tapafish.PlayTest.set;
import static com.zentedex.androidgames.tapafish.PlayTest.tapTank;
import static com.zentedex.androidgames.tapafish.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentedex.androidgames.framework.util.Vector2;
import com.zentedex.androidgames.tapafish.pets.StarsStarFish;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pets chosen for a level (as PetScreen stores them in petsIndex) at work in the tank. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land")
public class PetsTest {

	@Before
	public void reset() {
		new PlayTest().reset();
	}

	static World playWith(FishTank game, int... pets) {
		// Level 4's row of petsIndex, index 3, takes the given pet numbers, and play then starts
		// level 4 with them.
		Config.gameAttribute.petsIndex[3] = pets;
		return play(game, 4);
	}

	/** An alien of the type at the position, where a wave would take minutes to come. */
	static Alien alienAt(World world, Vector2 position, int type) {
		// Placed 0.3 to the right of the given spot, added to the world, with the static flag
		// World keeps for aliens in the tank raised.
		Alien alien = new Alien(position.x + 0.3f, position.y, type);
		world.aliens.add(alien);
		World.isAlienInTheTank = true;
		return alien;
	}

	@Test
	public void petsGivePearlsCoinsAndGuppies() throws Exception {
		FishTank game = start();
		// With pets 1, 2 and 4 chosen, the oyster, snail and mother guppy act below.
		World world = playWith(game, 1, 2, 4);
		Pets pets = world.pets;
		set(pets.oyster, "waitForPearlVisible", 1);
		// One frame after waitForPearlVisible is set to 1, a tap at 11.25, 1.02 catches the pearl.
		// 120 frames later the amount stands at 300.
		run(game, 1);
		tapTank(game, 11.25f, 1.02f);
		assertEquals(1, pets.pearl.size());
		run(game, 120);
		assertEquals(300, Config.gameAttribute.amount);

		// A type 1 coin at the snail's spot is collected as a silver coin and adds 30, taking the
		// amount from 300 to 330.
		world.coins.add(new Coin(pets.snail.position.x, pets.snail.position.y, 1));
		run(game, 150);
		assertEquals(1, Config.gameAttribute.noOfSilverCoinCollected);
		assertEquals(330, Config.gameAttribute.amount);

		set(pets.mummaGuppy, "fishLine", 700);
		// fishLine 700 makes one frame enough for the mother guppy's birth, leaving three guppies.
		run(game, 1);
		assertEquals(3, world.glumpies.size());

		// A fresh level 4 with pets 5 and 6 drops one gold coin within 202 frames.
		world = playWith(game, 5, 6, 0);
		pets = world.pets;
		run(game, 202);
		assertEquals(1, Config.gameAttribute.noOfGoldCoinDropped);
		int coins = world.coins.size();
		set(pets.mermaid, "singingLine", 950);
		set(pets.mermaid, "coindropTime", 139);
		// With the mermaid's counters set, one frame brings five notes and two more coins.
		run(game, 1);
		assertEquals(5, pets.notes.size());
		assertEquals(coins + 2, world.coins.size());
	}

	@Test
	public void petsFightAliens() throws Exception {
		FishTank game = start();
		// With pets 3, 7 and 8 chosen, the piranha, crab and angel fish each get an alien beside
		// them; the crab gets a ball, type 4.
		World world = playWith(game, 3, 7, 8);
		Pets pets = world.pets;
		Alien bitten = alienAt(world, pets.piranha.position, 1);
		Alien ball = alienAt(world, pets.crab.position, 4);
		alienAt(world, pets.angelFish.position, 3);
		run(game, 2);
		// Two frames are enough for the bite to lower health below 2000, for the crab to blast the
		// ball and for one good zombie to appear.
		assertTrue(bitten.health < 2000);
		assertTrue(ball.isblasted);
		assertEquals(1, world.goodZombies.size());

		// The angel fish heads for the closest walking fat, on its right, not the one listed last.
		world.aliens.clear();
		pets.angelFish.position.set(7.5f, 4);
		// From 7.5, the fats at 11, 3 and 0.5 are 3.5, 4.5 and 7 away, so the one at 11 wins and
		// the velocity points right.
		world.aliens.add(new Alien(11, 4, 3));
		world.aliens.add(new Alien(0.5f, 4, 3));
		world.aliens.add(new Alien(3, 4, 3));
		set(pets.angelFish, "waitForAlien", 0);
		run(game, 1);
		assertTrue(pets.angelFish.velocity.x > 0);

		// Pets 9 and 10 bring the star fish and the mother piranha.
		world = playWith(game, 9, 10, 0);
		pets = world.pets;
		Alien stunned = alienAt(world, pets.starFish.position, 1);
		bitten = alienAt(world, pets.motherPiranha.position, 1);
		set(pets.starFish, "waitForStars", 1);
		set(pets.motherPiranha, "babyPiranhaLine", 700);
		// With their counters set, one frame yields a stunned alien, one baby piranha and a bite
		// on the second alien.
		run(game, 1);
		assertTrue(stunned.isStunned);
		// A star aims at a point in the water (15 x 7.8).
		for (int i = 0; i < 20; i++)
			assertTrue(new StarsStarFish(pets.starFish.position.x, pets.starFish.position.y, 1).starPos.y < 7.8f);
		assertEquals(1, pets.babyPiranhas.size());
		assertTrue(bitten.health < 2000);
	}
}
