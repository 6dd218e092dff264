package t2;

import org.junit.Test;

import t.Ui;

/**
 * Each question of lab 2 answered right.
 */
public class Lab2Test {

	@Test
	public void stream() {
		Ui.assertRight(new TestStream());
	}
}
