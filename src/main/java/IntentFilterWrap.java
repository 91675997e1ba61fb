/*
 * Collects the actions, categories and data strings of one intent filter in three lists that start
 * empty; the getters return the lists themselves, so changes made through them show here.
 */
import java.util.ArrayList;

public class IntentFilterWrap {
	ArrayList<String> Actions = new ArrayList<String>();
	ArrayList<String> Categories = new ArrayList<String>();
	ArrayList<String> Data = new ArrayList<String>(); 
	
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
