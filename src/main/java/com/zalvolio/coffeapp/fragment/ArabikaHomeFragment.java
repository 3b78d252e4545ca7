/*
 * Shows one page of Arabika prices by chaining two requests through the event bus. Once the
 * activity is created, the page asks for the Kurs value. When that event arrives, the rate is
 * stored and the Arabika price is requested, and the price event fills the four text views by
 * converting the price with the stored rate. The fragment listens only between onResume and
 * onPause, and both a finished price and an error stop the activity's progress indicator.
 */
package com.zalvolio.coffeapp.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zalvolio.coffeapp.MainActivity;
import com.zalvolio.coffeapp.R;
import com.zalvolio.coffeapp.callback.ArabikaCallback;
import com.zalvolio.coffeapp.callback.KursCallback;
import com.zalvolio.coffeapp.event.ArabikaEvent;
import com.zalvolio.coffeapp.event.ErrorEvent;
import com.zalvolio.coffeapp.event.KursEvent;
import com.zalvolio.coffeapp.provide.BusProvider;
import com.zalvolio.coffeapp.provide.RestProvider;
import com.zalvolio.coffeapp.utils.Utils;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.text.DecimalFormat;

public class ArabikaHomeFragment extends Fragment {
	private	TextView txtTanggal, txtKurs, txtHargaDollar, txtHargaRupiah;

	// kilograms per pound, turns a per-pound price into a per-kilogram one
	private double bagi = 0.45359237;
	/**
	 * These hold the last received price and rate; onKursEvent must set kurs before onArabikaEvent
	 * uses it, which the request chain ensures.
	 */
	private double harga, kurs;
	private String tanggal;
	
	private ProgressDialog progressDialog;
	
	public static ArabikaHomeFragment newInstance() {
		return new ArabikaHomeFragment();
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RestProvider.getInstance().getService().kurs(new KursCallback());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
 
		View rootView = inflater.inflate(R.layout.arabika, container,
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
		BusProvider.getInstance().unregister(this);
	}
	
	@Subscribe
	public void onKursEvent(KursEvent event) {
		// Double.parseDouble throws on text that is not a number, so a malformed value stops the
		// chain here before the price is requested.
		kurs = Double.parseDouble(event.getModel().getKurs());
		Log.d("KURS", event.getModel().getKurs());
		RestProvider.getInstance().getService().arabika(new ArabikaCallback());
	}
	
	@Subscribe
	public void onArabikaEvent(ArabikaEvent event) {
		tanggal = event.getModel().getTanggal();
		harga	= event.getModel().getHarga();
		
		DecimalFormat df = new DecimalFormat("###,###.##");
		// The price is divided by kilograms per pound and then by 100: a harga of 100 gives 220.46
		// / 100 ≈ 2.2046, shown as "$2.2".
		double dHarga = ( harga / bagi ) / 100;
		txtTanggal.setText(Utils.convertTanggal(tanggal));
        txtKurs.setText("Rp. " + df.format(kurs));
        txtHargaDollar.setText("$" + df.format(dHarga));
        // With kurs 15000, that 2.2046 becomes about 33069.34, shown as "Rp. 33,069.34" because
        // the pattern groups thousands and keeps at most two decimals.
        double rHarga = (dHarga * kurs);
        txtHargaRupiah.setText("Rp. " + df.format(rHarga));
		Log.d("TANGGAL", event.getModel().getTanggal());
		((MainActivity) getActivity()).stopProgress();
	}
	
	@Subscribe
	public void onErrorEvent(ErrorEvent event) {
		((MainActivity) getActivity()).stopProgress();
		// Both pages receive each error; only the page that the user sees shows its alert.
		if (getUserVisibleHint()) {
			Crouton.makeText(getActivity(), event.getError(), Style.ALERT).show();
		}
	}
}
