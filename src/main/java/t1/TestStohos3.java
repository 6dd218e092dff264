package t1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import rnd.Discret;

import t.ItestDialog;

/**
 * Визначення стохастичності за крітерієм Колмогорова.
 * Обчислення інтегральної частоти для значень довжини серій
 */
public class TestStohos3 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JTextField jTextField = null;
	private double r;
	private JTextField jTextField1 = null;
	private JButton jButton = null;
	private double result; //Результат відповіді
	private JTextArea jTextArea0 = null;
	/**
	 * After createQuestion, index k holds the share of all draws whose value is at most k.
	 */
	double[] arrRndS; //Накопичені відносні частоти серій
	public TestStohos3() {
		super();
		initialize();
	}
	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(420, 268);
		// The content pane has to exist before createQuestion, because createQuestion writes the
		// drawn values into jTextField.
		this.setContentPane(getJContentPane());
		//Створюємо список випадкових значень
		createQuestion();		
	}	
	/**
	 * Формування послідовності чисел
	 */
	private void createQuestion(){ 
		int n = 20; //к-сть елементів в послідовності		
		// One slot for each possible value 0..3 in x below.
		arrRndS = new double[4];
		//Формування послідовності чисел
		StringBuffer sb1 = new StringBuffer();		
		double[] x = {0, 1, 2, 3};
		double[] p = {0.5, 0.25, 0.125, 0.0625};
		Discret rnd1 = new Discret(x,p,true);
		for(int i=0;i<n;i++){
			int index = 3; //За замовчуванням - 3
			// If the draw throws, the value 3 is kept, so every pass still adds exactly one count.
			try{index = (int)rnd1.next();} catch(Exception ex){}
			sb1.append(index+" ");
			// The drawn value is used directly as the index, so it must lie in 0..3.
			arrRndS[index] += 1;
		}
		String str = sb1.toString();	
		getJTextField().setText(str);
		
		//Дальше обчислюємо інтегральну частоту
		for(int i=1;i<arrRndS.length;i++)
			arrRndS[i] += arrRndS[i-1];
		// By here each slot holds the running total of counts up to its value. Dividing by n
		// turns these totals into shares. For example, counts 10 5 3 2 become 10 15 18 20 and
		// then 0.5 0.75 0.9 1.0.
		StringBuffer sb2 = new StringBuffer();
		for(int i=0;i<arrRndS.length;i++){
			arrRndS[i] = arrRndS[i]/n;
			sb2.append(arrRndS[i]+" ");
		}
	}
	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(31, 92, 355, 70));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Cформуйте з цих даних масив накопичених відносних частот для серій 0, 1, 2..., що буде використовуватися у тесті на стохастичність за критерієм Колмогорова-Смирнова.  (вводити через пробіли!!!)");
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
					StringTokenizer st = new StringTokenizer(getJTextField1().getText());
					// The answer must hold exactly one number for each value 0..3.
					if(st.countTokens()==arrRndS.length){						
						try{
							result = 1;
							for(int i=0, cnt=st.countTokens();i<cnt;i++){
								double x = Double.parseDouble(st.nextToken());
								// The comparison is exact: the typed text must parse to the same
								// double as count/20.0. Plain decimals such as 0.9 or 0.75 do.
								if(x!=arrRndS[i]){
									result = 0;
									break;
								}
							}
						}catch(Exception ex){
							// An unparsable number returns before the window is hidden, so the
							// dialog stays open for another try, with result 0.
							result = 0;
							return;
						}
					}else{
						result = 0;
					}
					// Unlike TestStohos2, the window closes only after scoring, both for a wrong
					// count of numbers and after a full comparison.
					TestStohos3.this.setVisible(false); //Сховати вікно
				}
			});
		}
		return jButton;
	}
	//Для тестування фрагменту
	public static void main(String[] args) {
		TestStohos3 ts = new TestStohos3();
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
			jTextField1.setBounds(new Rectangle(58, 169, 294, 20));
			jTextField1.setHorizontalAlignment(JTextField.CENTER);
			jTextField1.setFont(new Font("Courier New", Font.BOLD, 16));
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
			jTextField.setBounds(new Rectangle(31, 65, 356, 17));
			jTextField.setFont(new Font("Courier New", Font.BOLD, 14));
			jTextField.setHorizontalAlignment(JTextField.CENTER);
			jTextField.setEditable(false);
		}
		return jTextField;
	}
	/**
	 * Повертає результат тестування (оцінку деяку)
	 */
	public double getResult(){
		return result;
	}
	
	/**
	 *  Приховати кнопку
	 */
	public void hideButton(){
		// Makes the dialog read-only: the answer can no longer be submitted or edited.
		getJButton().setVisible(false);
		getJTextField1().setEditable(false);
	}
	/**
	 * This method initializes jTextArea0	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea0() {
		if (jTextArea0 == null) {
			jTextArea0 = new JTextArea();
			jTextArea0.setBounds(new Rectangle(55, 12, 296, 52));
			jTextArea0.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea0.setText("За результатами двох перших кроків аналізу послідовності чисел на стохастичність отримані такі значення довжини серій");
			jTextArea0.setLineWrap(true);
			jTextArea0.setWrapStyleWord(true);
			jTextArea0.setEditable(false);
			jTextArea0.setBackground(new Color(238, 238, 238));
		}
		return jTextArea0;
	}
}
