/*
 * Builds a dialog question that shows five points (x; y) with x = 1..5 and random y, and grades
 * the user's typed correlation coefficient. The constructor lays out the panel through lazy
 * getters, then createQuestion fills the label and stores the exact r. The accept button compares
 * the typed value with r, stores 1 or 0 and hides the dialog. The caller reads the score through
 * getResult after the dialog closes, and hideButton turns the same dialog into a read-only review.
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
 * Обчислення коефіцієнта кореляції для п'яти пар чисел
 */
public class TestKoefCorr2 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JLabel jLabel = null;
	private ChooseData chooseData = null;
	private JButton jButton = null;
	private double result;
	/**
	 * Pearson's correlation coefficient of the pairs
	 */
	private double r;

	public TestKoefCorr2() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(392, 225);
		this.setContentPane(getJContentPane());
		// Each new dialog draws its own pairs and r here, so two instances never share a question.
		createQuestion();
	}

	/**
	 * x is 1..5 and y is random from 1 to 9. For example y = 2 4 5 4 5 gives r = 6 / sqrt(10 * 6)
	 * = 0.775.
	 */
	private void createQuestion() {
		Random rnd = new Random();
		int[] y = new int[5];
		boolean same;
		// Equal y have no dispersion, so r would not exist.
		do {
			same = true;
			for (int i = 0; i < y.length; i++) {
				// nextInt(9) gives 0..8, so each y is 1..9.
				y[i] = rnd.nextInt(9) + 1;
				// same stays true only if every y equals y[0]; a single differing value ends the
				// loop.
				same &= y[i] == y[0];
			}
		} while (same);
		StringBuffer sb = new StringBuffer();
		double avgY = 0;
		for (int i = 0; i < y.length; i++) {
			sb.append("(" + (i + 1) + "; " + y[i] + ")  ");
			// Dividing by 5.0 keeps the mean in floating point; integer division would truncate
			// each term.
			avgY += y[i] / 5.0;
		}
		getJLabel().setText(sb.toString());
		double sxy = 0, sxx = 0, syy = 0;
		for (int i = 0; i < y.length; i++) {
			// The mean of x = 1..5 is 3.
			sxy += (i + 1 - 3) * (y[i] - avgY);
			// sxx is always 4 + 1 + 0 + 1 + 4 = 10, since x is fixed at 1..5.
			sxx += (i + 1 - 3) * (i + 1 - 3);
			syy += (y[i] - avgY) * (y[i] - avgY);
		}
		// syy cannot be 0 because the loop above rules out all-equal y, so the division is
		// defined; the sign of r follows sxy.
		r = sxy / Math.sqrt(sxx * syy);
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
			jTextArea.setText("Обчисліть коефіцієнт кореляції для таких пар чисел (x; y)");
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
			jLabel.setBounds(new Rectangle(20, 68, 340, 16));
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabel;
	}

	private ChooseData getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData();
			chooseData.setBounds(new Rectangle(130, 94, 113, 48));
			chooseData.setHorizontalAlignment(SwingConstants.CENTER);
			chooseData.setTitle("r");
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
						response = getChooseData().getDouble();
					} catch (Exception ex) {
						// Unreadable input leaves the dialog open with result 0.
						result = 0;
						return;
					}
					// A difference under 0.01 counts, so for r = 0.7746 answers strictly between
					// 0.7646 and 0.7846 score 1.
					result = (Math.abs(response - r) < 0.01) ? 1 : 0;
					setVisible(false);
				}
			});
		}
		return jButton;
	}

	public static void main(String[] args) {
		new TestKoefCorr2().setVisible(true);
	}

	public double getResult() {
		// Stays 0 until an answer is accepted, since result starts at its default.
		return result;
	}

	/**
	 * The score keeps whatever the last accepted click set; only the controls are locked.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		getChooseData().setEditable(false);
	}
}
