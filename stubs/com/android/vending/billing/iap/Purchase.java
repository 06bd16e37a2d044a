// Stand-in for the in-app billing helper's Purchase (Google's billing sample code): one paid item,
// named by its SKU, bought for the app of the given package.
package com.android.vending.billing.iap;

public class Purchase {
	private final String packageName;
	private final String sku;

	public Purchase(String packageName, String sku) {
		this.packageName = packageName;
		this.sku = sku;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getSku() {
		return sku;
	}
}
