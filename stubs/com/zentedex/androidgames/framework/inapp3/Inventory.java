package com.zentedex.androidgames.framework.inapp3;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the billing service's inventory: the products the store reports as owned. */
public class Inventory {
	List<String> ownedSkus;

	Inventory(List<String> ownedSkus) {
		this.ownedSkus = new ArrayList<String>(ownedSkus);
	}

	public boolean hasPurchase(String sku) {
		return ownedSkus.contains(sku);
	}
}
