import java.util.ArrayList;

/**
 * One app component, named by its simple class name, with its type (e.g. Activity, Service,
 * Receiver), the names of the components it sends intents to, and its intent filters.
 */
public class Component {
	String name;
	String type;
	ArrayList<String> targetKlasses;
	ArrayList<IntentFilter> filters;

	public String getName() {
		return name;
	}
	public String getType() {
		return type;
	}
	public ArrayList<String> getTargetKlasses() {
		return targetKlasses;
	}
	public ArrayList<IntentFilter> getFilters() {
		return filters;
	}
	/**
	 * Keeps the caller's lists as they are, without copying, so later changes to them show through
	 * the getters.
	 */
	public Component(String name, String type, ArrayList<String> targetKlasses, ArrayList<IntentFilter> filters) {
		this.name = name;
		this.type = type;
		this.targetKlasses = targetKlasses;
		this.filters = filters;
	}

}
