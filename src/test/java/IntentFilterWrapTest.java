/*
 * Checks that an IntentFilterWrap returns, through its getters, exactly the one action, category
 * and data value added to it, each as a one-element list.
 */
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class IntentFilterWrapTest {

	@Test
	public void addedValuesAreReadBack() {
		IntentFilterWrap filter = new IntentFilterWrap();
		filter.addAction("android.intent.action.MAIN");
		filter.addCategory("android.intent.category.LAUNCHER");
		filter.addData("content://sms");
		assertEquals(List.of("android.intent.action.MAIN"), filter.getActions());
		assertEquals(List.of("android.intent.category.LAUNCHER"), filter.getCategories());
		assertEquals(List.of("content://sms"), filter.getData());
	}
}
