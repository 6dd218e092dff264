/*
 * Asks for the next two terms of x(n+1) = b·x(n) mod 100 from a random multiplier b and odd seed
 * x0, giving 1 for both right, 0.5 for only x1 right and 0 otherwise. createQuestion, run once by
 * the constructor, shows b and x0 and stores the right x1 and x2. The accept button reads both
 * typed integers, hides the dialog and then grades. The caller reads the score through getResult,
 * and hideButton locks both fields for review.
 */
package t1;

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
 * Мультиплікативний конгруентний метод: два наступних числа x(n+1) = b·x(n) mod 100.
 */
public class TestRandom2 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JLabel jLabel = null;
	private ChooseData chooseDataX1 = null;
	private ChooseData chooseDataX2 = null;
	private JButton jButton = null;
	private double result;
	/**
	 * Right answers for the first and second next terms, set by createQuestion.
	 */
	private int x1;
	private int x2;

	public TestRandom2() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(392, 225);
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	/**
	 * For example b = 13 and x0 = 7 give 91 and 83.
	 */
	private void createQuestion() {
		Random rnd = new Random();
		// b is picked from these six odd multipliers with equal chance.
		int[] bs = { 11, 13, 17, 19, 21, 23 };
		int b = bs[rnd.nextInt(bs.length)];
		// x0 is odd and below 100.
		int x0 = rnd.nextInt(50) * 2 + 1;
		getJLabel().setText("b = " + b + ",   x0 = " + x0);
		// Products stay small, at most 23 * 99 = 2277. For b = 11, x0 = 9 the terms are 99, then
		// 1089 % 100 = 89. Odd b times odd x keeps x1 and x2 odd.
		x1 = b * x0 % 100;
		x2 = b * x1 % 100;
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJLabel(), null);
			jContentPane.add(getChooseDataX1(), null);
			jContentPane.add(getChooseDataX2(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(26, 12, 330, 50));
			jTextArea.setText("Обчисліть два наступних числа послідовності x(n+1) = b·x(n) mod 100 (мультиплікативний конгруентний метод)");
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

	private ChooseData getChooseDataX1() {
		if (chooseDataX1 == null) {
			chooseDataX1 = new ChooseData();
			chooseDataX1.setBounds(new Rectangle(70, 94, 100, 48));
			chooseDataX1.setHorizontalAlignment(SwingConstants.CENTER);
			chooseDataX1.setTitle("x1");
		}
		return chooseDataX1;
	}

	private ChooseData getChooseDataX2() {
		if (chooseDataX2 == null) {
			chooseDataX2 = new ChooseData();
			chooseDataX2.setBounds(new Rectangle(200, 94, 100, 48));
			chooseDataX2.setHorizontalAlignment(SwingConstants.CENTER);
			chooseDataX2.setTitle("x2");
		}
		return chooseDataX2;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(107, 152, 160, 26));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int response1;
					int response2;
					// Cleared on each click so an earlier partial score cannot survive a later
					// answer that is wrong or unreadable.
					result = 0;
					try {
						response1 = getChooseDataX1().getInt();
						response2 = getChooseDataX2().getInt();
					} catch (Exception ex) {
						// Unreadable input leaves the dialog open with result 0.
						return;
					}
					// Hidden before grading, so any readable pair ends the question, even a wrong
					// one.
					setVisible(false);
					// x1 alone gives 0.5, x1 and x2 give 1; x2 counts only after a right x1.
					if (response1 != x1) return;
					// With x1 right, a wrong x2 still earns half the score.
					result = (response2 == x2) ? 1 : 0.5;
				}
			});
		}
		return jButton;
	}

	public static void main(String[] args) {
		new TestRandom2().setVisible(true);
	}

	public double getResult() {
		// 0 before any click, since result starts at its default.
		return result;
	}

	/**
	 * Both fields are locked so the review shows the pair exactly as answered.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		getChooseDataX1().setEditable(false);
		getChooseDataX2().setEditable(false);
	}
}
