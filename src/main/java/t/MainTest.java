/*
 * Runs a GUI quiz: a frame's start button loads each question dialog class listed in the shared
 * static classNames by reflection, shows it modally, reads its score through ItestDialog and sums
 * the scores into a mark. getTestForLab1 or getTestForLab2 must fill classNames before the start
 * button is pressed, otherwise the loop has no questions. Dialogs scoring below 1 are kept in
 * badResponse so the error button can sort them and show them again in read-only form. All widgets
 * are created lazily by their getters, so the getters also serve as the only accessors.
 */
package t;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class MainTest extends JFrame {

	private JFrame jFrame = null;
	private JPanel jContentPane = null;
	private JButton jButton = null;
	private JTextArea jTextArea = null;
	/**
	 * Static and shared by all instances; cleared and refilled by the lab factories, then read by
	 * the start button's listener.
	 */
	private static List<String> classNames = new LinkedList<String>();
	/**
	 * Holds the dialog objects themselves, not their scores, so they can be reshown with the
	 * answers still entered.
	 */
	private static List<JDialog> badResponse = new LinkedList<JDialog>();
	private JButton jButtonShowErrors = null;
	private JButton jButtonEnd = null;
	/**
	 * Running total of getResult values; questionCount is the divisor for the final mark.
	 */
	private double sum = 0;
	private int questionCount = 0;
	private static Random rnd = new Random();

	private MainTest() {
	}

	/**
	 * This method initializes jFrame	
	 * 	
	 * @return javax.swing.JFrame	
	 */
	public JFrame getJFrame() {
		// Built once; later calls return the same frame, which is 335 by 246 pixels.
		if (jFrame == null) {
			jFrame = new JFrame();
			jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			jFrame.setSize(335, 246);
			jFrame.setContentPane(getJContentPane());
		}
		return jFrame;
	}

	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// No layout manager, so every child relies on its own setBounds.
			jContentPane.setLayout(null);
			jContentPane.setBackground(new Color(167, 205, 232));
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButtonShowErrors(), null);
			jContentPane.add(getJButtonEnd(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Почати тестування");
			jButton.setBounds(new Rectangle(85, 176, 150, 24));
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Hiding the start button keeps it from being pressed again after the run
					// ends.
					getJButton().setVisible(false);
					int halfResponse = 0;
					badResponse.clear();
					JDialog dlg  = null;
					Iterator<String> itr = classNames.iterator();
					while(itr.hasNext()){
						Point loc = getJFrame().getLocation();
						// Places each dialog 5 pixels right and 25 pixels down from the frame's
						// corner.
						loc.translate(5, 25);
						String className = itr.next();
						questionCount++;
						try {
							// The class needs a public no-argument constructor, must extend
							// JDialog and must implement ItestDialog, because of the casts that
							// follow.
							Class clazz = Class.forName(className);
							dlg = (JDialog) clazz.newInstance();
						} catch (ClassNotFoundException e1) {
							System.out.println("ClassNotFoundException ");
						} catch (InstantiationException e1) {
							System.out.println("InstantiationException");
						} catch (IllegalAccessException e1) {
							System.out.println("IllegalAccessException ");
						}
						dlg.setTitle("Питання № " + questionCount);
						dlg.setLocation(loc);
						dlg.setModal(true);
						// A modal dialog blocks here until it hides itself, so getResult is read
						// only after the answer is accepted.
						dlg.setVisible(true);
						ItestDialog test = (ItestDialog) dlg;
						double res = test.getResult();
						// A score of 1 counts as correct, a score between 0 and 1 as partial, and
						// 0 as wrong.
						if(res < 1){
							badResponse.add(dlg);
							if(res > 0)halfResponse++;
						}
						sum += res;
					}
					// Example: six scores 1, 1, 0.6, 0.2, 0, 1 give a sum of 3.8 and a mark of
					// (int)(380 / 6) = 63, with 3 correct, 2 partial and 1 wrong; with no
					// questions the double division gives NaN, which the cast turns into 0.
					int ball = (int) (sum*100 / questionCount);
					
					getJTextArea().setText("   Ви отримали "+ball + " балів.\n");
					getJTextArea().append("   Правильних відповідей: " + (questionCount-badResponse.size()) + ".\n");
					getJTextArea().append("   Неповних відповідей: " + halfResponse + ".\n");
					getJTextArea().append("   Помилкових відповідей: " + (badResponse.size()-halfResponse) + ".\n");
					// The review button appears only when there is at least one imperfect answer.
					if(badResponse.size() != 0){
						getJButtonShowErrors().setVisible(true);
					}
					getJButtonEnd().setVisible(true);
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(36, 37, 252, 117));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setMargin(new Insets(5, 5, 5, 5));
			jTextArea.setBorder(BorderFactory.createLineBorder(Color.white, 10));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setText("        Ви можете пройти тест та отримати оцінку за дану лабораторну роботу.\n        Оцінка виставляється у балах після відповіді на всі  запитання.\n        Далі Ви можете ознайомитися з питаннями, де були помилки.");
		}
		return jTextArea;
	}

	/**
	 * This method initializes jButtonShowErrors	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonShowErrors() {
		if (jButtonShowErrors == null) {
			jButtonShowErrors = new JButton();
			jButtonShowErrors.setBounds(new Rectangle(10, 178, 145, 23));
			jButtonShowErrors.setText("Показати помилки");
			jButtonShowErrors.setVisible(false);
			jButtonShowErrors.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Comparator<JDialog> c = new Comparator<JDialog>(){
						public int compare(JDialog o1, JDialog o2) {
							// Scores are compared as truncated percentages in descending order, so
							// a 0.6 answer comes before a 0.2 answer and unsolved ones come last.
							int r1 = (int) (((ItestDialog)o1).getResult() * 100);
							int r2 = (int) (((ItestDialog)o2).getResult() * 100);
							return r2 - r1;
						}
					};
					Collections.sort(badResponse, c);
					Iterator<JDialog> itr2 = badResponse.iterator();
					int i = 0, j =0;
					while(itr2.hasNext()){
						JDialog jDialog = itr2.next();
						// Partial and unsolved tasks are numbered separately, each series starting
						// from 1.
						if(((ItestDialog)jDialog).getResult() > 0){
							j++;
							jDialog.setTitle("Частково вирiшене завдання № " + j);
						}
						else{
							i++;
							jDialog.setTitle("Не вирiшене завдання № " + i);
						}
						((ItestDialog)jDialog).hideButton();
						jDialog.setVisible(true);
					}
				}
			});
		}
		return jButtonShowErrors;
	}

	/**
	 * This method initializes jButtonEnd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonEnd() {
		if (jButtonEnd == null) {
			jButtonEnd = new JButton();
			jButtonEnd.setBounds(new Rectangle(172, 177, 148, 25));
			jButtonEnd.setText("Завершити");
			jButtonEnd.setVisible(false);
			jButtonEnd.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					getJFrame().setVisible(false);
				}
			});
		}
		return jButtonEnd;
	}

	/**
	 * Argument 1 starts lab 1's test, 2 lab 2's; with none the frame has no questions.
	 */
	public static void main(final String[] args) {
		// Builds and shows the GUI on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				MainTest application = new MainTest();
				// A matching argument replaces the default instance with one whose question list
				// has been filled.
				if (args.length > 0 && args[0].equals("1")) application = getTestForLab1();
				if (args.length > 0 && args[0].equals("2")) application = getTestForLab2();
				application.getJFrame().setVisible(true);
			}
		});
	}
	public static MainTest getTestForLab1(){
		classNames.clear();
		classNames.add("t1.TestAvgSigma");
		classNames.add("t1.TestAMKM");
		// nextInt(n)+1 picks one of n numbered variants, for example TestRandom1 or TestRandom2.
		classNames.add("t1.TestRandom"+ (rnd.nextInt(2)+1));
		classNames.add("t1.TestHi2");
		classNames.add("t1.TestStohos" + (rnd.nextInt(4)+1));
		classNames.add("t1.TestKoefCorr" + (rnd.nextInt(4)+1));
		return new MainTest();
	}
	
	public static MainTest getTestForLab2(){
		classNames.clear();
		classNames.add("t2.TestHisto");
		classNames.add("t2.TestIntFunk");
		classNames.add("t2.TestFormula");
		classNames.add("t2.TestReversFunk"+ (rnd.nextInt(3)+1));
		classNames.add("t2.TestStream");
		classNames.add("t2.TestHow"+ (rnd.nextInt(2)+1));
		return new MainTest();
	}
}
