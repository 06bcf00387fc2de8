package za.co.garvevan.common.domain;

import java.math.BigDecimal;

public class BigMath {

	/**
	 * For example, base 2, exponent 0.5, scale 4 and half-up give 1.4142.
	 */
	public static BigDecimal pow(BigDecimal base, BigDecimal exponent,
			int scale, int roundingMethod) {
		// computed in double precision, so the result may lose accuracy
		double result = Math.pow(base.doubleValue(), exponent.doubleValue());
		// A NaN or infinite double result throws NumberFormatException, because BigDecimal cannot
		// parse "NaN" or "Infinity".
		return (new BigDecimal(Double.toString(result))).setScale(scale,
				roundingMethod);
	}
}
