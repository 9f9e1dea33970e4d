/*
 * Builds one tank's runtime record from the static tables in TankConfig: its texture, price, owned
 * flag and one TankObject per item slot. Ownership follows the price, so a tank priced at 0 starts
 * purchased. The copy constructor makes a new item array but fills it with the same TankObject
 * instances as the source tank.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.gl.TextureRegion;

/**
 * Tanks data, each tank has n number of tank items and isTankPurchased
 ***/
public class Tank {
	public int tankId;
	public TextureRegion tankTexture;
	public boolean isPurchased;
	public int noOfItems;
	public TankObject[] tankObj;
	public int tankPrice;

	public Tank(int tankId) {
		this.tankId = tankId;
		this.tankTexture = Assets.tanks[tankId];
		tankPrice = getTankPrice(tankId);
		// TANK_1_PRICE is 0, so of tanks 0 to 4 only the first starts owned; getTankPrice also
		// returns 0 for any id that none of its cases match.
		if (getTankPrice(tankId) == 0) {
			this.isPurchased = true;
		} else {
			this.isPurchased = false;
		}

		// Every row of TankConfig.tanks is NO_OF_MAX_OBJECTS long, so each tank gets seven slots,
		// including the zero-size ones.
		this.noOfItems = TankConfig.tanks[tankId].length;
		tankObj = new TankObject[noOfItems];
		for (short i = 0; i < noOfItems; i++) {
			tankObj[i] = new TankObject(i, tankId, false, false);
		}
	}
	
	private int getTankPrice(int id){
		int price = 0;
		switch (id) {
		case TankConfig.TANK_1_ID:
			price = TankConfig.TANK_1_PRICE;
			break;
		case TankConfig.TANK_2_ID:
			price =  TankConfig.TANK_2_PRICE;
			break;
		case TankConfig.TANK_3_ID:
			price =  TankConfig.TANK_3_PRICE;
			break;
		case TankConfig.TANK_4_ID:
			price =  TankConfig.TANK_4_PRICE;
			break;
		case TankConfig.TANK_5_ID:
			price =  TankConfig.TANK_5_PRICE;
			break;
		}
		return price;
	}

	public Tank(Tank tank) {
		this.tankId = tank.tankId;
		this.tankTexture = Assets.tanks[tank.tankId];
		this.isPurchased = tank.isPurchased;
		// The price is looked up again from the id rather than copied from the source tank.
		this.tankPrice = getTankPrice(tank.tankId);
		this.noOfItems = TankConfig.tanks[tank.tankId].length;
		tankObj = new TankObject[tank.noOfItems];
		for (short i = 0; i < tank.noOfItems; i++) {
			// Only the references are copied, so a flag changed on an item through the copy also
			// shows in the source tank.
			tankObj[i] = tank.tankObj[i];
		}
	}
}
