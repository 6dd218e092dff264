/*
 * Asks for the Kolmogorov statistic D of 20 randomly drawn run lengths 0..3, comparing their
 * accumulated relative frequencies with fixed theoretical values, and scores a typed answer within
 * 0.001 as 1 or 0. createQuestion, run once by the constructor, draws the lengths with Discret,
 * writes both rows of numbers into the two labels and stores D. The accept button compares the
 * typed value with D and hides the dialog. The caller reads the score through getResult, and
 * hideButton locks the dialog for review.
 */
package t1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import rnd.Discret;

import t.ItestDialog;

import widgets.ChooseData;

/**
 * Визначення стохастичності за крітерієм Колмогорова.
 * Обчислення статистики D для накопичених частот довжин серій
 */
public class TestStohos4 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JLabel jLabel = null;
	private JLabel jLabel1 = null;
	private ChooseData chooseData = null;
	private JButton jButton = null;
	private double result; //Результат відповіді
	/**
	 * The largest deviation of the accumulated frequencies from the theoretical ones
	 */
	private double d;

	public TestStohos4() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(420, 260);
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	/**
	 * Draws 20 run lengths as TestStohos3 does. For example the accumulated frequencies
	 * 0.45 0.7 0.9 1.0 against 0.5 0.75 0.875 0.9375 give D = 0.0625.
	 */
	private void createQuestion() {
		double[] x = {0, 1, 2, 3};
		// These probabilities sum to 0.9375, not 1, and Discret is built strict, so a draw of r at
		// or above 0.9375 throws.
		double[] p = {0.5, 0.25, 0.125, 0.0625};
		// Running sums of p: 0.5, 0.5 + 0.25, 0.75 + 0.125, 0.875 + 0.0625.
		double[] teor = {0.5, 0.75, 0.875, 0.9375};
		double[] arrRndS = new double[4]; //Накопичені відносні частоти серій
		Discret rnd1 = new Discret(x, p, true);
		for (int i = 0; i < 20; i++) {
			int index = 3; //За замовчуванням - 3
			// A throw leaves index at 3, so length 3 gets its own 0.0625 plus the leftover 0.0625,
			// 0.125 in all; every caught exception is handled the same way.
			try{index = (int)rnd1.next();} catch(Exception ex){}
			// (int) of x[i] gives 0..3, all valid indices of arrRndS.
			arrRndS[index] += 1;
		}
		StringBuffer sb1 = new StringBuffer("Накопичені частоти:  ");
		StringBuffer sb2 = new StringBuffer("Теоретичні ймовірності:  ");
		for (int i = 1; i < arrRndS.length; i++)
			arrRndS[i] += arrRndS[i - 1];
		d = 0;
		for (int i = 0; i < arrRndS.length; i++) {
			// Each entry becomes k/20; the last is 1.0, so D is at least |1.0 - 0.9375| = 0.0625
			// whatever the draws.
			arrRndS[i] = arrRndS[i] / 20.0;
			sb1.append(arrRndS[i] + "  ");
			sb2.append(teor[i] + "  ");
			// The largest absolute gap over the four lengths; a negative gap counts the same as a
			// positive one.
			d = Math.max(d, Math.abs(arrRndS[i] - teor[i]));
		}
		getJLabel().setText(sb1.toString());
		getJLabel1().setText(sb2.toString());
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJLabel(), null);
			jContentPane.add(getJLabel1(), null);
			jContentPane.add(getChooseData(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(27, 12, 360, 50));
			jTextArea.setText("Визначте статистику Колмогорова D: найбільше відхилення накопичених відносних частот серій від теоретичних");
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
			jLabel.setBounds(new Rectangle(20, 70, 370, 16));
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabel;
	}

	private JLabel getJLabel1() {
		if (jLabel1 == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(20, 92, 370, 16));
			jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabel1;
	}

	private ChooseData getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData();
			chooseData.setBounds(new Rectangle(150, 120, 110, 48));
			chooseData.setHorizontalAlignment(SwingConstants.CENTER);
			chooseData.setTitle("D");
		}
		return chooseData;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(124, 180, 160, 25));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					double response;
					try {
						// If getDouble throws, the catch below keeps the dialog open so the user
						// can retype.
						response = getChooseData().getDouble();
					} catch (Exception ex) {
						// Unreadable input leaves the dialog open with result 0.
						result = 0;
						return;
					}
					// Frequencies are multiples of 0.05 and the theory values of 0.0625, so D is a
					// multiple of 0.0125. For D = 0.0625 an answer of 0.063 is off by 0.0005 and
					// scores 1, while 0.06 is off by 0.0025 and scores 0.
					result = (Math.abs(response - d) < 0.001) ? 1 : 0;
					TestStohos4.this.setVisible(false); //Сховати вікно
				}
			});
		}
		return jButton;
	}

	//Для тестування фрагменту
	public static void main(String[] args) {
		new TestStohos4().setVisible(true);
	}

	public double getResult() {
		// 0 until an answer is accepted, since result starts at its default.
		return result;
	}

	public void hideButton() {
		getJButton().setVisible(false);
		getChooseData().setEditable(false);
	}
}
