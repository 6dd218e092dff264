package stat;

/**
 * Histogram of equal intervals. The left border of an interval lies inside it.
 */
public class Histo {

	private double[] borders;
	/**
	 * Index 0 counts values below the first border, 1..n the intervals, n+1 values at or above
	 * the last border.
	 */
	private double[] counts;

	/**
	 * Makes n equal intervals from from to to and clears the counts.
	 */
	public void initFromTo(double from, double to, int n) {
		borders = new double[n + 1];
		for (int i = 0; i <= n; i++) {
			borders[i] = from + (to - from) * i / n;
		}
		counts = new double[n + 2];
	}

	public double[] getBorders() {
		return borders;
	}

	/**
	 * Counts x in the interval whose left border is the last one at or below x.
	 */
	public void add(double x) {
		int i = 0;
		while (i < borders.length && borders[i] <= x) {
			i++;
		}
		counts[i]++;
	}

	public double[] absolutFrequency() {
		return counts;
	}
}
