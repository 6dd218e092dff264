/*
 * Builds a Swing quiz dialog that shows a random string of 20 '+' and '-' symbols and asks the
 * user to type the lengths of its '+' runs. The constructor lays out the panel, then
 * createQuestion generates the string, puts it in the read-only field and fills rightReply with
 * the expected lengths. The button listener hides the dialog, compares the typed numbers with
 * rightReply and stores 1.0 or 0.0 in result, which callers read through getResult. hideButton
 * turns the dialog into a read-only view.
 */
package t1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import t.ItestDialog;

/**
 * Визначення стохастичності.
 * Довжини серій знаків + в послідовності
 */
public class TestStohos2 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JTextField jTextField = null;
	/**
	 * Threshold compared against uniform draws in createQuestion; 0.5 gives equal odds for each
	 * symbol.
	 */
	private double r; //ймовірність появи знака +
	private JTextField jTextField1 = null;
	private JButton jButton = null;
	/**
	 * Expected answer, one entry per '-' plus one if the string ends with '+'; filled once,
	 * because createQuestion runs only from the constructor.
	 */
	private Vector<Integer> rightReply = new Vector<Integer>();
	// (double)1.0 - якщо відповідь правильна або (double)0.0 в протилежному випадку
	private double result;
	private JTextArea jTextArea0 = null;
	/**
	 * This method initializes jTextArea0	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea0() {
		if (jTextArea0 == null) {
			jTextArea0 = new JTextArea();
			jTextArea0.setBounds(new Rectangle(27, 10, 362, 64));
			jTextArea0.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea0.setText("За результатами першого кроку аналізу послідовності чисел на стохастичність, отримано таку послідовність символів. ( Елементи серії позначені символом 'плюс', а в якості розділового символу використовується символ 'мінус'.)");
			jTextArea0.setLineWrap(true);
			jTextArea0.setWrapStyleWord(true);
			jTextArea0.setEditable(false);
			jTextArea0.setBackground(new Color(238, 238, 238));
		}
		return jTextArea0;
	}
	public TestStohos2() {
		super();
		initialize();
	}
	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(420, 268);
		this.setContentPane(getJContentPane());
		createQuestion();
	}
	/**
	 * Формування питання
	 */
	private void createQuestion(){ 
		//Формування послідовності символів
		StringBuffer sb1 = new StringBuffer();
		int n = 20; //к-сть елементів у послідовності
		// x starts at 0 and a new value is drawn only after each append, so the first symbol is
		// always '+' and only the other 19 are random.
		double x = 0;
		r = 0.5;
		for(int i=0;i<n;i++){
			if(x<r){
				sb1.append('+');
			}else{
				sb1.append('-');
			}
			x = Math.random();
		}
		String str = sb1.toString();	
		getJTextField().setText(str);
		
		//Визначення правильної відповіді
		char predCh = ' ';
		char currCh = ' ';
		int cntPlus = 0; //Кількість елементів в серії
		// Each '-' closes one run: after '+' it records the counted length, after another '-' it
		// records 0. Trace for "++-+--+": 2 at the first '-', 1 at the second, 0 at the third, and
		// 1 is added after the loop, giving 2 1 0 1.
		for(int i=0;i<sb1.length();i++){
			currCh = sb1.charAt(i);
			if(currCh=='+') cntPlus++;
			if((currCh=='-')&&(predCh=='+')){
				rightReply.add(cntPlus);
				cntPlus = 0;
			}
			if((currCh=='-')&&(predCh!='+')){
				rightReply.add(0);
			}
			predCh = currCh;
		}
		// A final run of '+' has no closing '-', so it is added here; a trailing '-' adds nothing
		// more.
		if(predCh=='+') rightReply.add(cntPlus);
	}
	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 113, 365, 49));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Cформуйте для цієї послідовності символів послідовність чисел, яка репрезентує відповідні довжини серій (вводити через пробіли!!!)");
		}
		return jTextArea;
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
			jButton.setBounds(new Rectangle(124, 203, 153, 25));
			jButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) { 
					// The window is hidden before checking, so it closes whatever the answer is.
					TestStohos2.this.setVisible(false); //Сховати вікно
					StringTokenizer st = new StringTokenizer(getJTextField1().getText());
					// rightReply always has at least one entry, so an empty answer fails this
					// count check and scores 0.
					if(st.countTokens()==rightReply.size()){
						result = 0.0;
						for(int i=0, cnt=st.countTokens();i<cnt;i++){
							int x = Integer.parseInt(st.nextToken());
							int y = rightReply.get(i);
							if(x!=y){
								result = 0.0;
								break;
							}
							// 1 only once the last number is read and matches; a non-number stops at 0.
							if(i==cnt-1) result = 1.0;
						}
					}else{
						result = 0.0;
					}
					// The score is also written to standard output.
					System.out.println(result);
				}
			});
		}
		return jButton;
	}
	//Для тестування фрагменту
	public static void main(String[] args) {
		TestStohos2 ts = new TestStohos2();
		ts.setVisible(true);
	}
	/**
	 * This method initializes jTextField1	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField1() {
		if (jTextField1 == null) {
			jTextField1 = new JTextField();
			jTextField1.setBounds(new Rectangle(15, 174, 385, 20));
			jTextField1.setHorizontalAlignment(JTextField.CENTER);
			jTextField1.setFont(new Font("Courier New", Font.BOLD, 18));
		}
		return jTextField1;
	}
	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// A null layout means each component is placed only by its setBounds rectangle.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJTextField(), null);
			jContentPane.add(getJTextField1(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJTextArea0(), null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes jTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(new Rectangle(25, 84, 356, 17));
			jTextField.setFont(new Font("Courier New", Font.BOLD, 18));
			jTextField.setHorizontalAlignment(JTextField.CENTER);
			jTextField.setEditable(false);
		}
		return jTextField;
	}
	/**
	 * Повертає результат тестування (оцінку деяку)
	 */
	public double getResult(){
		// Stays 0.0 until the button has been pressed.
		return result;
	}
	/**
	 *  Приховати кнопку
	 */
	public void hideButton(){
		// Hiding the button and locking the answer field leaves no way to change result
		// afterwards.
		getJButton().setVisible(false);
		getJTextField1().setEditable(false);
	}
}
