/*
 * Checked IOException that can carry the details of an NTP response that failed validation.
 */
package com.braveren.ielts.live.tic.core.impl.utils;

import java.io.IOException;
import java.util.Locale;

/**
 * Simple class representing an invalid parsed response from a ntp server.
 */
public class InvalidNtpServerResponseException extends IOException {

	public final String responseInfo;
	public final float rootDelay;
	public final float rootDispersion;

	/**
	 * For cases with no response details: the fields get "na" and zero delay and dispersion.
	 */
	public InvalidNtpServerResponseException(String s) {
		super(s);
		this.responseInfo = "na";
		this.rootDelay = 0.0F;
		this.rootDispersion = 0.0F;
	}

	public InvalidNtpServerResponseException(String template,
	                                         String responseInfo, float rootDelay,
	                                         float rootDispersion) {
		// Fills the template with responseInfo, rootDelay and rootDispersion in that order, using
		// the device locale. String.format throws if the specifiers do not fit a String followed
		// by two floats.
		super(String.format(Locale.getDefault(), template, responseInfo,
				rootDelay, rootDispersion));
		this.responseInfo = responseInfo;
		this.rootDelay = rootDelay;
		this.rootDispersion = rootDispersion;
	}
}
