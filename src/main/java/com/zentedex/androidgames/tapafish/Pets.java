package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.util.OverlapTester;
import com.zentedex.androidgames.tapafish.pets.AngelFish;
import com.zentedex.androidgames.tapafish.pets.Crab;
import com.zentedex.androidgames.tapafish.pets.Mermaid;
import com.zentedex.androidgames.tapafish.pets.MotherPiranha;
import com.zentedex.androidgames.tapafish.pets.MummaGuppy;
import com.zentedex.androidgames.tapafish.pets.MusicNotesMermaid;
import com.zentedex.androidgames.tapafish.pets.Oyster;
import com.zentedex.androidgames.tapafish.pets.Pearl;
import com.zentedex.androidgames.tapafish.pets.PetsConfig;
import com.zentedex.androidgames.tapafish.pets.Piranha;
import com.zentedex.androidgames.tapafish.pets.SkeletonFish;
import com.zentedex.androidgames.tapafish.pets.Snail;
import com.zentedex.androidgames.tapafish.pets.StarFish;
import com.zentedex.androidgames.tapafish.pets.StarsStarFish;

import java.util.ArrayList;

/**
 * Holds at most one pet of each kind, chosen by id 1 to 10, plus the lists of things pets spawn.
 * stateTime is indexed by id minus one, so pet 1 uses stateTime[0] and pet 10 uses stateTime[9].
 */
public class Pets {
	public Oyster oyster;
	public Snail snail;
	public Piranha piranha;
	public MummaGuppy mummaGuppy;
	public SkeletonFish skeletonFish;
	public Mermaid mermaid;
	public Crab crab;
	public AngelFish angelFish;
	public StarFish starFish;
	public MotherPiranha motherPiranha;
	public ArrayList<Piranha> babyPiranhas;
	public ArrayList<MusicNotesMermaid> notes;
	public ArrayList<StarsStarFish> stars;
	public ArrayList<Pearl> pearl;
	public float[] stateTime;
	World world;
	private boolean runOnced;

	/**
	 * pet, x and y are parallel arrays, so x and y must be at least as long as pet. Ids outside 1
	 * to 10 are ignored, and a repeated id replaces the earlier pet of that kind.
	 */
	public Pets(int[] pet, float[] x, float[] y) {
		for (int i = 0; i < pet.length; i++)
			addPet(pet[i], x[i], y[i]);
		// Sized 10 to match the ten pet ids.
		stateTime = new float[Config.gameAttribute.NO_OF_PETS];
		babyPiranhas = new ArrayList<Piranha>();
		notes = new ArrayList<MusicNotesMermaid>();
		stars = new ArrayList<StarsStarFish>();
		pearl = new ArrayList<Pearl>();
		runOnced = false;
	}

	/**
	 * Snail and Crab take only x, so they ignore y. Piranha is built with type 1 here, while baby
	 * piranhas use type 2.
	 */
	public void addPet(int i, float x, float y) {
		switch (i) {
		case PetsConfig.OYSTER:
			oyster = new Oyster(x, y);
			break;
		case PetsConfig.SNAIL:
			snail = new Snail(x);
			break;
		case PetsConfig.PIRANHA:
			piranha = new Piranha(x, y, 1);
			break;
		case PetsConfig.MUMMA_GUPPY:
			mummaGuppy = new MummaGuppy(x, y);
			break;
		case PetsConfig.SKELETON_FISH:
			skeletonFish = new SkeletonFish(x, y);
			break;
		case PetsConfig.MERMAID:
			mermaid = new Mermaid(x, y);
			break;
		case PetsConfig.CRAB:
			crab = new Crab(x);
			break;
		case PetsConfig.ANGEL_FISH:
			angelFish = new AngelFish(x, y);
			break;
		case PetsConfig.STAR_FISH:
			starFish = new StarFish(x, y);
			break;
		case PetsConfig.MOTHER_PIRANHA:
			motherPiranha = new MotherPiranha(x, y);
			break;
		default:
			break;
		}
	}

