/*
 * Describes a system-event pattern: a list of event action strings, a target component type and a
 * data string, which PropertyChecker.CheckingSysEvent matches against a manifest.
 */
import java.util.ArrayList;

public class SysEventSignature {
	/**
	 * The caller's list is stored as given, so addEvent adds to that same list.
	 */
	ArrayList<String> events;
	String  targetType;
	String data = "";
	
	
	public ArrayList<String> getEvent() {
		return events;
	}
	public void addEvent(String event) {
		events.add(event);
	}
	public String getTargetType() {
		return targetType;
	}
	public void setTargetType(String target) {
		this.targetType = target;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	
	
	public SysEventSignature(ArrayList<String> events, String targetType, String data){
		this.events = events;
		this.targetType = targetType;
		this.data = data;
	}
	
	/**
	 * Here data keeps its empty-string default, which CheckingSysEvent needs before it can report
	 * a match.
	 */
	public SysEventSignature(ArrayList<String> events, String targetType){
		this.events = events;
		this.targetType = targetType;
	}
	
}
