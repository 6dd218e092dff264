/*
 * Shows a single-choice question about the range of values a correlation coefficient can take,
 * with five shuffled radio-button answers, and grades the selection. mas holds the options, each
 * with a flag that marks the correct one. initialize builds the panels through lazy getters, then
 * createQuestion shuffles mas and adds each option to the ButtonGroup and the scrolling panel. The
 * button listener compares every option's selection with its flag, sets result to 1 or 0, prints
 * it and hides the dialog; getResult returns it and hideButton freezes the view.
 */
package t1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

/**
 * The diapasons of correlation values
 *
 */
public class TestKoefCorr1 extends JDialog implements ItestDialog {
	
	/**
	 * Serial ID
	 */
	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JTextArea jTextArea = null;

	private JButton jButton = null;

	/**
	 * 1 only when the selection matches the flags exactly, 0 otherwise; it stays 0 until the
	 * button is clicked.
	 */
	private double result;

	private JPanel jPanel = null;

	private JScrollPane jScrollPane = null;


	/**
	 * This is the default constructor
	 */
	public TestKoefCorr1() {
		super();
		initialize();
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 15, 303, 20));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Які значення може приймати коефіцієнт кореляції?");
		}
		return jTextArea;
	}
	
	/**
	 * A radio button that remembers whether it is the correct answer; the grading listener reads
	 * rightCheck directly.
	 */
	private class TRB extends JRadioButton
	{
		private boolean rightCheck;
		TRB(String text, boolean right)
		{
			this.rightCheck=right;
			this.setText(text);
		}
	}
	
	/**
	 * Exactly one entry is flagged true. Field initializers run before the constructor body, so
	 * mas and btgr already exist when initialize runs.
	 */
	private TRB[] mas = new TRB[]{
			 new TRB("від 0 до 1", false),
			 new TRB("від 0 до∞", false),
			 new TRB("від -∞ до +∞", false),
			 new TRB("від -1 до +1", true),
			 new TRB("від 0 до 255", false)
	};

	
	private  void initialize() {
		this.setSize(347, 250);
		this.setContentPane(getJContentPane());
		// createQuestion uses the jPanel field directly, so the content pane, which creates jPanel
		// through getJScrollPane and getJPanel, must be built first.
		createQuestion();
	}

	/**
	 * Ensures at most one option is selected at a time.
	 */
	ButtonGroup btgr = new ButtonGroup();
	/**
	 * Shuffles the answer options and adds them to the group and the panel
	 */
	private void createQuestion() {
		
		
		Random rnd = new Random();
		// Twenty swaps of two random indices; when e equals f the swap changes nothing. The order
		// differs on each run.
		for (int i = 0; i < 20; i++) {
			TRB t;
			int e = rnd.nextInt(mas.length);
			int f= rnd.nextInt(mas.length);
			t=mas[e];
			mas[e] = mas[f];
			mas[f] = t;
		
		}
		// The group and the panel receive the same shuffled order, which BoxLayout stacks top to
		// bottom.
		for (int i = 0; i < mas.length; i++) {
			btgr.add(mas[i]);
			jPanel.add(mas[i], null);
		}
		
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(84, 189, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					result=1D;
					for (int i = 0; i < mas.length; i++) {
						// The selected option must be flagged true and each unselected one flagged
						// false. If nothing is selected, the "-1 .. +1" option mismatches and the
						// result is 0.
						if(mas[i].isSelected()!=mas[i].rightCheck)
						{
							result=0;
							break;
						}
					}

					System.out.println(result);
					TestKoefCorr1.this.setVisible(false);
					
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// The inner getJPanel call returns the jPanel just assigned, so it does not recurse
			// further.
			jPanel.setLayout(new BoxLayout(getJPanel(), BoxLayout.Y_AXIS));
		}
		return jPanel;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(116, 45, 108, 130));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		TestKoefCorr1 ts = new TestKoefCorr1();
		ts.setVisible(true);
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
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}

	/* (non-Javadoc)
	 * @see t.ItestDialog#getResult()
	 */
	public double getResult() {
		return result;
	}

	/* (non-Javadoc)
	 * @see t.ItestDialog#hideButton()
	 */
	public void hideButton() {
		this.getJButton().setVisible(false);
		// Disables each option so the recorded choice cannot change.
		for(TRB el : mas)
			el.setEnabled(false);

	}

	}
