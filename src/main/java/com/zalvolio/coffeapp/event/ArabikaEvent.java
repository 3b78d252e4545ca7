/*
 * Wraps a parsed Arabika result so bus subscribers can receive it by type.
 */
package com.zalvolio.coffeapp.event;

import com.zalvolio.coffeapp.model.Arabika;

public class ArabikaEvent {
	private Arabika model;
	
	public ArabikaEvent(Arabika model){
		this.model = model;
	}

	public Arabika getModel() {
		return model;
	}
}
