package t1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.Test;

import t.ItestDialog;
import t.Ui;

/**
 * Each question of lab 1 answered right, then the scores of wrong and partial answers.
 */
public class Lab1Test {

	@Test
	public void avgSigma() {
		Ui.assertRight(new TestAvgSigma());
	}

	@Test
	public void amkm() {
		Ui.assertRight(new TestAMKM());
	}

	@Test
	public void hi2() {
		Ui.assertRight(new TestHi2());
	}

	@Test
	public void koefCorr1() {
		Ui.assertRight(new TestKoefCorr1());
	}

	@Test
	public void stohos2() {
		Ui.assertRight(new TestStohos2());
	}

	@Test
	public void stohos3() {
		Ui.assertRight(new TestStohos3());
	}

	@Test
	public void random1() {
		Ui.assertRight(new TestRandom1());
	}

	@Test
	public void random2() {
		Ui.assertRight(new TestRandom2());
	}

	@Test
	public void stohos1() {
		Ui.assertRight(new TestStohos1());
	}

	@Test
	public void stohos4() {
		Ui.assertRight(new TestStohos4());
	}

	@Test
	public void koefCorr2() {
		Ui.assertRight(new TestKoefCorr2());
	}

	@Test
	public void koefCorr3() {
		Ui.assertRight(new TestKoefCorr3());
	}

	@Test
	public void koefCorr4() {
		Ui.assertRight(new TestKoefCorr4());
	}

	@Test
	public void lab1ThroughMainTest() {
		Ui.runLab("1");
	}

	/** Credit builds up in order: the mean (or the constant) first, then the rest. */
	@Test
	public void partialAndWrongScores() {
		assertEquals(0.2, score(new TestAvgSigma(), "Дисперсія"), 1e-9);
		assertEquals(0, score(new TestAvgSigma(), "Середне"), 0);
		assertEquals(0.6, score(new TestAMKM(), "Наступне число"), 1e-9);
		assertEquals(0, score(new TestAMKM(), "Адитивна конст."), 0);
		assertEquals(0.5, score(new TestRandom2(), "x2"), 0);
		assertEquals(0, score(new TestRandom2(), "x1"), 0);
	}

	/** The score of an answer that is right but for the field named wrong. */
	static double score(JDialog d, String wrong) {
		Ui.show(d);
		Ui.answerRight(d);
		Ui.type(d, wrong, -7);
		Ui.click(d, Ui.ACCEPT);
		return ((ItestDialog) d).getResult();
	}

	/** A number that can't be read keeps the dialog open with result 0. */
	@Test
	public void unreadableNumberKeepsDialogOpen() {
		TestAvgSigma avg = new TestAvgSigma();
		Ui.show(avg);
		Ui.answerRight(avg);
		Ui.type(avg, "Сігма", "abc");
		Ui.click(avg, Ui.ACCEPT);
		assertTrue(avg.isShowing());
		assertEquals(0, avg.getResult(), 0);
		Ui.hide(avg);

		TestStohos3 st = new TestStohos3();
		Ui.show(st);
		Ui.type(st, 1, "x 0.75 0.9 1.0");
		Ui.click(st, Ui.ACCEPT);
		assertTrue(st.isShowing());
		assertEquals(0, st.getResult(), 0);
		Ui.hide(st);

		// TestStohos2 closes at once, but a non-number scores 0.
		TestStohos2 runs = new TestStohos2();
		Ui.show(runs);
		Ui.answerRight(runs);
		Ui.type(runs, 1, Ui.text(runs, JTextField.class, 1).replaceAll("\\d+", "x"));
		Ui.click(runs, Ui.ACCEPT);
		assertEquals(0, runs.getResult(), 0);
	}
}
