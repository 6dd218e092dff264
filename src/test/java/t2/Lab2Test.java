/*
 * Runs each lab 2 question with a right answer and lab 2's whole test through MainTest, both by
 * the helpers in Ui. Then checks TestHisto's handling of an answer that can't be read and of one
 * with too few counts.
 */
package t2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextField;

import org.junit.Test;

import t.Ui;

/**
 * Each question of lab 2 answered right, then lab 2's test through MainTest.
 */
public class Lab2Test {

	@Test
	public void stream() {
		Ui.assertRight(new TestStream());
	}

	@Test
	public void histo() {
		Ui.assertRight(new TestHisto());
	}

	@Test
	public void intFunk() {
		Ui.assertRight(new TestIntFunk());
	}

	@Test
	public void formula() {
		Ui.assertRight(new TestFormula());
	}

	@Test
	public void reversFunk1() {
		Ui.assertRight(new TestReversFunk1());
	}

	@Test
	public void reversFunk2() {
		Ui.assertRight(new TestReversFunk2());
	}

	@Test
	public void reversFunk3() {
		Ui.assertRight(new TestReversFunk3());
	}

	@Test
	public void how1() {
		Ui.assertRight(new TestHow1());
	}

	@Test
	public void how2() {
		Ui.assertRight(new TestHow2());
	}

	@Test
	public void lab2ThroughMainTest() {
		Ui.runLab("2");
	}

	/** Four numbers for five intervals score 0; a number that can't be read keeps it open. */
	@Test
	public void histoWrongCountAndUnreadable() {
		TestHisto h = new TestHisto();
		Ui.show(h);
		// "x" can't be read as a number, so the dialog must stay open.
		Ui.type(h, 0, "1 2 x 4 5");
		Ui.click(h, Ui.ACCEPT);
		assertTrue(h.isShowing());
		// Overwrites the bad input with the right counts, each followed by a space.
		Ui.answerRight(h);
		// Drops the last count and its trailing space, leaving four numbers for five intervals.
		Ui.type(h, 0, Ui.text(h, JTextField.class, 0).replaceFirst("\\d+ $", ""));
		Ui.click(h, Ui.ACCEPT);
		// Such an answer closes the dialog, but scores 0.
		assertFalse(h.isVisible());
		assertEquals(0, h.getResult(), 0);
	}
}
