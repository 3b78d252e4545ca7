/*
 * Shows one page of Robusta prices by chaining two requests through the event bus. Once the
 * activity is created, the page asks for the Kurs value; its event stores the rate and requests
 * the Robusta price, and the price event fills the four text views. Events are heard only between
 * onResume and onPause. Any KursEvent posted while the page is registered triggers a new Robusta
 * request, including one that another page asked for.
 */
package com.zalvolio.coffeapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zalvolio.coffeapp.R;
import com.zalvolio.coffeapp.callback.KursCallback;
import com.zalvolio.coffeapp.callback.RobustaCallback;
import com.zalvolio.coffeapp.event.ErrorEvent;
import com.zalvolio.coffeapp.event.KursEvent;
import com.zalvolio.coffeapp.event.RobustaEvent;
import com.zalvolio.coffeapp.provide.BusProvider;
import com.zalvolio.coffeapp.provide.RestProvider;
import com.zalvolio.coffeapp.utils.Utils;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.text.DecimalFormat;

public class RobustaHomeFragment extends Fragment {
	private	TextView txtTanggal, txtKurs, txtHargaDollar, txtHargaRupiah;

	// kilograms per pound, turns a per-pound price into a per-kilogram one
	private double bagi = 0.45359237;
	/**
	 * kurs holds the rate from the latest KursEvent; the price handler reads it, so its value
	 * means something only after onKursEvent has run.
	 */
	private double harga, kurs;
	private String tanggal;
	
	public static RobustaHomeFragment newInstance() {
		return new RobustaHomeFragment();
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RestProvider.getInstance().getService().kurs(new KursCallback());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
 
		View rootView = inflater.inflate(R.layout.robusta, container,
				false);
        
        txtTanggal 		= rootView.findViewById(R.id.txtTanggal);
        txtKurs 		= rootView.findViewById(R.id.txtKurs);
        txtHargaDollar	= rootView.findViewById(R.id.txtHargaDollar);
        txtHargaRupiah	= rootView.findViewById(R.id.txtHargaRupiah);
		
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		BusProvider.getInstance().register(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Because the page unregisters on pause, results that arrive while it is paused are not
		// delivered to it.
		BusProvider.getInstance().unregister(this);
	}
	
	@Subscribe
	public void onKursEvent(KursEvent event) {
		// A null or non-numeric kurs makes parseDouble throw, so no Robusta request is made.
		kurs = Double.parseDouble(event.getModel().getKurs());
		Log.d("KURS", event.getModel().getKurs());
		RestProvider.getInstance().getService().robusta(new RobustaCallback());
	}
	
	@Subscribe
	public void onRobustaEvent(RobustaEvent event) {
		tanggal = event.getModel().getTanggal();
		harga	= event.getModel().getHarga();
		
		DecimalFormat df = new DecimalFormat("###,###.##");
		// The per-pound value is divided by kilograms per pound and then by 100: harga 100 gives
		// 220.46 / 100 ≈ 2.2046, displayed as "$2.2".
		double dHarga = ( harga / bagi ) / 100;
		txtTanggal.setText(Utils.convertTanggal(tanggal));
        txtKurs.setText("Rp. " + df.format(kurs));
        txtHargaDollar.setText("$" + df.format(dHarga));
        // Multiplied by kurs 15000, that is about 33069.34, shown as "Rp. 33,069.34".
        double rHarga = (dHarga * kurs);
        txtHargaRupiah.setText("Rp. " + df.format(rHarga));
		Log.d("TANGGAL", event.getModel().getTanggal());
	}
	
	@Subscribe
	public void onErrorEvent(ErrorEvent event) {
		// Both pages receive each error; only the page that the user sees shows its alert.
		if (getUserVisibleHint()) {
			Crouton.makeText(getActivity(), event.getError(), Style.ALERT).show();
		}
	}
}
