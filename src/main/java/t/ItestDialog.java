package t;

/**
 * A question dialog of a lab's test, loaded by MainTest by its class name.
 */
public interface ItestDialog {

	/**
	 * The score of the given answer, from 0 to 1.
	 */
	double getResult();

	/**
	 * Review mode: hides the accept button and locks the answer.
	 */
	void hideButton();
}
