/*
 * Relays the outcome of an asynchronous Robusta price request onto the shared event bus: a parsed
 * model is posted as a RobustaEvent, and any failure becomes a detail-free ErrorEvent.
 */
package com.zalvolio.coffeapp.callback;

import com.zalvolio.coffeapp.event.ErrorEvent;
import com.zalvolio.coffeapp.event.RobustaEvent;
import com.zalvolio.coffeapp.model.Robusta;
import com.zalvolio.coffeapp.provide.BusProvider;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RobustaCallback implements Callback<Robusta> {
	@Override
	public void success(Robusta model, Response response) {
		BusProvider.getInstance().post(new RobustaEvent(model));		
	}

	@Override
	public void failure(RetrofitError error) {
		BusProvider.getInstance().post(new ErrorEvent());		
	}

}
