/*
 * Builds an empirical distribution function exercise. createQuestion draws 20 values into a local
 * Histo set up by initFromTo(0D, 10D, 5) and prints each interval with its absolute frequency. It
 * also stores the running share of values in intFunk, which is the answer key. The Histo does not
 * outlive createQuestion, so after start-up only intFunk links the question to the grading. The
 * button listener parses one decimal per interval and compares each with intFunk; getResult
 * reports the grade and hideButton freezes the input.
 */
package t2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import stat.Histo;
import stat.StatTables;

import t.ItestDialog;

/**
 * Емпірична інтегральна функція розподілу на правих межах інтервалів гістограми
 */
public class TestIntFunk extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JTextArea jTextAreaData = null;
	private JTextField jTextField = null;
	private JButton jButton = null;
	/**
	 * Grade of the accepted answer: 1 when every value matches, otherwise 0. It keeps the default
	 * 0 before any answer.
	 */
	private double result;
	/**
	 * The share of values left of each right border. For example counts 3 5 4 6 2 give
	 * 0.15 0.4 0.6 0.9 1.
	 */
	private double[] intFunk;

	public TestIntFunk() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(420, 300);
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	/**
	 * 20 values with one decimal in [0; 10), counted in five intervals.
	 */
	private void createQuestion() {
		Random rnd = new Random();
		Histo h = new Histo();
		h.initFromTo(0D, 10D, 5);
		for (int i = 0; i < 20; i++) {
			// Values run from 0.0 to 9.9 in steps of 0.1.
			h.add(rnd.nextInt(100) / 10.0);
		}
		double[] br = h.getBorders();
		// Read from index 1 on, so freq[j + 1] is the count of interval j; entry 0 is not used
		// here.
		double[] freq = h.absolutFrequency();
		StringBuffer s = new StringBuffer("  Обсяг вибірки = 20\n  Інтервали        Абс.частоти\n");
		// One slot per interval: n borders give n - 1 values.
		intFunk = new double[br.length - 1];
		double sum = 0;
		for (int j = 0; j < br.length - 1; j++) {
			s.append("  " + StatTables.format(br[j], 4, 1) + " .. " + StatTables.format(br[j + 1], 4, 1));
			s.append(StatTables.format(freq[j + 1], 12, 0) + "\n");
			sum += freq[j + 1];
			// The divisor 20 must match the number of values drawn above; changing the loop count
			// without it would give a wrong answer key.
			intFunk[j] = sum / 20;
		}
		getJTextAreaData().setText(s.toString());
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJTextAreaData(), null);
			jContentPane.add(getJTextField(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 12, 370, 50));
			jTextArea.setText("Визначте значення емпіричної інтегральної функції розподілу на правих межах інтервалів (вводити через пробіли!!!)");
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setEditable(false);
		}
		return jTextArea;
	}

	/**
	 * The table of intervals and absolute frequencies
	 */
	private JTextArea getJTextAreaData() {
		if (jTextAreaData == null) {
			jTextAreaData = new JTextArea();
			jTextAreaData.setBounds(new Rectangle(100, 68, 210, 116));
			jTextAreaData.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextAreaData.setEditable(false);
		}
		return jTextAreaData;
	}

	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(new Rectangle(55, 192, 300, 24));
			jTextField.setHorizontalAlignment(JTextField.CENTER);
			jTextField.setFont(new Font("Courier New", Font.BOLD, 16));
		}
		return jTextField;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(125, 228, 160, 25));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					StringTokenizer st = new StringTokenizer(getJTextField().getText());
					result = 0;
					// A wrong number of tokens closes the dialog with result 0 without parsing
					// anything. Unparsable tokens, by contrast, keep it open.
					if (st.countTokens() == intFunk.length) {
						try {
							int right = 0;
							for (int i = 0; i < intFunk.length; i++) {
								// Double.parseDouble needs a dot as the decimal sign, so 0,15
								// fails. The 0.001 tolerance absorbs floating-point error in sum /
								// 20, so 0.15 matches a key of 0.15 while 0.16 does not.
								if (Math.abs(Double.parseDouble(st.nextToken()) - intFunk[i]) < 0.001) right++;
							}
							if (right == intFunk.length) result = 1;
						} catch (Exception ex) {
							// Unreadable input leaves the dialog open with result 0.
							return;
						}
					}
					TestIntFunk.this.setVisible(false);
				}
			});
		}
		return jButton;
	}

	public static void main(String[] args) {
		new TestIntFunk().setVisible(true);
	}

	/**
	 * Returns 0 until an answer has been accepted.
	 */
	public double getResult() {
		return result;
	}

	/**
	 * Locks the dialog after grading: there is no submit button and the field cannot be edited.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		getJTextField().setEditable(false);
	}
}
