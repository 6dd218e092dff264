/*
 * Shows one modal question about a sequence modulo 8 that starts at 0 and follows m[i+1] = (a +
 * m[i]*b) % 8. The dialog draws a and b at random, displays the first three terms, and asks for a,
 * b and the fourth term. Pressing the button scores the answer into result and hides the dialog,
 * which releases the caller waiting on the modal dialog. hideButton turns the dialog into a
 * read-only view for later review.
 */
package t1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import t.ItestDialog;

import widgets.ChooseData;

public class TestAMKM extends JDialog implements ItestDialog{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private ChooseData chooseData = null;
	private JButton jButton = null;
	/**
	 * Ends up as 0, 0.2, 0.6 or 1 once an answer is accepted; read through getResult.
	 */
	protected double result;
	private JLabel jLabel = null;
	private JTextArea jTextArea = null;
	private ChooseData chooseDataA = null;
	private ChooseData chooseDataB = null;
	private int b;
	private int a;
	/**
	 * The expected fourth term, set by createQuestion.
	 */
	private int nextNumber;
	private StringBuffer strBuf;

	public TestAMKM() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(392, 225);
		this.setModal(true);
		this.setContentPane(getJContentPane());
		// createQuestion fills strBuf, so it must run before the label text is set.
		createQuestion();
		jLabel.setText(strBuf.toString());
	}

	private void createQuestion() {
		int []m = new int[4];
		do{
			a = createA();
			b = createB();		
			m[0] = 0;
			strBuf = new StringBuffer("");
			// Example: a=1, b=3 gives 0, 1, 4, then 5; the label shows "0 1 4 " and nextNumber is
			// 5.
			for(int i = 0; i < m.length - 1; i++){
				strBuf.append(m[i] + " ");
				m[i+1] = ( a + m[i] * b ) % 8;
			}
		}while((m[1] == m[0])||(m[2] == m[0]));
		nextNumber = m[m.length - 1];
	}
	
	private int createA(){
		// Produces an odd value: 1, 3, 5 or 7.
		return ((int)(Math.random() * 4))*2+1;
	}

	private int createB(){
		// Produces 3, 5 or 7.
		return ((int)(Math.random() * 3))*2+3;
	}


	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(88, 152, 169, 29));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					boolean badInput = false; 
					int response = -1;
					int responseA = -1;
					int responseB = -1;
					// Clears any earlier score, so an invalid entry leaves 0.
					result = 0;
					try{
						response =	getChooseData().getInt();
						responseA =	getChooseDataA().getInt();
						responseB =	getChooseDataB().getInt();
					}catch(Exception e2)
					{
						// If any field fails to parse, the dialog stays open so the user can
						// correct the entry.
						badInput = true;
					}
					if(!badInput){
						// Hiding the dialog ends the caller's modal wait before scoring is
						// finished.
						setVisible(false);
						// Scoring stops at the first wrong item: a correct gives 0.2, a and b
						// correct give 0.6, and all three correct give 1.
						if(responseA != a) return;
						result += 0.2;
						if(responseB != b) return;
						result += 0.4;
						if(response == nextNumber){
							result = 1;
						}
					}
				}
			});
		}
		return jButton;
	}

	public static void main(String[] args) {
		new TestAMKM().setVisible(true);
	}

	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(101, 60, 169, 16));
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel.setText("JLabel");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setEnabled(true);
			jContentPane.add(getChooseData(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getChooseDataA(), null);
			jContentPane.add(getChooseDataB(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes chooseData	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData();
			chooseData.setBounds(new Rectangle(261, 89, 113, 48));
			chooseData.setHorizontalAlignment(SwingConstants.CENTER);
			chooseData.setTitle("Наступне число");
		}
		return chooseData;
	}
	public double getResult(){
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
			jTextArea.setBounds(new Rectangle(55, 16, 258, 32));
			jTextArea.setText("  Визначте наступне число у послідовності, \nотриманої за допомогою АМКМ по модулю 8");
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setEditable(false);
			jTextArea.setWrapStyleWord(true);
		}
		return jTextArea;
	}

	/**
	 * This method initializes chooseDataA	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataA() {
		if (chooseDataA == null) {
			chooseDataA = new ChooseData();
			chooseDataA.setBounds(new Rectangle(10, 89, 102, 48));
			chooseDataA.setTitle("Адитивна конст.");
			chooseDataA.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataA;
	}

	/**
	 * This method initializes chooseDataB	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataB() {
		if (chooseDataB == null) {
			chooseDataB = new ChooseData();
			chooseDataB.setBounds(new Rectangle(126, 89, 119, 48));
			chooseDataB.setTitle("Мультипликативна");
			chooseDataB.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataB;
	}
	/**
	 * Used for review: the answer fields become read-only and the submit button is hidden.
	 */
	public void hideButton(){
		getJButton().setVisible(false);
		getChooseData().setEditable(false);
		getChooseDataA().setEditable(false);
		getChooseDataB().setEditable(false);
		
	}
}
