/*
 * Asks for one value of a uniform variable on [a; b] by the inverse-function method and grades it.
 * createQuestion draws r, a and b, shows them in the label and keeps the exact answer in x. The
 * button listener reads the typed number from the ChooseData box and compares it with x. Only the
 * button writes result, which getResult reports; hideButton locks the input afterwards.
 */
package t2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import t.ItestDialog;

import widgets.ChooseData;

/**
 * Метод оберненої функції: рівномірний розподіл на [a; b]
 */
public class TestReversFunk1 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JLabel jLabel = null;
	private ChooseData chooseData = null;
	private JButton jButton = null;
	/**
	 * 1 for an answer within 0.01 of x, otherwise 0; it keeps the default 0 before any answer.
	 */
	private double result;
	/**
	 * The right answer
	 */
	private double x;

	public TestReversFunk1() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(392, 225);
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	/**
	 * x = a + (b - a) * r. For example a = 2, b = 7 and r = 0.4 give 4.
	 */
	private void createQuestion() {
		Random rnd = new Random();
		// r has two decimals, from 0.01 to 0.99.
		double r = (rnd.nextInt(99) + 1) / 100.0;
		// a is 0..5 and b is a + 1 to a + 10, so b is always above a and the interval never
		// collapses. The largest possible b is 15.
		int a = rnd.nextInt(6);
		int b = a + rnd.nextInt(10) + 1;
		getJLabel().setText("a = " + a + ",   b = " + b + ",   r = " + r);
		// For example, a = 0, b = 10 and r = 0.37 give 3.7.
		x = a + (b - a) * r;
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJLabel(), null);
			jContentPane.add(getChooseData(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(26, 12, 330, 50));
			jTextArea.setText("Методом оберненої функції (r = F(x)) отримайте значення x рівномірно розподіленої на [a; b] величини");
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setEditable(false);
		}
		return jTextArea;
	}

	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(48, 68, 265, 16));
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabel;
	}

	private ChooseData getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData();
			chooseData.setBounds(new Rectangle(130, 94, 113, 48));
			chooseData.setHorizontalAlignment(SwingConstants.CENTER);
			chooseData.setTitle("x");
		}
		return chooseData;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(107, 152, 160, 26));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					double response;
					try {
						// getDouble throws on empty or non-numeric text, so the catch below runs
						// and the dialog stays open.
						response = getChooseData().getDouble();
					} catch (Exception ex) {
						// Unreadable input leaves the dialog open with result 0.
						result = 0;
						return;
					}
					// For x = 3.7, an answer of 3.695 passes and 3.72 fails.
					result = (Math.abs(response - x) < 0.01) ? 1 : 0;
					// Unqualified setVisible resolves to the enclosing dialog, since
					// ActionListener has no such method.
					setVisible(false);
				}
			});
		}
		return jButton;
	}

	public static void main(String[] args) {
		new TestReversFunk1().setVisible(true);
	}

	/**
	 * Returns 0 until an answer has been accepted.
	 */
	public double getResult() {
		return result;
	}

	/**
	 * Freezes the dialog: the button disappears and the box no longer accepts typing.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		getChooseData().setEditable(false);
	}
}