	/**
	 * Called once per pet id each frame. The world reference is stored first because every update
	 * helper reads it.
	 */
	public void updatePets(int petIndex, World world, float deltaTime) {

		this.world = world;
		// The loop counters here and in the helpers are shorts, so every list they walk must stay
		// below 32768 entries.
		short x;

		switch (petIndex) {
		case PetsConfig.SNAIL:
			updateSnail(deltaTime);
			stateTime[1] += deltaTime;
			break;
		case PetsConfig.OYSTER:
			updateOyster(deltaTime);
			for (x = 0; x < pearl.size(); x++) {
				if (pearl.get(x).destroyMe)
					pearl.remove(x--);
				else
					pearl.get(x).update(deltaTime);
			}
			stateTime[0] += deltaTime;
			break;
		case PetsConfig.PIRANHA:
			updatePiranha(deltaTime, 1, piranha);

			stateTime[2] += deltaTime;
			break;
		case PetsConfig.MUMMA_GUPPY:
			updateMummaGuppy(deltaTime);
			stateTime[3] += deltaTime;
			break;
		case PetsConfig.SKELETON_FISH:
			updateSkeltonFish(deltaTime);
			stateTime[4] += deltaTime;
			break;
		case PetsConfig.MERMAID:
			updateMermaid(deltaTime);
			stateTime[5] += deltaTime;
			break;
		case PetsConfig.CRAB:
			updateCrab(deltaTime);
			stateTime[6] += deltaTime;
			break;
		case PetsConfig.ANGEL_FISH:
			updateAngelFish(deltaTime);
			stateTime[7] += deltaTime;
			break;
		case PetsConfig.STAR_FISH:
			updateStarFish(deltaTime);
			for (x = 0; x < stars.size(); x++) {
				if (stars.get(x).destroyMe)
					stars.remove(x--);
				else
					stars.get(x).update(deltaTime);
			}
			stateTime[8] += deltaTime;
			break;
		case PetsConfig.MOTHER_PIRANHA:
			updateMotherPiranha(deltaTime);
			for (x = 0; x < babyPiranhas.size(); x++)
				if (babyPiranhas.get(x).amIDead())
					babyPiranhas.remove(x--);
				else
					updatePiranha(deltaTime, 2,
							babyPiranhas.get(x));
			stateTime[9] += deltaTime;
			break;

		}
	}

	/**
	 * The snail heads for the nearest coin. On equal distances the earlier coin wins because the
	 * comparison is strict. With no coins it only idles.
	 */
	private void updateSnail(float deltaTime) {
		short z;

		int minDistCoin = 0;// to calculate the closest coin
		if (world.coins.size() > 0) {// if any coins present
			for (z = 1; z < world.coins.size(); z++) {
				if (snail.position.dist(world.coins.get(minDistCoin).position) > snail.position
						.dist(world.coins.get(z).position))
					minDistCoin = z;
			}// move snail to the closest found coin
			snail.movetoCoin(world.coins.get(minDistCoin).position, deltaTime);
		} else
			snail.update(deltaTime);// just excercise on the ground
		// Every coin that overlaps the snail is collected in the same frame, not just the target
		// coin.
		for (z = 0; z < world.coins.size(); z++)// check for collision of
												// current coin and snail
			if (OverlapTester.overlapRectangles(world.coins.get(z).bounds,
					snail.bounds)) {
				world.coins.get(z).coinTaken();
			}
	}

	/**
	 * Only a tap inside the oyster while its pearl is visible counts, and only the first such tap
	 * spawns a pearl.
	 */
	private void updateOyster(float deltaTime) {

		if (oyster.isPearlVisible()) {
			if (world.isTouch == 1
					&& OverlapTester.pointInRectangle(oyster.bounds,
							world.touchPt)) {

				if (!oyster.isPearlTaken) {
					pearl.add(new Pearl(oyster.position.x, oyster.position.y));
					oyster.pearlTaken();
					Assets.playSound(Assets.coinCollected);
				}
				// The touch flag is cleared whenever such a tap hits, even if the pearl was
				// already taken.
				world.isTouch = 0;
			}

		}
	}

	/**
	 * Shared by the single piranha and the baby piranhas; the piranha argument shadows the field.
	 */
	private void updatePiranha(float deltaTime, int typeOfPiranha,
			Piranha piranha) {
		short z;

		int closestAlien = -1;// to calculate the closest alien
		for (z = 0; z < world.aliens.size(); z++) {
			if (world.aliens.get(z).alienType != Config.alien.ALIEN_TYPE_GOBLIN_BALLS) {
				if (closestAlien == -1 || piranha.position.dist(world.aliens.get(closestAlien).position) > piranha.position
						.dist(world.aliens.get(z).position))
					closestAlien = z;
			}
		}
		if (closestAlien != -1) {// move piranha to the closest found alien
			piranha.movetoAlien(world.aliens.get(closestAlien).position,
					deltaTime);
		} else
			// no alien it can bite present so just excercise piranha in the tank
			piranha.update(deltaTime);
		// Each overlapping alien loses 5 health per frame, so damage depends on the frame rate.
		// Type 4 aliens are never damaged.
		for (z = 0; z < world.aliens.size(); z++)// check for collision of
													// current alien and piranha
			if (OverlapTester.overlapRectangles(world.aliens.get(z).bounds,
					piranha.bounds)) {
				if (world.aliens.get(z).alienType != Config.alien.ALIEN_TYPE_GOBLIN_BALLS)
					world.aliens.get(z).health = world.aliens.get(z).health - PetsConfig.piranha.DAMAGE;

			}
	}

