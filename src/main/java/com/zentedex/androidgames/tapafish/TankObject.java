/*
 * Holds one item slot of a tank, copying position, size, price and dependsOn from the
 * TankConfig.tanks map for that tank and slot, and taking its texture from Assets.tankitems.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.gl.TextureRegion;

/** x, y, w, h position and size, price, dependency and visibility **/
public class TankObject {
	public int objectId;
	public int tankId;
	public float x, y, w, h;
	public int price;
	public int dependsOn;
	public boolean isEnabled;
	public boolean isPurchased;
	public TextureRegion objectTexture;

	public TankObject(int objectId, int tankId, boolean isEnabled,
			boolean isPurchased) {
		this.objectId = objectId;
		this.tankId = tankId;
		this.x = TankConfig.tanks[tankId][objectId].get("x");
		this.y = TankConfig.tanks[tankId][objectId].get("y");
		this.w = TankConfig.tanks[tankId][objectId].get("w");
		this.h = TankConfig.tanks[tankId][objectId].get("h");
		// Price and dependsOn are stored as floats and truncated to int here; a dependsOn of -1
		// stays -1.
		this.price = TankConfig.tanks[tankId][objectId].get("price").intValue();
		this.dependsOn = TankConfig.tanks[tankId][objectId].get("dependsOn")
				.intValue();
		this.isEnabled = isEnabled;
		this.isPurchased = isPurchased;
		this.objectTexture = Assets.tankitems[tankId][objectId];
	}
}
