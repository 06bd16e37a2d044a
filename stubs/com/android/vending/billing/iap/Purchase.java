// Stand-in for the in-app billing helper's Purchase (Google's billing sample code): one paid item,
// named by its SKU.
package com.android.vending.billing.iap;

public class Purchase {
	private final String sku;

	/**
	 * The real Purchase is built from the store's purchase JSON and signature.
	 */
	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