	private void updateMummaGuppy(float deltaTime) {
		mummaGuppy.update(deltaTime);
		if (mummaGuppy.checkDropFish())// if time to drop a fish is reached
		{
			// New glumpies start at the guppy's position in the hungry state.
			world.glumpies.add(new Glumpy(mummaGuppy.position.x,
					mummaGuppy.position.y, Config.glumpy.GLUMPY_STATE_HUNGRY));
		}
	}

	private void updateSkeltonFish(float deltaTime) {
		skeletonFish.update(deltaTime);// update its time to drop coins
		if (skeletonFish.checkDropCoin())// if time to drop any coin is reached
		{
			// Skeleton fish coins use coin level 2.
			world.coins.add(new Coin(skeletonFish.position.x,
					skeletonFish.position.y, Config.coin.COIN_TYPE_GOLD));

		}

	}

	private void updateMermaid(float deltaTime) {
		mermaid.update(deltaTime);
		int x = 0;
		if (mermaid.checkSinging())
		{
			// Notes and coins are added only on frames where checkCoinDrop is true, not on every
			// singing frame.
			if (mermaid.checkCoinDrop()) {

				// add the colored music notes when mermaid will start singing
				notes.add(new MusicNotesMermaid(mermaid.position.x,
						mermaid.position.y, 0));
				notes.add(new MusicNotesMermaid(mermaid.position.x,
						mermaid.position.y, 1));
				notes.add(new MusicNotesMermaid(mermaid.position.x,
						(mermaid.position.y - .15f), 0));
				notes.add(new MusicNotesMermaid((mermaid.position.x + .15f),
						mermaid.position.y, 1));
				notes.add(new MusicNotesMermaid((mermaid.position.x - .15f),
						mermaid.position.y, 2));

				for (x = 0; x < world.glumpies.size(); x++)
				{// make a coin for each glumpy present, of that glumpy's coin level
					// Each glumpy drops a coin 0.5 below itself, using that glumpy's own coin
					// level.
					world.coins.add(new Coin(world.glumpies.get(x).position.x,
							world.glumpies.get(x).position.y - 0.5f,
							world.glumpies.get(x).coinLevel));

				}

				for (x = 0; x < world.carnFishes.size(); x++) {
					// Carnivore fish always drop level 3 coins.
					world.coins.add(new Coin(world.carnFishes.get(x).position.x,
							world.carnFishes.get(x).position.y - 0.5f,
							Config.coin.COIN_TYPE_DIAMOND));
				}
			}
			// runOnced marks the current singing spell. The song plays once and the background
			// music pauses once, at its start.
			if (!runOnced) {
				Assets.playSound(Assets.mermaidSinging);
				if (Config.gameAttribute.soundEnable)
					Assets.music.pause();
				runOnced = true;
			}// play the song only once per singing, pausing the music
		}

		else {

			// The music resumes only when a singing spell ends, and only if sound is enabled.
			if (runOnced && Config.gameAttribute.soundEnable)
				Assets.music.play();
			runOnced = false;
		}
	
	for (x = 0; x < notes.size(); x++) // update the music notes and drop finished ones
	{

		notes.get(x).update(deltaTime);
		if (notes.get(x).destroyMe) {

			notes.remove(x--);
		}

	}
	}

	/**
	 * The crab chases the nearest alien of any type but affects only type 4 aliens.
	 */
	private void updateCrab(float deltaTime) {
		short z;

		int closestAlien = 0;// to calculate the closest alien
		if (world.aliens.size() > 0) {// if any aliens present
			for (z = 1; z < world.aliens.size(); z++) {
				if (crab.position.dist(world.aliens.get(closestAlien).position) > crab.position
						.dist(world.aliens.get(z).position))
					closestAlien = z;
			}// move crab to the closest found alien
			crab.movetoAlien(world.aliens.get(closestAlien).position, deltaTime);
		} else
			crab.update(deltaTime);// just excercise on the ground
		for (z = 0; z < world.aliens.size(); z++) {// check for collision of
													// current alien and crab
			if (world.aliens.get(z).alienType == Config.alien.ALIEN_TYPE_GOBLIN_BALLS) {
				// Each type 4 alien is steered toward the crab every frame, and it is blasted on
				// contact.
				world.aliens.get(z).setBallMovingVector(crab.position);
				if (OverlapTester.overlapRectangles(world.aliens.get(z).bounds,
						crab.bounds)) {
					world.aliens.get(z).blasted();
				}
			}
		}
	}

