/*
 * Describes one game mission as a numeric goal type (1 to 11) plus a target value. Each method
 * switches on that id to produce the goal sentence, the icon, a short completion label, the live
 * progress read from shared game counters and upgrade levels, and whether that progress should be
 * shown. checkMissionCompletion tests, with >=, the same counter that checkMissionStatus returns,
 * so progress and completion always agree. Ids outside 1 to 11 fall to defaults: empty text, never
 * complete, status zero, no status display.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.gl.TextureRegion;

public class Mission {
	private int missionId;
	private String missionText;
	/**
	 * Target threshold whose unit depends on the id: a fish or gem count, an upgrade level, or a
	 * money amount.
	 */
	private int missionKeyValue;
	/**
	 * Only stored and returned here; no method in this class changes its behaviour based on it.
	 */
	private boolean isMissionFinal;
	private TextureRegion missionIcon;

	public Mission(int m_id, int m_key_value, boolean m_flag) {
		missionId = m_id;
		missionKeyValue = m_key_value;
		isMissionFinal = m_flag;
	}

	/**
	 * Default goal is id 1 with target 2, which reads as "Fill your tank with 2 guppy fishes".
	 */
	public Mission() {
		missionId = 1;
		missionKeyValue = 2;
		isMissionFinal = false;
	}

	/**
	 * Reuses the same object for a new goal; text and icon follow on the next call because both
	 * getters re-derive them from the id.
	 */
	public void setMission(int m_id, int m_key_value, boolean m_flag) {
		missionId = m_id;
		missionKeyValue = m_key_value;
		isMissionFinal = m_flag;
	}

	public int getMissionId() {
		return missionId;
	}

	public boolean isMissionfinal() {
		return isMissionFinal;
	}

	/**
	 * Rebuilds the sentence on every call, so missionText just holds the latest result and never
	 * goes stale after setMission.
	 */
	public String getMissionText() {
		switch (missionId) {
		case 1:
			missionText = "Fill your tank with " + this.missionKeyValue
					+ " guppy fishes";
			break;
		case 2:
			missionText = "Make " + this.missionKeyValue
					+ " guppy fishes grow to large state";
			break;
		case 3:
			missionText = "Collect at least " + this.missionKeyValue
					+ " gold coins";
			break;
		case 4:
			missionText = "Buy " + this.missionKeyValue
					+ " carnivore fishes";
			break;
		case 5:
			missionText = "Collect at least " + this.missionKeyValue
					+ " diamonds";
			break;
		case 6:
			// Exact equality with the upgrade cap switches to "maximum" wording; any other target
			// prints the level number.
			if (this.missionKeyValue == Config.upgrades.MAX_FOOD_QUALITY) {
				missionText = "Upgrade food quality to maximum";
			} else {
				missionText = "Upgrade food quality to level "
						+ this.missionKeyValue;
			}
			break;
		case 7:
			if (this.missionKeyValue == Config.upgrades.MAX_FOOD_QUANTITY) {
				missionText = "Upgrade food quantity to maximum";
			} else {
				missionText = "Upgrade food quantity to level "
						+ this.missionKeyValue;
			}
			break;
		case 8:
			if (this.missionKeyValue == Config.upgrades.MAX_LASER) {
				missionText = "Upgrade laser to maximum";
			} else {
				missionText = "Upgrade laser to level " + this.missionKeyValue;
			}
			break;
		case 9:
			missionText = "Reach amount of $" + this.missionKeyValue;
			break;
		case 10:
			missionText = "Collect at least " + this.missionKeyValue
					+ " emeralds";
			break;
		case 11:
			missionText = "Collect at least " + this.missionKeyValue + " ruby";
			break;
		default:
			missionText = "";
		}
		return missionText;
	}

	/**
	 * The icon array is indexed by id minus one, so id 1 reads element 0. Id -1 means no icon; any
	 * other id must lie between 1 and the array length.
	 */
	public TextureRegion getMissionIcon() {
		if (missionId == -1) {
			missionIcon = null;
		} else {
			missionIcon = Assets.missionIcons[missionId - 1];
		}
		return missionIcon;
	}

	/**
	 * Reads live global state, so the answer changes as play goes on. Overshooting still counts: a
	 * target of 5 with 7 gold coins collected returns true.
	 */
	public boolean checkMissionCompletion() {
		boolean isTrue = false;
		switch (missionId) {
		case 1:
			if (Config.gameAttribute.noOfGlumpyFish >= missionKeyValue) {
				isTrue = true;
			}
			break;
		case 2:
			if (Config.gameAttribute.noOfLargeGlumpyFish >= missionKeyValue) {
				isTrue = true;
			}
			break;
		case 3:
			if (Config.gameAttribute.noOfGoldCoinCollected >= missionKeyValue) {
				isTrue = true;
			}
			break;
		case 4:
			if (Config.gameAttribute.noOfCarnivoreFish >= missionKeyValue) {
				isTrue = true;
			}
			break;
		case 5:
			if (Config.gameAttribute.noOfDiamondCollected >= missionKeyValue) {
				isTrue = true;
			}
			break;
		case 6:
			if (Upgrades.foodLevel >= missionKeyValue) {
				isTrue = true;
			}
			break;
		case 7:
			if (Upgrades.foodQuantity >= missionKeyValue) {
				isTrue = true;
			}
			break;
		case 8:
			if (Upgrades.laserType >= missionKeyValue) {
				isTrue = true;
			}
			break;
		case 9:
			if (Config.gameAttribute.amount >= missionKeyValue) {
				isTrue = true;
			}
			break;
		case 10:
			if (Config.gameAttribute.noOfEmeraldCollected >= missionKeyValue) {
				isTrue = true;
			}
			break;
		case 11:
			if (Config.gameAttribute.noOfRubyCollected >= missionKeyValue) {
				isTrue = true;
			}
			break;
		default:
			isTrue = false;
		}
		return isTrue;
	}

	public int getMissionKeyValue() {
		return missionKeyValue;
	}

	/**
	 * Returns the raw current value with no cap, so it can exceed getMissionKeyValue once the goal
	 * is passed. Unknown ids leave it at 0.
	 */
	public int checkMissionStatus() {
		int status = 0;
		switch (missionId) {
		case 1:
			status = Config.gameAttribute.noOfGlumpyFish;
			break;
		case 2:
			status = Config.gameAttribute.noOfLargeGlumpyFish;
			break;
		case 3:
			status = Config.gameAttribute.noOfGoldCoinCollected;
			break;
		case 4:
			status = Config.gameAttribute.noOfCarnivoreFish;
			break;
		case 5:
			status = Config.gameAttribute.noOfDiamondCollected;
			break;
		case 6:
			status = Upgrades.foodLevel;
			break;
		case 7:
			status = Upgrades.foodQuantity;
			break;
		case 8:
			status = Upgrades.laserType;
			break;
		case 9:
			status = Config.gameAttribute.amount;
			break;
		case 10:
			status = Config.gameAttribute.noOfEmeraldCollected;
			break;
		case 11:
			status = Config.gameAttribute.noOfRubyCollected;
			break;
		}
		return status;
	}

	/**
	 * True for the count-based goals (1 to 5, 10 and 11). Upgrade levels and the money target (6
	 * to 9) return false.
	 */
	public boolean isShowStatus() {
		switch (missionId) {
		case 1:
			return true;
		case 2:
			return true;
		case 3:
			return true;
		case 4:
			return true;
		case 5:
			return true;
		case 6:
			return false;
		case 7:
			return false;
		case 8:
			return false;
		case 9:
			return false;
		case 10:
			return true;
		case 11:
			return true;
		}
		return false;
	}

	/**
	 * An unknown id adds nothing to the prefix and suffix, giving "Mission:  complete." with a
	 * double space.
	 */
	public String getMissionCompletionText() {
		String s = "Mission: ";
		switch (missionId) {
		case 1:
			s += "Buy guppies";
			break;
		case 2:
			s += "Grow guppies";
			break;
		case 3:
			s += "Collect gold coins";
			break;
		case 4:
			s += "Buy carnivores";
			break;
		case 5:
			s += "Collect diamonds";
			break;
		case 6:
			s += "Food quality";
			break;
		case 7:
			s += "Food quantity";
			break;
		case 8:
			s += "Upgrade laser";
			break;
		case 9:
			s += "Target score";
			break;
		case 10:
			s += "Collect emeralds";
			break;
		case 11:
			s += "Collect rubies";
			break;
		}
		s += " complete.";
		return s;
	}
}
