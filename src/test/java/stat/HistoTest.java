package stat;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class HistoTest {

	/** A value on a border counts in the interval to its right; out of range go to the ends. */
	@Test
	public void bordersAndOutOfRange() {
		Histo h = new Histo();
		h.initFromTo(0, 10, 5);
		assertArrayEquals(new double[] { 0, 2, 4, 6, 8, 10 }, h.getBorders(), 0);
		for (double x : new double[] { -0.1, 0, 1.9, 2, 9.9, 10, 12 }) {
			h.add(x);
		}
		assertArrayEquals(new double[] { 1, 2, 1, 0, 0, 1, 2 }, h.absolutFrequency(), 0);
	}
}
