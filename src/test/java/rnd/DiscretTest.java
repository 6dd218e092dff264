package rnd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DiscretTest {

	@Test
	public void drawsOnlyValuesWithProbability() {
		Discret d = new Discret(new double[] { 1, 2, 3 }, new double[] { 0, 1, 0 }, true);
		for (int i = 0; i < 100; i++) {
			assertEquals(2, d.next(), 0);
		}
	}

	/** TestStohos3 keeps 3 when a draw falls past the sum of p. */
	@Test(expected = IllegalStateException.class)
	public void drawPastTheSumThrows() {
		new Discret(new double[] { 1 }, new double[] { 0 }, true).next();
	}
}
