package t1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import stat.Histo;
import stat.StatTables;

import t.ItestDialog;

import widgets.ChooseData;

/**
 * Create array of random Math number array.
 * Using array as data to fill Histo. 
 * Calculate and check <code>hi</code> 
 * 
 */
public class TestHi2 extends JDialog implements ItestDialog {
	/**
	 * Serial ID
	 */
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JScrollPane jScrollPane = null;
	private JTextArea jTextAreaResult = null;
	private JButton jButton = null;
	private double hi;
	private ChooseData chooseData = null;
	private double result;
	private Histo h;
	private JTextArea jTextArea = null;

	/**
	 * This is the default constructor
	 */
	public TestHi2() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(352, 271);
		this.setContentPane(getJContentPane());
		h = new Histo();
		h.initFromTo(0D, 1D, 5);
		// h must be built before createQuestion fills it, and the text is set only after the
		// counts exist.
		createQuestion();
		getJTextAreaResult().setText(histoAsString(h));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getChooseData(), null);
			jContentPane.add(getJTextArea(), null);
		}
		return jContentPane;
	}

	/**
	 * Generate array of math numbers; Put them to the h; Counting the hi
	 */
	public void createQuestion() {
		for (int i = 0; i < 100; i++) {
			h.add(java.lang.Math.random());
		}
		double[] mas = h.absolutFrequency();
		double sum = 0;
		double d = 0;
		/** theoretical value*/
		double teor = 100D / 5;
		// Indices 0 and last are skipped. histoAsString likewise reads interval j from index j+1,
		// so only the five cells between the borders count.
		for (int i = 1; i < mas.length - 1; i++) {
			d = mas[i] - teor;
			sum += d * d;
		}
		// Pearson chi-square over the 5 cells with an expected count of 20. Example: counts 18,
		// 22, 20, 25, 15 give squares 4+4+0+25+25 = 58, so hi = 58 / 20 = 2.9.
		this.hi = sum / teor;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(7, 63, 162, 158));
			jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane.setViewportView(getJTextAreaResult());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jTextAreaResult
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextAreaResult() {
		if (jTextAreaResult == null) {
			jTextAreaResult = new JTextArea();
			jTextAreaResult.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextAreaResult.setEditable(false);
		}
		return jTextAreaResult;
	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(189, 153, 151, 24));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					onConfirmResponse();
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes chooseData
	 * 
	 * @return widgets.ChooseData
	 */
	private ChooseData getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData();
			chooseData.setBounds(new Rectangle(208, 80, 100, 48));
			chooseData.setHorizontalAlignment(SwingConstants.CENTER);
			chooseData.setTitle("Відповідь");
		}
		return chooseData;
	}

	/**
	 * Generate the formated string for the histo.
	 * 
	 * @param h histogram to describe
	 * @return table of intervals and absolute frequencies
	 */
	public String histoAsString(Histo h) {
		StringBuffer s = new StringBuffer("  Параметри гістограми:\n");
		// Must match the 100 values drawn in createQuestion.
		s.append("  Обсяг вибірки = " + 100 + "\n");
		double[] br = h.getBorders();
		int l;
		int maxLenB = 0;
		for (int j = 0; j < br.length; j++) {
			l = String.valueOf(Math.round(br[j])).length();

			if (l > maxLenB)
				maxLenB = l;
		}
		// Field width is the longest rounded border plus 3. For borders between 0 and 1 that is 1
		// + 3 = 4.
		maxLenB += 3;

		String z = "  Інтервали  ";

		// Pads the header by one space on each side for every unit of width beyond 3, keeping it
		// above the columns.
		for (int j = 0; j < maxLenB - 3; j++)
			z = " " + z + " ";
		s.append(z + "Абс.частоти\n");
		for (int j = 0; j < br.length - 1; j++) {
			s.append("  " + StatTables.format(br[j], maxLenB, 2) + " .. ");
			s.append(StatTables.format(br[j + 1], maxLenB, 2) + "  ");
			s.append(StatTables.format(h.absolutFrequency()[j + 1], 10, 0)
					+ "\n");
		}

		return s.toString();
	}

	/**
	 * Check the answers of the student and indicates this like the part of the result
	 * If the result of the students hi differs less then 0,25 from
	 * the <code>hi</code> created by the system, so <code>result = 1</code> ok 
	 */
	private void onConfirmResponse() {
		double response = -1;
		try {
			response = getChooseData().getDouble();
		} catch (Exception ex) {
		}

		// A failed parse keeps response at -1. Because hi is a sum of squares it is never
		// negative, so -1 always scores 0.
		if (Math.abs(response - hi) < 0.25)
			result = 1;
		else
			result = 0;
		this.setVisible(false);

	}

	/* (non-Javadoc)
	 * @see t.ItestDialog#getResult()
	 */
	public double getResult() {
		return result;
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		TestHi2 dialog = new TestHi2();
		dialog.setVisible(true);
	}

	/**
	 * This method initializes jTextArea
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(15, 9, 318, 53));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setEditable(false);
			jTextArea.setText("По даним емпіричного розподілу підрахуйте значення\n"+
					"                                       хі-квадрат\n     "+
					"для перевірки гіпотези про рівномірний розподіл");
		}
		return jTextArea;
	}

	/* (non-Javadoc)
	 * @see t.ItestDialog#hideButton()
	 */
	public void hideButton() {
		// Leaves the dialog read-only: there is no resubmission and the answer is frozen.
		this.getJButton().setVisible(false);
		this.getChooseData().setEditable(false);
	}

}
