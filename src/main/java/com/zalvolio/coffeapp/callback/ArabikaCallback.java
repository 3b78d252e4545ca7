/*
 * Relays the outcome of an asynchronous Arabika price request onto the shared event bus: a parsed
 * model is posted as an ArabikaEvent, and any failure becomes a detail-free ErrorEvent.
 */
package com.zalvolio.coffeapp.callback;

import com.zalvolio.coffeapp.event.ArabikaEvent;
import com.zalvolio.coffeapp.event.ErrorEvent;
import com.zalvolio.coffeapp.model.Arabika;
import com.zalvolio.coffeapp.provide.BusProvider;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ArabikaCallback implements Callback<Arabika> {
	@Override
	public void success(Arabika model, Response response) {
		BusProvider.getInstance().post(new ArabikaEvent(model));		
	}

	@Override
	public void failure(RetrofitError error) {
		BusProvider.getInstance().post(new ErrorEvent());		
	}

}
