/*
 * Asks what a correlation coefficient of -1 between two quantities means, and scores the chosen
 * option as 1 or 0. The options are TRB radio buttons, each holding a flag that marks it right or
 * wrong; createQuestion shuffles them, places them in one ButtonGroup and stacks them in a
 * scrolled panel. The accept button checks every button's selection against its flag, stores the
 * score and hides the dialog. The caller reads the score through getResult afterwards, and
 * hideButton locks the dialog for review.
 */
package t1;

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
 * Зміст коефіцієнта кореляції -1
 */
public class TestKoefCorr4 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;

	public TestKoefCorr4() {
		super();
		// mas and btgr are already filled here, because field initializers run after super() and
		// before the rest of the constructor.
		initialize();
	}

	/**
	 * Radio button with a fixed flag telling whether it is the correct option; the accept button's
	 * loop is its only reader.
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
			new TRB("лінійна обернена залежність", true),
			new TRB("лінійна пряма залежність", false),
			new TRB("лінійної залежності немає", false),
			new TRB("величини рівні", false),
			new TRB("величини незалежні", false)
	};

	/**
	 * The group keeps at most one option selected at a time.
	 */
	ButtonGroup btgr = new ButtonGroup();

	private void initialize() {
		this.setSize(400, 270);
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	/**
	 * Shuffles the answer options and adds them to the group and the panel
	 */
	private void createQuestion() {
		// The list from Arrays.asList writes through to mas, so the array itself ends up shuffled,
		// with each flag still on its own button.
		Collections.shuffle(Arrays.asList(mas));
		for (int i = 0; i < mas.length; i++) {
			btgr.add(mas[i]);
			// Adding in shuffled order gives a different visual order for each new dialog.
			getJPanel().add(mas[i], null);
		}
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 12, 355, 50));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Коефіцієнт кореляції двох величин дорівнює -1. Що це означає?");
		}
		return jTextArea;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(114, 200, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// 1 only when the right option alone is selected.
					result = 1;
					for (int i = 0; i < mas.length; i++) {
						// An unselected right option or a selected wrong one breaks the match, so
						// answering with nothing selected also scores 0.
						if (mas[i].isSelected() != mas[i].rightCheck) {
							result = 0;
							break;
						}
					}
					// Hiding happens on every click, right or wrong, so one press ends the
					// question.
					TestKoefCorr4.this.setVisible(false);
				}
			});
		}
		return jButton;
	}

	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// The options stack vertically, and the surrounding scroll pane scrolls them if they
			// grow past its 125-pixel height.
			jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));
		}
		return jPanel;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(55, 68, 280, 125));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		new TestKoefCorr4().setVisible(true);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout each child is placed only by its own setBounds rectangle.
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
