/*
 * Turns server dates into Indonesian display text.
 */
package com.zalvolio.coffeapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {
	/**
	 * Turns the server's yyyy-MM-dd date into the one shown on screen, such as "25 September 2014".
	 * Text that is not such a date comes back as it was.
	 */
	public static String convertTanggal(String tanggal) {
		try {
			// Parsing uses a US locale so the digits read alike on any device. It is lenient and
			// stops after the date, so "2014-09-25T08:00" still gives "25 September 2014".
			return new SimpleDateFormat("d MMMM yyyy", new Locale("in", "ID"))
					.format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tanggal));
		} catch (ParseException e) {
			return tanggal;
		}
	}
}
