/*
 * Builds a modal quiz dialog that makes six random integers placed symmetrically around a hidden
 * mean, shows them in a label, and grades the user's answers for the mean, dispersion and sigma.
 * The constructor builds the widget tree through lazy getters and then calls createQuestion, which
 * fills the label and stores the expected answers in avg, d and sigma. Clicking the button reads
 * the three ChooseData inputs, hides the dialog and adds up a score in result, which getResult
 * returns. hideButton turns the dialog into a read-only view.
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
 * Dialog for filling answers fields: <code>avg</code>, <code>dispersion</code>, <code>sigma</code> 
 */
public class TestAvgSigma extends JDialog implements ItestDialog{
	/**
	 * Serial ID 
	 */
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private ChooseData chooseDataSigma = null;
	private JButton jButton = null;
	/**
	 * Score of the last graded click: 0, 0.2 (mean only), 0.6 (mean and dispersion) or 1.0 (all
	 * three); it stays 0 until a click parses all three inputs.
	 */
	protected double result;
	private JLabel jLabel = null;
	private JTextArea jTextArea = null;
	private ChooseData chooseDataAvg = null;
	private ChooseData chooseDataD = null;
	/**
	 * Mathematical average number of created values
	 */
	private int avg;
	/**
	 * Dispersion of created values
	 */
	private double d;
	/**
	 * sigma of created values
	 */
	private double sigma;
	private StringBuffer strBuf;

	/**
	 * This is the default constructor
	 */
	public TestAvgSigma() {
		super();
		// All widgets and the question are ready once the constructor returns, so the caller only
		// has to show the dialog.
		initialize();
	}

	/**
	 * This method initializes this
	 * @return void
	 */
	private void initialize() {
		this.setSize(392, 225);
		this.setModal(true);
		// Must run before createQuestion, because getJContentPane creates jLabel and
		// createQuestion writes the numbers into it; reversing the order throws
		// NullPointerException.
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	/**
	 * Create new mas of random integer numbers
	 * count of el. - 6<br>
	 * data for answers preparation 
	 * 
	 */
	private void createQuestion() {
		Random rnd = new Random();
		// The hidden mean falls in 3..6.
		this.avg = rnd.nextInt(4) + 3;
		StringBuffer stb = new StringBuffer();
		int[] m = new int[6];
		// Each of the three passes adds the pair avg+dv and avg-dv with dv in 0..2, so the sample
		// mean is exactly avg and every value lies in 1..8.
		for (int i = 0; i < m.length / 2; i++) {
			int d = rnd.nextInt(3);
			m[2 * i] = avg + d;
			m[2 * i + 1] = avg - d;
			stb.append(m[2 * i] + "  " + m[2 * i + 1] + "  ");
		}

		jLabel.setText(stb.toString());
		this.d = 0;
		for (int i = 0; i < m.length; i++) {
			// Because the sample mean equals avg, this sums the squared deviations from the true
			// mean.
			this.d += (m[i] - avg) * (m[i] - avg);
		}
		// The sum is divided by n-1 = 5 (sample dispersion). For example, with avg=4 and dv values
		// 1, 0, 2 the numbers are 5 3 4 4 6 2; the squares sum to 10, so d = 2.0 and sigma is
		// about 1.414.
		this.d /= (m.length - 1);

		this.sigma = java.lang.Math.sqrt(d);
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(107, 156, 150, 26));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					boolean badInput = false;
					
					// Sentinel values that are replaced only when all three fields parse.
					double responseSigma = -1.0D;
					int responseAvg = -1;
					double responseD = -1.0D;
				
					// Reset so every click is graded from zero rather than added to an earlier
					// score.
					result=0.0D;
					try {
						responseSigma = getChooseDataSigma().getDouble();
						responseAvg = getChooseDataAvg().getInt();
						responseD = getChooseDataD().getDouble();
					} catch (Exception ex) {
						// Any parse failure leaves the dialog open with result 0, so the user can
						// correct the input.
						badInput=true;
					}
					
					if (!badInput)
					{
						// The dialog is hidden before grading, so the early returns below still
						// close it.
						setVisible(false);
							
						// A wrong mean ends grading with result 0, and the dispersion and sigma
						// are not checked.
						if (responseAvg != avg) {
							return;
						}
						else
							// Ok
							// for the avg
							result += 0.2D;
							
						// The dispersion must be within 0.1; otherwise grading stops at 0.2.
						if (!(java.lang.Math.abs(responseD - d) < 0.1)) {
							return;
						}
						else
							// Ok for dispersion
							result += 0.4D;

						// A sigma within 0.15 sets the full score of 1.0 directly; otherwise the
						// score stays 0.6.
						if (java.lang.Math.abs(responseSigma - sigma) < 0.15) {
							result = 1.0D;
						}
					}
				}
			});
		}
		return jButton;
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		TestAvgSigma tas = new TestAvgSigma();
		tas.setVisible(true);

	}

	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(48, 60, 265, 16));
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel.setText("JLabel");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getChooseDataSigma(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getChooseDataAvg(), null);
			jContentPane.add(getChooseDataD(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes chooseDataSigma	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataSigma() {
		if (chooseDataSigma == null) {
			chooseDataSigma = new ChooseData();
			chooseDataSigma.setBounds(new Rectangle(261, 89, 113, 48));
			chooseDataSigma.setHorizontalAlignment(SwingConstants.CENTER);
			chooseDataSigma.setTitle("Сігма");

		}
		return chooseDataSigma;
	}

	/* (non-Javadoc)
	 * @see t.ItestDialog#getResult()
	 */
	public double getResult() {
		return result;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(26, 16, 315, 32));
			jTextArea
					.setText("  Визначте середнє  значення, дисперсію та середнє квадратичне відхилення(сігма) для такої вибірки чисел");
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setLineWrap(true);
			jTextArea.setEditable(false);
			jTextArea.setWrapStyleWord(true);
		}
		return jTextArea;
	}

	/**
	 * This method initializes chooseDataAvg	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataAvg() {
		if (chooseDataAvg == null) {
			chooseDataAvg = new ChooseData();
			chooseDataAvg.setBounds(new Rectangle(10, 89, 102, 48));
			chooseDataAvg.setTitle("Середне");
			chooseDataAvg.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataAvg;
	}

	/**
	 * This method initializes chooseDataD	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataD() {
		if (chooseDataD == null) {
			chooseDataD = new ChooseData();
			chooseDataD.setBounds(new Rectangle(126, 89, 119, 48));
			chooseDataD.setTitle("Дисперсія");
			chooseDataD.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataD;
	}

	/* (non-Javadoc)
	 * @see t.ItestDialog#hideButton()
	 */
	public void hideButton() {
		this.getJButton().setVisible(false);
		this.getChooseDataAvg().setEditable(false);
		this.getChooseDataD().setEditable(false);
		this.getChooseDataSigma().setEditable(false);
	}


}
