/*
 * Holds a laser's power level, clamped above at Config.laser.MAX_TYPE_LASER, and its damage,
 * laserType times MIN_DAMAGE; hitLaser sets a flag that update clears after a countdown.
 */
package com.zentedex.androidgames.tapafish;

public class Laser {
	public boolean islaserHit;
	private int damage;
	private int hitTime;
	public int laserType;

	public Laser(int lt) {
		// lt = 1 normal laser
		// lt = 2...10 more power
		if (lt <= Config.laser.MAX_TYPE_LASER) {
			laserType = lt;
		} else {
			laserType = Config.laser.MAX_TYPE_LASER;
		}
		setDamage();
		hitTime = 8;
		islaserHit = false;

	}

	public Laser() {
		laserType = 1;
		setDamage();
	}

	public void update() {
		if (islaserHit) {
			// The post-decrement from 8 compares 8 down to 0, so the flag clears on the ninth
			// update after a hit.
			if (hitTime-- == 0) {
				islaserHit = false;
				hitTime = 8;
			}
		}
	}

	public void upgradeLaser(int lt) {
		if (lt <= Config.laser.MAX_TYPE_LASER) {
			laserType = lt;
		} else {
			laserType = Config.laser.MAX_TYPE_LASER;
		}
		setDamage();
	}

	private void setDamage() {
		damage = laserType * Config.laser.MIN_DAMAGE;
	}

	public int getDamage() {
		return damage;
	}

	public void hitLaser() {
		islaserHit = true;
	}

}
