/*
 * Asks one multiple-choice question on building a normal value with mean a and sigma σ from
 * uniform numbers r, and grades the choice. Each option in mas is a radio button that carries its
 * own right flag. createQuestion shuffles the options, joins them in one ButtonGroup and stacks
 * them in a scrolled panel. The button compares each option's selection with its flag, writes 1 or
 * 0 to result and hides the dialog. getResult then reports the grade and hideButton disables the
 * options.
 */
package t2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Collections;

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
 * Моделювання нормально розподіленої величини
 */
public class TestHow2 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Grade written only by the button listener; it keeps the default 0 until an answer is
	 * accepted.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;

	public TestHow2() {
		super();
		initialize();
	}

	/**
	 * Radio button that also records whether it is the right option. The flag is assigned only in
	 * the constructor.
	 */
	private class TRB extends JRadioButton {
		private boolean rightCheck;
		TRB(String text, boolean right) {
			this.rightCheck = right;
			this.setText(text);
		}
	}

	/**
	 * Exactly one option is flagged right.
	 */
	private TRB[] mas = new TRB[] {
			new TRB("a + σ·(r1 + r2 + ... + r12 - 6)", true),
			new TRB("a + σ·r", false),
			new TRB("-ln(r)/σ", false),
			new TRB("a·r1·r2·...·r12", false),
			new TRB("σ·(r1 + r2) - a", false)
	};

	/**
	 * The group keeps at most one option selected at a time.
	 */
	ButtonGroup btgr = new ButtonGroup();

	private void initialize() {
		this.setSize(440, 270);
		this.setContentPane(getJContentPane());
		// The field initializers for mas and btgr have already run when the constructor body
		// reaches initialize, so createQuestion can use them.
		createQuestion();
	}

	/**
	 * Shuffles the answer options and adds them to the group and the panel
	 */
	private void createQuestion() {
		// The list returned by Arrays.asList writes through to mas, so the shuffle reorders the
		// array that grading later walks.
		Collections.shuffle(Arrays.asList(mas));
		for (int i = 0; i < mas.length; i++) {
			btgr.add(mas[i]);
			// Panel order follows the shuffle, so the options appear in a new order each run.
			getJPanel().add(mas[i], null);
		}
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 12, 395, 50));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Як змоделювати нормально розподілену величину з середнім a та сігмою σ за рівномірними числами r?");
		}
		return jTextArea;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(134, 200, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// 1 only when the right option alone is selected.
					result = 1;
					for (int i = 0; i < mas.length; i++) {
						// If no option is selected, the right one reads false against its true
						// flag, so an empty answer scores 0.
						if (mas[i].isSelected() != mas[i].rightCheck) {
							result = 0;
							break;
						}
					}
					TestHow2.this.setVisible(false);
				}
			});
		}
		return jButton;
	}

	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));
		}
		return jPanel;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(65, 68, 300, 125));
			// The scroll pane holds the vertical options panel, so the options stay reachable if
			// they outgrow the 125-pixel height.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		new TestHow2().setVisible(true);
	}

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

	/**
	 * Returns 0 until the button has been pressed.
	 */
	public double getResult() {
		return result;
	}

	public void hideButton() {
		getJButton().setVisible(false);
		// Disabled so the chosen option cannot change after grading.
		for (TRB el : mas)
			el.setEnabled(false);
	}
}
