import java.util.ArrayList;

/**
 * The three lists are never created here, so the add methods throw NullPointerException unless the
 * fields are assigned first.
 */
public class IntentFilterWrap {
	ArrayList<String> Actions;
	ArrayList<String> Categories;
	ArrayList<String> Data; 
	
	public ArrayList<String> getActions() {
		return Actions;
	}
	public ArrayList<String> getCategories() {
		return Categories;
	}
	public ArrayList<String> getData() {
		return Data;
	}
	
	
	public void addAction(String action) {
		Actions.add(action);
	}

	public void addCategory(String category) {
		Categories.add(category);
	}

	public void addData(String data) {
		Data.add(data);
	}

}
