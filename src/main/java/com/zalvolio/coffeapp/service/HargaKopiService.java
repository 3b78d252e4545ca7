/*
 * Declares the three GET paths for Retrofit. Each call returns at once and later hands the parsed
 * Kurs, Arabika or Robusta, or the failure, to its Callback.
 */
package com.zalvolio.coffeapp.service;

import com.zalvolio.coffeapp.model.Arabika;
import com.zalvolio.coffeapp.model.Kurs;
import com.zalvolio.coffeapp.model.Robusta;

import retrofit.Callback;
import retrofit.http.GET;

public interface HargaKopiService {
	@GET("/kurs")
	void kurs(Callback<Kurs> callback);

	@GET("/arabika")
	void arabika(Callback<Arabika> callback);

	@GET("/robusta")
	void robusta(Callback<Robusta> callback);
}
