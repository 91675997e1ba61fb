/**
 * Holds one pattern for communication between components: a source and a target component type,
 * plus an action and a data string that default to empty when the shorter constructors are used.
 */
public class ICCSignature {
	String sourceType;
	String targetType;
	String action;
	String data;
	
	public String getSourceType() {
		return sourceType;
	}
	public void setSourceType(String source) {
		this.sourceType = source;
	}
	public String getTargetType() {
		return targetType;
	}
	public void setTargetType(String target) {
		this.targetType = target;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * The two- and three-argument constructors set each omitted action or data value to an empty
	 * string, which PropertyChecker.CheckingICC reads as "no constraint"; the four-argument form
	 * stores whatever it is given.
	 */
	public ICCSignature(String sourceType, String targetType){
		action = "";
		data = "";
		this.sourceType = sourceType;
		this.targetType = targetType;
	}
	
	public ICCSignature(String sourceType, String targetType, String action){
		data = "";
		this.sourceType = sourceType;
		this.targetType = targetType;
		this.action = action;
	}

	public ICCSignature(String sourceType, String targetType, String action, String data){
		this.sourceType = sourceType;
		this.targetType = targetType;
		this.action = action;
		this.data = data;
	}

	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	
}
