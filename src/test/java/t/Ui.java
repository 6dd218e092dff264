/*
 * Drives the question dialogs from the test thread, never blocking on a modal one: show and click
 * post their Swing work with invokeLater, and the waits poll the window list every 20 ms until
 * TIMEOUT runs out. answerRight picks its case by the dialog's simple class name, reads the
 * question's numbers from a label, text area or field through all, text and nums, and works out
 * the answer. It then enters the answer with type or select. Neither answer method presses
 * anything, so a caller follows them with click on ACCEPT.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import widgets.ChooseData;

/**
 * Drives the question dialogs as a user would: reads what they show, types or selects the answer
 * and presses the button. Every wait ends after ten seconds.
 */
public class Ui {

	/**
	 * Milliseconds; bounds every polling loop, so with the 20 ms sleep one wait makes at most
	 * about 500 checks.
	 */
	private static final long TIMEOUT = 10000;
	public static final String ACCEPT = "Прийняти відповідь";

	/** Shows the dialog modal, as MainTest does, answers it right and checks the score. */
	public static void assertRight(JDialog d) {
		// show returns only once the dialog is showing, so the answer goes into a live dialog and
		// click does not wait for the modal to close.
		show(d);
		answerRight(d);
		click(d, ACCEPT);
		assertFalse(d.isVisible());
		// A fully right answer must score exactly 1.
		assertEquals(1, ((ItestDialog) d).getResult(), 0);
	}

	/**
	 * A lab's test as a user runs it: every other answer right, then the review of the wrong ones.
	 * The frame stays open.
	 */
	public static void runLab(String lab) {
		MainTest.main(new String[] { lab });
		JFrame f = frameWith("Почати тестування");
		click(f, "Почати тестування");
		// Odd questions right and even ones wrong gives 3 right and 3 wrong out of 6, which the
		// text below expects as 50 points.
		for (int k = 1; k <= 6; k++) {
			JDialog d = await("Питання № " + k);
			if (k % 2 == 1) answerRight(d);
			else answerWrong(d);
			click(d, ACCEPT);
		}
		// The score appears after the last dialog closes, on the Swing thread, so the first text
		// area is polled until it mentions the points or the time is up; the assertion then shows
		// whatever text is there.
		long end = System.currentTimeMillis() + TIMEOUT;
		while (!text(f, JTextArea.class, 0).contains("балів") && System.currentTimeMillis() < end) sleep();
		assertEquals("   Ви отримали 50 балів.\n   Правильних відповідей: 3.\n   Неповних відповідей: 0.\n"
				+ "   Помилкових відповідей: 3.\n", text(f, JTextArea.class, 0));
		click(f, "Показати помилки");
		for (int i = 1; i <= 3; i++) {
			// One review dialog per wrong answer; each is hidden before the next is awaited, and
			// none offers ACCEPT.
			JDialog d = await("Не вирiшене завдання № " + i);
			assertFalse(button(d, ACCEPT).isVisible());
			hide(d);
		}
	}

