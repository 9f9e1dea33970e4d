package com.zentedex.androidgames.framework.inapp3;

/** Stand-in for a purchase the billing service reports: the product id bought. */
public class Purchase {
	String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	@Override
	public String toString() {
		return "Purchase: " + sku;
	}
}
