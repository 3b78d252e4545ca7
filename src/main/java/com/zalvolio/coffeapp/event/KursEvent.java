/*
 * Carries a parsed Kurs result to subscribers on the event bus.
 */
package com.zalvolio.coffeapp.event;

import com.zalvolio.coffeapp.model.Kurs;

public class KursEvent {
	private Kurs model;
	
	public KursEvent(Kurs model){
		this.model = model;
	}

	public Kurs getModel() {
		return model;
	}
}
