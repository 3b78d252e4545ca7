/*
 * Wraps a parsed Robusta result so bus subscribers can receive it by type.
 */
package com.zalvolio.coffeapp.event;

import com.zalvolio.coffeapp.model.Robusta;

public class RobustaEvent {
	private Robusta model;
	
	public RobustaEvent(Robusta model){
		this.model = model;
	}

	public Robusta getModel() {
		return model;
	}
}
