/*
 * Holds the response's "kurs" field as text; subscribers parse it into a number.
 */
package com.zalvolio.coffeapp.model;

import com.google.gson.annotations.SerializedName;

public class Kurs {
	@SerializedName("kurs")
	private String kurs;

	public String getKurs() {
		return kurs;
	}

	public void setKurs(String kurs) {
		this.kurs = kurs;
	}
}
