/*
 * Relays the outcome of an asynchronous Kurs request onto the shared event bus: a parsed model is
 * posted as a KursEvent, and any failure becomes a detail-free ErrorEvent.
 */
package com.zalvolio.coffeapp.callback;

import com.zalvolio.coffeapp.event.ErrorEvent;
import com.zalvolio.coffeapp.event.KursEvent;
import com.zalvolio.coffeapp.model.Kurs;
import com.zalvolio.coffeapp.provide.BusProvider;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KursCallback implements Callback<Kurs> {
	@Override
	public void success(Kurs model, Response response) {
		BusProvider.getInstance().post(new KursEvent(model));		
	}

	@Override
	public void failure(RetrofitError error) {
		BusProvider.getInstance().post(new ErrorEvent());		
	}

}
