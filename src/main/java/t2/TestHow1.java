/*
 * Asks one multiple-choice question on modelling an Erlang-distributed value and grades the
 * choice. Each option in mas is a radio button that carries its own right flag. createQuestion
 * shuffles the options, puts them in one ButtonGroup and stacks them in a panel inside a scroll
 * pane. Pressing the button compares every option's selection with its flag, stores 1 or 0 in
 * result and hides the dialog. After that, getResult reports the grade and hideButton locks the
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
 * Моделювання величини, розподіленої за законом Ерланга
 */
public class TestHow1 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Grade set only by the button listener; it keeps the default 0 before any answer.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;

	public TestHow1() {
		super();
		initialize();
	}

	/**
	 * Radio button that also records whether it is the right answer. The flag is set only in the
	 * constructor.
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
			new TRB("сумою k експоненційних величин", true),
			new TRB("сумою 12 рівномірних величин мінус 6", false),
			new TRB("добутком k нормальних величин", false),
			new TRB("як -ln(r)/λ", false),
			new TRB("k-кратним повторенням рівномірної величини", false)
	};

	/**
	 * The group keeps at most one option selected at a time.
	 */
	ButtonGroup btgr = new ButtonGroup();

	private void initialize() {
		this.setSize(480, 270);
		this.setContentPane(getJContentPane());
		// mas and btgr are field initializers, which run before the constructor body calls
		// initialize, so they are ready here.
		createQuestion();
	}

	/**
	 * Shuffles the answer options and adds them to the group and the panel
	 */
	private void createQuestion() {
		// Arrays.asList is backed by mas, so shuffling the list reorders the array itself. The
		// grading loop then walks the same shuffled order.
		Collections.shuffle(Arrays.asList(mas));
		for (int i = 0; i < mas.length; i++) {
			btgr.add(mas[i]);
			// Added in shuffled order, so the on-screen order of options changes each time the
			// dialog is built.
			getJPanel().add(mas[i], null);
		}
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 12, 435, 50));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Як змоделювати випадкову величину, розподілену за законом Ерланга k-го порядку?");
		}
		return jTextArea;
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(154, 200, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// 1 only when the right option alone is selected.
					result = 1;
					for (int i = 0; i < mas.length; i++) {
						// With nothing selected, the right option reads false against its true
						// flag, so an empty answer scores 0.
						if (mas[i].isSelected() != mas[i].rightCheck) {
							result = 0;
							break;
						}
					}
					TestHow1.this.setVisible(false);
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
			jScrollPane.setBounds(new Rectangle(55, 68, 360, 125));
			// The options panel sits inside the scroll pane, so the vertical box can grow past the
			// 125-pixel height.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		new TestHow1().setVisible(true);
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
