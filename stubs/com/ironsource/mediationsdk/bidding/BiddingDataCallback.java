// Stand-in for the ironSource SDK (bidding data callback).
package com.ironsource.mediationsdk.bidding;

public interface BiddingDataCallback {
}
