/*
 * Creates one Otto Bus when the class loads and hands that same instance to every caller.
 */
package com.zalvolio.coffeapp.provide;

import com.squareup.otto.Bus;

public class BusProvider {
	private static final Bus BUS = new Bus();

	/**
	 * The one bus that the callbacks post to and the fragments register with.
	 */
	public static Bus getInstance() {
		return BUS;
	}
}
