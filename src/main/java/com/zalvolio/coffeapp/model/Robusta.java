/*
 * Holds one Robusta price that Gson fills from the same tanggal and harga JSON fields as Arabika.
 */
package com.zalvolio.coffeapp.model;

import com.google.gson.annotations.SerializedName;

public class Robusta {
	@SerializedName("tanggal")
	private String tanggal;

	/**
	 * The price in US cents per pound.
	 */
	@SerializedName("harga")
	private double harga;

	public String getTanggal() {
		return tanggal;
	}

	public double getHarga() {
		return harga;
	}
}
