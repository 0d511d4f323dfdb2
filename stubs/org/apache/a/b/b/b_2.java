// Stand-in for commons-math3's BetaDistribution (org.apache.a.b.b.b_2): the real one under its obfuscated method names.
package org.apache.a.b.b;

import org.apache.commons.math3.distribution.BetaDistribution;

public class b_2 extends BetaDistribution {
    public b_2(double alpha, double beta) {
        super(alpha, beta);
    }

    /** The quantile of probability p. */
    public double a(double p) {
        return inverseCumulativeProbability(p);
    }

    /** The probability that a value lies in (x0, x1]. */
    public double a(double x0, double x1) {
        return probability(x0, x1);
    }

    /** A random value. */
    public double b() {
        return sample();
    }
}
