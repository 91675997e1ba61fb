/**
 * An intent filter of a component, by its action.
 */
public class IntentFilter {
	String action;

	public String getAction() {
		return action;
	}
	/**
	 * Holds only an action, with no categories or data.
	 */
	public IntentFilter(String action) {
		this.action = action;
	}

}
