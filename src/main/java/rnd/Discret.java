package rnd;

/**
 * Discrete random variable: next() gives x[i] with probability p[i].
 */
public class Discret {

	private double[] x;
	private double[] p;
	private boolean strict;

	/**
	 * @param strict when true, a draw past the sum of p throws; otherwise it gives the last x
	 */
	public Discret(double[] x, double[] p, boolean strict) {
		this.x = x;
		this.p = p;
		this.strict = strict;
	}

	public double next() {
		double r = Math.random();
		double sum = 0;
		for (int i = 0; i < p.length; i++) {
			sum += p[i];
			if (r < sum) {
				return x[i];
			}
		}
		if (strict) {
			throw new IllegalStateException("Сума ймовірностей менша за 1");
		}
		return x[x.length - 1];
	}
}
