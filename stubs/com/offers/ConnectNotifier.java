// Stand-in for the offers (pay-per-install points) SDK: told whether connecting succeeded.
package com.offers;

public interface ConnectNotifier {
	void connectSuccess();

	void connectFail();
}