	public static void show(final JDialog d) {
		// setVisible on a modal dialog blocks until it closes, so it runs later on the Swing
		// thread while this thread polls isShowing.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				d.setModal(true);
				d.setVisible(true);
			}
		});
		long end = System.currentTimeMillis() + TIMEOUT;
		while (!d.isShowing()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("not shown");
			sleep();
		}
	}

	public static void hide(final Window w) {
		// invokeAndWait, so the window is hidden when hide returns.
		edt(new Runnable() {
			public void run() {
				w.setVisible(false);
			}
		});
	}

	/** The showing dialog with this title. */
	public static JDialog await(String title) {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (System.currentTimeMillis() < end) {
			// getWindows also lists hidden windows, hence the isShowing check; the first match in
			// that order is returned.
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
					return (JDialog) w;
				}
			}
			sleep();
		}
		throw new AssertionError("no dialog " + title);
	}

	/** The showing frame that still offers the button with this text. */
	public static JFrame frameWith(String button) {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				// button never returns null; a frame without the button yields a detached JButton,
				// which is not showing, so the frame is skipped.
				if (w instanceof JFrame && w.isShowing() && button((JFrame) w, button).isShowing()) {
					return (JFrame) w;
				}
			}
			sleep();
		}
		throw new AssertionError("no frame with " + button);
	}

	public static JButton button(Container c, String text) {
		for (JButton b : all(c, JButton.class)) {
			if (text.equals(b.getText())) return b;
		}
		// A detached button that matches nothing; clicking it does nothing.
		return new JButton();
	}

	/** Presses the button; a modal dialog that it opens does not block the caller. */
	public static void click(Container c, String text) {
		final JButton b = button(c, text);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick(0);
			}
		});
		// Waits until the queued click has run; if that click opens a modal dialog, the dialog's
		// own event loop runs this empty task, so the caller still gets control back.
		edt(new Runnable() {
			public void run() {
			}
		});
	}

	public static void edt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			// Wraps the checked InterruptedException or InvocationTargetException.
			throw new RuntimeException(e);
		}
	}

	private static void sleep() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Every component of the type inside c, in the order they were added. */
	public static <T extends Component> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Depth first, with a match added before its own children, so indexes in text and type
		// follow this order.
		for (Component x : c.getComponents()) {
			if (type.isInstance(x)) found.add(type.cast(x));
			if (x instanceof Container) found.addAll(all((Container) x, type));
		}
		return found;
	}

	public static String text(Container c, Class<? extends Component> type, int i) {
		Component x = all(c, type).get(i);
		// Any type but JLabel must be a text component, or the cast fails.
		return x instanceof JLabel ? ((JLabel) x).getText() : ((JTextComponent) x).getText();
	}

	/** The numbers in a text; a digit right after a letter, as in x0, is part of a name. */
	public static double[] nums(String s) {
		// The lookbehind skips a digit after a letter, digit, underscore or dot, so "0.25" gives
		// only 0.25 and never 25 too; a minus sign is not read, so "-3" gives 3. Example: "x0 =
		// 1234, r = 0.5" gives [1234, 0.5].
		Matcher m = Pattern.compile("(?<![\\w.])\\d+(\\.\\d+)?").matcher(s);
		List<Double> l = new ArrayList<Double>();
		while (m.find()) l.add(Double.parseDouble(m.group()));
		double[] a = new double[l.size()];
		for (int i = 0; i < a.length; i++) a[i] = l.get(i);
		return a;
	}

	/** Types into the input box titled title. */
	public static void type(Container c, String title, Object text) {
		for (ChooseData cd : all(c, ChooseData.class)) {
			if (title.equals(((TitledBorder) cd.getBorder()).getTitle())) {
				// String.valueOf, so a long 5 is typed "5" and a double keeps its decimal form.
				all(cd, JTextField.class).get(0).setText(String.valueOf(text));
				return;
			}
		}
		throw new AssertionError("no input " + title);
	}

	/** Types into the i-th text field. */
	public static void type(Container c, int i, String text) {
		all(c, JTextField.class).get(i).setText(text);
	}

	public static void select(Container c, String option) {
		for (JRadioButton b : all(c, JRadioButton.class)) {
			if (option.equals(b.getText())) {
				b.setSelected(true);
				return;
			}
		}
		throw new AssertionError("no option " + option);
	}

	/** A wrong answer to any question: -7 in every field, no option selected. */
	public static void answerWrong(Container c) {
		for (JTextField f : all(c, JTextField.class)) {
			// Only editable fields, so fields that show the question keep their text.
			if (f.isEditable()) f.setText("-7");
		}
	}

	/** Works the right answer out from what the dialog shows, and enters it. */
	public static void answerRight(JDialog d) {
		switch (d.getClass().getSimpleName()) {
		case "TestAvgSigma": {
			double[] m = nums(text(d, JLabel.class, 0));
			// The mean is rounded to a whole number and the spread is taken around that rounded
			// mean, divided by 5. Example 1..6: 21/6 = 3.5 rounds to 4, s = 9+4+1+0+1+4 = 19,
			// variance 3.8.
			long avg = Math.round((m[0] + m[1] + m[2] + m[3] + m[4] + m[5]) / 6);
			double s = 0;
			for (double x : m) s += (x - avg) * (x - avg);
			type(d, "Середне", avg);
			type(d, "Дисперсія", s / 5);
			type(d, "Сігма", Math.sqrt(s / 5));
			break;
		}
		case "TestAMKM": {
			double[] m = nums(text(d, JLabel.class, 0));
			// Tries odd b from 3 up until (a + a·b) mod 8 equals m[2]. Example a = 3, m[2] = 4: b
			// = 3 gives 12 mod 8 = 4; the next number is (3 + 4·3) mod 8 = 7.
			int a = (int) m[1], b = 3;
			while ((a + a * b) % 8 != m[2]) b += 2;
			type(d, "Адитивна конст.", a);
			type(d, "Мультипликативна", b);
			type(d, "Наступне число", (a + (int) m[2] * b) % 8);
			break;
		}
		case "TestHi2": {
			double s = 0;
			// Every expected count is 20: counts 18 and 22 give (4 + 4)/20 = 0.4.
			for (double c : counts(text(d, JTextArea.class, 0))) s += (c - 20) * (c - 20);
			type(d, "Відповідь", s / 20);
			break;
		}
		case "TestKoefCorr1":
			select(d, "від -1 до +1");
			break;
		case "TestStohos2": {
			String runs = "";
			int n = 0;
			// Each character other than '+' closes a run, even an empty one; a last run of '+' is
			// added only if not empty. Example "++-+" gives "2 1".
			for (char ch : text(d, JTextField.class, 0).toCharArray()) {
				if (ch == '+') n++;
				else {
					runs += n + " ";
					n = 0;
				}
			}
			type(d, 1, n > 0 ? runs + n : runs);
			break;
		}
		case "TestStohos3": {
			double[] f = new double[4];
			// Values 0 to 3 are counted, then cumulative shares of 20 are typed: counts 5, 5, 5, 5
			// give "0.25 0.5 0.75 1.0 ".
			for (double x : nums(text(d, JTextField.class, 0))) f[(int) x]++;
			String s = "";
			for (int k = 0, sum = 0; k < 4; k++) s += (sum += f[k]) / 20.0 + " ";
			type(d, 1, s);
			break;
		}
		case "TestStream": {
			String q = text(d, JTextArea.class, 0);
			select(d, q.contains("човн") ? "Ерланга" : q.contains("супермаркет") || q.contains("різних маршрутів")
					? "експоненційний" : "нормальний");
			break;
		}
		case "TestRandom1": {
			int x0 = (int) nums(text(d, JLabel.class, 0))[0];
			// Example x0 = 1234: 1522756 / 100 = 15227, mod 10000 = 5227.
			type(d, "Наступне число", x0 * x0 / 100 % 10000);
			break;
		}
		case "TestRandom2": {
			double[] m = nums(text(d, JLabel.class, 0));
			// The cast comes before the mod. Example 13 and 7: x1 = 91, x2 = 13·91 mod 100 = 83.
			int x1 = (int) (m[0] * m[1]) % 100;
			type(d, "x1", x1);
			type(d, "x2", (int) m[0] * x1 % 100);
			break;
		}
		case "TestStohos1": {
			String s = "";
			for (double x : nums(text(d, JTextField.class, 0))) s += x < 0.5 ? "+ " : "- ";
			type(d, 1, s);
			break;
		}
		case "TestStohos4": {
			double[] m = nums(text(d, JLabel.class, 0) + text(d, JLabel.class, 1));
			double max = 0;
			for (int k = 0; k < 4; k++) max = Math.max(max, Math.abs(m[k] - m[k + 4]));
			type(d, "D", max);
			break;
		}
		case "TestKoefCorr2": {
			double[] m = nums(text(d, JLabel.class, 0));
			double x = 0, y = 0, xy = 0, xx = 0, yy = 0;
			// Numbers alternate x, y; the 5 in r below counts the pairs.
			for (int i = 0; i < m.length; i += 2) {
				x += m[i];
				y += m[i + 1];
				xy += m[i] * m[i + 1];
				xx += m[i] * m[i];
				yy += m[i + 1] * m[i + 1];
			}
			type(d, "r", (5 * xy - x * y) / Math.sqrt((5 * xx - x * x) * (5 * yy - y * y)));
			break;
		}
		case "TestKoefCorr3":
			select(d, "близьким до 0");
			break;
		case "TestKoefCorr4":
			select(d, "лінійна обернена залежність");
			break;
		case "TestHisto": {
			double[] b = nums(text(d, JLabel.class, 0));
			String s = "";
			for (int j = 0; j < b.length; j += 2) {
				int n = 0;
				// Borders come in pairs from the label; each interval is half-open, [b[j],
				// b[j+1]), counted over the second text area.
				for (double x : nums(text(d, JTextArea.class, 1))) if (b[j] <= x && x < b[j + 1]) n++;
				s += n + " ";
			}
			type(d, 0, s);
			break;
		}
		case "TestIntFunk": {
			String s = "";
			double sum = 0;
			for (double c : counts(text(d, JTextArea.class, 1))) s += (sum += c) / 20 + " ";
			type(d, 0, s);
			break;
		}
		case "TestReversFunk1": {
			double[] m = nums(text(d, JLabel.class, 0));
			type(d, "x", m[0] + (m[1] - m[0]) * m[2]);
			break;
		}
		case "TestReversFunk2":
			type(d, "x", Math.sqrt(nums(text(d, JLabel.class, 0))[0]));
			break;
		case "TestReversFunk3": {
			double[] m = nums(text(d, JLabel.class, 0));
			// m[0] is the rate and m[1] the random number. Example 2 and 0.5: -ln 0.5 / 2 ≈ 0.347.
			type(d, "x", -Math.log(1 - m[1]) / m[0]);
			break;
		}
		case "TestFormula":
			select(d, "f(x) = λ·e^(-λx)");
			break;
		case "TestHow1":
			select(d, "сумою k експоненційних величин");
			break;
		case "TestHow2":
			select(d, "a + σ·(r1 + r2 + ... + r12 - 6)");
			break;
		default:
			throw new AssertionError("no answer for " + d.getClass());
		}
	}

	/** The counts of a table whose first number is the sample size, then border, border, count. */
	private static List<Double> counts(String table) {
		double[] m = nums(table);
		List<Double> c = new ArrayList<Double>();
		// Index 0 is the sample size; then each row is three numbers with the count last, so "20 0
		// 2 5 2 4 15" gives [5, 15].
		for (int i = 3; i < m.length; i += 3) c.add(m[i]);
		return c;
	}
}
