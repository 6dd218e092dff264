package widgets;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Input box with its title on the border. The typed text is read as a number.
 */
public class ChooseData extends JPanel {

	private static final long serialVersionUID = 1L;
	private JTextField jTextField = null;

	public ChooseData() {
		super(new BorderLayout());
		add(getJTextField(), BorderLayout.CENTER);
	}

	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
		}
		return jTextField;
	}

	public void setTitle(String title) {
		setBorder(BorderFactory.createTitledBorder(title));
	}

	public void setHorizontalAlignment(int alignment) {
		getJTextField().setHorizontalAlignment(alignment);
	}

	public void setEditable(boolean editable) {
		getJTextField().setEditable(editable);
	}

	/**
	 * @throws NumberFormatException when the text is not an integer
	 */
	public int getInt() {
		return Integer.parseInt(getJTextField().getText().trim());
	}

	/**
	 * @throws NumberFormatException when the text is not a number
	 */
	public double getDouble() {
		return Double.parseDouble(getJTextField().getText().trim());
	}
}
