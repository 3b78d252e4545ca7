/*
 * Builds the Retrofit service once and hands it out for the price and Kurs requests. The service
 * joins one OkHttp client and a Gson converter to a fixed base endpoint, and callers reach it
 * through getInstance().getService().
 */
package com.zalvolio.coffeapp.provide;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.zalvolio.coffeapp.service.HargaKopiService;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class RestProvider {
	private static RestProvider instance;
	private OkHttpClient client = new OkHttpClient();
	private HargaKopiService service;
	private static final String BASE_URL = "http://www.bean-prices.example/prices/";
	
	private RestProvider(){
		Gson gson = new GsonBuilder().create();
		RestAdapter restAdapter = new RestAdapter.Builder()
				.setEndpoint(BASE_URL)
				.setClient(new OkClient(client))
				.setConverter(new GsonConverter(gson))
				.build();
		service = restAdapter.create(HargaKopiService.class);
	}
	
	/**
	 * Creates the provider on the first call and returns that same object afterwards, so the
	 * adapter and client are built only once.
	 */
	public static RestProvider getInstance(){
		if (instance == null) {
			instance = new RestProvider();
		}
		return instance;
	}

	public HargaKopiService getService() {
		return service;
	}
}
