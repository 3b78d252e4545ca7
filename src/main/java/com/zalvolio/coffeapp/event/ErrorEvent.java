/*
 * Signals a failed request; its message is fixed whatever the cause.
 */
package com.zalvolio.coffeapp.event;

public class ErrorEvent {
	public String getError() {
		return "Error koneksi ke server";
	}
}
