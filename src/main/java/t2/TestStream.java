/*
 * Shows a Swing dialog that asks one randomly chosen question about which probability distribution
 * fits a described situation, with answers offered as radio buttons. The constructor builds the
 * layout through the lazy getters, then createQuestion shuffles the shared masRb array, places the
 * buttons in the scrolling panel and a single ButtonGroup, and picks a question. The accept button
 * scores the chosen answer into result and hides the dialog, so getResult is meant to be read
 * afterwards. hideButton locks the dialog so the answer can no longer be changed or submitted.
 */
package t2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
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

public class TestStream extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Holds 0 or 1: it stays 0 until the button is pressed and becomes 1 only when the selected
	 * radio button's text equals the question's right answer.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	private Tst question;

	/**
	 * This is the default constructor
	 */
	public TestStream() {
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
			jTextArea.setBounds(new Rectangle(20, 15, 454, 63));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea
					.setText("Які значення може приймати коефіцієнт кореляції?");
		}
		return jTextArea;
	}

	private class Tst {
		private String rightAnsver;
		private String text;

		private String getRightAnsver() {
			return rightAnsver;
		}

		private String getText() {
			return text;
		}

		Tst(String s, String a) {
			rightAnsver = a;
			text = s;
		}
	}

	/**
	 * Each right answer must match the text of one masRb button exactly, because grading compares
	 * strings with equals. For example, the boat question's answer "Ерланга" is the second
	 * button's label.
	 */
	private Tst[] masQ = new Tst[] {
			new Tst(
					"До супермаркету звідусіль приходять люди. Якому закону розподілу, найімовірніше, підпорядковується інтервал часу, через який люди з’являються у супермаркеті.",
					"експоненційний"),
			new Tst(
					"До зупинки громадського транспорту у центрі міста підїжджають траспортні засоби різних маршрутів (маршрутки, тролейбуси, автобуси). Якому закону розподілу, найімовірніше, підпорядковується інтервал часу між появами цих транспортних засобів на зупинці.",
					"експоненційний"),
			new Tst(
					"До річки звідусіль приходять люди, щоб дістатися протилежного берегу. Перевозять їх тримісні човни, яких багато. Як тільки човен заповнюється, він відпливає, а на його місце стає наступний. Якому закону розподілу, найімовірніше, підпорядковується інтервал часу між відправленням човнів.",
					"Ерланга"),
			new Tst(
					"До зупинки великих маршрутних автобусів на Київ звідусіль приходять люди. Автобус від’їжджає, як тільки заповнюється, і на його місце стає наступний. Якому закону розподілу, найімовірніше, підпорядковується інтервал часу між відправленням автобусів.",
					"нормальний"),
			new Tst(
					"Згідно до розкладу, інтервал між появами на зупинках тролейбусу №8 має  дорівнювати 20 хвилин. Але внаслідок багатьох несуттєвих причин інтервали між появами тролейбусів на зупинці дещо відрізняються від розкладу. Якому закону розподілу, найімовірніше, підпорядковується реальний інтервал часу між появами тролейбусу№8 на зупинках.",
					"нормальний"),
			new Tst(
					"Лісоруби у Карпатах валять ліс. Час, що лісоруб витрачає на спилювання одного дерева дещо змінюється від дерева до дерева, в залежності від товщі стовбура та вправності лісоруба. Якому закону розподілу, найімовірніше, підпорядковується час, що витрачає лісоруб на спилювання дерева?",
					"нормальний") };

	private JRadioButton[] masRb = new JRadioButton[] {
			new JRadioButton("нормальний"), new JRadioButton("Ерланга"),
			new JRadioButton("експоненційний"),
			new JRadioButton("рівномірний"), new JRadioButton("довільний"),
			new JRadioButton("дискретний") };

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(500, 290);
		this.setContentPane(getJContentPane());
		// Must run after setContentPane(getJContentPane()), because that call chain creates
		// jPanel, which createQuestion uses directly without its getter.
		createQuestion();
	}

	/**
	 * Field initializers run before the constructor body calls initialize, so this group, masQ and
	 * masRb already exist when createQuestion runs.
	 */
	ButtonGroup btgr = new ButtonGroup();

	private void createQuestion() {
		Random rnd = new Random();
		// shuffle the answer buttons by random swaps
		for (int i = 0; i < 20; i++) {
			int firstIndex = rnd.nextInt(this.masRb.length);
			int secondIndex = rnd.nextInt(this.masRb.length);
			JRadioButton temp = this.masRb[firstIndex];
			this.masRb[firstIndex] = this.masRb[secondIndex];
			this.masRb[secondIndex] = temp;
		}
		// Putting every button in one group lets at most one answer be selected at a time.
		for (int i = 0; i < this.masRb.length; i++) {
			jPanel.add(this.masRb[i], null);
			btgr.add(this.masRb[i]);
		}
		// The question is drawn independently of the button order, so any of the six questions can
		// appear with any shuffle.
		question = this.masQ[rnd.nextInt(this.masQ.length)];
		getJTextArea().setText(question.getText());
	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(50, 142, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Resetting to 0 first means that a press with no selection, or with a wrong
					// selection, scores 0.
					result = 0;
					// At most one button can be selected, so the first match decides the score.
					for (int i = 0; i < masRb.length; i++) {
						if (masRb[i].isSelected()
								&& question.getRightAnsver().equals(
										masRb[i].getText())) {
							result = 1;
							break;
						}
					}
					setVisible(false);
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
			// The nested getJPanel call returns the jPanel just assigned, which gives BoxLayout
			// its target container and stacks the buttons vertically.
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
			jScrollPane.setBounds(new Rectangle(252, 96, 160, 151));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	/**
	 * Shows the dialog on its own, with no caller to read the result.
	 */
	public static void main(String[] args) {
		TestStream ts = new TestStream();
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
			// With no layout manager, each child appears only where its setBounds rectangle places
			// it.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	/**
	 * Hiding the button prevents any new scoring, so result keeps its last value while the
	 * disabled buttons still show the selection.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		for (JRadioButton el : masRb) {
			el.setEnabled(false);
		}

	}
}
