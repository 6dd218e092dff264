/*
 * Asks for the density formula of the exponential distribution with parameter λ, and scores the
 * chosen option as 1 or 0. The five formulas are TRB radio buttons, each flagged right or wrong;
 * createQuestion shuffles them, registers them in one ButtonGroup and stacks them in a scrolled
 * panel. The accept button checks every button's selection against its flag, stores the score and
 * hides the dialog. The caller then reads the score through getResult, and hideButton freezes the
 * options for review.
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
 * Щільність експоненційного закону розподілу
 */
public class TestFormula extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;

	public TestFormula() {
		super();
		// mas and btgr exist by now, as field initializers run after super() and before this call.
		initialize();
	}

	/**
	 * Radio button holding a fixed flag that says whether its formula is the right one; only the
	 * grading loop reads it.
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
			new TRB("f(x) = λ·e^(-λx)", true),
			new TRB("f(x) = 1 - e^(-λx)", false),
			new TRB("f(x) = e^(-λx)", false),
			new TRB("f(x) = 1/(b - a)", false),
			new TRB("f(x) = λx·e^(-λ)", false)
	};

	/**
	 * The group keeps at most one option selected at a time.
	 */
	ButtonGroup btgr = new ButtonGroup();

	private void initialize() {
		this.setSize(347, 270);
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	/**
	 * Shuffles the answer options and adds them to the group and the panel
	 */
	private void createQuestion() {
		// Shuffling the list view from Arrays.asList reorders mas itself, and each flag stays with
		// its own formula.
		Collections.shuffle(Arrays.asList(mas));
		for (int i = 0; i < mas.length; i++) {
			btgr.add(mas[i]);
			// The panel shows the formulas in the shuffled order, so it differs between dialogs.
			getJPanel().add(mas[i], null);
		}
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 12, 302, 50));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Яка формула щільності експоненційного закону розподілу з параметром λ?");
		}
		return jTextArea;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(87, 200, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// 1 only when the right option alone is selected.
					result = 1;
					for (int i = 0; i < mas.length; i++) {
						// The right formula left unselected or a wrong one selected breaks the
						// match, so an empty answer also scores 0.
						if (mas[i].isSelected() != mas[i].rightCheck) {
							result = 0;
							break;
						}
					}
					// Every click hides the dialog, right or wrong, so one press ends the
					// question.
					TestFormula.this.setVisible(false);
				}
			});
		}
		return jButton;
	}

	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// Formulas stack vertically, and the scroll pane scrolls them once they outgrow its
			// 125-pixel height.
			jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));
		}
		return jPanel;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(68, 68, 200, 125));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		new TestFormula().setVisible(true);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout each child appears only where its setBounds rectangle puts it.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}

	public double getResult() {
		// Returns 0 before any answer, since result starts at its default.
		return result;
	}

	public void hideButton() {
		getJButton().setVisible(false);
		// Disabled so the chosen option cannot change after grading.
		for (TRB el : mas)
			el.setEnabled(false);
	}
}
