/*
 * Shows fifteen random numbers from 0.00 to 0.99 and asks the user to mark each below 0.5 with '+'
 * and the rest with '-', scoring 1 for a fully right string and 0 otherwise. createQuestion, run
 * once by the constructor, fills the read-only field with the numbers and builds the expected
 * string in rightReply from the same draws. The accept button strips whitespace from the typed
 * answer, compares it with rightReply and hides the dialog. The caller reads the score through
 * getResult, and hideButton locks the answer field for review.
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
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import t.ItestDialog;

/**
 * Визначення стохастичності.
 * Перший крок: числа, менші за 0.5, позначаються '+', решта '-'
 */
public class TestStohos1 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JTextField jTextField = null;
	private JTextField jTextField1 = null;
	private JButton jButton = null;
	private double result; //Результат відповіді
	/**
	 * The right answer, for example "+--" for 0.12 0.73 0.50
	 */
	private String rightReply;

	public TestStohos1() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(540, 230);
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	/**
	 * Формування послідовності чисел
	 */
	private void createQuestion() {
		Random rnd = new Random();
		StringBuffer sb1 = new StringBuffer();
		StringBuffer sb2 = new StringBuffer();
		// 15 draws, so rightReply always has 15 symbols.
		for (int i = 0; i < 15; i++) {
			// Hundredths, so the number is k / 100 with two decimals.
			int k = rnd.nextInt(100);
			// %02d pads k to two digits, so k = 5 shows as 0.05, not 0.5; the text and the mark
			// both come from the same k.
			sb1.append(String.format("0.%02d ", k));
			// k < 50 is the same test as k/100 < 0.5, so 0.50 itself is marked '-'.
			sb2.append(k < 50 ? '+' : '-');
		}
		// trim drops the space left after the last number.
		getJTextField().setText(sb1.toString().trim());
		rightReply = sb2.toString();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJTextField(), null);
			jContentPane.add(getJTextField1(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 12, 490, 50));
			jTextArea.setText("Перший крок аналізу послідовності чисел на стохастичність: позначте символом '+' числа, менші за 0.5, а символом '-' решту");
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setEditable(false);
		}
		return jTextArea;
	}

	/**
	 * The numbers to mark
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(new Rectangle(10, 72, 505, 20));
			jTextField.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextField.setHorizontalAlignment(JTextField.CENTER);
			// Read-only, because it holds the question rather than the answer.
			jTextField.setEditable(false);
		}
		return jTextField;
	}

	/**
	 * The answer
	 */
	private JTextField getJTextField1() {
		if (jTextField1 == null) {
			jTextField1 = new JTextField();
			jTextField1.setBounds(new Rectangle(110, 110, 300, 24));
			jTextField1.setHorizontalAlignment(JTextField.CENTER);
			// A monospaced font gives each '+' and '-' the same width.
			jTextField1.setFont(new Font("Courier New", Font.BOLD, 18));
		}
		return jTextField1;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(180, 150, 160, 25));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Spaces between the symbols are ignored.
					String reply = getJTextField1().getText().replaceAll("\\s", "");
					// Comparison is exact on the stripped text, so any missing, extra or different
					// character, such as a typographic minus, scores 0.
					result = reply.equals(rightReply) ? 1 : 0;
					TestStohos1.this.setVisible(false); //Сховати вікно
				}
			});
		}
		return jButton;
	}

	//Для тестування фрагменту
	public static void main(String[] args) {
		new TestStohos1().setVisible(true);
	}

	public double getResult() {
		// 0 until an answer is accepted, since result starts at its default.
		return result;
	}

	public void hideButton() {
		getJButton().setVisible(false);
		// Locking the field keeps the reviewed answer as typed.
		getJTextField1().setEditable(false);
	}
}
