/*
 * Builds a histogram exercise. initialize lays out the Swing parts, creates a Histo set up by
 * initFromTo(0D, 10D, 5) and calls createQuestion. createQuestion puts 20 random values into that
 * same Histo and shows them with the interval borders. The button listener later reads the typed
 * counts and compares them with h.absolutFrequency(), so the Histo filled at start-up holds both
 * the question and its answer key. The caller reads the grade through getResult and can freeze the
 * dialog with hideButton.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import stat.Histo;

import t.ItestDialog;

/**
 * Абсолютні частоти попадання 20 чисел в інтервали гістограми
 */
public class TestHisto extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JTextArea jTextAreaData = null;
	private JLabel jLabel = null;
	private JTextField jTextField = null;
	private JButton jButton = null;
	/**
	 * Grade of the last accepted answer: 1 when every count matches, otherwise 0. It keeps the
	 * default 0 until the button is pressed.
	 */
	private double result;
	/**
	 * Shared by createQuestion, which adds the values, and the button listener, which takes the
	 * answer key from it. It must stay the same object for the whole life of the dialog.
	 */
	private Histo h;

	public TestHisto() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(500, 270);
		this.setContentPane(getJContentPane());
		// The Histo must exist and have its intervals set before createQuestion adds values to it,
		// so this has to come before the createQuestion call.
		h = new Histo();
		h.initFromTo(0D, 10D, 5);
		createQuestion();
	}

	/**
	 * 20 values with one decimal in [0; 10). The left border of an interval lies inside it.
	 */
	private void createQuestion() {
		Random rnd = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < 20; i++) {
			// nextInt(100) gives 0..99, so x runs from 0.0 to 9.9 in steps of 0.1; for example 57
			// becomes 5.7.
			double x = rnd.nextInt(100) / 10.0;
			h.add(x);
			sb.append(x + "   ");
		}
		getJTextAreaData().setText(sb.toString());
		double[] br = h.getBorders();
		StringBuffer sb2 = new StringBuffer("Інтервали: ");
		// Each pair of neighbouring borders forms one interval, so n borders print n - 1
		// intervals.
		for (int j = 0; j < br.length - 1; j++) {
			sb2.append("  [" + br[j] + "; " + br[j + 1] + ")");
		}
		getJLabel().setText(sb2.toString());
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJTextAreaData(), null);
			jContentPane.add(getJLabel(), null);
			jContentPane.add(getJTextField(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 12, 450, 34));
			jTextArea.setText("Визначте абсолютні частоти попадання чисел в інтервали гістограми (вводити через пробіли!!!)");
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setEditable(false);
		}
		return jTextArea;
	}

	/**
	 * The numbers to count
	 */
	private JTextArea getJTextAreaData() {
		if (jTextAreaData == null) {
			jTextAreaData = new JTextArea();
			jTextAreaData.setBounds(new Rectangle(20, 54, 450, 50));
			jTextAreaData.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextAreaData.setLineWrap(true);
			jTextAreaData.setWrapStyleWord(true);
			jTextAreaData.setEditable(false);
		}
		return jTextAreaData;
	}

	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(5, 114, 480, 16));
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabel;
	}

	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(new Rectangle(95, 142, 300, 24));
			jTextField.setHorizontalAlignment(JTextField.CENTER);
			jTextField.setFont(new Font("Courier New", Font.BOLD, 16));
		}
		return jTextField;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(165, 185, 160, 25));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Tokens are split on whitespace, so counts must be separated by spaces; an
					// input like 3,4 stays one token and then fails to parse.
					StringTokenizer st = new StringTokenizer(getJTextField().getText());
					double[] freq = h.absolutFrequency();
					// One number for each interval, read from index 1 as in TestHi2.
					result = 0;
					// A wrong number of tokens skips grading and closes the dialog with result 0.
					// Only parse errors keep the dialog open. For example, if freq has 7 entries,
					// exactly 5 numbers are needed.
					if (st.countTokens() == freq.length - 2) {
						try {
							int right = 0;
							for (int i = 1; i < freq.length - 1; i++) {
								// The typed integer is compared exactly with the double count,
								// which works because counts are whole numbers. parseInt rejects
								// input such as 3.0, which sends control to the catch.
								if (Integer.parseInt(st.nextToken()) == freq[i]) right++;
							}
							// Every interval must match; a single miss leaves result at 0.
							if (right == freq.length - 2) result = 1;
						} catch (Exception ex) {
							// Unreadable input leaves the dialog open with result 0.
							return;
						}
					}
					TestHisto.this.setVisible(false);
				}
			});
		}
		return jButton;
	}

	public static void main(String[] args) {
		new TestHisto().setVisible(true);
	}

	/**
	 * Returns 0 until an answer has been accepted.
	 */
	public double getResult() {
		return result;
	}

	/**
	 * Locks the dialog after grading, so the answer can be neither resubmitted nor edited.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		getJTextField().setEditable(false);
	}
}
