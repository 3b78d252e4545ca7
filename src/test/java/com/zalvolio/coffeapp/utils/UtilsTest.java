/*
 * Checks a September date, a December date whose Indonesian month differs from English, and text
 * that is no date.
 */
package com.zalvolio.coffeapp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {
	@Test
	public void convertTanggalShowsDatesInIndonesianAndLeavesOtherText() {
		assertEquals("25 September 2014", Utils.convertTanggal("2014-09-25"));
		assertEquals("1 Desember 2014", Utils.convertTanggal("2014-12-01"));
		assertEquals("kemarin", Utils.convertTanggal("kemarin"));
	}
}
