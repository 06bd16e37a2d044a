// Stand-in for the offers (pay-per-install points) SDK: told how spending points ended.
package com.offers;

public interface SpendPointsNotifier {
	void getSpendPointsResponse(String currencyName, int pointTotal);

	void getSpendPointsResponseFailed(String error);
}
