import java.util.ArrayList;

/**
 * An app's components, looked up by name.
 */
public class Manifest {
	ArrayList<Component> components;

	public ArrayList<Component> getComponents() {
		return components;
	}

	/**
	 * Returns the component of that name, or null when the app has none.
	 */
	public Component getComponent(String name) {
		for (Component c : components) {
			if (c.getName().equals(name))
				return c;
		}
		return null;
	}

	public Manifest(ArrayList<Component> components) {
		this.components = components;
	}

}