	/**
	 * Only type 3 aliens are turned good, and only on overlap.
	 */
	private void updateAngelFish(float deltaTime) {
		short z;
		int closestAlien = -1;// to calculate the closest walking fat
		for (z = 0; z < world.aliens.size(); z++) {
			if (world.aliens.get(z).alienType == Config.alien.ALIEN_TYPE_ZOMBIE) {// if a walkingFat is present
				if (closestAlien == -1 || angelFish.position.dist(world.aliens.get(closestAlien).position) > angelFish.position
						.dist(world.aliens.get(z).position))
					closestAlien = z;// find the distance of angelfish from
									// that Fat
			}
		}
		if (closestAlien != -1) {// move angelfish to the closest found walking fat
			angelFish.movetoAlien(world.aliens.get(closestAlien).position,
					deltaTime);
		} else
			// no walking fat present so just excercise angelfish in the tank
			angelFish.update(deltaTime);
		for (z = 0; z < world.aliens.size(); z++) {// check for collision of
													// all aliens and angelfish
			if (OverlapTester.overlapRectangles(world.aliens.get(z).bounds,
					angelFish.bounds)
					&& world.aliens.get(z).alienType == Config.alien.ALIEN_TYPE_ZOMBIE) {
				// a walkingFat collided with angelfish becomes a good fish
				world.aliens.get(z).convertMeToGood();
			}
		}
	}

	/**
	 * Stars are checked for hits only in the frame they are released, against every star in the
	 * list. After that, this method never stuns any alien.
	 */
	private void updateStarFish(float deltaTime) {
		short i, k, j;
		if (starFish.releaseStars())// time to release stars
		{
			// When aliens are in the tank, eight stars are released; otherwise only three.
			if (World.isAlienInTheTank) {
				for (i = 0; i < PetsConfig.starFish.NO_OF_STARS_ALIEN; i++) {// releasing 8 stars/darts from star
											// center to all radiation directions

					stars.add(new StarsStarFish(starFish.position.x,
							starFish.position.y, PetsConfig.starFish.TYPE_NORMAL_STAR));
				}
				// if any star collides with any of the aliens then stun that
				// alien

				for (k = 0; k < world.aliens.size(); k++) {
					for (j = 0; j < stars.size(); j++) {
						if (OverlapTester.overlapRectangles(
								world.aliens.get(k).bounds, stars.get(j).bounds)) {
							world.aliens.get(k).iAmStunned();// alien is now in
																// stun mode
							stars.get(j).blastMe();
						}
					}
				}

			} else
				// no alien in the tank, release only a few stars
				for (i = 0; i < PetsConfig.starFish.NO_OF_STARS; i++) {
					stars.add(new StarsStarFish(starFish.position.x,
							starFish.position.y, PetsConfig.starFish.TYPE_NORMAL_STAR));
				}
		}
	}

	/**
	 * A baby piranha of type 2 is spawned before the mother moves, so it starts at her position
	 * from the previous frame.
	 */
	private void updateMotherPiranha(float deltaTime) {
		short k, temp;
		int closestAlien = -1;// to calculate the closest alien
		if (motherPiranha.checkDropPiranha())// if time to drop a baby piranha
												// is reached
		{
			babyPiranhas.add(new Piranha(motherPiranha.position.x,
					motherPiranha.position.y, 2));
		}
		for (temp = 0; temp < world.aliens.size(); temp++) {
			if (world.aliens.get(temp).alienType != Config.alien.ALIEN_TYPE_GOBLIN_BALLS) {
				if (closestAlien == -1 || motherPiranha.position.dist(world.aliens.get(closestAlien).position) > motherPiranha.position
						.dist(world.aliens.get(temp).position))
					closestAlien = temp;
			}
		}
		if (closestAlien != -1) {// move mother piranha to the closest found alien
			motherPiranha.movetoAlien(world.aliens.get(closestAlien).position,
					deltaTime);
		} else
			// no alien it can bite present so just excercise piranha in the tank
			motherPiranha.update(deltaTime);
		// Contact damage follows the same rule as the piranhas: 5 per frame, and none to type 4
		// aliens.
		for (k = 0; k < world.aliens.size(); k++)// check for collision of
													// current alien and mother piranha
			if (OverlapTester.overlapRectangles(world.aliens.get(k).bounds,
					motherPiranha.bounds)) {
				if (world.aliens.get(k).alienType != Config.alien.ALIEN_TYPE_GOBLIN_BALLS)
					world.aliens.get(k).health = world.aliens.get(k).health - PetsConfig.motherPiranha.DAMAGE;

			}
	}
}
